/*
 * Binds a list of OfferPackageDetail objects to checkbox rows and keeps each row's checked state
 * in the package objects themselves, so the state survives view recycling. Each getView call first
 * works out the package's checked flag from its ala-carte, mandatory and to-be-selected flags and
 * the plan code. It then pushes that flag to the checkbox and disables the box for lock-in or
 * mandatory packages. Last, it attaches a listener that writes user changes back into the same
 * objects, so the list given to the constructor is changed in place.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;

import java.util.ArrayList;

public class ChannelPackageAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<OfferPackageDetail> packages;
	private int selectedCount = 0;
	private int lockinFlag= 0;
	private PackagePriceDetails priceDetails;
	private String planType;
	private int planCode = 0;

	public ChannelPackageAdapter(Activity a, ArrayList<OfferPackageDetail> packages,PackagePriceDetails o,String planType, int lockInFlag, int planCode) {
		activity = a;
		this.packages = packages;
		this.selectedCount = 0;
		this.planCode=planCode;
		this.priceDetails=o;
		this.planType=planType;
		this.lockinFlag=lockInFlag;
	}

	@Override
	public int getCount() {
		return packages.size();
	}

	@Override
	public Object getItem(int position) {
		return this.packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View child, ViewGroup parent) {
		ChannelViewHolder holder;

		// Rows are recycled: a new row is inflated and its views are looked up once, and the
		// holder is stored as the tag so later binds reuse the same CheckBox and TextView.
		if (child == null) {
			child = activity.getLayoutInflater().inflate(R.layout.pick_channel_recharge_paid, null);
			holder = new ChannelViewHolder();
			holder.checkBox = ((CheckBox) child.findViewById(R.id.channelChckBox));
			holder.nameView = ((TextView) child.findViewById(R.id.channelName));
			child.setTag(holder);
		} else {
			holder = (ChannelViewHolder) child.getTag();
		}
		
		// check whether ala-carte packge exists in selected offerpackage or not
		if (packages.get(position).isAlaCarteExists() || packages.get(position).getIsMandatoryFlag()==1) {

			// plans 719 and 749 start with these packages unchecked; a user's tick keeps them checked
			if(planCode == 719 || planCode == 749){
				packages.get(position).setChecked(packages.get(position).isToBeSelected());
			}else
			{
				// Every other plan forces these packages checked on each bind, so a mandatory
				// package always shows ticked and is disabled further down.
				packages.get(position).setChecked(true);
			}
			
			

		} else {
			
			// Packages that are neither ala-carte nor mandatory follow isToBeSelected on every
			// bind; a box the user unchecks clears that flag.
			if (packages.get(position).isToBeSelected()) {
				packages.get(position).setChecked(true);
			} else {
				packages.get(position).setChecked(false);
			}
		}
		
		// This listener is attached after the setChecked calls below, so only user changes reach
		// it. A checked box sets alaCarteExists and ToBeSelected to true, and on the next bind
		// that keeps the package checked.
		holder.checkBox.setOnCheckedChangeListener(null);
		CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	           if (isChecked == true) {
	        	   packages.get(position).setChecked(true);
	        	   
	        	   packages.get(position).setAlaCarteExists(true);
	        	   packages.get(position).setToBeSelected(true);
	        	   
	           }else{
	        	   packages.get(position).setChecked(false);
	        	   packages.get(position).setAlaCarteExists(false);
	        	   packages.get(position).setToBeSelected(false);
	           }
	        }
	    };
		// The checkbox's view id is replaced by the package code; the holder already has the
		// reference, so later binds need no lookup by layout id.
		holder.checkBox.setId(packages.get(position).getSwPackageCodeZT());
		holder.nameView.setText(packages.get(position).getOfferPackageName().toUpperCase());

		// Checked rows start enabled and are then disabled by any of three tests: plan type L in
		// any case with lockinFlag 1 and a lock-in package; any other plan type with a lock-in
		// package, whatever lockinFlag is; or a mandatory package. Unchecked rows are always left
		// enabled, so only ticked packages can be locked.
		if (packages.get(position).isChecked()) {
			holder.checkBox.setChecked(true);
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			if(planType.equalsIgnoreCase("L") && lockinFlag==1 && packages.get(position).getIsInLockin() == 1){
				holder.checkBox.setSelected(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
			}
			
			if(!planType.equalsIgnoreCase("L") && packages.get(position).getIsInLockin() == 1){
				holder.checkBox.setSelected(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
			}
			
			if(packages.get(position).getIsMandatoryFlag()==1){
				holder.checkBox.setSelected(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
			}
		} else {
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setOnCheckedChangeListener(listener);
		
		// Visibility and background are set in both branches because a recycled row may have been
		// a header before; a header row hides its checkbox and gives its name a different
		// background colour.
		if(packages.get(position).getIsSectionHeader()==1 )
		 {
			
		 	    holder.checkBox.setVisibility(View.GONE);
		 		holder.nameView.setBackgroundColor(Color.parseColor("#F34A22"));
		 }else{
		 	      
		 	holder.checkBox.setVisibility(View.VISIBLE);
			holder.nameView.setBackgroundColor(Color.parseColor("#e7e7e8"));
		} 
		
		return child;
	}

	static class ChannelViewHolder {
		public CheckBox checkBox;
		public TextView nameView;
	}

}
