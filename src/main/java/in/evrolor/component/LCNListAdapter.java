/*
 * Shows a read-only list of LCN_ORM entries from the constructor's list, one row per entry with
 * its name, old LCN and new LCN. Rows are recycled through a holder stored in each view's tag.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.LCN_ORM;

import java.util.ArrayList;

public class LCNListAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<LCN_ORM> mDetailsList;

    /**
     * Keeps a row's three text views so a recycled row skips findViewById.
     */
    private class ViewHolder {
        public TextView txtName, txtoldLCN, txtnewLCN;
    }

    public LCNListAdapter(Activity mContext, ArrayList<LCN_ORM> mDetailsList) {
        this.mContext = mContext;
        this.mDetailsList = mDetailsList;
    }

    @Override
    public int getCount() {
        return mDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Only a null convertView is inflated; a recycled one supplies its holder from the tag.
        if (null == convertView) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            convertView = inflater.inflate(R.layout.lcn_list_item, null);

            viewHolder = new ViewHolder();

            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtchannelName);
            viewHolder.txtoldLCN = (TextView) convertView.findViewById(R.id.txtoldLCN);
            viewHolder.txtnewLCN = (TextView) convertView.findViewById(R.id.txtnewLCN);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // String.valueOf turns each field into text before it is shown.
        viewHolder.txtName.setText(String.valueOf(mDetailsList.get(position).getName()));
        viewHolder.txtoldLCN.setText(String.valueOf(mDetailsList.get(position).getOldLCN()));
        viewHolder.txtnewLCN.setText(String.valueOf(mDetailsList.get(position).getNewLCN()));


        return convertView;
    }
}
