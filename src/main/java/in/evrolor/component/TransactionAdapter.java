/*
 * Binds each TransactonDetails to a row showing its source reference number, item number, source
 * reference date and total amount, each after a fixed label. Inflated rows are reused through a
 * ViewHolder kept in the view tag.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.TransactonDetails;

import java.util.ArrayList;

public class TransactionAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<TransactonDetails> mTransactonDetailsList;

	public TransactionAdapter(Activity context,ArrayList<TransactonDetails> list) {
		mContext = context;
		mTransactonDetailsList = list;
	}

	@Override
	public int getCount() {
		return mTransactonDetailsList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mTransactonDetailsList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the position, so an item's id changes if the list is reordered or items
		// are removed before it.
		return arg0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = mContext.getLayoutInflater();
		// Lookups run only for a new row. A recycled row returns its holder from the tag, which
		// assumes every recycled view came from this adapter's layout.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_eprs_trans, null);
			holder = new ViewHolder();
			holder.txtTranID = (TextView) convertView.findViewById(R.id.txtTranID);
			holder.txtItemNo = (TextView) convertView.findViewById(R.id.txtItemNo);
			holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			holder.txtTotalAmnt = (TextView) convertView.findViewById(R.id.txtTotalAmnt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values are joined by string concatenation, so a null field shows as the text "null"
		// after its label.
		holder.txtTranID.setText("Trand ID : "+mTransactonDetailsList.get(pos).getSourceRefNo());
		holder.txtItemNo.setText("Item No : "+mTransactonDetailsList.get(pos).getItemNo());
		holder.txtDate.setText("Date : "+mTransactonDetailsList.get(pos).getSourceRefDate());
		holder.txtTotalAmnt.setText("Amount : "+ mTransactonDetailsList.get(pos).getTotalAmount());
		return convertView;
	}

	private class ViewHolder {
		public TextView txtTranID;
		public TextView txtItemNo;
		public TextView txtDate;
		public TextView txtTotalAmnt;

	}
}
