/*
 * Shows one row per complaint record with name, VC number, switch-off date and an underlined phone
 * number. Rows are recycled through a view holder, and the date is reformatted with helpers from
 * the hosting activity.
 */
package app.adapter;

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

public class ComplaintInfoAdapter extends BaseAdapter {

	// data variables:
	private Activity activity;
	private ArrayList<ServiceComplaintDetails> complaints;

	// constructor to take custom data:
	public ComplaintInfoAdapter(Activity act, ArrayList<ServiceComplaintDetails> compl) {
		activity = act;
		complaints = compl;
	}

	public class ComplaintViewHolder {
		public TextView nameText;
		public TextView vcNoText;
		public TextView switchoffText;
		public TextView mobileText;
	}

	@Override
	public int getCount() {
		return complaints.size();
	}

	@Override
	public Object getItem(int position) {
		return complaints.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the row position as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComplaintViewHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.subs_recharge_info_by_complainid, null);

			holder = new ComplaintViewHolder();

			// set view elements in the holder:
			holder.nameText = (TextView) convertView.findViewById(R.id.nameValue);
			holder.vcNoText = (TextView) convertView.findViewById(R.id.vcNoValue);
			holder.switchoffText = (TextView) convertView.findViewById(R.id.switchoffDateValue);
			holder.mobileText = (TextView) convertView.findViewById(R.id.mobNoValue);

			convertView.setTag(holder);
		} else {
			holder = (ComplaintViewHolder) convertView.getTag();
		}

		// String.valueOf turns a null name into the text "null" instead of failing.
		holder.nameText.setText(String.valueOf(complaints.get(position).getName()));
		holder.vcNoText.setText(complaints.get(position).getVcNo());
		String switchoff = complaints.get(position).getSwitchoff();
		// Parses the stored "yyyy-MM-dd" text and shows it as "dd/MM/yyyy"; the cast means the
		// adapter must be created with a BaseDashboardActivity.
		Date switchoffDate = ((BaseDashboardActivity) activity).parseDate(switchoff, "yyyy-MM-dd");
		switchoff = ((BaseDashboardActivity) activity).formatDate(switchoffDate, "dd/MM/yyyy");
		holder.switchoffText.setText(switchoff);

		final String mobileNo = complaints.get(position).getCallPhone();
		// The number is drawn underlined and in blue so it looks like a link; this adapter sets no
		// click handler on it.
		holder.mobileText.setText(Html.fromHtml("<u>" + mobileNo + "</u>"));
		holder.mobileText.setTextColor(Color.parseColor("#0645AD"));

		return convertView;
	}
}
