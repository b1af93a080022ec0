/*
 * Shows an EMI schedule, one row per EMIDetails, with the instalment number, its due amount as a
 * percentage of the total given to the constructor, a derived second figure, rounded-up amounts
 * and two dates. Dates equal to a fixed minimum date are treated as empty and shown blank; all
 * others are formatted as day-month-year. The number formatting objects are rebuilt on each bind.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.EMIDetails;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EmiAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<EMIDetails> emiList;
	private LayoutInflater inflater = null;
	private double totalAmount = 0;
	/**
	 * Used for display only; parseFormat is used once, in the constructor, to build minDate.
	 */
	Format displayDateFormat = new SimpleDateFormat("dd-MM-yyyy");
	// dates equal to this value are shown as blank
	Date minDate = null;
	SimpleDateFormat parseFormat = new SimpleDateFormat(
			"MM/dd/yyyy");

	public EmiAdapter(Activity a, ArrayList<EMIDetails> emiDetails,
			double totalAmount) {
		activity = a;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.emiList = emiDetails;
		try {
			// If parsing fails the exception is printed and minDate stays null.
			minDate = parseFormat.parse("1/1/1753");
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.totalAmount = totalAmount;
	}

	@Override
	public int getCount() {
		return emiList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the EMIDetails at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View child, ViewGroup parent) {
		EmiViewHolder holder;
		if (child == null) {
			holder = new EmiViewHolder();
			child = inflater.inflate(R.layout.emi_row, null);
			holder.emiNumber = (TextView) child.findViewById(R.id.txtEMINo);
			holder.duePercent = (TextView) child.findViewById(R.id.txtDueAmount);
			holder.emiAmount = (TextView) child.findViewById(R.id.txtEMIAmount);
			holder.emiDateView = (TextView) child.findViewById(R.id.txtEMIDate);
			holder.receivedDateView = (TextView) child.findViewById(R.id.txtEMIReceivedDate);
			holder.taxView = (TextView) child.findViewById(R.id.txtTax);
			holder.totalAmountView = (TextView) child.findViewById(R.id.txtTotalAmount);
			child.setTag(holder);
		} else {
			holder = (EmiViewHolder) child.getTag();
		}
		holder.emiNumber.setText(emiList.get(position).getEmiNo() + "");
		// Example: a due amount of 250 with a total of 1000 gives 25.0 as the percentage and 250 -
		// 25.0 = 225.0 as the second figure; a total of 0 makes the percentage infinite or NaN.
		double dueAmntPercentage = (emiList.get(position).getDueAmount() * 100)
				/ totalAmount;
		double taxAmntPercentage = emiList.get(position).getDueAmount()
				- dueAmntPercentage;
		// US symbols give a dot as the decimal separator, and the spelled-out Infinity and NaN
		// texts are ones Double.valueOf can parse, so the format-then-parse below does not fail
		// for those values.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
		symbols.setInfinity("Infinity");
		symbols.setNaN("NaN");
		DecimalFormat decim = new DecimalFormat("#.##", symbols);

		// Both figures are rounded to at most two decimals, so 33.3333 becomes 33.33; the amounts
		// below are rounded up, so 249.2 displays as 250.0.
		dueAmntPercentage = Math.round(dueAmntPercentage * 100.0) / 100.0;
		taxAmntPercentage = Double.valueOf(decim.format(taxAmntPercentage));

		holder.duePercent.setText(dueAmntPercentage + "");
		holder.taxView.setText(taxAmntPercentage + "");
		holder.totalAmountView.setText(Math.ceil(emiList.get(position).getDueAmount())+	 "");
		holder.emiAmount.setText(Math.ceil(emiList.get(position).getReceivedAmount()) + "");
		
		if (minDate.equals(emiList.get(position).getEmiDate())) {
			holder.emiDateView.setText("");
		} else {
			holder.emiDateView.setText(displayDateFormat.format(emiList
					.get(position).getEmiDate()) + "");
		}
		if (minDate.equals(emiList.get(position).getEmiReceivedDate())) {
			holder.receivedDateView.setText("");
		} else {
			holder.receivedDateView.setText(displayDateFormat.format(emiList
					.get(position).getEmiReceivedDate()) + "");
		}

		return child;
	}

	static class EmiViewHolder {
		TextView emiNumber, duePercent, taxView, totalAmountView, emiAmount,
				emiDateView, receivedDateView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
