package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * Lists paid packages with checkboxes and reports each checkbox change to listener.
 */
public class PaidPackageAdapter  extends BaseAdapter {
	
	private Activity activity;

	// The list of items in this list
	protected ArrayList<OfferPackageDetail> items = null;

	// to keep the list of selected
	private ArrayList<OfferPackageDetail> checkedItems = null;

	// position
	private int position = 0;
	
	/**
	 * This must be set before any row is drawn. setChecked calls in getView fire the checkbox
	 * listener, which calls it without a null check.
	 */
	public OnPackageCheckListener listener;
	
	/**
	 * Set the activity and the list of OfferPackageDetail to be displayed in the
	 * ListView
	 *
	 * @param activity
	 * @param items
	 */
	public PaidPackageAdapter(Activity activity,
			ArrayList<OfferPackageDetail> items) {
		super();
		this.activity = activity;
		this.items = items;
		this.position = 0;
	}

	/**
	 * Get the list of checked items for this adapter
	 *
	 * @return
	 */
	public ArrayList<OfferPackageDetail> getCheckedItems() {
		return checkedItems;
	}

	/*
	 * Method to Collect Selection from user, returns location
	 * of selected items from ArrayList "items"
	 */
	public String[] collectSelection() {
		// to store details of channels - id and count of selected
		String[] selectedItem = { "", "" };
		// make this null
		checkedItems = null;

		// check if items different from null
		if (items != null && items.size() > 0) {
			// create a new arraylist of checked item
			checkedItems = new ArrayList<OfferPackageDetail>();

			int count = 0;
			for (int i = 0; i < items.size(); i++) {
				// get the selected items only
				if (items.get(i).isChecked()) {
					selectedItem[0] += items.get(i).getOfferPackageDetailId()
							+ ",";
					OfferPackageDetail detail=new OfferPackageDetail();
					detail=items.get(i);
					// Every collected item is tagged "AP" no matter what its own type is. The tag
					// is written onto the item in items itself.
					detail.setAddOnType("AP");
					checkedItems.add(detail);
					count++;
				}
			}
			// For example, three checked items give a count of "3". A null or empty list leaves
			// both entries as "".
			selectedItem[1] = "" + count;
		}

		return selectedItem;
	}
	
	/**
	 * How many items are in the data set represented by this Adapter.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class PaidPackageViewHolder {
		public TextView lockingText;
        public TextView nameText;
		public LinearLayout headerLayout;
		public CheckBox checkBox;
		public Drawable checkBoxBackground;
		public Drawable headerBackground;
		public ColorStateList lockingTextColors;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PaidPackageViewHolder holder;
		if(convertView == null){
			holder = new PaidPackageViewHolder();            
			convertView = activity.getLayoutInflater().inflate(R.layout.pick_channel_inst_paid,null);
			holder.lockingText = (TextView)convertView.findViewById(R.id.channelLockingTxt);
			holder.nameText = (TextView) convertView.findViewById(R.id.channelName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.alacarte_head);
			holder.checkBoxBackground = holder.checkBox.getBackground();
			holder.headerBackground = holder.headerLayout.getBackground();
			holder.lockingTextColors = holder.lockingText.getTextColors();
			convertView.setTag(holder);
		}
		else{            
			holder = (PaidPackageViewHolder)convertView.getTag();
		}
		// The checked flag is rebuilt on every draw from alaCarteExists or the mandatory flag, so
		// it only lasts if alaCarteExists is updated too.
		if(items.get(position).isAlaCarteExists() || items.get(position).getIsMandatoryFlag()==1) {
			items.get(position).setChecked(true);
		}else{
			items.get(position).setChecked(false);
		}
		// The listener is replaced before setChecked runs below. The owner therefore hears about
		// each drawn row, not only about user taps.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// set the checkBox value
				if (isChecked){
					items.get(position).setChecked(true);
					items.get(position).setAlaCarteExists(true);
				} else{
					items.get(position).setChecked(false);
					items.get(position).setAlaCarteExists(false);
				}
				listener.onPackageChecked(items.get(position), isChecked);
			}
		});

		// use the package code as the checkbox id
		holder.checkBox.setId(items.get(position).getSwPackageCodeZT());
		if(items.get(position).getIsSectionHeader() == 1){
			// hide the checkbox
			holder.checkBox.setVisibility(View.GONE);
			holder.nameText.setBackgroundColor(Color.parseColor("#F34A22"));
		}else
		{
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.nameText.setBackgroundColor(Color.parseColor("#e7e7e8"));
		}
		// set the channels name to Text view
		holder.nameText
				.setText(items.get(position).getOfferPackageName()
						.toUpperCase());
		// lock in days
		if(items.get(position).getLockinDays()!=30 && items.get(position).getLockinDays()>0) {
			int lockinDays = items.get(position).getLockinDays();
			holder.lockingText.setText("Lock-in days : " + (lockinDays== 1 ? lockinDays+" day" : lockinDays+" days"));
			holder.lockingText.setVisibility(View.VISIBLE);
		}else
		{
			holder.lockingText.setVisibility(View.GONE);
		}
		 // A non-mandatory row is checked only when both flags are true, and otherwise it is made
		 // clickable and unchecked.
		 if(items.get(position).isChecked() && (items.get(position).isAlaCarteExists() || items.get(position).getIsMandatoryFlag()==1)) {
			holder.checkBox.setChecked(true);
		}else{
			 holder.checkBox.setSelected(true);
			 holder.checkBox.setClickable(true);
			 holder.checkBox.setEnabled(true);
			 holder.checkBox.setChecked(false);
		 }
		// mandatory packages stay checked and cannot be changed
		if(items.get(position).isChecked() && items.get(position).getIsMandatoryFlag()==1)
		 {
			 holder.checkBox.setSelected(false);
			 holder.checkBox.setClickable(false);
			 holder.checkBox.setEnabled(false);
			 holder.checkBox.setChecked(true);
			 holder.checkBox.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
			 holder.checkBox.setBackgroundColor(Color.parseColor("#000000"));
			 holder.lockingText.setTextColor(Color.parseColor("#000000"));
			 holder.headerLayout.setBackgroundColor(Color.parseColor("#000000"));
		 }else{
			 if (holder.checkBoxBackground != null) {
				 holder.checkBoxBackground.clearColorFilter();
			 }
			 holder.checkBox.setBackgroundDrawable(holder.checkBoxBackground);
			 holder.lockingText.setTextColor(holder.lockingTextColors);
			 holder.headerLayout.setBackgroundDrawable(holder.headerBackground);
		 }
		return convertView;
	}

	/**
	 * Receives the item and its new state on every checkbox change, including the changes getView
	 * makes itself.
	 */
	public interface OnPackageCheckListener {
		void onPackageChecked(OfferPackageDetail detail, boolean status);
	}
}
