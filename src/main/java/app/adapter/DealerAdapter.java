/*
 * Lists dealers, one row per DealerDetails, as six labelled text lines: name, id, mobile,
 * transaction, email and account balance. Rows are inflated once and their views cached in a
 * holder kept as the row tag, so each bind only resets the texts.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.DealerDetails;

import java.util.ArrayList;

public class DealerAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<DealerDetails> dealers;

	public DealerAdapter(Activity a, ArrayList<DealerDetails> dealers) {
		activity = a;
		this.dealers = dealers;
	}


	@Override
	public int getCount() {
		return dealers.size();
	}

	@Override
	public Object getItem(int position) {
		return dealers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View child, ViewGroup parent) {
		DealerViewHolder holder;
		if (child == null) {
			child = activity.getLayoutInflater().inflate(R.layout.item_eprs_dealer_details, null);
			holder = new DealerViewHolder();
			holder.dealerName = (TextView) child.findViewById(R.id.txtDealerName);
			holder.dealerId = (TextView) child.findViewById(R.id.txtDealerID);
			holder.mobileNo = (TextView) child.findViewById(R.id.txtMobileno);
			holder.transactionView = (TextView) child.findViewById(R.id.txtTransaction);
			holder.email = (TextView) child.findViewById(R.id.txtEmail);
			holder.accountBalance = (TextView) child.findViewById(R.id.txtAccountBal);
			child.setTag(holder);
		} else {
			holder = (DealerViewHolder) child.getTag();
		}
		
		// Each label is joined to the getter's value by string concatenation, so a null value
		// shows as the text null and numbers use their default string form.
		holder.dealerName.setText("Dealer Name : " + dealers.get(position).getDealerName());
		holder.dealerId.setText("Dealer ID : " + dealers.get(position).getEntityId());
		holder.mobileNo.setText("Mobile : " + dealers.get(position).getMobileNo());
		holder.transactionView.setText("Transaction : " + dealers.get(position).getMobielNoTrans());
		holder.email.setText("Email : " + dealers.get(position).getEmail());
		holder.accountBalance.setText("Account Balance : " + dealers.get(position).getAccountBal());
		
		return child;

	}

	/**
	 * Filled once when a row is inflated and reused on every later bind of that row.
	 */
	private class DealerViewHolder {
		public TextView dealerName, dealerId, mobileNo, transactionView, email, accountBalance;
	}

}
