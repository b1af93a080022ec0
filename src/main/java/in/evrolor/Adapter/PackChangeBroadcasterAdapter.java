/*
 * Shows packs as checkable rows. The adapter keeps a full list and a filtered copy that the rows
 * read from, and mirrors checked packs into a selection list that the caller also holds. Checking
 * a row goes through setChecked, which applies per-pack rules keyed on package IDs, updates
 * isSelected in both lists and reports each change to CheckChangeListner; unchecking is refused
 * while a pack is in lock-in. Binding works out each checkbox again from isSelected,
 * isAlreadyOpted and the selection list. notifyDataSetChangedNew replaces the data, and update
 * writes the selection to the repository.
 */
package in.evrolor.Adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.activity.R;
import in.evrolor.dbhelper.SelectionModelRepositiory;
import in.evrolor.model.SelectionModel;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.utility.CustomSharedPrefrence;
import in.evrolor.utility.UserValidation;

import java.util.ArrayList;
import java.util.List;

public class PackChangeBroadcasterAdapter extends RecyclerView.Adapter<PackChangeBroadcasterAdapter.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered rows. The filter reads this list under a lock on it, and
     * notifyDataSetChangedNew takes the same lock while it refills the list.
     */
    List<Result> mListBroadcasterBouquet = new ArrayList<>();
    /**
     * Rows actually shown. Every position the adapter hands out, including the checkbox tags,
     * indexes this list, not the full one.
     */
    private List<Result> mListBroadcasterBouquetFilter = new ArrayList<>();
    private LayoutInflater inflater;
    private CheckChangeListner mCheckChangeListner;
    /**
     * Built from the context in the constructor; only update uses it.
     */
    private SelectionModelRepositiory mSelectionModelRepositiory;
    /**
     * Held by reference, not copied, so the caller sees every add and remove made here; update
     * writes it to the repository.
     */
    public List<SelectionModel> mListSelection;
    OnClickLister mOnClickLister;
    Context mContext;
    private int index = 0;

    public interface OnClickLister {
        void onImageClick(Result mResult);

    }

    /**
     * Copies the pack list into both the full and the filtered list, so later changes to the
     * caller's list don't reach the adapter. The selection list, by contrast, stays shared.
     */
    public PackChangeBroadcasterAdapter(Context applicationContext, List<Result> mListBroadcasterBouquet, List<SelectionModel> mListSelection, CheckChangeListner mCheckChangeListner, OnClickLister mOnClickLister) {
        this.mContext = applicationContext;
        inflater = LayoutInflater.from(applicationContext);
        this.mListBroadcasterBouquet = new ArrayList<Result>();
        this.mListBroadcasterBouquet.addAll(mListBroadcasterBouquet);
        this.mListBroadcasterBouquetFilter = new ArrayList<Result>();
        this.mListBroadcasterBouquetFilter.addAll(mListBroadcasterBouquet);
        this.mListSelection = mListSelection;
        this.mCheckChangeListner = mCheckChangeListner;
        this.mOnClickLister = mOnClickLister;
        mSelectionModelRepositiory = new SelectionModelRepositiory(mContext);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering off the UI thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<Result> filteredList = new ArrayList<>();
                // Locks the full list so notifyDataSetChangedNew can't clear or refill it while
                // this loop walks it on the worker thread.
                synchronized (mListBroadcasterBouquet) {
                if (charString.isEmpty()) {
                    filteredList.addAll(mListBroadcasterBouquet);
                } else {

                    // A row matches if its lower-cased package name contains the lower-cased
                    // query, or if its price-with-tax string contains the query as typed. For
                    // example, "sport" matches a package named "Sports HD", and "49" matches a
                    // price of "49.00". An empty query copies every row.
                    for (Result object : mListBroadcasterBouquet) {
                        if (object.getPackageName().toLowerCase().contains(charString.toLowerCase())
                                || object.getPriceWithTax().contains(charString)
                                ) {
                            filteredList.add(object);
                        }
                    }
                }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown rows with the matches and redraws them all; if nothing
                // matches, the list has zero rows.
                if (filterResults.values != null) {
                    mListBroadcasterBouquetFilter.clear();
                    mListBroadcasterBouquetFilter.addAll((ArrayList<Result>) filterResults.values);
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    @NonNull
    public PackChangeBroadcasterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.packagemenu, parent, false);
        return new PackChangeBroadcasterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackChangeBroadcasterAdapter.ViewHolder holder, int position) {
        // The shown price is the price without tax, with a rupee sign and two decimals, so "49"
        // becomes "₹49.00"; the selection models below record the price with tax. A non-numeric
        // price makes parseDouble throw during binding.
        holder.mtvTitle.setText(mListBroadcasterBouquetFilter.get(position).getDisplayName().trim());
        holder.mtvAmount.setText("\u20b9" + String.format("%.2f", Double.parseDouble(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(position).getPriceWithoutTax()))));
        // The tag carries this row's position to the checkbox listener, which reads it back there.
        holder.mCheckbox.setTag(position);


        // Built only to test membership in the selection list, so its fields must match what
        // setChecked and the uncheck path store for the same pack.
        SelectionModel mSelectionModel = new SelectionModel();
        mSelectionModel.setChannelID("");
        mSelectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
        mSelectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(position).getPriceWithTax());
        mSelectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(position).getPackageType());
        mSelectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
        mSelectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(position).getPackageName());
        mSelectionModel.setPackageCategory("" + mListBroadcasterBouquetFilter.get(position).getPackageCategory());

        // A row counts as chosen if it was checked earlier (isSelected 1) or is already opted
        // (isAlreadyOpted "1"). Such a pack is put into the selection list once and reported as
        // checked.
        if (mListBroadcasterBouquetFilter.get(position).getIsSelected() == 1 || mListBroadcasterBouquetFilter.get(position).getIsAlreadyOpted().equalsIgnoreCase("1")) {
            // Calling setChecked on a box whose state changes fires the listener set in
            // ViewHolder, so binding can itself run setChecked or the uncheck path for this row.
            holder.mCheckbox.setChecked(true);

            SelectionModel model1 = new SelectionModel();
            model1.setChannelID("");
            model1.setServiceId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
            model1.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(position).getPriceWithTax());
            model1.setPackageType("" + mListBroadcasterBouquetFilter.get(position).getPackageType());
            model1.setPackageId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
            model1.setPackageName("" + mListBroadcasterBouquetFilter.get(position).getPackageName());
            model1.setPackageCategory("" + mListBroadcasterBouquetFilter.get(position).getPackageCategory());
            if (!mListSelection.contains(model1)) {
                mListSelection.add(model1);
                mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");

            }
        } else {
            if (!mListSelection.contains(mSelectionModel)) {
                holder.mCheckbox.setChecked(false);
            }
            if (position == 0) {
                System.err.println("test");
            }
        }

        // The final box state follows the selection list alone. The listener is told "check" or
        // "uncheck" for the pack on every bind, not only when something changed.
        if (mListSelection.contains(mSelectionModel)) {
            holder.mCheckbox.setChecked(true);
            mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");
        } else {
            holder.mCheckbox.setChecked(false);
            if (position == 0) {
                System.err.println("test");
            }
            mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "uncheck");
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts only the shown rows, so a filter shrinks the list the RecyclerView sees.
        return mListBroadcasterBouquetFilter.size();
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position, and a row's views never carry another pack's state.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Row views. The click and check listeners are set once here, and they find the current row
     * through the adapter position or the checkbox tag.
     */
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
            ButterKnife.bind(this, itemView);
            mCheckbox.setVisibility(View.VISIBLE);
            // Hands the info click to OnClickLister with the pack at the row's current adapter
            // position in the filtered list.
            mImageView_Info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or is not yet laid out, so there
                    // is no pack to pass on.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnClickLister.onImageClick(mListBroadcasterBouquetFilter.get(getAdapterPosition()));
                }
            });
            mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The position comes from the tag set in onBindViewHolder and indexes the
                    // filtered list.
                    Integer position = (Integer) buttonView.getTag();
                    if (isChecked) {
                        setChecked(position, (CheckBox) buttonView);
                    } else {

                        // Packs still in their lock-in period cannot be unchecked
                        if (Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(position).getRemainingLockInDays())) > 0
                                && UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getIsInLockIn()).equals("1")) {
                            // Ticking the box again fires this listener with true, which runs
                            // setChecked for the pack. The toast shows the remaining days followed
                            // by the remaining_days string, for example "12" and that text.
                            buttonView.setChecked(true);
                            Toast.makeText(mContext,
                                    mListBroadcasterBouquetFilter.get(position).getRemainingLockInDays() + " " + mContext.getString(R.string.remaining_days), Toast.LENGTH_SHORT).show();
                        } else {
                            // Marks the selection as changed in shared preferences before the pack
                            // is removed.
                            CustomSharedPrefrence.setValue("isdirty", 1, mContext);
                            mListBroadcasterBouquetFilter.get(position).setIsSelected(0);
                            SelectionModel mSelectionModel = new SelectionModel();
                            mSelectionModel.setChannelID("");
                            mSelectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
                            mSelectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(position).getPriceWithTax());
                            mSelectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(position).getPackageType());
                            mSelectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
                            mSelectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(position).getPackageName());
                            mSelectionModel.setPackageCategory("" + UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getPackageCategory()));
                            // Removal relies on SelectionModel equality matching the model built
                            // above for the same pack.
                            mListSelection.remove(mSelectionModel);
                            mListBroadcasterBouquetFilter.get(position).setIsSelected(0);
                            // Clearing isAlreadyOpted as well as isSelected stops onBindViewHolder
                            // from ticking the box and adding the pack back on its next bind.
                            mListBroadcasterBouquetFilter.get(position).setIsAlreadyOpted("0");
                            mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "uncheck");
                        }
                    }
                }

            });
        }
    }


    /**
     * Replaces the stored selection. Existing rows are deleted first, so the store ends up holding
     * exactly mListSelection.
     */
    public void update() {
        mSelectionModelRepositiory.Delete();
        mSelectionModelRepositiory.addData(mListSelection);
    }

    /**
     * The first argument is the package ID parsed as an int, so package IDs must be
     * numeric or parseInt throws. The action is "check" or "uncheck".
     */
    public interface CheckChangeListner {
        void CheckChange(int position, String action);
    }


    /**
     * Replaces both row lists with mListBouquet and merges mListSelection1 into the shared
     * selection, skipping entries already present, so earlier selections are kept. A null or empty
     * mListBouquet leaves the adapter with no rows. The shown rows become the full list, whatever
     * query was filtered last.
     */
    public void notifyDataSetChangedNew(List<Result> mListBouquet, List<SelectionModel> mListSelection1) {
        // Uses the same lock as performFiltering, so a running filter never sees the lists half
        // cleared.
        synchronized (mListBroadcasterBouquet) {
        mListBroadcasterBouquetFilter.clear();
        mListBroadcasterBouquet.clear();
        for (SelectionModel mm : mListSelection1) {
            if (!mListSelection.contains(mm)) {
                mListSelection.add(mm);
            }
        }
        // Redraws once with empty lists, then again after the refill when there are rows.
        notifyDataSetChanged();
        if (mListBouquet != null && mListBouquet.size() > 0) {
            mListBroadcasterBouquet.addAll(mListBouquet);
            mListBroadcasterBouquetFilter.addAll(mListBouquet);
            notifyDataSetChanged();
        }
        }

    }

    /**
     * Handles a box turned on, with the position taken from the checkbox tag. Each list is
     * searched again with indexOf on a Result that carries only the package ID, so the lookup
     * relies on Result equality by package ID. If the pack is missing from a list, indexOf gives
     * -1 and get throws; the try blocks absorb that, and the lookups outside them pass it on.
     */
    private void setChecked(Integer position, CheckBox buttonView) {
        // Any check marks the selection as changed, even when the rules below refuse it.
        CustomSharedPrefrence.setValue("isdirty", 1, mContext);

        ArrayList<SelectionModel> delSelectedList = new ArrayList<>();
        SelectionModel mSelectionModel = new SelectionModel();
        mSelectionModel.setChannelID("");
        mSelectionModel.setServiceId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
        mSelectionModel.setSelectedPrice("" + mListBroadcasterBouquetFilter.get(position).getPriceWithTax());
        mSelectionModel.setPackageType("" + mListBroadcasterBouquetFilter.get(position).getPackageType());
        mSelectionModel.setPackageId("" + mListBroadcasterBouquetFilter.get(position).getPackageID());
        mSelectionModel.setPackageName("" + mListBroadcasterBouquetFilter.get(position).getPackageName());
        mSelectionModel.setPackageCategory("" + UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getPackageCategory()));
        // Pack 30944 in the VAS category takes this path. Nothing happens here if that pack is
        // already in the selection.
        if (UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getPackageCategory()).equalsIgnoreCase("VAS") && mListBroadcasterBouquetFilter.get(position).getPackageID().equalsIgnoreCase("30944")) {

            if (!mListSelection.contains(mSelectionModel)) {
                mListSelection.add(mSelectionModel);


                Result mResult1 = new Result();
                mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);


                try {
                    mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                    notifyItemChanged(position);
                } catch (Exception e) {

                }
                // The full list is updated as well, so the flag survives a filter that rebuilds
                // the shown rows from it.
                mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);


                mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");


                // Pack 30944 replaces every other selected VAS pack except 30944, 30952, 30943 and 30956
                for (int i = 0; i < mListSelection.size(); i++) {
                    String mCategory = mListSelection.get(i).getPackageCategory();
                    String mPackageID = mListSelection.get(i).getPackageId();
                    // For example, with VAS 30950, VAS 30952 and non-VAS 123 selected, only 30950
                    // is collected. Each collected pack is unselected and has its lock-in flag
                    // cleared in both lists, and it is reported as "uncheck".
                    if (mCategory != null && mCategory.equalsIgnoreCase("VAS") && mPackageID != null && !mPackageID.equals("30944") && !mPackageID.equals("30952") && !mPackageID.equals("30943") && !mPackageID.equals("30956")) {
                        Result mResult = new Result();
                        mResult.setPackageID(mListSelection.get(i).getPackageId());


                        try {
                            mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).setIsSelected(0);
                            notifyItemChanged(mListBroadcasterBouquetFilter.indexOf(mResult));
                        } catch (Exception e) {

                        }
                        mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult)).setIsSelected(0);

                        mCheckChangeListner.CheckChange(Integer.parseInt(mListSelection.get(i).getPackageId()), "uncheck");
                        mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult)).setIsInLockIn("0");
                        try {
                            mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).setIsInLockIn("0");
                        } catch (Exception e) {

                        }
                        // Entries are collected here and removed after the loop, because removing
                        // inside an index loop would shift the next entry and skip it.
                        delSelectedList.add(mListSelection.get(i));
                    }

                }

                mListSelection.removeAll(delSelectedList);


                // Marks 30944 selected again. When its lock-in days are above zero it shows a
                // tooltip such as "30 Lockin Days", hidden after 1000 ms.
                Result mResult = new Result();
                mResult.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).setIsSelected(1);


                try {
                    mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).setIsSelected(1);
                    int mInteger = Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).getLokinDays()));
                    if (mInteger > 0) {
                        // The cast needs mContext to be an Activity. Here a failed cast is
                        // absorbed by the try; in the branches below it is not.
                        ViewTooltip.on((Activity) mContext, buttonView)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(mContext.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.LEFT)
                                .align(ViewTooltip.ALIGN.START)
                                .text(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult)).getLokinDays() + " Lockin Days")
                                .show();

                    }
                    mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");
                    notifyDataSetChanged();
                    notifyItemChanged(position);
                } catch (Exception e) {

                }
                mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult)).setIsSelected(1);

                mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");

            }
        } else {
            // Packs 30952, 30956 and 30943 are added only when not yet selected, and are marked
            // selected in both lists. 30956 and 30943 also show the lock-in tooltip, but 30952
            // does not. These three are the VAS packs the 30944 branch leaves in place.
            if (mListBroadcasterBouquetFilter.get(position).getPackageID().equalsIgnoreCase("30952")) {
                if (!mListSelection.contains(mSelectionModel)) {
                    mListSelection.add(mSelectionModel);

                    Result mResult1 = new Result();
                    mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                    mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);


                    try {
                        mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                        notifyItemChanged(position);
                    } catch (Exception e) {

                    }
                    mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);
                    mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");

                }
            } else if (mListBroadcasterBouquetFilter.get(position).getPackageID().equalsIgnoreCase("30956")) {
                if (!mListSelection.contains(mSelectionModel)) {
                    mListSelection.add(mSelectionModel);

                    Result mResult1 = new Result();
                    mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                    mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);


                    try {
                        mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                        notifyItemChanged(position);
                    } catch (Exception e) {

                    }
                    mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);

                    int mInteger = Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays()));
                    if (mInteger > 0) {
                        ViewTooltip.on((Activity) mContext, buttonView)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(mContext.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.LEFT)
                                .align(ViewTooltip.ALIGN.START)
                                .text(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays() + " Lockin Days")
                                .show();

                    }
                    mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");

                }
            } else if (mListBroadcasterBouquetFilter.get(position).getPackageID().equalsIgnoreCase("30943"))
            {
                if (!mListSelection.contains(mSelectionModel)) {
                    mListSelection.add(mSelectionModel);
                    Result mResult1 = new Result();
                    mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                    try {
                        mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                        notifyItemChanged(position);
                    } catch (Exception e) {

                    }
                    int mInteger = Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays()));
                    if (mInteger > 0) {
                        ViewTooltip.on((Activity) mContext, buttonView)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(mContext.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.LEFT)
                                .align(ViewTooltip.ALIGN.START)
                                .text(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays() + " Lockin Days")
                                .show();

                    }
                    mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);

                    mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");

                }
            } else {
                // A non-VAS pack is always marked selected and reported as checked. Its model is
                // added only if absent, so checking an already selected pack adds no duplicate.
                if (!UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getPackageCategory()).equalsIgnoreCase("VAS")) {
                    if (!mListSelection.contains(mSelectionModel)) {
                        mListSelection.add(mSelectionModel);
                    }

                    Result mResult1 = new Result();
                    mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                    try {
                        mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                        notifyItemChanged(position);
                    } catch (Exception e) {

                    }
                    mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);

                    int mInteger = Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays()));
                    if (mInteger > 0) {
                        ViewTooltip.on((Activity) mContext, buttonView)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(mContext.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.LEFT)
                                .align(ViewTooltip.ALIGN.START)
                                .text(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays() + " Lockin Days")
                                .show();

                    }
                    mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");
                } else {
                    if (UserValidation.validateStringSendEmpty(mListBroadcasterBouquetFilter.get(position).getPackageCategory()).equalsIgnoreCase("VAS")) {
                        // Other VAS packs cannot be added while pack 30944 is selected
                        SelectionModel mSelectionModel1 = new SelectionModel();
                        // This model has only the package ID set, so the check relies on
                        // SelectionModel equality by package ID.
                        mSelectionModel1.setPackageId("30944");
                        if (mListSelection.contains(mSelectionModel1)) {
                            // Unticking the box fires the listener with false, which runs its
                            // uncheck path for this pack.
                            buttonView.setChecked(false);
                            if (position == 0) {
                                System.err.println("test");
                            }

                            Result mResult1 = new Result();
                            mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                            mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(0);


                            try {
                                mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(0);
                                notifyItemChanged(position);
                            } catch (Exception e) {

                            }
                            mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(0);

                            mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "uncheck");
                            Toast.makeText(mContext, mContext.getString(R.string.Already_opted), Toast.LENGTH_SHORT).show();
                        } else {

                            // With 30944 not selected, the VAS pack is added like any other,
                            // marked selected in both lists, and its lock-in tooltip is shown.
                            if (!mListSelection.contains(mSelectionModel)) {
                                mListSelection.add(mSelectionModel);
                            }

                            Result mResult1 = new Result();
                            mResult1.setPackageID(mListBroadcasterBouquetFilter.get(position).getPackageID());
                            try {
                                mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).setIsSelected(1);
                            } catch (Exception e) {
                                System.err.println(e.getMessage());
                            }
                            mListBroadcasterBouquet.get(mListBroadcasterBouquet.indexOf(mResult1)).setIsSelected(1);

                            // The box is already ticked at this point, so this call changes
                            // nothing and fires no listener.
                            buttonView.setChecked(true);
                            int mInteger = Integer.parseInt(UserValidation.validateResponseAndCheckEmpty(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays()));
                            if (mInteger > 0) {
                                ViewTooltip.on((Activity) mContext, buttonView)
                                        .autoHide(true, 1000)
                                        .corner(30)
                                        .color(mContext.getResources().getColor(R.color.background_color_Dish))
                                        .position(ViewTooltip.Position.LEFT)
                                        .align(ViewTooltip.ALIGN.START)
                                        .text(mListBroadcasterBouquetFilter.get(mListBroadcasterBouquetFilter.indexOf(mResult1)).getLokinDays() + " Lockin Days")
                                        .show();

                            }
                            mCheckChangeListner.CheckChange(Integer.parseInt(mListBroadcasterBouquetFilter.get(position).getPackageID()), "check");
                        }
                    }
                }
            }
        }
    }

}
