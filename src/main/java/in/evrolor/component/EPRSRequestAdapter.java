/*
 * Lists request records, one row per request, showing its form number, creation time and amount
 * behind text labels. Row views are cached in a ViewHolder on the row's tag, so recycled rows only
 * have their text replaced.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.EPRSRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EPRSRequestAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<EPRSRequest> mTransactonDetailsList;
	/**
	 * Uses a 12-hour clock with an AM/PM marker in the default locale, and one instance is shared
	 * by every row of this adapter.
	 */
	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
	
	public EPRSRequestAdapter(Activity activity,
			ArrayList<EPRSRequest> mTransactonDetailsList) {
		mContext = activity;
		this.mTransactonDetailsList = mTransactonDetailsList;
	}

	@Override
	public int getCount() {

		return mTransactonDetailsList.size();
	}

	@Override
	public Object getItem(int position) {

		return mTransactonDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;

		if (view == null) {
			view = mContext.getLayoutInflater().inflate(
					R.layout.item_eprs_request, null);
			holder = new ViewHolder();

			holder.txtTranID = (TextView) view.findViewById(R.id.txtTranID);
			holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
			holder.txtTotalAmnt = (TextView) view.findViewById(R.id.txtTotalAmnt);
			

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();

		}

		holder.txtTranID.setText("Trand ID : " + mTransactonDetailsList.get(position).getRequestFormNo());
		// The creation time goes through the shared formatter, so a time of 14:05 shows as 02:05
		// followed by the afternoon marker.
		holder.txtDate.setText("Date : " + formatter.format(mTransactonDetailsList.get(position).getCreatedOn()));
		holder.txtTotalAmnt.setText("Amount : " + mTransactonDetailsList.get(position).getAmount());

		return view;
	}
	
	private class ViewHolder {
		public TextView txtTranID;
		public TextView txtItemNo;
		public TextView txtDate;
		public TextView txtTotalAmnt;
		
	};

}
