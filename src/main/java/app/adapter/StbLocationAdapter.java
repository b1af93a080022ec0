/*
 * Displays set-top box location records, one row per record with item number, item name, location
 * code, location type, company name and scheme id. Each row view is inflated once, its six text
 * views are cached in a holder tagged onto it, and they are refilled from the list on every bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;

import java.util.ArrayList;

public class StbLocationAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The list is kept by reference, so changes made by the caller show after
     * notifyDataSetChanged.
     */
    private ArrayList<BOGetSTBVCLocationDetailByItemNo> locations;
    private int selectedPosition = 0;

    public StbLocationAdapter(Activity activity, ArrayList<BOGetSTBVCLocationDetailByItemNo> locations) {
        this.activity = activity;

        this.locations = locations;
        selectedPosition = 0;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows; a null list is not checked for and would throw here.
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    static class StbLocationViewHolder {
        public TextView itemNoView;
        public TextView itemNameView;
        public TextView locationCodeView;
        public TextView locationTypeView;
        public TextView companyNameView;
        public TextView schemeCodeView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StbLocationViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the row root's XML layout parameters are not
            // resolved against the list.
            convertView = activity.getLayoutInflater().inflate(R.layout.custom_location_detail_item, null);
            holder = new StbLocationViewHolder();

            holder.itemNoView = (TextView) convertView.findViewById(R.id.itemNotxt);
            holder.itemNameView = (TextView) convertView.findViewById(R.id.itemNameTxt);
            holder.locationCodeView = (TextView) convertView.findViewById(R.id.locationCodeTxt);
            holder.locationTypeView = (TextView) convertView.findViewById(R.id.locTypeTxt);
            holder.companyNameView = (TextView) convertView.findViewById(R.id.companyNameTxt);
            holder.schemeCodeView = (TextView) convertView.findViewById(R.id.schemeCodeTxt);
            // The holder is stored as the row's tag so a recycled convertView can skip all six
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the previous record's text until every field below is set
            // again.
            holder = (StbLocationViewHolder) convertView.getTag();
        }

        holder.itemNoView.setText(locations.get(position).getItemNo());
        holder.itemNameView.setText(locations.get(position).getItemName());
        holder.locationCodeView.setText(locations.get(position).getLocationCode());
        holder.locationTypeView.setText(locations.get(position).getLocationType());
        holder.companyNameView.setText(locations.get(position).getCompanyName());
        // Adding an empty string turns the scheme id into text, which keeps TextView.setText from
        // taking a number as a string resource id and failing to find it.
        holder.schemeCodeView.setText("" + locations.get(position).getSchemeID());

        return convertView;
    }

}
