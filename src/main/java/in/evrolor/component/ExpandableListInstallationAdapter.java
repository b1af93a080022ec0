package in.evrolor.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentSingleAlacartePackageRequestOption;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.utilities.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of HD packages grouped by header title, the HD twin of SDInstallationListAdapter.
 * Selection is tracked in the model's checked flag, the fragment's mHDItems pairs and the static
 * selectedcheckboxHDItemList.
 */
public class ExpandableListInstallationAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data keyed by header title
	private HashMap<String, ArrayList<OfferPackageDetail>> _listDataChild;
	private ImageView imglessScheduled, imgMoreScheduled;
	private Button btnContinue;
	/**
	 * Static, so the selected HD packages are shared by all instances and remain after this
	 * adapter is gone.
	 */
	public static List<OfferPackageDetail> selectedcheckboxHDItemList = new ArrayList<OfferPackageDetail>();

	private ArrayList<OfferPackageDetail> selectedPackList = null;
	private double amount = 0;
	private double amountwithoutTax = 0;

	public ExpandableListInstallationAdapter(Context context,
									 List<String> listDataHeader,
									 HashMap<String, ArrayList<OfferPackageDetail>> listChildData,
									 Button btnContinue) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.btnContinue = btnContinue;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Returns the package name, not the package; getChildView casts it to String.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon).getOfferPackageName();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_item, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);
		CheckBox chkItems = (CheckBox) convertView
				.findViewById(R.id.checkboxview);
		// Group and child ids are plain positions, so a pair names a row only while the header and
		// child lists keep their order.
		Pair<Long, Long> itemPair = new Pair<Long, Long>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));
		// A package already checked in the model is added to mSDItems on each bind. The checkbox
		// then shows whether its pair is in mSDItems, since Pair compares by its two values.
		if (_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).isChecked()) {
			FragmentSingleAlacartePackageRequestOption.mHDItems.add(itemPair);
		}
		chkItems.setTag(itemPair);
		chkItems.setChecked(FragmentSingleAlacartePackageRequestOption.mHDItems.contains(itemPair));
		// checkbox on item list click listener
		InstrumentationCallbacks.setOnClickListenerCalled(chkItems, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox ch = (CheckBox) v;
				Pair<Long, Long> itemPair = (Pair<Long, Long>) v.getTag();
				if (ch.isChecked()) {
					FragmentSingleAlacartePackageRequestOption.mHDItems.add(itemPair);
					/* set the parent data item list checked which is for HD */
					_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).setChecked(true);
					/* add the object to HD item list which is checked */
					selectedcheckboxHDItemList.add(_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition));
				} else {
					// Unchecking clears all three records of the selection: the pair, the model
					// flag and, below, matching entries in the static list.
					FragmentSingleAlacartePackageRequestOption.mHDItems.remove(itemPair);
					_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).setChecked(false);

					/*
					 * remove the unchecked item from the selected HD item list
					 * by matching its package code
					 */
					for (int i = 0; i < selectedcheckboxHDItemList.size(); i++) {
						if (selectedcheckboxHDItemList.get(i).getSwPackageCodeZT() == _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getSwPackageCodeZT()) {
							selectedcheckboxHDItemList.remove(i);
							i--;
						}
					}
				}
				// The button reads "Proceed" and the flag is true while any HD or SD item is
				// selected; otherwise it reads "Skip" and the flag is false.
				if ((FragmentSingleAlacartePackageRequestOption.mHDItems != null && FragmentSingleAlacartePackageRequestOption.mHDItems.size() > 0)
						|| (FragmentSingleAlacartePackageRequestOption.mSDItems != null && FragmentSingleAlacartePackageRequestOption.mSDItems.size() > 0)) {
					btnContinue.setText("Proceed");
					Constant.selectedChannelFlag = true;
				} else {
					btnContinue.setText("Skip");
					Constant.selectedChannelFlag = false;
				}
			}
		});

		txtListChild.setText(childText);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		/* groups without a title are shown as "Others" */
		if (headerTitle != null && !headerTitle.equalsIgnoreCase("")) {
			lblListHeader.setText(headerTitle);
		} else {
			lblListHeader.setText("Others");
		}
		lblListHeader.setPadding(70, 0, 0, 0);
		return convertView;
	}

	/**
	 * Collects the checked entries of the static selected list (selections made through any
	 * instance), tags each "PB", sums their prices into the zeroed totals and returns them; the same
	 * list is kept for getSelectPackList. Null when nothing was ever selected.
	 */
	public ArrayList<OfferPackageDetail> getSelectedChannelList() {
		selectedPackList = null;
		amount = 0;
		amountwithoutTax = 0;
		if (selectedcheckboxHDItemList != null && selectedcheckboxHDItemList.size() > 0) {
			selectedPackList = new ArrayList<OfferPackageDetail>();
			for (int i = 0; i < selectedcheckboxHDItemList.size(); i++) {
				OfferPackageDetail opd = selectedcheckboxHDItemList.get(i);
				if (opd.isChecked()) {
					opd.setAlaCarteType("PB");
					amount += opd.getPrice();
					amountwithoutTax += opd.getAlacartePriceWithoutTax();
					selectedPackList.add(opd);
				}
			}
		}
		return selectedPackList;
	}
	public ArrayList<OfferPackageDetail> getSelectPackList() {
		return this.selectedPackList;
	}

	public double getAmount() {
		return amount;
	}
	public double getAmountWithouTax() {
		return amountwithoutTax;
	}
}
