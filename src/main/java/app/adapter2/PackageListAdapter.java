/*
 * Lists packages in a RecyclerView with one checkbox per row and filters them by a text query.
 * Rows are drawn from filteredPackages, which is the same list object as packages until a filter
 * publishes a new one. A check change writes the selected flag to the row's item in both lists and
 * clears its already-opted flag. It then passes the item's fields to the PackageCheckListener
 * together with the row's position in the filtered list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.NullSafe;

import in.evrolor.activity.R;
import in.evrolor.models.getzingalacartechannels.ZingPackagesList;

import java.util.ArrayList;
import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageViewHolder> implements Filterable {

    private Context context;
    private List<ZingPackagesList> packages;
    private List<ZingPackagesList> filteredPackages;

    public interface PackageCheckListener {
        /**
         * position is the row's index in the currently filtered list, not in the full list.
         */
        void onPackageChecked(int position,
                              boolean isChecked,
                              int packageId,
                              String name,
                              int isInLockIn,
                              double price,
                              String packageType,
                              String packageCategory,
                              String genre, CheckBox checkBox);
    }

    private PackageCheckListener listener;

    public PackageListAdapter(Context context, List<ZingPackagesList> packages, PackageCheckListener listener) {
        this.context = context;
        this.packages = packages;
        // Both fields point to the same list at first, so before any filter runs, positions index
        // the full list.
        this.filteredPackages = packages;
        this.listener = listener;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ala_carte_row_items, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        // Positions past the end of the filtered list leave the row as it was.
        if(filteredPackages!=null && filteredPackages.size()>position) {
            ZingPackagesList item = filteredPackages.get(position);
            if(item!=null) {
                holder.nameView.setText(item.getDisplayName());
                holder.genreView.setVisibility(View.GONE);

                // Save position tag for updates
                holder.checkBox.setTag(position);

                // The listener set in the holder is detached while setChecked runs, so binding a
                // recycled row is not taken as a user check. handleCheck reads the position from
                // the tag.
                holder.checkBox.setOnCheckedChangeListener(null);
                // A row is checked when the package is either already opted or selected.
                if (item.getIsAlreadyOpted() == 1 || item.getIsSelected() == 1) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> holder.handleCheck(buttonView, isChecked));

                // Style checkbox drawable based on lock-in + selection state
                if (item.getIsInLockIn() == 1) {
                    // Lock-in takes priority over selection: a locked package gets the black box
                    // even when it is also selected.
                    holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_black_24dp));
                } else if (item.getIsSelected() == 1) {
                    holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_selected));
                } else {
                    holder.checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_outline));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows; before any filter, that is the whole list.
        return filteredPackages.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, genreView;
        CheckBox checkBox;

        PackageViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            genreView = itemView.findViewById(R.id.tv_Genre);

            checkBox = itemView.findViewById(R.id.checkBox_select);

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> handleCheck(buttonView, isChecked));
        }

        private void handleCheck(CompoundButton buttonView, boolean isChecked) {
            // The tag holds the filtered position written at bind time. For example, if filtering
            // leaves three rows, tapping the second gives 1 even when that package sits at index 7
            // in the full list; indexOf then finds it there by equality.
            int pos = (int) checkBox.getTag();

            if(filteredPackages!=null && filteredPackages.size()>pos) {
                // Both branches write the same flag value; only the drawable differs.
                if (isChecked) {
                    if(packages.indexOf(filteredPackages.get(pos))>-1) {
                        packages.get(packages.indexOf(filteredPackages.get(pos)))
                                .setIsSelected(checkBox.isChecked() ? 1 : 0);
                    }
                    checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_selected));
                } else {
                    if(packages.indexOf(filteredPackages.get(pos))>-1) {
                        packages.get(packages.indexOf(filteredPackages.get(pos)))
                                .setIsSelected(checkBox.isChecked() ? 1 : 0);
                    }
                    checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_outline));
                }

                // Flags are written to both lists in case they hold different objects.
                // isAlreadyOpted is cleared so the next bind shows only the selected flag. The
                // listener is called only when the item is found in the full list.
                if(packages.indexOf(filteredPackages.get(pos))>-1) {
                    filteredPackages.get(pos).setIsSelected(checkBox.isChecked() ? 1 : 0);
                    packages.get(packages.indexOf(filteredPackages.get(pos))).setIsSelected(checkBox.isChecked() ? 1 : 0);
                    packages.get(packages.indexOf(filteredPackages.get(pos))).setIsAlreadyOpted(0);
                    filteredPackages.get(pos).setIsAlreadyOpted(0);
                    listener.onPackageChecked(
                            pos,
                            checkBox.isChecked(),
                            filteredPackages.get(pos).getPackageID(),
                            filteredPackages.get(pos).getPackageName(),
                            filteredPackages.get(pos).getIsInLockIn(),
                            filteredPackages.get(pos).getPriceWithTax(),
                            filteredPackages.get(pos).getPackageType(),
                            filteredPackages.get(pos).getPackageCategory(),
                            filteredPackages.get(pos).getGenre(),
                            checkBox);
                }
            }
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty or whitespace-only query restores the full list object itself.
                String charString = charSequence.toString();
                List<ZingPackagesList> resultList;
                if (charString.trim().isEmpty()) {
                    resultList = packages;
                } else {
                    List<ZingPackagesList> filteredList = new ArrayList<>();
                    for (ZingPackagesList row : packages) {
                        // A package matches when its display name, genre or package name contains
                        // the query ignoring case, or when its isHD value as a string equals the
                        // query exactly, e.g. isHD 1 matches the query "1".
                        if (NullSafe.nullToEmpty(row.getDisplayName()).toLowerCase().contains(charSequence.toString().toLowerCase())
                                || NullSafe.nullToEmpty(row.getGenre()).toLowerCase().contains(charSequence.toString().toLowerCase())
                                || NullSafe.emptyToZero(row.getPackageName()).toLowerCase().contains(charSequence.toString().toLowerCase())
                                || NullSafe.emptyToZero(String.valueOf(row.getIsHD())).toLowerCase().equals(charSequence.toString())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }


            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published list replaces filteredPackages and all rows are redrawn, so row
                // tags and positions refer to the new list from then on.
                filteredPackages = (ArrayList<ZingPackagesList>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
