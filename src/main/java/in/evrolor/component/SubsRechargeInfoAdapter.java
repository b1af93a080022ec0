/*
 * Fills list rows with each subscriber's name, VC number, switch-off date and mobile number from a
 * list of SubsDetailsByDealerID, reusing row views through a ViewHolder. Tapping the underlined
 * number opens the phone dialer with that number. The host must be a BaseDashboardActivity,
 * because the adapter casts its context to that type both to convert dates and to start the
 * dialer.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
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

public class SubsRechargeInfoAdapter extends BaseAdapter {

	/**
	 * getView casts this to BaseDashboardActivity, so any other Activity makes binding throw a
	 * ClassCastException.
	 */
	private Activity mContext;
	private ArrayList<SubsDetailsByDealerID> mDetailsList;

	public SubsRechargeInfoAdapter(Activity context,
			ArrayList<SubsDetailsByDealerID> details) {
		mContext = context;
		mDetailsList = details;
	}

	@Override
	public int getCount() {

		return mDetailsList.size();
	}

	@Override
	public Object getItem(int arg0) {

		return mDetailsList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		ViewHolder holder;
		LayoutInflater inflater = mContext.getLayoutInflater();

		if (convertView == null) {
			// Views are looked up only when a row is first inflated; a recycled row gets its
			// holder back from the tag.
			convertView = inflater.inflate(R.layout.subs_recharge_info_by_dealerid, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.nameValue);
			holder.txtVCNo = (TextView) convertView.findViewById(R.id.vcNoValue);
			holder.txtSwitchOffDate = (TextView) convertView.findViewById(R.id.switchoffDateValue);
			holder.txtMobileNo = (TextView) convertView.findViewById(R.id.mobNoValue);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtName.setText(String.valueOf(mDetailsList.get(pos).getName()));
		holder.txtVCNo.setText(mDetailsList.get(pos).getVcNo());
		// The stored date is parsed as yyyy-MM-dd and rewritten as dd/MM/yyyy, so the same day
		// goes from year-first with dashes to day-first with slashes.
		String switchoffdate = mDetailsList.get(pos).getSwitchoff();
		Date indate = ((BaseDashboardActivity)mContext).convertStringtoDate(switchoffdate, "yyyy-MM-dd");
		String switchoffdateStr = ((BaseDashboardActivity)mContext).covertDateTimetoString(indate, "dd/MM/yyyy");
		holder.txtSwitchOffDate.setText(switchoffdateStr);
		final String phone = mDetailsList.get(pos).getMobileNo();
		holder.txtMobileNo.setText(Html.fromHtml("<u>" + phone + "</u>"));
		holder.txtMobileNo.setTextColor(Color.parseColor("#0645AD"));
		// A new listener is set on every bind and captures this row's phone, so a recycled row
		// dials its current subscriber and not the previous one. An empty number does nothing.
		// ACTION_DIAL only opens the dialer with the number filled in, and on a device with no
		// dialer the exception becomes a toast instead of a crash.
		holder.txtMobileNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDetailsList != null && mDetailsList.size() > 0)
				{
					if(phone.length()>0)
					{
						Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
						try {
							((BaseDashboardActivity)mContext).startActivity(callIntent);
						}catch (ActivityNotFoundException activityException) {
							Toast.makeText(mContext, "Could not find an activity to place the call.", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public TextView txtName;
		public TextView txtVCNo;
		public TextView txtSwitchOffDate;
		public TextView txtMobileNo;
	}
}
