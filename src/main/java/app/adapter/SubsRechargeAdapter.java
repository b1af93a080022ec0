/*
 * Lists subscriber records with name, VC number, switch-off date and a phone number; tapping the
 * number opens the dialer prefilled with it. Rows are recycled through a view holder, and the date
 * is reformatted with helpers of the hosting activity, which must be a BaseDashboardActivity.
 */
package app.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.SubsDetailsByDealerID;

import java.util.ArrayList;
import java.util.Date;

public class SubsRechargeAdapter extends BaseAdapter {

	// data variables:
	private Activity activity;
	private ArrayList<SubsDetailsByDealerID> subscribers;

	// constructor to take custom data:
	public SubsRechargeAdapter(Activity act, ArrayList<SubsDetailsByDealerID> subscribs) {
		activity = act;
		subscribers = subscribs;
	}

	public class SubsRechargeViewHolder {
		public TextView nameText;
		public TextView vcNoText;
		public TextView switchoffText;
		public TextView mobileText;
	}

	@Override
	public int getCount() {
		// Given num records in data source:
		return subscribers.size();
	}

	@Override
	public Object getItem(int position) {
		return subscribers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the row position as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubsRechargeViewHolder holder;

		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(R.layout.subs_recharge_info_by_dealerid, null);

			holder = new SubsRechargeViewHolder();

			// set view elements in the holder:
			holder.nameText = (TextView) convertView.findViewById(R.id.nameValue);
			holder.vcNoText = (TextView) convertView.findViewById(R.id.vcNoValue);
			holder.switchoffText = (TextView) convertView.findViewById(R.id.switchoffDateValue);
			holder.mobileText = (TextView) convertView.findViewById(R.id.mobNoValue);

			convertView.setTag(holder);
		} else {
			holder = (SubsRechargeViewHolder) convertView.getTag();
		}

		// String.valueOf turns a null name into the text "null".
		holder.nameText.setText(String.valueOf(subscribers.get(position).getName()));
		holder.vcNoText.setText(subscribers.get(position).getVcNo());
		String switchoff = subscribers.get(position).getSwitchoff();
		// Parses the stored "yyyy-MM-dd" text and shows it as "dd/MM/yyyy" through the activity's
		// helpers.
		Date switchoffDate = ((BaseDashboardActivity) activity).parseDate(switchoff, "yyyy-MM-dd");
		switchoff = ((BaseDashboardActivity) activity).formatDate(switchoffDate, "dd/MM/yyyy");
		holder.switchoffText.setText(switchoff);

		// Captured as final so the click listener keeps this row's number even after position
		// changes meaning.
		final String mobileNo = subscribers.get(position).getMobileNo();
		holder.mobileText.setText(Html.fromHtml("<u>" + mobileNo + "</u>"));
		holder.mobileText.setTextColor(Color.parseColor("#0645AD"));
		// tapping the number opens the dialer
		holder.mobileText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (subscribers != null) {
					if (subscribers.size() > 0) {
						// An empty number does nothing when tapped.
						if (mobileNo.length() > 0) {
							// ACTION_DIAL only opens the dialer with the number filled in; the
							// user still has to place the call.
							Intent callIntent = new Intent(Intent.ACTION_DIAL,
									Uri.fromParts("tel",mobileNo,null));
							try {
								((BaseDashboardActivity) activity).startActivity(callIntent);
							} catch (ActivityNotFoundException ex) {
								// Shown when no installed app handles the dial intent.
								Toast.makeText(activity, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});

		return convertView;
	}
}
