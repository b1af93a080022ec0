/*
 * Shows add-on offers as rows whose names are rendered as HTML in a WebView, each with a check box
 * whose state lives on the AddOnOffer entries. getIsSelected, with 1 for selected, is the lasting
 * flag: every bind copies it into the checked flag, and every toggle writes both. A checked
 * mandatory offer gets a disabled box, so it cannot be unticked. getTotalAmnt prices the checked
 * entries, and getSelectedChannelList tags them as AO and rebuilds the list that getSelectPackList
 * returns.
 */
package in.evrolor.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;

import java.util.ArrayList;

public class PopularHdPaidAlacarteAdapter extends BaseAdapter{
	private Activity mContext = null;
	protected ArrayList<AddOnOffer> offerPackageList = null;
	private ArrayList<AddOnOffer> selectedPackList = null;
	private int baseAmnt = 0;

	
	public PopularHdPaidAlacarteAdapter(Activity mContext, ArrayList<AddOnOffer> offerPackageList2) 
	{
		this.mContext = mContext;
		this.offerPackageList = offerPackageList2;
		baseAmnt=0;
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
			row = inflater.inflate(R.layout.pick_channel_inst_popularhdpaid, null);
			holder = new ViewHolder();
			
			holder.channelLockingTxt = (TextView) row.findViewById(R.id.channelLockingTxt);
			holder.channelName = (WebView) row.findViewById(R.id.channelName);
			holder.channelChckBox = (CheckBox)row.findViewById(R.id.channelChckBox);
			
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}
		
		// On each bind the checked flag is derived from getIsSelected (1 means checked). The
		// listener below writes the user's toggles back to it, so they survive a rebind.
		if (offerPackageList.get(pos).getIsSelected() == 1) 
		 {
			offerPackageList.get(pos).setChecked(true);
		 }
		 else
		 {
			offerPackageList.get(pos).setChecked(false);
		 }			
		// Attached before the setChecked calls below, so those calls run it with the current pos
		// and store back the flag just derived. A recycled box thus never writes to the entry it
		// showed before.
		holder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				offerPackageList.get(pos).setIsSelected(isChecked ? 1 : 0);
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
		
		// The box's view id becomes the offer's package id, so it changes with each bind.
		holder.channelChckBox.setId(offerPackageList.get(pos).getPackageID());
		// gethTMLName must not return null here, or toString throws.
		String x= offerPackageList.get(pos).gethTMLName().toString();
		holder.channelName.loadData(x, "text/html", "UTF-8");
		holder.channelLockingTxt.setVisibility(View.GONE);
		
		/* code snippet for checking check box on opening or selecting the tab */
		if(offerPackageList.get(pos).isChecked())
		{
			holder.channelChckBox.setChecked(true);
			// Ismandatory 1 on a checked offer locks the box as disabled and not clickable, so the
			// user cannot untick it. An unchecked offer is always left editable, even if it is
			// mandatory.
			if (offerPackageList.get(pos).getIsmandatory() == 1) {
				holder.channelChckBox.setSelected(false);
				holder.channelChckBox.setClickable(false);
				holder.channelChckBox.setEnabled(false);
			}
			else {
				holder.channelChckBox.setSelected(true);
				holder.channelChckBox.setClickable(true);
				holder.channelChckBox.setEnabled(true);
			}
		}	
		else
		{
			holder.channelChckBox.setChecked(false);
			holder.channelChckBox.setSelected(true);
			holder.channelChckBox.setClickable(true);
			holder.channelChckBox.setEnabled(true);
		}
		return row;
	}
	
	static class ViewHolder
	{
		public WebView channelName;
		public TextView channelLockingTxt;
		public CheckBox channelChckBox;
	}
	/**
	 * Sums getPrice over entries whose checked flag is set, so checked prices 50 and 30 give 80.
	 * That flag is refreshed from getIsSelected only when a row is bound or toggled.
	 */
	public int getTotalAmnt(){
		int total=0;
		for(int i=0;i<offerPackageList.size();i++){
			if(offerPackageList.get(i).isChecked()){
				total += offerPackageList.get(i).getPrice();
			}
		}
		return total;
	}
	
	public String[] getSelectedChannelList() {
		// Slot 0 gets the ids of checked offers, each followed by a comma, and slot 1 gets their
		// count, for example {"101,104,", "2"}. A null or empty list returns {"",""} and leaves
		// the selection list null.
		String returnPack[] = {"",""};
		int selectPackCount = 0;
		selectedPackList = null;
		if (offerPackageList != null && offerPackageList.size() >0)
		{	
			//holds a package list pertaining to tab
			selectedPackList = new ArrayList<AddOnOffer>();
			for (int i = 0;i<offerPackageList.size();i++)
			{
				if (offerPackageList.get(i).isChecked())
				{
						selectPackCount++;
						returnPack[0] += offerPackageList.get(i).getAddonOfferID()+",";
						//checked offers are tagged as AO and collected
						AddOnOffer opd = new AddOnOffer();
						// The list's own objects are collected, so the AO tag is set on them too.
						opd = offerPackageList.get(i);
						opd.setAddOnType("AO");
						selectedPackList.add(opd);
				}
			}
			returnPack[1] = selectPackCount + "";
		}
		return returnPack;
	}
	
	public ArrayList<AddOnOffer> getSelectPackList() {
		return this.selectedPackList;
	}
	
}
