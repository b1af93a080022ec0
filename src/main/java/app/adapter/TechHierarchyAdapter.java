/*
 * Shows one row per hierarchy entry with its SVT id, name, mobile number and balance. Each call
 * inflates a fresh row and fills it from the entry at that position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.HierarchyDetails;

import java.util.ArrayList;

public class TechHierarchyAdapter extends BaseAdapter {

	// data variables:
	private Activity activity;
	private ArrayList<HierarchyDetails> hierarchy;

	// constructor to take custom data:
	public TechHierarchyAdapter(Activity act, ArrayList<HierarchyDetails> hier) {
		activity = act;
		hierarchy = hier;
	}

	static class TechHierarchyViewHolder {
		public TextView svtId;
		public TextView svtName;
		public TextView svtMobileNo;
		public TextView svtBalance;
	}

	@Override
	public int getCount() {
		// Given num records in data source:
		return hierarchy.size();
	}

	@Override
	public Object getItem(int position) {
		return hierarchy.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Ignores convertView and inflates a new row on every call, so the holder stored as the
		// tag is never read back here.
		LayoutInflater inflater = activity.getLayoutInflater();
		TechHierarchyViewHolder holder = new TechHierarchyViewHolder();
		View row = inflater.inflate(R.layout.tech_hierarchy_list_row, null);
		holder.svtId = (TextView) row.findViewById(R.id.svtidVal);
		holder.svtName = (TextView) row.findViewById(R.id.svtnameVal);
		holder.svtMobileNo = (TextView) row.findViewById(R.id.svtMobileNoVal);
		holder.svtBalance = (TextView) row.findViewById(R.id.svtBalanceVal);

		row.setTag(holder);
		holder.svtId.setText(hierarchy.get(position).getSVTID());
		holder.svtName.setText(hierarchy.get(position).getSVTName());
		holder.svtMobileNo.setText(hierarchy.get(position).getSVTMobileNo());
		holder.svtBalance.setText(hierarchy.get(position).getSVTBalance());

		return row;
	}

}
