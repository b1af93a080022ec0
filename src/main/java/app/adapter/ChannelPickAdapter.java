/*
 * Shows a list of offer packages as checkbox rows and keeps each row's checked state in its
 * OfferPackageDetail model. getView marks every non-header row checked and à la carte the first
 * time that object is drawn. The checkbox listener then writes each later toggle back into the
 * same model. collectSelected walks the whole list afterwards to build a comma-separated id
 * string, a count and the selected list that getSelectedOffers returns. getSelectedOffers
 * therefore gives null until collectSelected has run on a non-empty list.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ChannelPickAdapter extends BaseAdapter {

	// data variables:
	private Activity activity;
	protected ArrayList<OfferPackageDetail> offerPackages = null;
	private ArrayList<OfferPackageDetail> selectedOffers = null;
	private int selectedIndex = 0;
	/**
	 * Compares by object identity, not equals(), so two equal OfferPackageDetail instances are
	 * each pre-checked on their own first draw; add() returns false for an object already drawn,
	 * which keeps the pre-check from undoing a later uncheck.
	 */
	private final Set<OfferPackageDetail> shownOffers = Collections
			.newSetFromMap(new IdentityHashMap<OfferPackageDetail, Boolean>());

	// constructor to take custom data:
	public ChannelPickAdapter(Activity act, ArrayList<OfferPackageDetail> charges) {
		activity = act;
		offerPackages = charges;
		selectedIndex = 0; // reset here...
	}

	/**
	 * Returns the list built by the last collectSelected call; null before any call or when the
	 * package list is null or empty.
	 */
	public ArrayList<OfferPackageDetail> getSelectedOffers() {
		return selectedOffers;
	}

	/**
	 * Builds result[0] as each checked id followed by a comma and result[1] as the count, e.g. ids
	 * 11 and 14 checked gives {"11,14,", "2"}; a null or empty list returns {"", ""}. The add-on
	 * type "AP" is set on the list's own model object, so the change shows in offerPackages too.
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

	static class ChannelPickViewHolder {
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

	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ChannelPickViewHolder holder;

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.pick_channel_inst_paid, null);
			holder = new ChannelPickViewHolder();

			// set view elements in the holder:
			holder.lockinText = (TextView) convertView.findViewById(R.id.channelLockingTxt);
			holder.nameText = (TextView) convertView.findViewById(R.id.channelName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.channelChckBox);

			convertView.setTag(holder);
		} else {
			holder = (ChannelPickViewHolder) convertView.getTag();
		}

		// Each non-header row is marked checked and à la carte in the model the first time it is
		// drawn. collectSelected therefore counts every displayed row that has not been unchecked since.
		if (shownOffers.add(offerPackages.get(position))
				&& offerPackages.get(position).getIsSectionHeader() != 1) {
			offerPackages.get(position).setChecked(true);

			offerPackages.get(position).setChecked(true);
			offerPackages.get(position).setAlaCarteExists(true);
		}

		// Set again on every bind because rows are recycled and the listener must point at this
		// position. Attached before the setChecked calls below, so when those calls change the box
		// they fire it and write that state back into this row's model: a row checked but not à la
		// carte ends up unchecked.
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

		// The checkbox's view id is replaced by the package's code value.
		holder.checkBox.setId(offerPackages.get(position).getSwPackageCodeZT());

		// section headers get no checkbox and a highlighted background
		if (offerPackages.get(position).getIsSectionHeader() == 1) {
			// Only the box is hidden. The header's model is not marked checked above, so
			// collectSelected leaves headers out.
			holder.checkBox.setVisibility(View.GONE);
			holder.nameText.setBackgroundColor(Color.parseColor("#F34A22"));
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.nameText.setBackgroundColor(Color.parseColor("#e7e7e8"));
		}

		holder.nameText.setText(offerPackages.get(position).getOfferPackageName().toUpperCase());

		// the lock-in period is only shown when it differs from 30 days
		String Lockin;
		// Only a lock-in other than 30 is shown, e.g. 1 gives "Lock-in days : 1 day" and 45 gives
		// "Lock-in days : 45 days".
		if ((offerPackages.get(position).getLockinDays() != 30)) {
			int lockIn = offerPackages.get(position).getLockinDays();
			if (lockIn == 1) {
				Lockin = lockIn + " day";
			} else {
				Lockin = lockIn + " days";
			}

			holder.lockinText.setText("Lock-in days : " + Lockin);
			holder.lockinText.setVisibility(View.VISIBLE);
		} else {
			holder.lockinText.setVisibility(View.GONE);
		}

		// The box shows checked only when the model is both checked and à la carte; both branches
		// re-enable it, because a recycled view may have been locked by a mandatory row.
		if (offerPackages.get(position).isChecked() && offerPackages.get(position).isAlaCarteExists()) {
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setSelected(true);
			holder.checkBox.setClickable(true);
			holder.checkBox.setEnabled(true);
			holder.checkBox.setChecked(false);
		}


		// Runs after the branch above so it overrides it: a checked mandatory package is shown
		// checked and cannot be toggled.
		if (offerPackages.get(position).isChecked() && offerPackages.get(position).getIsMandatoryFlag() == 1) {
			holder.checkBox.setSelected(false);
			holder.checkBox.setClickable(false);
			holder.checkBox.setEnabled(false);
			holder.checkBox.setChecked(true);
		}

		return convertView;
	}
}
