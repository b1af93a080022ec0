/*
 * Collects a start STB or VC number and a quantity, works out the last number of the range, and
 * opens StbVcLocationFragment with that range. The spinner picks the item type and clears all
 * three fields whenever it changes. The Show button runs validateInput, which checks the input and
 * also writes the derived end number into endNumberBox, so the handler reads that box only after
 * validation succeeds. onResume pops this fragment whenever the shared AppSession pageCount is 0.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.config2.AppSession;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;

import java.text.DecimalFormat;

public class BulkStbVcFragment extends BaseFragment {

	/**
	 * Assigned in both onAttach and onCreate; used for alerts, the action bar and the fragment
	 * manager.
	 */
	private BaseDashboardActivity activity;
	/**
	 * Cached so onCreateView inflates and binds views only once per fragment instance; later calls
	 * return the same view tree.
	 */
	private View rootView;
	Spinner itemSpinner;
	TextView startLabel, endLabel;
	private EditText quantityBox;
	private EditText startNumberBox;
	private EditText endNumberBox;
	private Button showButton, cancelButton;

	private void bindViews(final View view) {
		Toolbar toolbar = (Toolbar) activity
				.findViewById(R.ViewIds.toolbarHeader);
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		activity.getSupportActionBar().setHomeButtonEnabled(false);
		itemSpinner = (Spinner) view.findViewById(R.ViewIds.itemNameSpinner);
		quantityBox = (EditText) view.findViewById(R.ViewIds.txtquantity);
		startNumberBox = (EditText) view.findViewById(R.ViewIds.txtStartVCNo);
		endNumberBox = (EditText) view.findViewById(R.ViewIds.txtEndVCNo);
		showButton = (Button) view.findViewById(R.ViewIds.btnShow);
		cancelButton = (Button) view.findViewById(R.ViewIds.btnCancel);
		startLabel = (TextView) view.findViewById(R.ViewIds.lblStartVCNo);
		endLabel = (TextView) view.findViewById(R.ViewIds.lblEndVCNo);

		// The spinner position drives everything downstream: 0 means STB and 1 means VC, and the
		// itemCode passed on is position + 1, so STB sends "1" and VC sends "2".
		String[] statusTypes = new String[] { "STB", "VC" };

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity,
				R.layout.simple_spinner_item_bold, statusTypes);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		itemSpinner.setAdapter(dataAdapter);

		itemSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View selectedView,
							int position, long id) {
						// Fields are cleared on every selection, including the first one made when
						// the adapter is attached, so a range typed for one type is never reused
						// for the other.
						if (position == 0) {
							startLabel.setText("Start STB No.:");
							endLabel.setText("End STB No.:");
							startNumberBox.setText("");
							endNumberBox.setText("");
							quantityBox.setText("");
						} else {
							startLabel.setText("Start VC No.:");
							endLabel.setText("End VC No.:");
							startNumberBox.setText("");
							endNumberBox.setText("");
							quantityBox.setText("");
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		showButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b;
				Fragment fragment;
				if (validateInput()) {
					fragment = new StbVcLocationFragment();
					b = new Bundle();
					b.putString("startItemNo", startNumberBox.getText().toString().trim());
					// By this point endNumberBox holds the value validateInput computed,
					// overwriting whatever the user typed.
					b.putString("endItemNo", endNumberBox.getText().toString());
					b.putString("itemCode", "" + (itemSpinner.getSelectedItemPosition() + 1));
					fragment.setArguments(b);
					// Added to the back stack so that Back returns to this form.
					getFragmentManager().beginTransaction()
							.replace(R.ViewIds.container_place_holder, fragment,
									"BulkSTBDetail").addToBackStack(null).commit();
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.getSupportFragmentManager().popBackStack();
			}
		});

	}

	/**
	 * Returns true only for a quantity that parses, is at most 20 and is not 0, plus a start
	 * number from which an end number can be derived. On success, it writes that end number into
	 * endNumberBox as a side effect.
	 */
	private boolean validateInput() {

		if (quantityBox.getText().toString().equalsIgnoreCase("")) {
			activity.showAlert("Please enter the Quantity.");
			return false;
		}
		else {
			try {
				if (Integer.parseInt(quantityBox.getText().toString()) > 20) {
					activity.showAlert("Quantity cannot be more than 20");
					return false;
				}
				if (Integer.parseInt(quantityBox.getText().toString()) == 0) {
					activity.showAlert("Quantity cannot be zero");
					return false;
				}
			} catch (NumberFormatException e) {
				activity.showAlert("Please enter a valid quantity.");
				return false;
			}
		}
		if (startNumberBox.getText().toString().equals("")) {
			String message = (itemSpinner.getSelectedItemPosition()) == 0 ? "STB No."
					: "VC No.";
			activity.showAlert("Please enter the Start " + message);
			return false;
		}
		String startNo = startNumberBox.getText().toString().trim();
		// This second parse cannot fail, because the block above already returned on a
		// NumberFormatException.
		int qty = Integer.parseInt(quantityBox.getText().toString());
		long finalNo;
		String endNo;
		if (itemSpinner.getSelectedItemPosition() == 0) {
			try {
				// For STB, only the last five characters are treated as the serial. For example,
				// start "AB12300015" with qty 10 gives 15 + 10 - 1 = 24. A start shorter than five
				// characters makes substring throw, which is caught below.
				finalNo = Integer.parseInt(startNo.substring(
						startNo.length() - 5, startNo.length()))
						+ qty - 1;
				// Rejects a range that would overflow five digits; for example, 99995 + 10 - 1 =
				// 100004.
				if (finalNo > 99999) {
					activity.showAlert("Please enter a valid quatity.");
					return false;
				}
				// The prefix is kept and the serial is zero-padded back to five digits, so the
				// example above yields "AB12300024".
				endNo = startNo.substring(0, startNo.length() - 5)
						+ new DecimalFormat("00000").format(finalNo);
				endNumberBox.setText(endNo);

			} catch (NumberFormatException e) {
				activity.showAlert("Please enter a valid STB No.");
				return false;
			} catch (IndexOutOfBoundsException e) {
				activity.showAlert("Please enter a valid STB No.");
				return false;
			}

			return true;
		} else {
			try {
				// For VC, the whole number is parsed as a long and padded to at least eleven
				// digits; for example, "123" with qty 3 gives 125 and then "00000000125".
				finalNo = Long.parseLong(startNo) + qty - 1;
				endNo = new DecimalFormat("00000000000")
						.format(finalNo);
				endNumberBox.setText(endNo);

			} catch (NumberFormatException e) {
				activity.showAlert("Please enter a valid VC No.");
				return false;
			}

			return true;
		}
	}

	@Override
	public void onAttach(Activity a) {

		super.onAttach(a);
		// The host must be a BaseDashboardActivity, otherwise this cast throws ClassCastException.
		activity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseDashboardActivity) getActivity();
		activity.setToolbarContent("STB/VC Locator-Range");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the fragment layout if it doesn't already exist.

		if (null == rootView) {
			rootView = inflater.inflate(R.layout.fragment_bulk_stbvc_locator_new,
					container, false);
			bindViews(rootView);
		}
		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();

		// pageCount lives in the AppSession singleton, so it is shared with other screens.
		int i = AppSession.getInstance().pageCount;
		if (i == 0) {
			activity.getSupportFragmentManager().popBackStack();
		}
	}
}
