/*
 * Binds a list of offer packages to check-box rows and keeps each item's checked flag in step with
 * its box. Every bind recomputes the item's checked state from its ala-carte, mandatory and
 * to-be-selected flags, together with the package type and add-on flag given at construction. A
 * change listener then writes the user's toggles back into the item. collectSelection later reads
 * these flags to build the id text, the count and the selectedPackages list.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class OfferPackageAdapter4 extends BaseAdapter
{

	private Activity activity;	

	/**
	 * Only the caller's list reference is stored, so flag changes made by getView and the check
	 * listener are visible to the caller.
	 */
	protected ArrayList<OfferPackageDetail> offerPackages = null;
	/**
	 * Stays null until collectSelection runs, and is set back to null there when the list is null
	 * or empty.
	 */
	private ArrayList<OfferPackageDetail> selectedPackages = null;
	private int lastIndex = 0;	
	private int packageType=0;	
	private int addOnFlag=0;	
	public OfferPackageAdapter4(Activity act, ArrayList<OfferPackageDetail> channels,int PackageType,int addOnFlag)
	{
		this.activity = act;		
		this.offerPackages = channels;		
		this.lastIndex = 0;	
		this.packageType=PackageType;
		this.addOnFlag=addOnFlag;
	}

	public ArrayList<OfferPackageDetail> getSelectedPackages()
	{
		return selectedPackages;
	}	
	/**
	 * Returns {ids, count}, where ids holds each checked item's offer package detail id followed
	 * by a comma. For example, checked ids 5 and 9 give {"5,9,", "2"}, while a null or empty list
	 * gives {"", ""} and leaves selectedPackages null.
	 */
	public String[] collectSelection()
	{		
		String[] channelSelection={"",""};
		selectedPackages = null;
		if( this.offerPackages!=null && offerPackages.size() > 0 )
		{			
			selectedPackages = new ArrayList<OfferPackageDetail>() ;
			int selected=0;
			for( int index = 0 ; index < offerPackages.size() ; index++ )
			{
				if(offerPackages.get(index).isChecked())
				{					
					channelSelection[0]=channelSelection[0]+offerPackages.get(index).getOfferPackageDetailId()+",";
					OfferPackageDetail pckgObj = new OfferPackageDetail();
					// The list item itself is tagged with add-on type RP and added, so the tag
					// also appears on the item inside offerPackages.
					pckgObj = offerPackages.get(index);
					pckgObj.setAddOnType("RP");
					selectedPackages.add(pckgObj);
					selected++;
				}
			}			
			channelSelection[1]=""+selected;
		}	
		return channelSelection;
	}
	public int getCount()
	{
		return offerPackages.size();
	}

	public Object getItem(int position)
	{
		return offerPackages.get(position);
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		OfferPackageHolder holder= null;
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.pick_channel_inst, null);
			holder = new OfferPackageHolder();	
			holder.lockinText = (TextView) convertView.findViewById(R.id.channelLockingTxt);	
			holder.checkBox =(CheckBox) convertView.findViewById(R.id.channelChckBox);				
			convertView.setTag(holder);
		}
		else
		{
			holder = (OfferPackageHolder) convertView.getTag();
		}


		// Items with neither an ala-carte entry nor the mandatory flag are forced unchecked. For
		// package types 719 or 749 with add-on flag 0, the to-be-selected flag decides, and every
		// other case is checked.
		if(!offerPackages.get(position).isAlaCarteExists() && offerPackages.get(position).getIsMandatoryFlag()!=1){
			offerPackages.get(position).setChecked(false);
		}else{
			if((packageType==719 || packageType==749) && addOnFlag==0){
				offerPackages.get(position).setChecked(offerPackages.get(position).isToBeSelected());
			}else if((packageType==719 || packageType==749) && addOnFlag>0){
				offerPackages.get(position).setChecked(true);
			}else{
				offerPackages.get(position).setChecked(true);
			}

		}

		// The listener is attached before the box state is applied below, so any setChecked call
		// there that changes the box also runs it and rewrites the item's three flags.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {

				if (isChecked) {


					offerPackages.get(position).setChecked(true);
					offerPackages.get(position).setAlaCarteExists(true);
					offerPackages.get(position).setToBeSelected(true);
				} else {

					offerPackages.get(position).setChecked(false);
					offerPackages.get(position).setAlaCarteExists(false);
					offerPackages.get(position).setToBeSelected(false);
				}
			}
		});

		// The box's view id becomes the item's getSwPackageCodeZT value; the holder keeps the box
		// reference, so later binds still find it.
		holder.checkBox.setId(offerPackages.get(position).getSwPackageCodeZT());
		holder.checkBox.setText(offerPackages.get(position).getOfferPackageName().toUpperCase());


		// The lock-in line is hidden for exactly 30 days. Otherwise 1 gives "Lock-in days : 1 day"
		// and 45 gives "Lock-in days : 45 days".
		if(offerPackages.get(position).getLockinDays()!=30)
		{
			int nLockinDays = offerPackages.get(position).getLockinDays();
			holder.lockinText.setText("Lock-in days : " + (nLockinDays==1 ? (nLockinDays + " day") : (nLockinDays + " days")));
			holder.lockinText.setVisibility(View.VISIBLE);
		}
		else
			holder.lockinText.setVisibility(View.GONE);


		// Both branches re-enable the box, because a recycled row may have been disabled by the
		// mandatory case below.
		if(offerPackages.get(position).isChecked() && (offerPackages.get(position).isAlaCarteExists() || offerPackages.get(position).getIsMandatoryFlag()==1)){
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(false);
		}
		// A checked mandatory item ends up checked, disabled and not clickable, so the user cannot
		// clear it.
		if(offerPackages.get(position).isChecked() && offerPackages.get(position).getIsMandatoryFlag()==1){
			holder.checkBox.setSelected(false);
			holder.checkBox.setClickable(false);
			holder.checkBox.setEnabled(false);
			holder.checkBox.setChecked(true);
		}

		return convertView;
	}	

	static class OfferPackageHolder
	{
		public CheckBox checkBox;
		public TextView lockinText;
	}

}
