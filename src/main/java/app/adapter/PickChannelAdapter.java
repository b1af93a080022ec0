/*
 * Shows offer packages as checkbox rows whose state lives in each OfferPackageDetail model. An
 * optional IsBindFreeMAP control condition decides whether boxes can change. With condition 1,
 * already checked rows are locked. With condition 2, every row is locked unchecked. The checkbox
 * listener writes toggles back to the model, and collectSelected later reads the checked models
 * into an id string, a count and the list returned by getSelectedOffers.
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
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PickChannelAdapter extends BaseAdapter {

	// data variables:
	private Activity activity;
	protected ArrayList<OfferPackageDetail> offerPackages = null;
	private ArrayList<OfferPackageDetail> selectedOffers = null;
	private int selectedIndex = 0;
	/**
	 * May be null; then boxes simply follow the model and stay interactive.
	 */
	private IsBindFreeMAP bindFreeMap;

	// constructor to take custom data:
	public PickChannelAdapter(Activity act, ArrayList<OfferPackageDetail> charges, IsBindFreeMAP bindfreemap) {
		activity = act;
		offerPackages = charges;
		selectedIndex = 0; // reset here...
		bindFreeMap=bindfreemap;
	}

	/**
	 * Returns the list from the last collectSelected call; null before any call or when the
	 * package list is null or empty.
	 */
	public ArrayList<OfferPackageDetail> getSelectedOffers() {
		return selectedOffers;
	}

	/**
	 * Collects every checked model: e.g. ids 11 and 14 checked give {"11,14,", "2"}, and a null or
	 * empty list gives {"", ""}. "AP" is set on the list's own model objects.
	 */
	public String[] collectSelected() {
		int sct = 0;
		String[] selected = new String[] { "", "" };
		String selectedPacks = "";
		selectedOffers = null;

		if (offerPackages != null) {

			if (offerPackages.size() > 0) {
				selectedOffers = new ArrayList<OfferPackageDetail>();
				for (int i = 0; i < offerPackages.size(); i++) {
					if (offerPackages.get(i).isChecked()) {
						selectedPacks += offerPackages.get(i).getOfferPackageDetailId()
								+ ",";
						OfferPackageDetail selOffer = new OfferPackageDetail();
						selOffer = offerPackages.get(i);
						selOffer.setAddOnType("AP");
						selectedOffers.add(selOffer);
						sct++;
					}
				}

				selected[0] = selectedPacks;
				selected[1] = "" + sct;
			}
		}

		return selected;
	}

	static class PickChannelViewHolder {
		public CheckBox checkBox;
		public TextView nameText;
		public TextView lockinText;
	}

	@Override
	public int getCount() {
		// Given num records in data source:
		return offerPackages.size();
	}

	@Override
	public Object getItem(int position) {
		return offerPackages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		PickChannelViewHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.pick_channel_inst_paid, null);
			holder = new PickChannelViewHolder();

			// set view elements in the holder:
			holder.lockinText = (TextView) convertView.findViewById(R.id.channelLockingTxt);
			holder.nameText = (TextView) convertView.findViewById(R.id.channelName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);

			convertView.setTag(holder);
		} else {
			holder = (PickChannelViewHolder) convertView.getTag();
		}

		// Attached before the box state is set below, so any setChecked that changes the box also
		// updates this row's model. Under condition 2 the forced setChecked(false) therefore
		// leaves every drawn row unchecked in the model, and collectSelected then omits it.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					offerPackages.get(position).setChecked(true);
					offerPackages.get(position).setAlaCarteExists(true);
				} else {
					offerPackages.get(position).setChecked(false);
					offerPackages.get(position).setAlaCarteExists(false);
				}
			}

		});

		holder.checkBox.setId(offerPackages.get(position).getSwPackageCodeZT());
		holder.nameText.setText(offerPackages.get(position).getOfferPackageName().toUpperCase());
		// This adapter never shows the lock-in period.
		holder.lockinText.setVisibility(View.GONE);

		// control condition 1: already selected packages stay selected and locked
		if (bindFreeMap!=null && bindFreeMap.getControlCondition() == 1) {
			// Under condition 1 only rows already checked are locked; an unchecked row stays free,
			// so a box the user checks becomes locked the next time the row is drawn.
			if (offerPackages.get(position).isChecked()) {
				holder.checkBox.setChecked(true);
				holder.checkBox.setClickable(false);
				holder.checkBox.setEnabled(false);
				holder.checkBox.setSelected(false);
				holder.checkBox.setFocusableInTouchMode(false);
			} else {
				holder.checkBox.setChecked(false);
				holder.checkBox.setClickable(true);
				holder.checkBox.setEnabled(true);
			}
		} else {
			// With no bindFreeMap, or any condition other than 1, every box is drawn from the
			// model's checked state.
			holder.checkBox.setChecked(offerPackages.get(position).isChecked());
		}

		// control condition 2: nothing can be selected
		if (bindFreeMap!=null && bindFreeMap.getControlCondition() == 2) {

			// Placed after the condition 1 block so it overrides whatever state that block or the
			// default branch set.
			holder.checkBox.setChecked(false);
			holder.checkBox.setClickable(false);
			holder.checkBox.setEnabled(false);
			holder.checkBox.setSelected(false);
			holder.checkBox.setFocusableInTouchMode(false);

		}

		return convertView;
	}
}
