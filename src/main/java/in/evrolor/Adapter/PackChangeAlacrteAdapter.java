/*
 * Shows a checkable list of packages and tracks which ones are chosen, with a text filter over
 * name and price. Two lists hold the rows: a full copy, and the displayed subset whose indexes are
 * the adapter positions. A third list of SelectionModel entries is shared with the caller and
 * changed in place. Ticking a box goes through selectPackage, which applies per-package rules,
 * sets the isSelected flag in both row lists, updates the selection list, reports each change to
 * PackageStateListener and may show a lock-in tooltip. Unticking is refused while lock-in days
 * remain. persistSelections writes the selection list to the repository.
 */
package in.evrolor.Adapter;

import android.app.Activity;
import android.content.Context;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewtooltip.ViewTooltip;

import app.store.SelectionRepository;

import app.util.SessionManager;
import util.PrefKeys;
import app.util.NullSafe;

import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;

public class PackChangeAlacrteAdapter extends RecyclerView.Adapter<PackChangeAlacrteAdapter.ViewHolder> implements Filterable {
    private LayoutInflater inflater;
    /**
     * Full set of rows, used as the source for filtering. It is also the lock shared by filtering
     * and refreshPackages.
     */
    private List<Result> allPackages;
    /**
     * Rows currently shown. Every position and checkbox tag in this adapter indexes this list, not
     * allPackages.
     */
    private List<Result> displayedPackages;
    /**
     * Kept as the caller's own list object rather than a copy, so adds and removes made here are
     * visible to the caller.
     */
    public List<SelectionModel> selections;
    Context context;
    private int counter = 0;
    private PackageStateListener stateListener;
    private PackageInfoListener infoListener;
    private SelectionRepository selectionStore;
    private SessionManager prefs;



    /**
     * Both row lists are filled with copies of the entries from packages, so the clear calls later
     * on never empty the caller's list. Any exception during setup is caught here, and the
     * remaining fields are left unset.
     */
    public PackChangeAlacrteAdapter(Context context, List<Result> packages, List<SelectionModel> selectedServiceList, PackageStateListener listener, PackageInfoListener infoListener) {
        try {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.allPackages = new ArrayList<>();
            allPackages.addAll(packages);

            this.displayedPackages = new ArrayList<>();
            displayedPackages.addAll(packages);
            this.selections = selectedServiceList;
            this.stateListener = listener;
            this.infoListener = infoListener;
            this.selectionStore = new SelectionRepository(context);
            this.prefs = SessionManager.obtain(context);
        } catch (Exception e) {

        }
    }

    @Override
    public PackChangeAlacrteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.packagemenu, parent, false);
        return new PackChangeAlacrteAdapter.ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids follow positions after a filter or refresh, not
        // packages.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the same position.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over the shared lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String key = constraint.toString();
                FilterResults filterResults = new FilterResults();
                List<Result> resultData = new ArrayList<>();
                // This holds the same lock as refreshPackages, so the loop never reads allPackages
                // while it is being cleared and refilled.
                synchronized (allPackages) {
                if (key.isEmpty()) resultData.addAll(allPackages);
                else {
                    for (Result filteredItem : allPackages) {
                        if (filteredItem.getPackageName().toLowerCase()
                                .contains(key.toLowerCase()) || filteredItem.getPriceWithTax().contains(constraint)) {
                            resultData.add(filteredItem);
                        }
                    }
                }
                }
                filterResults.values = resultData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults dataFilter) {
                if (dataFilter.values != null) {
                    displayedPackages.clear();
                    try {
                        ArrayList<Result> newitems = (ArrayList<Result>) dataFilter.values;
                        displayedPackages.addAll(newitems);
                    } catch (Exception e) {
                    }
                    // A full refresh is used because positions can shift after filtering.
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return displayedPackages.size();
    }

    /**
     * Replaces all rows and merges new selections into the existing shared list, skipping any
     * entry that contains() already finds. If packages is null or empty, both row lists stay
     * empty. The merge never removes entries that are already there.
     */
    public void refreshPackages(List<Result> packages, List<SelectionModel> selectedServiceList) {
        synchronized (allPackages) {
        displayedPackages.clear();
        allPackages.clear();
        for (SelectionModel model : selectedServiceList) {
            if(!selections.contains(model)) {
                selections.add(model);
            }
        }
        // Tells the view the list is now empty before it is refilled below.
        notifyDataSetChanged();
        if (packages != null && packages.size() > 0) {
            allPackages.addAll(packages);
            displayedPackages.addAll(packages);
            notifyDataSetChanged();
        }
        }
    }

    /**
     * Applies the rule for the row at displayed position tag when its box is ticked. It first
     * records a selection change in preferences. It then builds a SelectionModel from the row,
     * with a null category turned into an empty string. Branches are tried in order: VAS pack
     * 30944, then packs 30952, 30956 and 30943, then any non-VAS pack, and last any other VAS
     * pack.
     */
    private void selectPackage(Integer tag, CheckBox checkBox) {
        prefs.putString(PrefKeys.selectionChangedKey() , String.valueOf(1));
        ArrayList<SelectionModel> toBeRemoved = new ArrayList<>();
        SelectionModel model = new SelectionModel();
        model.setChannelID("");
        model.setServiceId(displayedPackages.get(tag).getPackageID() + "");
        model.setSelectedPrice(displayedPackages.get(tag).getPriceWithTax() + "");
        model.setPackageType(displayedPackages.get(tag).getPackageType() + "");
        model.setPackageId(displayedPackages.get(tag).getPackageID() + "");
        model.setPackageName(displayedPackages.get(tag).getPackageName() + "");
        model.setPackageCategory(NullSafe.nullToEmpty(displayedPackages.get(tag).getPackageCategory()) + "");
        // Both a VAS category (any case) and id 30944 are needed to enter this branch. Nothing
        // happens if the pack is already in selections.
        if (NullSafe.nullToEmpty(displayedPackages.get(tag).getPackageCategory()).equalsIgnoreCase("VAS")
                && displayedPackages.get(tag).getPackageID().equalsIgnoreCase("30944")) {
            if (!selections.contains(model)) {
                selections.add(model);
                // The same package can sit at different indexes in the displayed and full lists,
                // so each is looked up with indexOf using a probe Result that holds only the
                // package id.
                Result result = new Result();
                result.setPackageID(displayedPackages.get(tag).getPackageID());
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                // The flag is also set on the full list so it survives a later filter or refresh
                // of the displayed list.
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
                // This pack replaces every other selected VAS pack except the special packs 30944, 30952, 30943 and 30956
                for (int index = 0; index < selections.size(); index++) {
                    String packageCategory = selections.get(index).getPackageCategory();
                    String packageId = selections.get(index).getPackageId();
                    if (packageCategory != null && packageCategory.equalsIgnoreCase("VAS") && packageId != null
                            && !packageId.equals("30944") && !packageId.equals("30952") && !packageId.equals("30943")
                            && !packageId.equals("30956")) {
                        Result other = new Result();
                        other.setPackageID(selections.get(index).getPackageId());
                        try {
                            displayedPackages.get(displayedPackages.indexOf(other)).setIsSelected(0);
                            notifyItemChanged(displayedPackages.indexOf(other));
                        } catch (Exception e) {

                        }
                        allPackages.get(allPackages.indexOf(other)).setIsSelected(0);
                        stateListener.onPackageStateChanged(Integer.parseInt(selections.get(index).getPackageId()), "uncheck");
                        // Lock-in is reset to "0" on the replaced packs so the untick guard in
                        // ViewHolder no longer holds them checked.
                        allPackages.get(allPackages.indexOf(other)).setIsInLockIn("0");
                        // The displayed list is checked for a match first because the replaced
                        // pack may be filtered out of view, while allPackages always holds it.
                        if (displayedPackages.indexOf(other) >= 0) {
                            displayedPackages.get(displayedPackages.indexOf(other)).setIsInLockIn("0");
                        }
                        toBeRemoved.add(selections.get(index));
                    }
                }
                selections.removeAll(toBeRemoved);
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                    // Null lock-in days count as zero and show no tooltip. Otherwise the text is
                    // singular for exactly one day: 1 gives "1 Lockin Day" and 30 gives "30 Lockin
                    // Days".
                    if (Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays())) > 0) {
                        String message = displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays() + " Lockin Days";
                        try {
                            int days = Integer.parseInt(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays());
                            if(days == 1){
                                message = days+" "+"Lockin Day";
                            }else {
                                message = days+" "+"Lockin Days";
                            }
                        }catch (Exception e){

                        }
                        // Needs context to be an Activity. The tooltip sits left of the checkbox
                        // and hides itself after 1000 ms.
                        ViewTooltip.on((Activity) context, checkBox).autoHide(true, 1000L).corner(30)
                                .color(context.getResources().getColor(R.color.background_color_Dish)).position(ViewTooltip.Position.LEFT)
                                .align(ViewTooltip.ALIGN.START).text(message).show();
                    }
                    stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
                    notifyDataSetChanged();
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
            }
        } else if (displayedPackages.get(tag).getPackageID().equalsIgnoreCase("30952")) {
            Result result = new Result();
            result.setPackageID(displayedPackages.get(tag).getPackageID());

            if (!selections.contains(model)) {
                selections.add(model);
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
            }
        } else if (displayedPackages.get(tag).getPackageID().equalsIgnoreCase("30956")) {
            Result result = new Result();
            result.setPackageID(displayedPackages.get(tag).getPackageID());

            if (!selections.contains(model)) {
                selections.add(model);
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
                if (Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays())) > 0) {
                    String message = displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays() + " Lockin Days";
                    try {
                        int days = Integer.parseInt(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays());
                        if(days == 1){
                            message = days+" "+"Lockin Day";
                        }else {
                            message = days+" "+"Lockin Days";
                        }
                    }catch (Exception e){

                    }
                    ViewTooltip.on((Activity) context, checkBox).autoHide(true, 1000L).corner(30)
                            .color(context.getResources().getColor(R.color.background_color_Dish)).position(ViewTooltip.Position.LEFT)
                            .align(ViewTooltip.ALIGN.START).text(message).show();
                }

                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
            }
        } else if (displayedPackages.get(tag).getPackageID().equalsIgnoreCase("30943")) {
            if (!selections.contains(model)) {
                selections.add(model);
                Result result = new Result();
                result.setPackageID(displayedPackages.get(tag).getPackageID());
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                if (Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays())) > 0) {
                    String message = displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays() + " Lockin Days";
                    try {
                        int days = Integer.parseInt(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays());
                        if(days == 1){
                            message = days+" "+"Lockin Day";
                        }else {
                            message = days+" "+"Lockin Days";
                        }
                    }catch (Exception e){

                    }
                    ViewTooltip.on((Activity) context, checkBox).autoHide(true, 1000L).corner(30)
                            .color(context.getResources().getColor(R.color.background_color_Dish)).position(ViewTooltip.Position.LEFT)
                            .align(ViewTooltip.ALIGN.START).text(message).show();
                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID() + ""), "check");
            }
        } else if (!NullSafe.nullToEmpty(displayedPackages.get(tag).getPackageCategory()).equalsIgnoreCase("VAS")) {
            if (!selections.contains(model)) {
                selections.add(model);
            }
            Result result = new Result();
            result.setPackageID(displayedPackages.get(tag).getPackageID());

            try {
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                notifyItemChanged(tag);
            } catch (Exception e) {

            }
            allPackages.get(allPackages.indexOf(result)).setIsSelected(1);
            if (Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays())) > 0) {
                String message = displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays() + " Lockin Days";
                try {
                    int days = Integer.parseInt(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays());
                    if(days == 1){
                        message = days+" "+"Lockin Day";
                    }else {
                        message = days+" "+"Lockin Days";
                    }
                }catch (Exception e){

                }
                ViewTooltip.on((Activity) context, checkBox).autoHide(true, 1000L).corner(30)
                        .color(context.getResources().getColor(R.color.background_color_Dish)).position(ViewTooltip.Position.LEFT)
                        .align(ViewTooltip.ALIGN.START).text(message).show();
            }
            stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
        } else {
            // The probe carries only the package id 30944. contains() uses SelectionModel equality
            // to decide whether that pack is among the selections.
            SelectionModel model1 = new SelectionModel();
            model1.setPackageId("30944");
            // Other VAS packs can be ticked only while 30944 is not selected.
            if (!selections.contains(model1)) {
                if (!selections.contains(model)) {
                    selections.add(model);
                }

                Result result = new Result();
                result.setPackageID(displayedPackages.get(tag).getPackageID());
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(1);
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(1);

                // Keeps the box ticked to match the flag just set.
                checkBox.setChecked(true);
                if (Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays())) > 0) {
                    String message = displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays() + " Lockin Days";
                    try {
                        int days = Integer.parseInt(displayedPackages.get(displayedPackages.indexOf(result)).getLokinDays());
                        if(days == 1){
                            message = days+" "+"Lockin Day";
                        }else {
                            message = days+" "+"Lockin Days";
                        }
                    }catch (Exception e){

                    }
                    ViewTooltip.on((Activity) context, checkBox).autoHide(true, 1000L).corner(30)
                            .color(context.getResources().getColor(R.color.background_color_Dish)).position(ViewTooltip.Position.LEFT)
                            .align(ViewTooltip.ALIGN.START).text(message).show();
                }

                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "check");
            } else {
                // This unticks the box again and shows the "already opted" toast.
                // setChecked(false) also calls the checkbox's change listener with isChecked
                // false.
                checkBox.setChecked(false);
                if (tag == 0) {
                    System.err.println("test");
                }
                Result result = new Result();
                result.setPackageID(displayedPackages.get(tag).getPackageID());
                displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(0);
                try {
                    displayedPackages.get(displayedPackages.indexOf(result)).setIsSelected(0);
                    notifyItemChanged(tag);
                } catch (Exception e) {

                }
                allPackages.get(allPackages.indexOf(result)).setIsSelected(0);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag).getPackageID()), "uncheck");
                Toast.makeText(context, context.getString(R.string.Already_opted), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBindViewHolder(final PackChangeAlacrteAdapter.ViewHolder holder, int position) {
        // The price shown is the price without tax, to two decimals with a rupee sign: "199" shows
        // as "₹199.00", and null shows as "₹0.00". If parsing fails, the old text stays.
        holder.mtvTitle.setText(displayedPackages.get(position).getDisplayName().trim());
        try {
            holder.mtvAmount.setText("\u20b9" + String.format("%.2f", Double.parseDouble(NullSafe.nullToZero(displayedPackages.get(position).getPriceWithoutTax()))));
        } catch (Exception e) {

        }

        // The tag is set before any setChecked call below, because setChecked can fire the
        // listener, and the listener reads the row position from this tag.
        holder.mCheckbox.setTag(position);
        // A row flagged selected, or already opted ("1"), is added to selections if missing and
        // reported as "check" once.
        if (displayedPackages.get(position).getIsSelected() == 1 || displayedPackages.get(position).getIsAlreadyOpted().equalsIgnoreCase("1")) {
            holder.mCheckbox.setChecked(true);
            SelectionModel model = new SelectionModel();
            model.setChannelID("");
            model.setServiceId(displayedPackages.get(position).getPackageID() + "");
            model.setSelectedPrice(displayedPackages.get(position).getPriceWithTax() + "");
            model.setPackageType(displayedPackages.get(position).getPackageType() + "");
            model.setPackageId(displayedPackages.get(position).getPackageID() + "");
            model.setPackageName(displayedPackages.get(position).getPackageName() + "");
            model.setPackageCategory(displayedPackages.get(position).getPackageCategory() + "");
            if (!selections.contains(model)) {
                selections.add(model);
                stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(position).getPackageID()), "check");
            }
        } else {
            holder.mCheckbox.setChecked(false);
            if (position == 0) {
                System.err.println("test");
            }
        }

        // Whatever happened above, the final tick state comes from whether selections contains
        // this row's model. That result is reported to the listener on every bind.
        SelectionModel model = new SelectionModel();
        model.setChannelID("");
        model.setServiceId(displayedPackages.get(position).getPackageID() + "");
        model.setSelectedPrice(displayedPackages.get(position).getPriceWithTax() + "");
        model.setPackageType(displayedPackages.get(position).getPackageType() + "");
        model.setPackageId(displayedPackages.get(position).getPackageID() + "");
        model.setPackageName(displayedPackages.get(position).getPackageName() + "");
        model.setPackageCategory(displayedPackages.get(position).getPackageCategory() + "");
        if (selections.contains(model)) {
            holder.mCheckbox.setChecked(true);
            stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(position).getPackageID()), "check");
        } else {
            holder.mCheckbox.setChecked(false);
            if (position == 0) {
                System.err.println("test");
            }
            stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(position).getPackageID()), "uncheck");
        }

    }

    /**
     * Replaces everything stored with the current selection list: a delete first, then an insert
     * of all entries.
     */
    public void persistSelections() {
        selectionStore.deleteAll();
        selectionStore.insertAll(selections);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface PackageStateListener {
        /**
         * The int passed is the row's package id parsed from text, and the string is either
         * "check" or "uncheck".
         */
        void onPackageStateChanged(int channelID, String checkOrUncheck);
    }

    public interface PackageInfoListener {
        /**
         * Receives the displayed row whose info icon was tapped.
         */
        void onInfoRequested(Result result);
    }

    /**
     * Not static, so click handlers can read displayedPackages, selections and both listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mtvTitle;
        @BindView(R.id.tv_Amount)
        TextView mtvAmount;
        @BindView(R.id.checkbox)
        CheckBox mCheckbox;
        @BindView(R.id.relativeLayout)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.cardView)
        CardView mCardView;
        @BindView(R.id.imageView_info)
        ImageView mImageView_Info;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewBinding class. A missing view
            // throws here.
            ButterKnife.bind(this, itemView);

            mCheckbox.setVisibility(View.VISIBLE);
            mImageView_Info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is not tied to a row, for example during
                    // removal, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    infoListener.onInfoRequested(displayedPackages.get(getAdapterPosition()));
                }
            });
            mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position stored by onBindViewHolder, so it indexes displayedPackages.
                    Integer tag = (Integer) buttonView.getTag();
                    if (isChecked) {
                        selectPackage(tag, (CheckBox) buttonView);
                    } else {
                        // Unticking is refused only when remaining lock-in days are above zero and
                        // isInLockIn is "1". The box is ticked again and a toast shows the days: 1
                        // gives "1 Lockin Day Remaining", and 5 gives 5 followed by the
                        // remaining_days text.
                        if ((Integer.parseInt(NullSafe.nullToZero(displayedPackages.get(tag.intValue()).getRemainingLockInDays())) > 0) && NullSafe.nullToEmpty(displayedPackages.get(tag).getIsInLockIn()).equals("1")) {
                            buttonView.setChecked(true);
                            String message = displayedPackages.get(tag).getRemainingLockInDays() + context.getString(R.string.remaining_days);
                            try {
                                int days = Integer.parseInt(displayedPackages.get(tag).getRemainingLockInDays());
                                if(days == 1){
                                    message = days+" "+"Lockin Day Remaining";
                                }else {
                                    message = days+context.getString(R.string.remaining_days);
                                }
                            }catch (Exception e){

                            }
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // This path records the change in preferences, clears the flags and
                            // removes the model from selections by equality, then reports
                            // "uncheck".
                            prefs.putString(PrefKeys.selectionChangedKey() , String.valueOf(1));
                            displayedPackages.get(tag).setIsSelected(0);
                            SelectionModel model = new SelectionModel();
                            model.setChannelID("");
                            model.setServiceId(displayedPackages.get(tag).getPackageID() + "");
                            model.setSelectedPrice(displayedPackages.get(tag).getPriceWithTax() + "");
                            model.setPackageType(displayedPackages.get(tag).getPackageType() + "");
                            model.setPackageId(displayedPackages.get(tag).getPackageID() + "");
                            model.setPackageName(displayedPackages.get(tag).getPackageName() + "");
                            model.setPackageCategory(NullSafe.nullToEmpty(displayedPackages.get(tag).getPackageCategory()) + "");
                            selections.remove(model);
                            displayedPackages.get(tag).setIsSelected(0);
                            // Resetting already-opted to "0" stops the next bind from adding this
                            // pack back to selections.
                            displayedPackages.get(tag).setIsAlreadyOpted("0");
                            stateListener.onPackageStateChanged(Integer.parseInt(displayedPackages.get(tag.intValue()).getPackageID()), "uncheck");
                        }
                    }
                }
            });
        }
    }


}
