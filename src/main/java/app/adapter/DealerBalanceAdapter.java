/*
 * Shows dealers with name, transaction mobile number and current balance, and narrows the rows by
 * a search string. dealers holds the full list and visibleDealers holds the rows on screen. Both
 * start as the same list, and each published filter result replaces visibleDealers with a new list
 * of matches drawn from the full list.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;
import java.util.List;

public class DealerBalanceAdapter extends BaseAdapter implements Filterable {

    private Activity activity;

    private ArrayList<DealerInfo> visibleDealers;
    private ArrayList<DealerInfo> dealers;

    public DealerBalanceAdapter(Activity activity, ArrayList<DealerInfo> dealers) {
        this.activity = activity;
        this.dealers = dealers;
        this.visibleDealers = this.dealers;
    }

    public int getCount() {
        // A null visible list counts as no rows.
        return visibleDealers != null ? visibleDealers.size() : 0;
    }

    private DealerFilter filter = null;

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after that.
        if (filter == null) {
            filter = new DealerFilter();
        }

        return filter;
    }

    public Object getItem(int position) {
        return visibleDealers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private class BalanceHolder {
        public TextView nameText;
        public TextView balanceText;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.balance_item, null);
            holder = new BalanceHolder();
            holder.balanceText = (TextView) convertView.findViewById(R.id.entityBalance);
            holder.nameText = (TextView) convertView.findViewById(R.id.entityName);
            convertView.setTag(holder);

        } else {
            holder = (BalanceHolder) convertView.getTag();
        }

        // The balance is shown with two decimals, so 1234.5 appears as 1234.50.
        holder.balanceText.setText("" + String.format("%.02f", Double.valueOf(visibleDealers.get(position).getEntityCurrentBalance())));
        // The name is followed by the number in parentheses, as "Name(number)".
        holder.nameText.setText(visibleDealers.get(position).getEntityName() + "(" + visibleDealers.get(position).
                getMobileNoTransaction() + ")");

        return convertView;
    }

    private class DealerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the basic detail; an empty search
            // matches every dealer.
            String searchString = constraint.toString().toLowerCase();

            FilterResults result = new FilterResults();
            // Searches always start from the full list, so widening a search brings back rows that
            // a narrower one dropped.
            List<DealerInfo> dealers = DealerBalanceAdapter.this.dealers;
            int count = dealers.size();
            final ArrayList<DealerInfo> filtered = new ArrayList<DealerInfo>(count);

            DealerInfo filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = dealers.get(i);
                if ((filterableString.getBasicDetail().toLowerCase().contains(searchString.toLowerCase()))) {
                    filtered.add(filterableString);
                }
            }
            result.values = filtered;
            result.count = filtered.size();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Filter delivers results on the UI thread, where the visible list is swapped and the
            // view refreshed.
            visibleDealers = (ArrayList<DealerInfo>) results.values;
            notifyDataSetChanged();
        }
    }

}
