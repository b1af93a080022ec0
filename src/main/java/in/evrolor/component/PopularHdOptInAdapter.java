/*
 * Lists offer packages as check-box rows and keeps each row's ticked state on its
 * OfferPackageDetail entry rather than in the view. getView binds a row and writes every toggle
 * back through setChecked. getSelectedChannelList later scans the same list, tags the ticked
 * entries with add-on type PH and rebuilds the selection list that getSelectPackList returns.
 */
package in.evrolor.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PopularHdOptInAdapter extends BaseAdapter{
	private Activity mContext = null;
	/**
	 * The caller's list is stored by reference, and the adapter reads and changes its entries in
	 * place.
	 */
	protected ArrayList<OfferPackageDetail> offerPackageList = null;
	/**
	 * Stays null until getSelectedChannelList runs on a non-empty list.
	 */
	private ArrayList<OfferPackageDetail> selectedPackList = null;

	
	public PopularHdOptInAdapter(Activity mContext, ArrayList<OfferPackageDetail> offerPackageList) 
	{
		this.mContext = mContext;
		this.offerPackageList = offerPackageList;
	}

	@Override
	public int getCount() 
	{
		return offerPackageList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return offerPackageList.get(position);
	}

	@Override
	public long getItemId(int id)
	{
		return 0;
	}

	/*
	 * all views of the row are looked up and all the data is set over here
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int pos, View row, ViewGroup parent)
	{
		ViewHolder holder;
		if(row == null)
		{
			LayoutInflater inflater = mContext.getLayoutInflater();
			row = inflater.inflate(R.layout.pick_channel_inst_paid, null);
			holder = new ViewHolder();
			
			holder.channelLockingTxt = (TextView) row.findViewById(R.id.channelLockingTxt);
			holder.channelName = (TextView) row.findViewById(R.id.channelName);
			holder.channelChckBox = (CheckBox)row.findViewById(R.id.channelChckBox);
			
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}
		
		// The listener is replaced on every bind, so a recycled check box writes to the entry at
		// the current pos. It is attached before setChecked below, so that call runs it and it
		// stores back the value just read.
		holder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					offerPackageList.get(pos).setChecked(true);
				}
				else
				{
					offerPackageList.get(pos).setChecked(false);
				}				
			}
		});
		
		holder.channelLockingTxt.setVisibility(View.GONE);
		// Concatenating with "" shows a null name as the text null instead of passing null to
		// setText.
		holder.channelName.setText(offerPackageList.get(pos).getOfferPackageName()+ "");
		
		/* code snippet for checking check box on opening or selecting the tab */
		if(offerPackageList.get(pos).isChecked())
		{
			holder.channelChckBox.setChecked(true);
		}	
		else
		{
			holder.channelChckBox.setChecked(false);
		}
		return row;
	}
	
	static class ViewHolder
	{
		public TextView channelName;
		public TextView channelLockingTxt;
		public CheckBox channelChckBox;
	}
	
	public String[] getSelectedChannelList() {
		// Slot 0 gets the ticked package detail ids, each followed by a comma, and slot 1 gets
		// their count: with ids 7 and 9 ticked the result is {"7,9,", "2"}. A null or empty list
		// leaves both slots empty and the selection list null.
		String returnPack[] = { "", "" };
		int selectPackCount = 0;
		selectedPackList = null;
		if (offerPackageList != null && offerPackageList.size() > 0) {
			// holds a package list pertaining to tab
			selectedPackList = new ArrayList<OfferPackageDetail>();
			for (int i = 0; i < offerPackageList.size(); i++) {
				if (offerPackageList.get(i).isChecked()) {
					selectPackCount++;
					returnPack[0] += offerPackageList.get(i)
							.getOfferPackageDetailId()
							+ ",";
					// checked packages are tagged as PH and collected
					OfferPackageDetail opd = new OfferPackageDetail();
					// The collected entries are the backing list's own objects, so the PH tag
					// stays on them after this call.
					opd = offerPackageList.get(i);
					opd.setAddOnType("PH");
					selectedPackList.add(opd);

				}
			}
			returnPack[1] = selectPackCount + "";
		}

		return returnPack;
	}

	public ArrayList<OfferPackageDetail> getSelectPackList() {
		// Reflects the last getSelectedChannelList call, so call that first or this returns null.
		return this.selectedPackList;
	}
}
