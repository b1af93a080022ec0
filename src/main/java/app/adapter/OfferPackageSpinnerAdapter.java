/*
 * Spinner adapter whose closed view and drop-down rows are both built by buildView, giving every
 * package a label and a checkbox whose ticks are stored in the OfferPackageDetail objects.
 * Mandatory packages are shown disabled, and the first entry shows only its label.
 * collectCheckedIds walks the list to gather the ticked packages' ids and count and caches those
 * packages, so it must run before getCheckedPackages returns anything.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class OfferPackageSpinnerAdapter extends ArrayAdapter<OfferPackageDetail> {

	private Context context;
	private ArrayList<OfferPackageDetail> packages;
	private OfferPackageSpinnerAdapter self;
	private boolean updatingBinding = false;
	private ArrayList<OfferPackageDetail> checkedPackages = null;

	public OfferPackageSpinnerAdapter(Context context, int textViewResourceId, ArrayList<OfferPackageDetail> all) {
		super(context, textViewResourceId, all);

		this.context = context;
		this.packages = all;
		this.self = this;
	}

	public View buildView(final int position, View child, ViewGroup parent) {
		SpinnerViewHolder holder;
		if (child == null) {
			child = LayoutInflater.from(context).inflate(R.layout.spinner_item_checkbox, null);
			holder = new SpinnerViewHolder();
			holder.label = (TextView) child.findViewById(R.id.text);
			holder.checkBox = (CheckBox) child.findViewById(R.id.checkbox);
			child.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) child.getTag();
		}
		holder.label.setText(packages.get(position).getOfferPackageName());

		updatingBinding = true;
		// The stored flag reaches the box without touching the model: only a click listener is
		// used, and setChecked does not fire it.
		holder.checkBox.setChecked(packages.get(position).isChecked());
		if(packages.get(position).getIsMandatoryFlag()==1){
			holder.checkBox.setEnabled(false);
			holder.label.setEnabled(false);
			holder.label.setClickable(false);
			child.setEnabled(false);
		}else{
			holder.checkBox.setEnabled(true);
			holder.label.setEnabled(true);
			holder.label.setClickable(true);
			child.setEnabled(true);
		}
		updatingBinding = false;

		// Set in both branches because a recycled row may have shown the first entry before.
		if (position == 0) {
			holder.checkBox.setVisibility(View.INVISIBLE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}

		holder.checkBox.setTag(Integer.valueOf(position));

		final SpinnerViewHolder checkedHolder = holder;
		// A tap anywhere on a row other than the first is forwarded to the checkbox, which toggles
		// it and runs its click listener.
		child.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clicked) {
				if (position != 0) {
					checkedHolder.checkBox.performClick();
				}
			}
		});
		
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clicked) {
				// By the time this runs the click has already toggled the box, so isChecked is the
				// new state.
				if (((CheckBox) clicked).isChecked()) {
					packages.get(position).setChecked(true);
				} else {
					packages.get(position).setChecked(false);
				}
			}
		});

		return child;
	}

	private class SpinnerViewHolder {
		private TextView label;
		private CheckBox checkBox;
	}

	public ArrayList<OfferPackageDetail> getCheckedPackages() {
		return checkedPackages;
	}

	
	/**
	 * Example: with the packages whose ids are 12 and 40 ticked, this returns {"12,40,", "2"},
	 * keeping the trailing comma. A null or empty list leaves both entries empty and
	 * checkedPackages null.
	 */
	public String[] collectCheckedIds() {
		String ids[] = {"", ""};
		int count = 0;
		checkedPackages = null;
		if (packages != null && packages.size() > 0) {
			checkedPackages = new ArrayList<OfferPackageDetail>();
			for (int i = 0; i < packages.size(); i++) {
				if (packages.get(i).isChecked()) {
					ids[0] += packages.get(i).getOfferPackageDetailId() + ",";
					checkedPackages.add(packages.get(i));
					count++;
				}
			}
			ids[1] = count + "";
		}
		return ids;
	}

	
	@Override
	public View getDropDownView(int position, View child, ViewGroup parent) {
		return buildView(position, child, parent);
	}

	@Override
	public View getView(int position, View child, ViewGroup parent) {
		return buildView(position, child, parent);
	}

}
