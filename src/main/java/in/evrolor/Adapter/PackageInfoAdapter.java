/*
 * Shows offer packages in a RecyclerView and filters them by name. Each row has a name line,
 * priced unless the name already mentions "Rs", and a genre line. allPackages is the searched list
 * and filteredPackages the shown one, and they start as the same object. Filter results go through
 * updatePackages, which swaps the shown list, sets the row count and redraws all rows.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PackageInfoAdapter extends RecyclerView.Adapter<PackageInfoAdapter.ViewHolder> implements Filterable {

    ArrayList<OfferPackageDetail> allPackages = new ArrayList<>();
    Context context;
    View rowView;
    ArrayList<OfferPackageDetail> filteredPackages = new ArrayList<>();


    /**
     * Row count reported to RecyclerView. It is set from the list size in the constructor and in
     * each filter result.
     */
    int itemCount = 0;

    /**
     * Returns the shown list itself, so callers see the current filter result.
     */
    public ArrayList<OfferPackageDetail> getFilteredPackages() {
        return filteredPackages;
    }

    public PackageInfoAdapter(Context c, ArrayList<OfferPackageDetail> contextDetails) {
        this.context = c;
        this.allPackages = contextDetails;
        this.filteredPackages = contextDetails;
        this.itemCount = contextDetails.size();
    }

    /**
     * The parameter replaces only the shown list, and allPackages stays as given to the
     * constructor, so an empty search brings it back. Exceptions are printed and otherwise
     * ignored.
     */
    public void updatePackages(ArrayList<OfferPackageDetail> allPackages, int packageCount) {
        try {
            this.filteredPackages = allPackages;
            this.itemCount = packageCount;
            notifyDataSetChanged();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public PackageInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gain_info_text_row, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Names without "Rs" get the à la carte price appended with two decimals, so "Basic" with
        // price 12.5 becomes "Basic-(Rs. 12.50*)". Names already containing "Rs" are shown
        // unchanged, and the check is case-sensitive. String.format uses the default locale for
        // the decimal separator.
        if (!filteredPackages.get(position).getOfferPackageName().contains("Rs")) {
            holder.tvContextInfoDetail.setText(filteredPackages.get(position).getOfferPackageName() + "-(Rs. " + String.format("%.2f", Double.valueOf(filteredPackages.get(position).getAlacartePriceWithoutTax())) + "*)");
        } else {
            holder.tvContextInfoDetail.setText(filteredPackages.get(position).getOfferPackageName());
        }

        // The genre goes on its own line under the name.
        holder.tvContextInfoGenre.setText(filteredPackages.get(position).getGenre());
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContextInfoDetail)
        TextView tvContextInfoDetail;

        @BindView(R.id.tvContextInfoGenre)
        TextView tvContextInfoGenre;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<OfferPackageDetail> result;
                // An empty query returns allPackages itself, which makes the two lists one object
                // again.
                if (charString.isEmpty()) {
                    result = allPackages;
                } else {
                    ArrayList<OfferPackageDetail> filteredList = new ArrayList<>();
                    for (OfferPackageDetail packageDetail : allPackages) {

                        // This is a case-insensitive substring match on the package name, so
                        // "sport" keeps "Sports Pack".
                        if (packageDetail.getOfferPackageName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(packageDetail);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering. The row count becomes the size
                // of the new list.
                filteredPackages = (ArrayList<OfferPackageDetail>) results.values;
                updatePackages(filteredPackages, filteredPackages.size());
            }
        };
    }
}
