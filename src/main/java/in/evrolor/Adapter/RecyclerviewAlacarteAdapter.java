/*
 * Shows a list of packages with a checkbox each, tracks which ones are picked, and narrows the
 * list by a search text. visiblePackages holds the rows on screen; it starts as the very list in
 * allPackages and is replaced whenever a filter result is published. A tick flips the Result's
 * IsSelected flag, adds or removes a matching SelectionModel in selectedModels, writes a
 * changed-flag to preferences and tells checkListener. Result objects are shared by both lists, so
 * a tick made while filtered is still there after the filter is cleared. saveSelections writes
 * selectedModels to the SelectionRepository store.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.store.SelectionRepository;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.R;
import in.evrolor.model.GetAllAlacrteBouquet.Result;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewAlacarteAdapter extends RecyclerView.Adapter<RecyclerviewAlacarteAdapter.ViewHolder> implements Filterable {
    public List<Result> allPackages = new ArrayList<>();
    /**
     * The caller's list is kept by reference in the constructor, so adds and removes here are seen
     * by whoever passed it in.
     */
    public List<SelectionModel> selectedModels = new ArrayList<>();
    /**
     * Positions, checkbox tags and getItemCount all index this list, not allPackages.
     */
    public List<Result> visiblePackages = new ArrayList<>();
    Context context;
    private OnPackageCheckListener checkListener;
    OnInfoClickListener infoListener;
    OnFilterResultListener filterListener;
    private SelectionRepository selectionStore;
    private SessionManager preferences;
    private LayoutInflater inflater;

    public RecyclerviewAlacarteAdapter(
        Context context,
        List<Result> results,
        List<SelectionModel> models,
        OnPackageCheckListener checkListener,
        OnInfoClickListener infoListener,
        OnFilterResultListener filterListener
    ) {
        this.context = context;
        // Both fields point at the same list until the first filter result is published; nothing
        // is copied.
        this.allPackages = results;
        this.visiblePackages = results;
        this.inflater = LayoutInflater.from(this.context);
        this.checkListener = checkListener;
        this.infoListener = infoListener;
        this.selectedModels = models;
        this.filterListener = filterListener;

        // The store is written only by saveSelections.
        selectionStore = new SelectionRepository(context);
        preferences = SessionManager.obtain(context);
    }

    // Flips the selection of the package at the given position and updates the selected list.
    private void toggleSelection(Integer position) {
        // Result has a boolean getSelected next to the int getIsSelected that onBindViewHolder
        // reads; this method decides by the boolean one.
        if (visiblePackages.get(position).getSelected()) {
            visiblePackages.get(position).setIsSelected(0);
            // The changed-flag is written as the string "1" on both branches and is never cleared
            // here.
            preferences.putString(PrefKeys.getSelectionChangedKey(), String.valueOf(1));
            // List.remove compares by equals, so this freshly built model removes a stored entry
            // only if SelectionModel's equals matches it on these fields.
            SelectionModel model = new SelectionModel();
            model.setChannelID("");
            model.setServiceId("" + visiblePackages.get(position).getPackageID());
            model.setSelectedPrice("" + visiblePackages.get(position).getPriceWithTax());
            model.setPackageType("" + visiblePackages.get(position).getPackageType());
            model.setPackageId("" + visiblePackages.get(position).getPackageID());
            model.setPackageName("" + visiblePackages.get(position).getPackageName());
            selectedModels.remove(model);
            checkListener.onPackageStateChanged(visiblePackages.get(position).getPackageID(), "uncheck");
        } else {
            visiblePackages.get(position).setIsSelected(1);
            preferences.putString(PrefKeys.getSelectionChangedKey(), String.valueOf(1));
            SelectionModel model = new SelectionModel();
            model.setChannelID("");
            model.setServiceId("" + visiblePackages.get(position).getPackageID());
            model.setSelectedPrice("" + visiblePackages.get(position).getPriceWithTax());
            model.setPackageType("" + visiblePackages.get(position).getPackageType());
            model.setPackageId("" + visiblePackages.get(position).getPackageID());
            model.setPackageName("" + visiblePackages.get(position).getPackageName());
            // Guards against a second entry for the same package when it is checked again with no
            // uncheck in between.
            if (!selectedModels.contains(model)) {
                selectedModels.add(model);
            }
            checkListener.onPackageStateChanged(visiblePackages.get(position).getPackageID(), "check");
        }
    }

    /**
     * The shown price is the one without tax, while selection models and the search use the price
     * with tax.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mtvTitle.setText(visiblePackages.get(position).getPackageName().trim());
        holder.mtvAmount.setText("₹" + visiblePackages.get(position).getPriceWithoutTax());
        // A row is drawn ticked if it was picked or already opted, so an already-opted row shows
        // ticked even when IsSelected is 0.
        if (visiblePackages.get(position).getIsSelected() == 1 || visiblePackages.get(position).getIsAlreadyOpted() == 1) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
        // Holders are reused, so the position is stored on each bind and the click handlers read
        // it back to learn which row they now show.
        holder.mCheckbox.setTag(Integer.valueOf(position));
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the parent only
     * supplies layout parameters.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent2, int position) {
        return new ViewHolder(inflater.inflate(R.layout.packagemenu, parent2, false));
    }

    /**
     * Selections live only in memory until this writes the whole selectedModels list through
     * insertAll.
     */
    public void saveSelections() {
        selectionStore.insertAll(selectedModels);
    }

    /**
     * A new Filter is returned on each call.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the Filter's worker thread and only reads allPackages. The name match
            // ignores case and the raw text is also checked against the price with tax as text,
            // e.g. "99" keeps a package whose price with tax prints as 199, and "sports" keeps
            // "Sports HD".
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Result> result;
                // Empty text returns allPackages itself, not a copy, so visiblePackages goes back
                // to the list the adapter started with.
                if (charString.isEmpty()) {
                    result = allPackages;
                } else {
                    List<Result> filteredList = new ArrayList<>();
                    for (Result row : allPackages) {
                        if (row.getPackageName().toLowerCase().contains(charString.toLowerCase()) || String.valueOf(row.getPriceWithTax()).contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            // Runs on the main thread; the match count is reported to filterListener before the
            // rows are redrawn.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                visiblePackages = (ArrayList) filterResults.values;
                filterListener.onFilterCount(visiblePackages.size());
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return visiblePackages.size();
    }

    /**
     * state is the literal "check" or "uncheck".
     */
    public interface OnPackageCheckListener {
        void onPackageStateChanged(int packageId, String state);
    }

    public interface OnInfoClickListener {
        void onInfoClick(String packageId);
    }

    public interface OnFilterResultListener {
        void onFilterCount(int count);
    }

    /**
     * An inner class, so its listeners can reach the adapter's lists, preferences and
     * toggleSelection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // Must run before the listeners below, which use the bound fields.
            ButterKnife.bind(this, view);
            mCheckbox.setVisibility(View.VISIBLE);
            // The checkbox has already flipped its own tick, so this handler updates the data, sets
            // the tick to match it, and does not refresh the list.
            mCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer tag = (Integer) mCheckbox.getTag();
                    if (visiblePackages.get(tag).getIsSelected() == 1) {
                        preferences.putString(PrefKeys.getSelectionChangedKey(), String.valueOf(1));
                        visiblePackages.get(tag).setIsSelected(0);
                        SelectionModel model = new SelectionModel();
                        model.setChannelID("");
                        model.setServiceId("" + visiblePackages.get(tag).getPackageID());
                        model.setSelectedPrice("" + visiblePackages.get(tag).getPriceWithTax());
                        model.setPackageType("" + visiblePackages.get(tag).getPackageType());
                        model.setPackageId("" + visiblePackages.get(tag).getPackageID());
                        model.setPackageName("" + visiblePackages.get(tag).getPackageName());
                        selectedModels.remove(model);
                        checkListener.onPackageStateChanged(visiblePackages.get(tag).getPackageID(), "uncheck");
                    } else {
                        preferences.putString(PrefKeys.getSelectionChangedKey(), String.valueOf(1));
                        visiblePackages.get(tag).setIsSelected(1);
                        SelectionModel model = new SelectionModel();
                        model.setChannelID("");
                        model.setServiceId("" + visiblePackages.get(tag).getPackageID());
                        model.setSelectedPrice("" + visiblePackages.get(tag).getPriceWithTax());
                        model.setPackageType("" + visiblePackages.get(tag).getPackageType());
                        model.setPackageId("" + visiblePackages.get(tag).getPackageID());
                        model.setPackageName("" + visiblePackages.get(tag).getPackageName());
                        if (!selectedModels.contains(model)) {
                            selectedModels.add(model);
                        }
                        checkListener.onPackageStateChanged(visiblePackages.get(tag).getPackageID(), "check");
                    }
                    // Example: a row with IsAlreadyOpted 1 and IsSelected 0 is clicked, IsSelected
                    // becomes 1 and a model is added; a second click sets it back to 0 and removes
                    // the model, yet the box stays ticked because the row is already opted.
                    mCheckbox.setChecked(visiblePackages.get(tag).getIsSelected() == 1 || visiblePackages.get(tag).getIsAlreadyOpted() == 1);
                }
            });
            // Tapping the row or the title goes through toggleSelection and then redraws every
            // row, since here the checkbox was not touched and must be refreshed from the data.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer tag = (Integer) mCheckbox.getTag();
                    toggleSelection(tag);
                    notifyDataSetChanged();
                }
            });
            mtvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer tag = (Integer) mCheckbox.getTag();
                    toggleSelection(tag);
                    notifyDataSetChanged();
                }
            });
            mImageView_Info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other handlers, this one uses the live adapter position and
                    // ignores taps while the holder is not bound to a row.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    infoListener.onInfoClick(String.valueOf(visiblePackages.get(getAdapterPosition()).getPackageID()));
                }
            });
        }

        @BindView(R.id.checkbox)
        CheckBox mCheckbox;

        @BindView(R.id.cardView)
        CardView mCardView;

        @BindView(R.id.relativeLayout)
        RelativeLayout mRelativeLayout;

        @BindView(R.id.tv_Amount)
        TextView mtvAmount;

        @BindView(R.id.tv_title)
        TextView mtvTitle;

        @BindView(R.id.imageView_info)
        ImageView mImageView_Info;
    }
}
