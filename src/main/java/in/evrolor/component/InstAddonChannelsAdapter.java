/*
 * Lists add-on packages as checkbox rows whose own text is the package name, and keeps each row's
 * selection in its OfferPackageDetail. Every bind recomputes the item's checked flag from its à la
 * carte and mandatory flags, and a toggle writes both the checked and à la carte flags back.
 * Mandatory items are locked in the checked state. getTotalAmnt and getSelectedChannelList then
 * total and collect the checked items.
 */
package in.evrolor.component;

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

public class InstAddonChannelsAdapter extends BaseAdapter {

	/**
	 * The caller's items are changed in place, both on every draw and on every toggle.
	 */
	protected ArrayList<OfferPackageDetail> offerPackageList = null;

	private Activity mContext;
	private ArrayList<OfferPackageDetail> selectedPackList = null;

	private int baseAmnt = 0;

	public InstAddonChannelsAdapter(Activity context,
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
		// A new row is inflated once with its two views cached in the tag. Recycled rows reuse
		// that holder.
		if (convertedView == null) {
			LayoutInflater inflater = mContext.getLayoutInflater();
			convertedView = inflater.inflate(R.layout.pick_channel_inst, null);
			holder = new ViewHolder();
			holder.channelLockingTxt = (TextView) convertedView
					.findViewById(R.id.channelLockingTxt);
			holder.channelChckBox = (CheckBox) convertedView
					.findViewById(R.id.channelChckBox);

			convertedView.setTag(holder);
		} else {
			holder = (ViewHolder) convertedView.getTag();
		}

		// Each draw resets the item's checked flag to (à la carte OR mandatory). For example, a
		// mandatory item with à la carte false is rechecked every time. A user choice still
		// survives a redraw, because a toggle sets the à la carte flag together with the checked
		// flag.
		if (offerPackageList.get(pos).isAlaCarteExists()

				|| offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
			offerPackageList.get(pos).setChecked(true);
		} else {
			offerPackageList.get(pos).setChecked(false);
		}

		// The listener is rebound to this position after the reset above and before the setChecked
		// calls, so those calls also reach the item whenever they change the box.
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

		holder.channelChckBox.setId(offerPackageList.get(pos).getSwPackageCodeZT());
		// The package name is shown as the checkbox's own label.
		holder.channelChckBox.setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());

		// Any lock-in value other than 30 is shown. For example, 60 gives "Lock-in days : 60
		// days".
		if (offerPackageList.get(pos).getLockinDays() != 30) {

			holder.channelLockingTxt.setText("Lock-in days : "
					+ offerPackageList.get(pos).getLockinDays() + " days");

			holder.channelLockingTxt.setVisibility(View.VISIBLE);
		} else {

			holder.channelLockingTxt.setVisibility(View.GONE);
		}

		// After the reset above, checked equals (à la carte OR mandatory), so this test matches
		// the box to the item's checked flag.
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

		// Runs after the branch above and leaves mandatory checked items checked but not
		// clickable.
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
		public TextView channelLockingTxt;
		public CheckBox channelChckBox;

	}

	/**
	 * Sums the prices of the checked items, for example 40 + 60 = 100, and gives 0 for an empty
	 * list. Rows that have not been drawn keep whatever checked flag they arrived with.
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
	 * Returns the comma-terminated IDs of the checked items, then their count. For example, IDs 3
	 * and 5 give {"3,5,", "2"}, and a null or empty list gives {"", ""} with selectedPackList
	 * null.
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
					// The new object is replaced at once, so the shared item itself is tagged "AP"
					// and added.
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
	 * run or the list was empty.
	 */
	public ArrayList<OfferPackageDetail> getSelectPackList() {
		return selectedPackList;
	}
}
