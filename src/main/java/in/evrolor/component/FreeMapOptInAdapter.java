/*
 * Backs a list of offer packages with one checkbox row each, and writes each box's state straight
 * into its OfferPackageDetail, so the caller's list holds the selection. getView reuses or
 * inflates a row and attaches a listener that copies the box state into the item. It then applies
 * the lock rules of the IsBindFreeMAP control condition. getSelectedChannelList later walks the
 * same list to build an ID string and a count, and it fills the list that getSelectPackList
 * returns.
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
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class FreeMapOptInAdapter extends BaseAdapter {

	/**
	 * The caller's list is stored without a copy, so the checked and à la carte flags that this
	 * adapter sets are visible to the caller. It must be non-null, because getCount reads its size
	 * directly.
	 */
	protected ArrayList<OfferPackageDetail> offerPackageList = null;

	private Activity mContext;
	private ArrayList<OfferPackageDetail> selectedPackList = null;
	private IsBindFreeMAP mIsBindFreeMAP;

	private int baseAmnt = 0;

	public FreeMapOptInAdapter(Activity context,

	ArrayList<OfferPackageDetail> offerPackList

	, IsBindFreeMAP is
	) {
		mContext = context;
		offerPackageList = offerPackList;

		baseAmnt = 0;
		this.mIsBindFreeMAP = is;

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
		// A new row is inflated once and its three views are cached in the tag. A recycled row
		// reuses that holder and skips the lookups.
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

		// The listener is replaced on every bind so that it writes to this row's position and not
		// to a row the recycled view showed before. It is attached before the setChecked calls
		// below, so those calls also update the item whenever they change the box's state.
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
		holder.channelName.setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());

		// This adapter never shows lock-in text.
		holder.channelLockingTxt.setVisibility(View.GONE);

		// Under control condition 1, an item that is already checked is shown checked and locked.
		// The else branch shows the item's own state and re-enables the box, since a recycled row
		// may still be locked by an earlier row.
		if (mIsBindFreeMAP != null
				&& mIsBindFreeMAP.getControlCondition() == 1
				&& offerPackageList.get(pos).isChecked() == true) {

			holder.channelChckBox.setChecked(true);

			holder.channelChckBox.setClickable(false);
			holder.channelChckBox.setEnabled(false);
			holder.channelChckBox.setSelected(false);
			holder.channelChckBox.setFocusableInTouchMode(false);
		} else {
			// The box already mirrors the item here. If the recycled box differed, the listener
			// also sets the à la carte flag to match the checked flag.
			holder.channelChckBox.setChecked(offerPackageList.get(pos).isChecked());
			holder.channelChckBox.setClickable(true);
			holder.channelChckBox.setEnabled(true);
		}

		// Condition 2 runs after the branch above and overrides it. Because the listener is
		// already attached, unchecking a box that was checked also sets that item's checked and à
		// la carte flags to false.
		if (mIsBindFreeMAP != null
				&& mIsBindFreeMAP.getControlCondition() == 2) {
			holder.channelChckBox.setChecked(false);
			holder.channelChckBox.setClickable(false);
			holder.channelChckBox.setEnabled(false);
			holder.channelChckBox.setSelected(false);
			holder.channelChckBox.setFocusableInTouchMode(false);

		}

		return convertedView;
	}

	static class ViewHolder {
		public TextView channelName;
		public TextView channelLockingTxt;
		public CheckBox channelChckBox;

	}

	/**
	 * Returns the comma-terminated IDs of the checked items, then their count. For example, if
	 * items 11 and 14 are checked the result is {"11,14,", "2"}. A null or empty list gives {"",
	 * ""} and leaves selectedPackList null.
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
					// The new object is replaced at once, so the list's own item is the one tagged
					// "AP" and added. The tag therefore stays on the shared item.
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
	 * Returns the list built by the most recent getSelectedChannelList call, or null before any
	 * call or after a call on an empty list.
	 */
	public ArrayList<OfferPackageDetail> getSelectPackList() {
		return selectedPackList;
	}
}
