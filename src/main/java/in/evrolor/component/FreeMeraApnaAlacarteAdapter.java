/*
 * Shows offer packages as checkbox rows mixed with coloured section-header rows, and keeps each
 * row's selection in its OfferPackageDetail. getView marks each item selected the first time it is
 * drawn, attaches a listener that copies the box into the item, shows the lock-in text and locks
 * mandatory items. getTotalAmnt and getSelectedChannelList read only the items' checked flags.
 * Their results therefore cover rows that have been drawn or toggled, plus any items that were
 * already checked.
 */
package in.evrolor.component;

import android.app.Activity;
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
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class FreeMeraApnaAlacarteAdapter extends BaseAdapter {

	/**
	 * The caller's items are changed in place by getView, by the listener and by
	 * getSelectedChannelList.
	 */
	protected ArrayList<OfferPackageDetail> offerPackageList = null;

	private Activity mContext;
	private ArrayList<OfferPackageDetail> selectedPackList = null;

	private int baseAmnt = 0;
	/**
	 * This set uses identity, so two items that are equal by equals are still tracked separately.
	 * Once an item is in the set it is never auto-checked again, even after the user unchecks it.
	 * Header rows are added too, because add runs before the header test.
	 */
	private final Set<OfferPackageDetail> shownOffers = Collections
			.newSetFromMap(new IdentityHashMap<OfferPackageDetail, Boolean>());

	public FreeMeraApnaAlacarteAdapter(Activity context,

	ArrayList<OfferPackageDetail> offerPackList
	) {
		mContext = context;
		offerPackageList = offerPackList;

		baseAmnt = 0;

	}

	@Override
	public int getCount() {
		return offerPackageList.size();
	}

	@Override
	public Object getItem(int position) {
		return offerPackageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertedView, ViewGroup parentView) {
		ViewHolder holder = null;
		// A new row is inflated once and its views are cached in the tag. Recycled rows reuse that
		// holder.
		if (convertedView == null) {
			LayoutInflater inflater = mContext.getLayoutInflater();
			convertedView = inflater.inflate(R.layout.pick_channel_inst_paid,
					null);
			holder = new ViewHolder();
			holder.channelLockingTxt = (TextView) convertedView
					.findViewById(R.id.channelLockingTxt);
			holder.channelName = (TextView) convertedView
					.findViewById(R.id.channelName);
			holder.channelChckBox = (CheckBox) convertedView
					.findViewById(R.id.channelChckBox);

			convertedView.setTag(holder);
		} else {
			holder = (ViewHolder) convertedView.getTag();
		}

		// Each non-header row is marked checked and à la carte the first time it is drawn. Once
		// drawn, it counts toward getTotalAmnt and the selection until it is unchecked.
		if (shownOffers.add(offerPackageList.get(pos))
				&& offerPackageList.get(pos).getIsSectionHeader() != 1) {
			offerPackageList.get(pos).setChecked(true);
			offerPackageList.get(pos).setAlaCarteExists(true);
		}
		// The listener is rebound to this position on every bind. Because it is attached before
		// the setChecked calls below, those calls also write to the item whenever they change the
		// box.
		holder.channelChckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							offerPackageList.get(pos).setChecked(true);
							offerPackageList.get(pos).setAlaCarteExists(true);

						} else {
							offerPackageList.get(pos).setChecked(false);
							offerPackageList.get(pos).setAlaCarteExists(false);
						}
					}
				});

		// The box's view ID becomes the item's package code.
		holder.channelChckBox.setId(offerPackageList.get(pos).getSwPackageCodeZT());

		// Header rows hide the box and recolour the name. They are not marked checked above.
		if (offerPackageList.get(pos).getIsSectionHeader() == 1) {
			holder.channelChckBox.setVisibility(View.GONE);

			holder.channelName.setBackgroundColor(Color.parseColor("#F34A22"));
		} else {
			holder.channelChckBox.setVisibility(View.VISIBLE);
			holder.channelName.setBackgroundColor(Color.parseColor("#e7e7e8"));

		}

		holder.channelName.setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());

		// Any lock-in value other than 30 is shown. For example, 90 gives "Lock-in days : 90
		// days", while 30 hides the text.
		if (offerPackageList.get(pos).getLockinDays() != 30) {

			holder.channelLockingTxt.setText("Lock-in days : "
					+ offerPackageList.get(pos).getLockinDays() + " days");

			holder.channelLockingTxt.setVisibility(View.VISIBLE);
		} else {

			holder.channelLockingTxt.setVisibility(View.GONE);
		}

		// A box is shown checked only if the item is checked and is either à la carte or
		// mandatory. An item that is checked but has neither flag falls to the else branch. If the
		// recycled box was checked, setChecked(false) fires the listener and clears the item's
		// checked flag.
		if (offerPackageList.get(pos).isChecked() == true
				&& (offerPackageList.get(pos).isAlaCarteExists() == true || offerPackageList.get(pos).getIsMandatoryFlag() == 1)) {

			holder.channelChckBox.setChecked(true);
			holder.channelChckBox.setClickable(true);
			holder.channelChckBox.setEnabled(true);
		} else {

			holder.channelChckBox.setSelected(true);
			holder.channelChckBox.setClickable(true);
			holder.channelChckBox.setEnabled(true);
			holder.channelChckBox.setChecked(false);

		}

		// Mandatory items are shown checked and locked.
		if (offerPackageList.get(pos).isChecked() == true
				&& offerPackageList.get(pos).getIsMandatoryFlag() == 1) {

			holder.channelChckBox.setSelected(false);
			holder.channelChckBox.setClickable(false);
			holder.channelChckBox.setEnabled(false);
			holder.channelChckBox.setChecked(true);

		}

		return convertedView;
	}

	static class ViewHolder {
		public TextView channelName;
		public TextView channelLockingTxt;
		public CheckBox channelChckBox;

	}

	/**
	 * Sums the prices of the checked items. For example, checked prices of 50 and 25 give 75, and
	 * an empty list gives 0. Header rows are never auto-checked, so they add nothing unless one
	 * becomes checked in some other way.
	 */
	public int getTotalAmnt() {

		int amount = 0;

		for (int i = 0; i < offerPackageList.size(); i++) {
			if (offerPackageList.get(i).isChecked()) {
				amount += offerPackageList.get(i).getPrice();
			}
		}

		return amount;
	}

	/**
	 * Returns the comma-terminated IDs of the checked items, then their count. For example,
	 * checked IDs 7 and 9 give {"7,9,", "2"}, and a null or empty list gives {"", ""} with
	 * selectedPackList left null.
	 */
	public String[] getSelectedChannelList() {

		String selectedIDs[] = { "", "" };
		selectedPackList = null;
		int selectedPack = 0;

		if (offerPackageList != null && offerPackageList.size() > 0) {
			selectedPackList = new ArrayList<OfferPackageDetail>();

			for (int i = 0; i < offerPackageList.size(); i++) {
				if (offerPackageList.get(i).isChecked()) {
					selectedIDs[0] += offerPackageList.get(i)
							.getOfferPackageDetailId()
							+ ",";
					OfferPackageDetail offerPackDetail = new OfferPackageDetail();
					// The new object is replaced at once, so the "AP" tag is set on the shared
					// item itself.
					offerPackDetail = offerPackageList.get(i);
					offerPackDetail.setAddOnType("AP");
					selectedPackList.add(offerPackDetail);
					selectedPack++;
				}
			}
			selectedIDs[1] = selectedPack + "";

		}

		return selectedIDs;

	}

	/**
	 * Returns the list built by the last getSelectedChannelList call, or null if that call has not
	 * run or found no items.
	 */
	public ArrayList<OfferPackageDetail> getSelectPackList() {
		return selectedPackList;
	}
}
