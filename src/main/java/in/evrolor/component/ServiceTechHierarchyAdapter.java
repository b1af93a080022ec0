/*
 * Binds a list of HierarchyDetails to rows showing ID, name, mobile number and balance. Each
 * getView call inflates a new row and ignores convertView, so the ViewHolder stored in the tag is
 * never read back here.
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
import in.evrolor.model.HierarchyDetails;

import java.util.ArrayList;

public class ServiceTechHierarchyAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<HierarchyDetails> mTechHierarchyList;

    public ServiceTechHierarchyAdapter(Activity context, ArrayList<HierarchyDetails> techHierarchyList){
        this.mContext = context;
        this.mTechHierarchyList = techHierarchyList;
    }

    @Override
    public int getCount() {
        // The list passed in must be non-null; its size sets how many rows the list shows.
        return mTechHierarchyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTechHierarchyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so item ids do not tell rows apart.
        return 0;
    }

    static class ViewHolder {
        public TextView svtIdVal;
        public TextView svtNameVal;
        public TextView svtMobileNOVal;
        public TextView svtBalanceVal;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, even when a recycled view is passed in.
        LayoutInflater inflater = mContext.getLayoutInflater();
        ViewHolder viewHolder = new ViewHolder();
        View rowView = inflater.inflate(R.layout.tech_hierarchy_list_row, null);

        viewHolder.svtIdVal = (TextView) rowView.findViewById(R.id.svtidVal);
        viewHolder.svtNameVal = (TextView) rowView.findViewById(R.id.svtnameVal);
        viewHolder.svtMobileNOVal = (TextView) rowView.findViewById(R.id.svtMobileNoVal);
        viewHolder.svtBalanceVal = (TextView) rowView.findViewById(R.id.svtBalanceVal);
        rowView.setTag(viewHolder);

        // Logs each bound position at debug level under the tag "position".
        Log.d("position", position + "");
        viewHolder.svtIdVal.setText(mTechHierarchyList.get(position).getSVTID());
        viewHolder.svtNameVal.setText(mTechHierarchyList.get(position).getSVTName());
        viewHolder.svtMobileNOVal.setText(mTechHierarchyList.get(position).getSVTMobileNo());
        viewHolder.svtBalanceVal.setText(mTechHierarchyList.get(position).getSVTBalance());
        return rowView;
    }

}
