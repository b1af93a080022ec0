/*
 * Lists the location details of set-top box or viewing-card items, one row per
 * BOGetSTBVCLocationDetailByItemNo from the list given to the constructor. Each row shows the item
 * number and name, the location code and type, the company name and the scheme id. Rows are
 * recycled, and their six text views are kept in a holder stored in the row's tag.
 */
package in.evrolor.component;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;

import java.util.ArrayList;

public class LocationDetailsListAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<BOGetSTBVCLocationDetailByItemNo> stbVCLocationDetailsList;
    private int baseAmnt = 0;

    public LocationDetailsListAdapter(Activity mContext, ArrayList<BOGetSTBVCLocationDetailByItemNo> oneOfferListObj) {
        this.mContext = mContext;
        this.stbVCLocationDetailsList = oneOfferListObj;
        this.baseAmnt = 0;
    }

    @Override
    public int getCount() {
        return stbVCLocationDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return stbVCLocationDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches all six text views of a row so rebinding a recycled row needs no lookups.
     */
    static class ViewHolder {
        public TextView itemNotxt,itemNameTxt,locationCodeTxt,locTypeTxt,companyNameTxt,schemeCodeTxt;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        ViewHolder holder = null;


        // A new row is inflated and its views cached only when no recycled one is offered;
        // otherwise the tag's holder is reused.
        if (oldView == null) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            oldView = inflater.inflate(R.layout.custom_location_detail_item, null);

            holder = new ViewHolder();

            holder.itemNotxt = (TextView) oldView.findViewById(R.id.itemNotxt);
            holder.itemNameTxt = (TextView) oldView.findViewById(R.id.itemNameTxt);
            holder.locationCodeTxt = (TextView) oldView.findViewById(R.id.locationCodeTxt);
            holder.locTypeTxt = (TextView) oldView.findViewById(R.id.locTypeTxt);
            holder.companyNameTxt = (TextView) oldView.findViewById(R.id.companyNameTxt);
            holder.schemeCodeTxt = (TextView) oldView.findViewById(R.id.schemeCodeTxt);


            oldView.setTag(holder);
        } else {
            holder = (ViewHolder) oldView.getTag();
        }
        // Logs the position and item number of every bind.
        Log.d("position",""+position);
        Log.d("stbVCLocationDetailsList.get(position).getItemNo()",""+stbVCLocationDetailsList.get(position).getItemNo());
        holder.itemNotxt.setText(stbVCLocationDetailsList.get(position).getItemNo());
        holder.itemNameTxt.setText(stbVCLocationDetailsList.get(position).getItemName());
        holder.locationCodeTxt.setText(stbVCLocationDetailsList.get(position).getLocationCode());
        holder.locTypeTxt.setText(stbVCLocationDetailsList.get(position).getLocationType());
        holder.companyNameTxt.setText(stbVCLocationDetailsList.get(position).getCompanyName());
        // Concatenating with an empty string hands setText text; if the scheme id is numeric, this
        // keeps setText from reading the value as a string resource id.
        holder.schemeCodeTxt.setText(""+stbVCLocationDetailsList.get(position).getSchemeID());

        return oldView;
    }

}
