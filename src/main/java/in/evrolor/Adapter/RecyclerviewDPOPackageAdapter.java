/*
 * Shows DPO packs as rows with name and tax-inclusive price, keeps at most one pack selected, and
 * mirrors that choice into a SelectionModel repository. A row tap records the pack name in
 * mMapCheck, stores an entry for it and calls notifyDataSetChanged. The rebind that follows
 * highlights the chosen row, asks the repository to delete entries for each other bound row,
 * writes the pack into the static dpoName and dpoPrice, and reports its scheme ID to the listener.
 * The pack list, that name and price, and the last clicked position are static, so all instances
 * share them.
 */
package in.evrolor.Adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.activity.R;
import in.evrolor.dbhelper.SelectionModelRepositiory;
import in.evrolor.model.SchemeList;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewDPOPackageAdapter extends RecyclerView.Adapter<RecyclerviewDPOPackageAdapter.ViewHolder> {

    /**
     * The field is static but each constructor overwrites it, so every adapter reads the list of
     * the one built last.
     */
    public static List<SchemeList> mMap = new ArrayList<>();
    public static String dpoPrice = "0", dpoName = "";
    private final SelectionModelRepositiory mSelectionModelRepositiory;
    View mView;
    /**
     * Holds the selected pack's name, and clicks keep it at zero or one entries. Rows are matched
     * to it by name, so two packs with the same name would both show as selected.
     */
    List<String> mMapCheck = new ArrayList<>();
    Context mContext;
    /**
     * Collects what the repository's LiveData emits plus the first selection; this is the list
     * handed to addData on the first tap.
     */
    List<SelectionModel> mList = new ArrayList<>();
    /**
     * This is static and shared across instances. A click sets it to the clicked row.
     */
    private static int position;

    /**
     * The context also backs the repository and must be a LifecycleOwner, because the first tap
     * casts it to one to observe the repository.
     */
    public RecyclerviewDPOPackageAdapter(Context mContext, List<SchemeList> mMap, onClickListner onClickListner) {
        this.mContext = mContext;
        this.mMap = mMap;
        mOnClicklistner = onClickListner;
        mSelectionModelRepositiory = new SelectionModelRepositiory(mContext);

    }

    onClickListner mOnClicklistner;

    public interface onClickListner {
        void onClickListner(int Position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // mView keeps only the most recently inflated row.
        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.packagemenu, viewGroup, false);
        return new ViewHolder(mView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.mtvTitle.setText(mMap.get(position).getPackName());
        // Puts the rupee sign before the price, so a price printing as 250 shows as ₹250.
        viewHolder.mtvAmount.setText("\u20b9" + mMap.get(position).getPackPriceWithTax());

        // Selected case: white text, orange background and a visible tick icon. The test compares
        // the single stored name with this row's pack name.
        if (!mMapCheck.isEmpty() && mMapCheck.get(0).equals(mMap.get(position).getPackName())) {
            viewHolder.mImgselectedpack.setVisibility(View.VISIBLE);
            viewHolder.mtvAmount.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mtvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.material_dishorange));

        } else {
            // Unselected case: this runs on every bind of any other row. Each refresh asks the
            // repository to DeleteUser a DPO entry built from the row, then restores the white
            // background and the holder's captured text colors, which recycled rows need.
            viewHolder.mImgselectedpack.setVisibility(View.GONE);
            SelectionModel mSelectionModel = new SelectionModel();
            mSelectionModel.setPackageId("" + mMap.get(position).getSchemeID());
            mSelectionModel.setPackageName("" + mMap.get(position).getPackName());
            mSelectionModel.setSelectedPrice("" + mMap.get(position).getPackPriceWithTax());
            mSelectionModel.setPackageType("DPO Packages");
            mSelectionModelRepositiory.DeleteUser(mSelectionModel);

            viewHolder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mtvTitle.setTextColor(viewHolder.mTitleColors);
            viewHolder.mtvAmount.setTextColor(viewHolder.mAmountColors);

        }

        // Repeats the match using contains. Since mMapCheck holds at most one name, it picks the
        // same row. Each bind of the selected row, including after scrolling or a refresh,
        // rewrites dpoName and dpoPrice and fires the listener again.
        if (!mMapCheck.isEmpty() && mMapCheck.contains(mMap.get(position).getPackName())) {
            viewHolder.mImgselectedpack.setVisibility(View.VISIBLE);
            viewHolder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.material_dishorange));
            dpoName = mMap.get(position).getPackName();
            dpoPrice = String.valueOf(mMap.get(position).getPackPriceWithTax());
            // Reports the scheme ID of the selected row, as the click path does.
            mOnClicklistner.onClickListner(mMap.get(position).getSchemeID());
        }

    }

    @Override
    public int getItemCount() {
        return mMap.size();
    }

    /**
     * An inner class, so its click handler can reach the adapter's selection, list, repository and
     * notifyDataSetChanged.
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
        @BindView(R.id.imgselectedpack)
        ImageView mImgselectedpack;
        ColorStateList mTitleColors;
        ColorStateList mAmountColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once, before any bind recolors the views, so the unselected branch can
            // restore the layout's own colors.
            mTitleColors = mtvTitle.getTextColors();
            mAmountColors = mtvAmount.getTextColors();
            // The checkbox stays hidden; the background color and the tick icon show the selection
            // instead.
            mCheckbox.setVisibility(View.GONE);

            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the adapter is refreshing; such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Saved into the shared static before the branches, which read it in the
                    // switch case and in the final callback.
                    position = getAdapterPosition();
                    // First selection: record the name, build the DPO entry, and save it together
                    // with whatever the repository observer has added to mList.
                    if (mMapCheck.isEmpty()) {
                        mMapCheck.add(mMap.get(getAdapterPosition()).getPackName());
                        SelectionModel loSelectionModel = new SelectionModel();
                        loSelectionModel.setPackageId("" + mMap.get(getAdapterPosition()).getSchemeID());
                        loSelectionModel.setPackageName("" + mMap.get(getAdapterPosition()).getPackName());
                        loSelectionModel.setSelectedPrice("" + mMap.get(getAdapterPosition()).getPackPriceWithTax());
                        loSelectionModel.setPackageType("DPO Packages");

                        // Each first-selection tap registers another observer on the repository's
                        // LiveData, with the context as owner. Every emission appends the full
                        // emitted list to mList.
                        mSelectionModelRepositiory.getAllDetail().observe((LifecycleOwner) mContext, new Observer<List<SelectionModel>>() {
                            @Override
                            public void onChanged(@Nullable List<SelectionModel> selectionModels) {
                                mList.addAll(selectionModels);

                            }
                        });

                        mList.add(loSelectionModel);
                        mSelectionModelRepositiory.addData(mList);
                        notifyDataSetChanged();
                    } else {
                        // Tapping the already selected pack (names compared ignoring case) hides
                        // its tick and refreshes without changing mMapCheck.
                        if (mMapCheck.get(0).equalsIgnoreCase(mMap.get(getAdapterPosition()).getPackName())) {
                            mImgselectedpack.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        } else {
                            // Switching packs replaces the single stored name and saves the new
                            // pack's DPO entry. The previous pack then takes the unselected branch
                            // on rebind, and its entry is deleted.
                            mMapCheck.clear();
                            mMapCheck.add(mMap.get(position).getPackName());
                            SelectionModel loNewSelection = new SelectionModel();
                            loNewSelection.setPackageId("" + mMap.get(position).getSchemeID());
                            loNewSelection.setPackageName("" + mMap.get(position).getPackName());
                            loNewSelection.setSelectedPrice("" + mMap.get(position).getPackPriceWithTax());
                            loNewSelection.setPackageType("DPO Packages");
                            List<SelectionModel> loNewList = new ArrayList<>();
                            loNewList.add(loNewSelection);
                            mSelectionModelRepositiory.addData(loNewList);
                            notifyDataSetChanged();
                        }
                    }
                    // The callback receives a scheme ID, as in onBindViewHolder.
                    mOnClicklistner.onClickListner(mMap.get(position).getSchemeID());
                }
            });
        }
    }
}
