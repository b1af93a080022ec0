/*
 * Binds a list of ServiceComplaintDetails to rows showing name, VC number, switch-off date and an
 * underlined blue phone number. Each row's views are looked up once and kept in a ViewHolder in
 * the row tag, so recycled rows skip findViewById. Date parsing and formatting are done by the
 * hosting activity, so the Activity passed in must be a BaseDashboardActivity.
 */
package in.evrolor.component;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.ServiceComplaintDetails;

import java.util.ArrayList;
import java.util.Date;

public class ServiceComplaintDetailsAdapter extends BaseAdapter {

    /**
     * It is cast to BaseDashboardActivity in every getView call, so any other Activity type throws
     * ClassCastException there.
     */
    private Activity mContext;
    private ArrayList<ServiceComplaintDetails> mDetailsList;

    public ServiceComplaintDetailsAdapter(Activity context, ArrayList<ServiceComplaintDetails> complaintIdList) {
        this.mContext = context;
        this.mDetailsList = complaintIdList;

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
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and has its views looked up; a recycled row takes its holder
        // back from the tag.
        if (row == null) {
            row = mContext.getLayoutInflater().inflate(
                    R.layout.subs_recharge_info_by_complainid, null);
            holder = new ViewHolder();
            holder.txtName = (TextView) row.findViewById(R.id.nameValue);
            holder.txtVCNo = (TextView) row.findViewById(R.id.vcNoValue);
            holder.txtSwitchOffDate = (TextView) row.findViewById(R.id.switchoffDateValue);
            holder.txtMobileNo = (TextView) row.findViewById(R.id.mobNoValue);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();

        }
        holder.txtName.setText(String.valueOf(mDetailsList.get(position).getName()));
        holder.txtVCNo.setText(mDetailsList.get(position).getVcNo());
        String switchoff = mDetailsList.get(position).getSwitchoff();
        // The switch-off value is parsed with the pattern yyyy-MM-dd and shown as dd/MM/yyyy.
        Date date = ((BaseDashboardActivity) mContext).convertStringtoDate(switchoff, "yyyy-MM-dd");
        String switchOffDate = ((BaseDashboardActivity) mContext).covertDateTimetoString(date, "dd/MM/yyyy");
        holder.txtSwitchOffDate.setText(switchOffDate);
        String callPhone = mDetailsList.get(position).getCallPhone();
        // The number is underlined through HTML and coloured link blue; this adapter sets no click
        // listener on it.
        holder.txtMobileNo.setText(Html.fromHtml("<u>" + callPhone + "</u>"));
        holder.txtMobileNo.setTextColor(Color.parseColor("#0645AD"));
        return row;
    }

    public class ViewHolder {
        public TextView txtName;
        public TextView txtVCNo;
        public TextView txtSwitchOffDate;
        public TextView txtMobileNo;
    }
}
