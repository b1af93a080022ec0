/*
 * Binds a list of service tickets to rows that show fixed labels next to each ticket's number,
 * servicer name and complaint date. The date is formatted with the pattern dd-MM-yyyy HH:mm. Rows
 * are recycled, but their views are looked up again on every bind.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.activity.R.ViewIds;
import in.evrolor.model.VCItemNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UtilityTicketAdapter extends BaseAdapter {

    /**
     * Each adapter keeps its own inflater, obtained from the Activity that created it.
     */
    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<VCItemNew> tickets;
    StringBuilder builder = new StringBuilder();

    public UtilityTicketAdapter(Activity aActivity, ArrayList<VCItemNew> aData) {

        this.activity = aActivity;
        // Taken once from the activity's system services and reused for every row.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tickets = aData;
    }

    /**
     * A new SimpleDateFormat is built on each call with the default locale. The pattern is parsed
     * outside the try, so a bad pattern throws, while any failure inside format, such as a null
     * date, returns an empty string.
     */
    public String formatDate(Date date, String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String dateReturn = "";
        try {
            dateReturn = dateFormat.format(date);
        } catch (Exception ex) {

        }
        return dateReturn;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the ticket object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every text field is set again below, so no stale
        // values remain.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.utility_rowitem, null);
        }

        TextView ticketNo = (TextView) convertView.findViewById(ViewIds.VCId);
        TextView servicerName = (TextView) convertView.findViewById(ViewIds.vcName);
        TextView complaintDate = (TextView) convertView.findViewById(ViewIds.vcInfo);
        ticketNo.setText("Ticket No.: ");
        servicerName.setText("DCC Name: ");
        complaintDate.setText("Complaint Dt.: ");

        TextView txtTicketNo = (TextView) convertView.findViewById(ViewIds.txtTicketNo);
        TextView txtZTComplaintNo = (TextView) convertView.findViewById(ViewIds.txtZTComplaintNo);
        TextView txtResponsedate = (TextView) convertView.findViewById(ViewIds.txtResponsedate);

        txtTicketNo.setText(tickets.get(position).getTicketNo());
        txtZTComplaintNo.setText(tickets.get(position).getServicerName());
        txtResponsedate.setText(formatDate(tickets.get(position).getComplaintDate(), "dd-MM-yyyy HH:mm"));


        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


}
