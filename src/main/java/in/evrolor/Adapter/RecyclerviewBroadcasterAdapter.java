/*
 * Shows a searchable list of broadcaster bouquets and tracks which ones the user has picked; each
 * row has a name, a pre-tax price and a checkbox. Two lists are kept: mListBroadcasterBouquet
 * holds every item and mListBroadcasterBouquetFilter holds what is displayed, and publishing a
 * filter result replaces the displayed one. Tapping a checkbox, title or row toggles the item's
 * selected flag, adds or removes a matching SelectionModel in mListSelection, sets the "isdirty"
 * preference and tells CheckChangeListner. update then hands mListSelection to the repository. Row
 * positions reach the click handlers through the checkbox tag.
 */
package in.evrolor.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.dbhelper.SelectionModelRepositiory;
import in.evrolor.model.GetAllBroadcasterBouquet.Result;
import in.evrolor.model.SelectionModel;
import in.evrolor.utility.CustomSharedPrefrence;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewBroadcasterAdapter extends RecyclerView.Adapter<RecyclerviewBroadcasterAdapter.ViewHolder> implements Filterable {


    private ApiInterface apiInterface;
    private ProgressDialog mProgressDialog;

    OnClickLister mOnClickLister;
    SearchCount mSearchCount;
    /**
     * Full, unfiltered item list; every filter pass searches this one.
     */
    public List<Result> mListBroadcasterBouquet = new ArrayList<Result>();
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Selected packages. The constructor keeps the caller's list itself, so additions and removals
     * here are seen by the caller.
     */
    public List<SelectionModel> mListSelection = new ArrayList<>();
    /**
     * Items currently displayed. getItemCount, binding and all click handlers index into this
     * list, not the full one.
     */
    public List<Result> mListBroadcasterBouquetFilter = new ArrayList<Result>();

    private CheckChangeListner mCheckChangeListner;
    private SelectionModelRepositiory mSelectionModelRepositiory;

    public RecyclerviewBroadcasterAdapter(Context context, List<Result> listBroadcasterBouquet, List<SelectionModel> listSelection, CheckChangeListner checkChangeListner, OnClickLister onClickLister, SearchCount searchCount) {
        this.mContext = context;
        this.mListBroadcasterBouquet = listBroadcasterBouquet;
        // Both fields point at the same list until the first filter result is published, so the
        // displayed list starts as the full list.
        this.mListBroadcasterBouquetFilter = listBroadcasterBouquet;
        inflater = LayoutInflater.from(context);
        mCheckChangeListner = checkChangeListner;
        mOnClickLister = onClickLister;
        mListSelection = listSelection;

        this.mSearchCount =searchCount;
        // Used only by update.
        mSelectionModelRepositiory=new SelectionModelRepositiory(context);


    }

    @NonNull
    @Override
    public RecyclerviewBroadcasterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.packagemenu, parent, false);
        return new RecyclerviewBroadcasterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewBroadcasterAdapter.ViewHolder viewHolder, int position) {

        // trim drops surrounding whitespace from the name. The amount shown is the price without
        // tax, while the search and the SelectionModel use the price with tax.
        viewHolder.mtvTitle.setText(mListBroadcasterBouquetFilter.get(position).getPackageName().trim());
        viewHolder.mtvAmount.setText("₹" + mListBroadcasterBouquetFilter.get(position).getPriceWithoutTax());

        // The box is checked when the item is either newly selected or already opted. Both
        // branches set it explicitly, so a recycled holder does not keep a previous row's state.
        if (mListBroadcasterBouquetFilter.get(position).getIsSelected() == 1 || mListBroadcasterBouquetFilter.get(position).getIsAlreadyOpted() == 1) {
            viewHolder.mCheckbox.setChecked(true);
        } else {
            viewHolder.mCheckbox.setChecked(false);
        }
        // The position is stored on the checkbox because the click listeners are attached once per
        // holder. The tag tells them which item of the displayed list the holder currently shows.
        viewHolder.mCheckbox.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mListBroadcasterBouquetFilter.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Result> result;
                // An empty query shows the full list again, reusing its reference rather than a
                // copy.
                if (charString.isEmpty()) {
                    result = mListBroadcasterBouquet;
                } else {
                    List<Result> filteredList = new ArrayList<>();
                    for (Result channeldata : mListBroadcasterBouquet) {

                        // An item matches when its package name contains the query, ignoring case,
                        // or when the text form of its price with tax contains the query as typed.
                        // For example, "sports" matches "Star Sports".
                        if (channeldata.getPackageName().toLowerCase().contains(charString.toLowerCase()) || String.valueOf(channeldata.getPriceWithTax()).contains(charSequence)) {
                            filteredList.add(channeldata);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();

                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the UI thread. It swaps the displayed list, reports its size through
                // SearchCount, then redraws all rows.
                mListBroadcasterBouquetFilter = (ArrayList<Result>) filterResults.values;
                mSearchCount.count(mListBroadcasterBouquetFilter.size());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Hands the whole current selection list to the repository's addData. Nothing in the adapter
     * calls this, so the owner decides when.
     */
    public void update() {

        mSelectionModelRepositiory.addData(mListSelection);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mtvTitle;
        @BindView(R.id.tv_Amount)
        TextView mtvAmount;
        @BindView(in.evrolor.library.R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.relativeLayout)
        RelativeLayout mRelativeLayout;

        @BindView(R.id.cardView)
        CardView mCardView;

        @BindView(R.id.imageView_info)
        ImageView mImageView_Info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields must be bound here, before the listeners below are attached, since they read
            // those fields.
            ButterKnife.bind(this, itemView);

              mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the position from the last onBindViewHolder for this holder, so
                    // it indexes the displayed list.
                    Integer tag = (Integer) mCheckbox.getTag();

                    // The item's own isSelected flag decides the direction, not the checkbox
                    // state. An already-opted item with isSelected 0 shows as checked, yet a click
                    // takes the else branch and reports "check".
                    if (mListBroadcasterBouquetFilter.get(tag).getIsSelected() == 1) {
                        CustomSharedPrefrence.setValue("isdirty", 1, mContext);
                        mListBroadcasterBouquetFilter.get(tag).setIsSelected(0);
                        // remove and contains below compare through SelectionModel's equals. The
                        // stored entry is matched only if equals treats this freshly built copy as
                        // equal.
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setChannelID("");
                        // Service id and package id both carry the package id; channel id stays
                        // empty for package entries.
                        selectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
                        selectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(tag).getPriceWithTax());
                        selectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(tag).getPackageType());
                        selectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
                        selectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(tag).getPackageName());
                        mListSelection.remove(selectionModel);
                        // No redraw is requested here because the clicked CheckBox toggles its own
                        // display.
                        mCheckChangeListner.CheckChange(mListBroadcasterBouquetFilter.get(tag).getPackageID(), "uncheck");
                    } else {
                        CustomSharedPrefrence.setValue("isdirty", 1, mContext);
                        mListBroadcasterBouquetFilter.get(tag).setIsSelected(1);
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setChannelID("");
                        selectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
                        selectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(tag).getPriceWithTax());
                        selectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(tag).getPackageType());
                        selectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
                        selectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(tag).getPackageName());
                        // The contains check keeps a second copy out when an item is checked
                        // again.
                        if (!mListSelection.contains(selectionModel))
                            mListSelection.add(selectionModel);
                        mCheckChangeListner.CheckChange(mListBroadcasterBouquetFilter.get(tag).getPackageID(), "check");
                    }
                }
            });
            this.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer tag = (Integer) mCheckbox.getTag();
                    // layClick changes only the data, so every row is redrawn afterwards to show
                    // the new checkbox state.
                    layClick(tag);
                    notifyDataSetChanged();
                }
            });
             this.mtvTitle.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     Integer tag = (Integer) mCheckbox.getTag();
                     // A title tap behaves exactly like a tap on the row.
                     layClick(tag);
                     notifyDataSetChanged();

                 }
             });

            this.mImageView_Info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The info icon uses getAdapterPosition rather than the tag, and does nothing
                    // while the holder has no position, such as during a pending layout update.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The package id is passed on as a string.
                    mOnClickLister.onClick(String.valueOf(mListBroadcasterBouquetFilter.get(getAdapterPosition()).getPackageID()));
                }
            });
        }
    }

    /**
     * Called on every toggle with the package id and the flag "check" or "uncheck".
     */
    public interface CheckChangeListner {
        void CheckChange(int bouquet_id, String Flag);

    }
    public interface OnClickLister {
        void onClick(String package_id);
    }
    /**
     * Receives the size of the displayed list after each filter pass.
     */
    public interface SearchCount {
        void count(int count);
    }


    /**
     * Same toggle as the checkbox listener, but the direction comes from getSelected() rather than
     * getIsSelected() == 1. Here "isdirty" is set after the item's flag is updated.
     */
    private void layClick(Integer tag) {
        if (mListBroadcasterBouquetFilter.get(tag).getSelected()) {
            mListBroadcasterBouquetFilter.get(tag).setIsSelected(0);
            CustomSharedPrefrence.setValue("isdirty", 1, mContext);
            SelectionModel selectionModel = new SelectionModel();

            selectionModel.setChannelID("");
            selectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
            selectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(tag).getPriceWithTax());
            selectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(tag).getPackageType());
            selectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
            selectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(tag).getPackageName());
            mListSelection.remove(selectionModel);
            mCheckChangeListner.CheckChange(mListBroadcasterBouquetFilter.get(tag).getPackageID(), "uncheck");
        } else {
            mListBroadcasterBouquetFilter.get(tag).setIsSelected(1);
            CustomSharedPrefrence.setValue("isdirty", 1, mContext);
            SelectionModel selectionModel = new SelectionModel();
            selectionModel.setChannelID("");
            selectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
            selectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(tag).getPriceWithTax());
            selectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(tag).getPackageType());
            selectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(tag).getPackageID());
            selectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(tag).getPackageName());
            if (!mListSelection.contains(selectionModel))
                mListSelection.add(selectionModel);
            mCheckChangeListner.CheckChange(mListBroadcasterBouquetFilter.get(tag).getPackageID(), "check");
        }

    }


}
