package app.adapter;

import android.content.Context;
import android.graphics.Color;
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

// Create custom adapter for listview
public class OfferPackageAdapter3 extends BaseAdapter {
	// The application context
	private Context context;
	// The list of items in this list
	protected ArrayList<OfferPackageDetail> items = null;
	private  LayoutInflater inflater;
	int selectedCount=0;
	boolean selectAll=true;
	int packageType=0;

	// to keep the list of selected
	private ArrayList<OfferPackageDetail> checkedItems = null;

	// position
	private int position = 0;

	/**
	 * Set the context and the list of OfferPackageDetail to be displayed in the
	 * ListView
	 *
	 * @param context
	 * @param items
	 */
	public OfferPackageAdapter3(Context context,
									ArrayList<OfferPackageDetail> items,int packageType) {
		super();
		this.context = context;
		this.items = items;
		this.position = 0;
		this.packageType = packageType;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Get the list of checked items for this adapter
	 *
	 * @return
	 */
	public ArrayList<OfferPackageDetail> getCheckedItems() {
		// Stays null until collectSelection runs, and is null again after a call on a null or
		// empty list.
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
				if (items.get(i).isChecked() ) {
					// Every id gets a trailing comma, so ids 5 and 9 give "5,9," with count "2". A
					// null or empty list returns {"", ""}.
					selectedItem[0] += items.get(i).getOfferPackageDetailId()
							+ ",";
					OfferPackageDetail detail=new OfferPackageDetail();
					// detail is the list's own item, so setAddOnType also changes the entry held
					// in items.
					detail=items.get(i);
					detail.setAddOnType(items.get(i).getAlaCarteType());
					checkedItems.add(detail);
					count++;
				}
			}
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
		// Every row reports id 0, so row ids cannot tell rows apart.
		return 0;
	}

	static class OfferPackageViewHolder {
		public TextView lockingText;
        public TextView nameText;
		public CheckBox checkBox;
    }

	/**
	 * Create a view for each row item in the ListView
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OfferPackageViewHolder holder;

		if(convertView == null){
			holder = new OfferPackageViewHolder();            
			convertView = inflater.inflate(R.layout.pick_channel_inst_ep,null);
			holder.lockingText = (TextView)convertView.findViewById(R.id.channelLockingTxt);
			holder.nameText = (TextView) convertView.findViewById(R.id.channelName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);
			convertView.setTag(holder);

		}

		else{            
			holder = (OfferPackageViewHolder)convertView.getTag();
		}

		// The checked flag is rebuilt on every draw from isAlaCarteExists or the mandatory flag. A
		// checkbox change has to go into alaCarteExists, or it is lost on the next redraw.
		if(items.get(position).isAlaCarteExists() || items.get(position).getIsMandatoryFlag()==1) {
			items.get(position).setChecked(true);
		}else{
			items.get(position).setChecked(false);
		}
		// This replaces the recycled view's old listener before setChecked below runs. setChecked
		// then fires this listener, which writes the row's state back to the item at this
		// position.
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
			}
		});
		// use the package code as the checkbox id
		holder.checkBox.setId(items.get(position).getSwPackageCodeZT());
		// section header rows have no checkbox
        if(items.get(position).getIsSectionHeader() == 1){
            // hide the checkbox
            holder.checkBox.setVisibility(View.GONE);
			// Header rows get the orange background and every other row the grey one. Both
			// branches set a colour, so a recycled view never keeps the wrong one.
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
			// The lock-in line shows only for a positive value other than 30. For example, 1 gives
			// "Lock-in days : 1 day" and 45 gives "Lock-in days : 45 days".
			int lockinDays = items.get(position).getLockinDays();
			holder.lockingText.setText("Lock-in days : " + (lockinDays== 1 ? lockinDays+" day" : lockinDays+" days"));
			holder.lockingText.setVisibility(View.VISIBLE);
		}else
		{
			holder.lockingText.setVisibility(View.GONE);
		}
		// Because of the reset above, this branch is reached only when alaCarteExists is false and
		// the item is not mandatory.
		if(!items.get(position).isChecked() && !items.get(position).isAlaCarteExists()) {
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(false);
		}	else{
			holder.checkBox.setChecked(true);
			// A mandatory row stays checked and cannot be clicked or changed.
			if(items.get(position).getIsMandatoryFlag()==1)
			{
				holder.checkBox.setSelected(false);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
			}
			else
			{
				holder.checkBox.setSelected(true);
				holder.checkBox.setClickable(true);
				holder.checkBox.setEnabled(true);
			}
		}
		return convertView;
	}


}
