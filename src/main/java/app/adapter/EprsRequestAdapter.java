/*
 * Lists EPRS requests, one row per EPRSRequest, showing the request form number, the creation
 * value and the amount under fixed labels. Rows are inflated once, and the three text views are
 * cached in a holder stored as the row tag and reused on later binds.
 */
package app.adapter;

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

public class EprsRequestAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<EPRSRequest> requests;
	DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");

	public EprsRequestAdapter(Activity a, ArrayList<EPRSRequest> requests) {
		activity = a;
		this.requests = requests;
	}

	@Override
	public int getCount() {
		return requests.size();
	}

	@Override
	public Object getItem(int position) {
		return requests.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View child, ViewGroup parent) {
		EprsViewHolder holder;
		if (child == null) {
			child = activity.getLayoutInflater().inflate(R.layout.item_eprs_request, null);
			holder = new EprsViewHolder();
			holder.transactionId = (TextView) child.findViewById(R.id.txtTranID);
			holder.dateView = (TextView) child.findViewById(R.id.txtDate);
			holder.amountView = (TextView) child.findViewById(R.id.txtTotalAmnt);
			child.setTag(holder);
		} else {
			holder = (EprsViewHolder) child.getTag();
		}
		
		// All three values are shown by string concatenation in their default string form, so a
		// null value appears as the text null.
		holder.transactionId.setText("Trand ID : " + requests.get(position).getRequestFormNo());
		holder.dateView.setText("Date : " + requests.get(position).getCreatedOn());
		holder.amountView.setText("Amount : " + requests.get(position).getAmount());
		return child;

	}

	private class EprsViewHolder {
		public TextView transactionId, dateView, amountView;
	}

}
