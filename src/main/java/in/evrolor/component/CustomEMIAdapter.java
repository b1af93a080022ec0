/*
 * Shows an EMI schedule, one row per instalment, splitting each due amount into a pre-tax part and
 * tax using the percentage given to the constructor. Amounts are rounded for display, and the two
 * dates are formatted as day-month-year, with the placeholder date shown as an empty cell.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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

public class CustomEMIAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<EMIDetails> mEMIDetailsList;
	Format formatter = new SimpleDateFormat("dd-MM-yyyy");
	Date myDefaultDate = null;

	SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * The formula below treats this as 100 plus the tax rate: 118 means an 18 percent tax is
	 * included in the due amount.
	 */
	private double taxpercentage = 0.0;

	public CustomEMIAdapter(Activity activity,
			ArrayList<EMIDetails> mEMIDetailsList, double taxpercentage) {

		this.activity = activity;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mEMIDetailsList = mEMIDetailsList;
		try {
			// placeholder date that marks an empty EMI date
			myDefaultDate = format1.parse("1/1/1753");
		} catch (Exception e) {

			e.printStackTrace();
		}

		this.taxpercentage = taxpercentage;

	}

	@Override
	public int getCount() {

		return mEMIDetailsList.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the EMIDetails at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		ViewHolder holder = null;

		if (vi == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.emi_row, null);

			holder.txtEMINo = (TextView) vi.findViewById(R.id.txtEMINo);
			holder.txtDueAmount = (TextView) vi.findViewById(R.id.txtDueAmount);
			holder.txtEMIAmount = (TextView) vi.findViewById(R.id.txtEMIAmount);
			holder.txtEMIDate = (TextView) vi.findViewById(R.id.txtEMIDate);
			holder.txtEMIReceivedDate = (TextView) vi
					.findViewById(R.id.txtEMIReceivedDate);
			holder.txtTax = (TextView) vi.findViewById(R.id.txtTax);
			holder.txtTotalAmount = (TextView) vi
					.findViewById(R.id.txtTotalAmount);

			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		holder.txtEMINo.setText(mEMIDetailsList.get(position).getEmiNo() + "");

		// Backs the tax out of the due amount: a due amount of 236 with taxpercentage 118 gives
		// amount 200 and tax 36. A taxpercentage of 0 does not throw; it gives Infinity, or NaN
		// when the due amount is also 0.
		double amount = 100 * mEMIDetailsList.get(position).getDueAmount()
				/ taxpercentage;

		double tax = mEMIDetailsList.get(position).getDueAmount() - amount;

		Log.d("tax", "taxxxxxx======" + mEMIDetailsList.get(position).getDueAmount() + "/" + amount + "/" + tax);

		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
		symbols.setInfinity("Infinity");
		symbols.setNaN("NaN");
		DecimalFormat df = new DecimalFormat("#.##", symbols);
		// Rounds to two decimals: 123.456 becomes 12345.6, rounds to 12346, then divides back to
		// 123.46.
		amount = Math.round(100 * amount);
		amount = amount / 100.0;
		// The formatted text is read back with Double.valueOf, so it is written with "." and
		// with Double's own names for Infinity and NaN.
		tax = Double.valueOf(df.format(tax));

		holder.txtDueAmount.setText(amount + "");
		// tax was cut to at most two decimals by the "#.##" pattern and parsed back, so it prints
		// as a double such as 36.0.
		holder.txtTax.setText(tax + "");

		// The total and received amounts are rounded up to whole units but still print as doubles:
		// 117.2 shows as "118.0".
		holder.txtTotalAmount.setText(Math.ceil(mEMIDetailsList.get(position).getDueAmount())+ "");
		holder.txtEMIAmount.setText(Math.ceil(mEMIDetailsList.get(position).getReceivedAmount()) + "");
		// Date.equals compares exact milliseconds, so only a date equal to the placeholder parsed
		// in the constructor, at midnight local time, shows as empty.
		if (myDefaultDate.equals(mEMIDetailsList.get(position).getEmiDate())) {
			holder.txtEMIDate.setText("");
		} else {
			holder.txtEMIDate.setText(formatter.format(mEMIDetailsList.get(
					position).getEmiDate()) + "");
		}

		if (myDefaultDate.equals(mEMIDetailsList.get(position)
				.getEmiReceivedDate())) {
			holder.txtEMIReceivedDate.setText("");
		} else {
			holder.txtEMIReceivedDate
					.setText(formatter.format(mEMIDetailsList.get(position)
							.getEmiReceivedDate()) + "");
		}

		return vi;
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

	static class ViewHolder {
		TextView txtEMINo;
		TextView txtDueAmount;
		TextView txtEMIAmount;
		TextView txtEMIDate;
		TextView txtTax;
		TextView txtTotalAmount;
		TextView txtEMIReceivedDate;

	}

}
