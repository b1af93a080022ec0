/*
 * Binds each EntityTranSummary to a row showing the target entity, FTD and MTD counts and amounts,
 * and FTD and MTD activation counts. Views are looked up once per inflated row and reused through
 * a ViewHolder stored in the view tag.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.EntityTranSummary;

import java.util.ArrayList;

public class TransactionSummaryAdapter extends BaseAdapter {

	private Activity mContext;
	private ArrayList<EntityTranSummary> mDetailsList;

	public TransactionSummaryAdapter(Activity context,
			ArrayList<EntityTranSummary> list) {
		mContext = context;
		mDetailsList = list;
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

		// Only a freshly inflated row pays for the seven findViewById calls; recycled rows skip
		// straight to binding.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.transaction_summaryitem, null);
			holder = new ViewHolder();
			holder.txtFTDCount = (TextView) convertView.findViewById(R.id.entftdCount);
			holder.txtEntityName = (TextView) convertView.findViewById(R.id.entName);
			holder.txtFTDAmount = (TextView) convertView.findViewById(R.id.entFtdAmount);
			holder.txtMTDCount = (TextView) convertView.findViewById(R.id.entMtdCount);
			holder.txtMTDAmount = (TextView) convertView.findViewById(R.id.entMtdAmount);
			holder.txtActivationFTD = (TextView) convertView.findViewById(R.id.actftdCount);
			holder.txtActivationMTD = (TextView) convertView.findViewById(R.id.actmtdCount);
			 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// String.valueOf turns each figure into text first, because an int passed straight to
		// setText would be read as a string resource id.
		holder.txtFTDCount.setText(String.valueOf(mDetailsList.get(pos).getFtdCount()));
		// The entity is shown as its name with the id in brackets and no space, so name Alpha with
		// id 42 gives "Alpha(42)".
		holder.txtEntityName.setText(mDetailsList.get(pos).getEntityNameTo()+"("+mDetailsList.get(pos).getEntityIdTo()+")");
		
		holder.txtFTDAmount.setText(String.valueOf(mDetailsList.get(pos).getFtdAmount()));
		holder.txtMTDCount.setText(String.valueOf(mDetailsList.get(pos).getMtdCount()));
		holder.txtMTDAmount.setText(String.valueOf(mDetailsList.get(pos).getMtdAmount()));
		holder.txtActivationFTD.setText(String.valueOf(mDetailsList.get(pos).getFtdActivationCount()));
		holder.txtActivationMTD.setText(String.valueOf(mDetailsList.get(pos).getMtdActivationCount()));
		return convertView;
	}

	/**
	 * Holds the seven field views, so binding a recycled row needs no view lookups.
	 */
	public class ViewHolder {
		public TextView txtFTDCount;
		public TextView txtEntityName;
		public TextView txtFTDAmount;
		public TextView txtMTDCount;
		public TextView txtMTDAmount;
		public TextView txtActivationFTD;
		public TextView txtActivationMTD;

	}
}
