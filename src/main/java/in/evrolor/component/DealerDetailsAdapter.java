/*
 * Lists dealers, one row per dealer, with name, ID, mobile number, transaction number, email and
 * account balance each in its own labelled TextView. Views are found once per inflated row and
 * kept in a ViewHolder on its tag, so recycled rows only have their text replaced.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.DealerDetails;

import java.util.ArrayList;

public class DealerDetailsAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<DealerDetails> mDealerDetailsList;

	public DealerDetailsAdapter(Activity activity,
			ArrayList<DealerDetails> mTransactonDetailsList) {
		mContext = activity;
		this.mDealerDetailsList = mTransactonDetailsList;
	}

	@Override
	public int getCount() {

		return mDealerDetailsList.size();
	}

	@Override
	public Object getItem(int position) {

		return mDealerDetailsList.get(position);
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
					R.layout.item_eprs_dealer_details, null);
			holder = new ViewHolder();

			holder.txtDealerName = (TextView) view
					.findViewById(R.id.txtDealerName);
			holder.txtDealerID = (TextView) view.findViewById(R.id.txtDealerID);
			holder.txtMobileno = (TextView) view.findViewById(R.id.txtMobileno);
			holder.txtTransaction = (TextView) view.findViewById(R.id.txtTransaction);
			holder.txtEmail = (TextView) view.findViewById(R.id.txtEmail);
			holder.txtAccountBal = (TextView) view.findViewById(R.id.txtAccountBal);
			

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();

		}

		// Each label is concatenated with the getter's value, so a null value shows as the word
		// "null" rather than as an empty field.
		holder.txtDealerName.setText("Dealer Name : " + mDealerDetailsList.get(position).getDealerName());
		holder.txtDealerID.setText("Dealer ID : " + mDealerDetailsList.get(position).getEntityId());
		holder.txtMobileno.setText("Mobile : " + mDealerDetailsList.get(position).getMobileNo());
		// This line shows getMobielNoTrans, which is a separate getter from the mobile number
		// shown above.
		holder.txtTransaction.setText("Transaction : " + mDealerDetailsList.get(position).getMobielNoTrans());
		holder.txtEmail.setText("Email : " + mDealerDetailsList.get(position).getEmail());
		holder.txtAccountBal.setText("Account Balance : " + mDealerDetailsList.get(position).getAccountBal());

		return view;
	}
	
	private class ViewHolder {
		public TextView txtDealerName;
		public TextView txtDealerID;
		public TextView txtMobileno;
		public TextView txtTransaction;
		public TextView txtEmail;
		public TextView txtAccountBal;
	};

}
