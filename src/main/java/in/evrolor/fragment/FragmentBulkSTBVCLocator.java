/*
 * Collects a starting STB or VC number and a quantity of at most 20, computes the end number of
 * the range, and opens FragmentBulkSTBVCDetailList with the start, end and item code. The spinner
 * chooses the item type and clears the form on every change. The Show button runs
 * itemNoCalculation, which validates the input and writes the end number into txtEndVCNo; the
 * detail fragment's arguments are then built from the field contents. STB numbers advance only in
 * their last five digits, while VC numbers advance as a whole number padded to eleven digits.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.utilities.ApplicationProperties;

import java.text.DecimalFormat;

public class FragmentBulkSTBVCLocator extends BaseContainerFragment {

	private Button btnCancel;
	private Button btnShow;
	private BaseDashboardActivity mBaseActivity;
	private View mView;
	private EditText txtStartVCNo, txtEndVCNo, txtquantity;
	Spinner itemNameSpinner;
	TextView lblStartVCNo, lblEndVCNo;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
		mBaseActivity.setToolbarContent("STB/VC Locator-Range");

	}


	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated once and cached, so the listeners and the spinner adapter are set
		// up only on the first call.
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_bulk_stbvc_locator_new, container, false);
			initControl(mView);
		}
		return mView;
	}

	private void initControl(View v)
	{
		Toolbar toolbar = mBaseActivity.findViewById(R.id.toolbarHeader);
		mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		mBaseActivity.getSupportActionBar().setHomeButtonEnabled(false);

		itemNameSpinner = v.findViewById(R.id.itemNameSpinner);
		txtquantity = v.findViewById(R.id.txtquantity);
		txtStartVCNo = v.findViewById(R.id.txtStartVCNo);
		txtEndVCNo = v.findViewById(R.id.txtEndVCNo);
		btnShow = v.findViewById(R.id.btnShow);
		btnCancel = v.findViewById(R.id.btnCancel);
		lblStartVCNo = v.findViewById(R.id.lblStartVCNo);
		lblEndVCNo = v.findViewById(R.id.lblEndVCNo);

		// Position 0 is STB and position 1 is VC; the label choices, the calculation branch and
		// the item code sent to the detail screen all depend on that order.
		String[] spinnerArray = {"STB", "VC"};
		ArrayAdapter<String> itemNameAdapter = new ArrayAdapter<String>(mBaseActivity, R.layout.simple_spinner_item_bold, spinnerArray);
		itemNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		itemNameSpinner.setAdapter(itemNameAdapter);

		itemNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Any selection clears the start, end and quantity fields, so a computed end
				// number never carries over to the other item type.
				if (position == 0)
				{
					lblStartVCNo.setText("Start STB No.:");
					lblEndVCNo.setText("End STB No.:");
					txtStartVCNo.setText("");
					txtEndVCNo.setText("");
					txtquantity.setText("");
				}
				else
				{
					lblStartVCNo.setText("Start VC No.:");
					lblEndVCNo.setText("End VC No.:");
					txtStartVCNo.setText("");
					txtEndVCNo.setText("");
					txtquantity.setText("");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnShow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			    // itemNoCalculation must run first, because it both validates and fills
			    // txtEndVCNo, which the bundle reads below.
			    boolean isOkay = itemNoCalculation();
			    if(isOkay)
			    {
                    FragmentBulkSTBVCDetailList obj = new FragmentBulkSTBVCDetailList();
                    Bundle bundle = new Bundle();
                    bundle.putString("startItemNo",txtStartVCNo.getText().toString().trim());
                    bundle.putString("endItemNo",txtEndVCNo.getText().toString());
                    // The item code is the spinner position plus one, so STB sends "1" and VC
                    // sends "2".
                    bundle.putString("itemCode",""+(itemNameSpinner.getSelectedItemPosition()+1));
                    obj.setArguments(bundle);
                    // Because the transaction is added to the back stack, Back or the detail
                    // screen's error alert returns to this form, and its cached view keeps the
                    // entered values.
                    getFragmentManager().beginTransaction().replace(R.id.container_place_holder, obj, "BulkSTBDetail").addToBackStack(
			                null).commit();
                }

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel pops the current back stack entry.
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});
	 	
	}

	@Override
	public void onResume() {
		super.onResume();
		// Same rule as the detail list: when SWITCH_APP is 0 on resume, this screen is popped.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			mBaseActivity.getSupportFragmentManager().popBackStack();
		}
	}


	/**
	 * Returns true whenever Integer.parseInt accepts the text; range limits are left to
	 * itemNoCalculation.
	 */
	private boolean isValidQuantity(String text)
	{
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Checks run in this order: empty quantity, non-numeric quantity, quantity over 20, zero
	 * quantity, empty start number. The first failure is shown as an alert and false is returned. On success the end
	 * number is written and true is returned.
	 */
	private boolean itemNoCalculation()
	{
		if(txtquantity.getText().toString().equalsIgnoreCase(""))
		{
			mBaseActivity.showAlert("Please enter the Quantity.");
			return false;
		}
		else if(!isValidQuantity(txtquantity.getText().toString()))
		{
			mBaseActivity.showAlert("Please enter a valid quantity.");
			return false;
		}
		else if(txtquantity.getText().toString().length() > 9 || Integer.parseInt(txtquantity.getText().toString())>20)
		{
			mBaseActivity.showAlert("Quantity cannot be more than 20");
			return false;
		}
		else if(Integer.parseInt(txtquantity.getText().toString())==0)
		{
			mBaseActivity.showAlert("Quantity cannot be zero");
			return false;
		}
		else if(txtStartVCNo.getText().toString().equals(""))
		{
			String label = "";
			if(itemNameSpinner.getSelectedItemPosition() == 0)
			{
				label = "STB No.";
			}
			else
			{
				label = "VC No.";
			}
			mBaseActivity.showAlert("Please enter the Start "+label);
			return false;
		}
		else
		{


				String startNo = txtStartVCNo.getText().toString().trim();
				int quantity = Integer.parseInt(txtquantity.getText().toString());
				if (itemNameSpinner.getSelectedItemPosition() == 0) {
					try {

						// The last five digits of an STB number are its running serial
						int startSerial = Integer.parseInt(startNo.substring(startNo.length() -5, startNo.length()));
						int endSerial = startSerial;
						Log.d("startNo",""+startSerial);
						// The range is inclusive. For example, a start of "ABC0012345" with
						// quantity 3 gives serial 12345 and an end serial of 12345 + 2 = 12347.
						endSerial = endSerial + (quantity - 1);
						// The end serial must still fit in five digits; for example, a start
						// serial of 99998 with quantity 3 gives 100000 and is rejected.
						if (endSerial > 99999)
						{
							mBaseActivity.showAlert("Please enter a valid quatity.");
							return false;
						} else {
                            // The prefix before the serial is kept as typed and the new serial is
                            // zero padded to five digits, so the example gives "ABC00" + "12347" =
                            // "ABC0012347".
                            String tempStr=startNo.substring(0, startNo.length()-5);
							java.text.DecimalFormat myFormatter = new java.text.DecimalFormat("00000");
							String endNoString = myFormatter.format(endSerial);
							txtEndVCNo.setText(tempStr + endNoString);
							return true;
						}
					}
					catch(NumberFormatException nfe)
					{
						// Non-digit characters in the last five positions make the serial parse
						// fail here.
						mBaseActivity.showAlert("Please enter a valid STB No.");
						return false;
					}
					catch(IndexOutOfBoundsException nf)
					{
						// A start number shorter than five characters makes the substring index go
						// out of range and lands here.
						mBaseActivity.showAlert("Please enter a valid STB No.");
						return false;
					}

				} else {
					try {
						// VC numbers are parsed whole as a long, so they may exceed the int range;
						// any non-numeric character fails the parse.
						long startVcNo = Long.parseLong(startNo);
						Log.d("startNo", "" + startVcNo);
						// The end number is the start plus quantity minus one, inclusive: a start
						// of 12345678901 with quantity 2 gives 12345678902.
						long endVcNo = startVcNo + (quantity - 1);
						Log.d("tempEndNo",""+endVcNo);

						// The end number is zero padded to at least eleven digits, so a start of
						// "123" with quantity 1 gives "00000000123"; longer values are printed in
						// full.
						java.text.DecimalFormat myFormatter = new java.text.DecimalFormat("00000000000");
						String output = myFormatter.format(endVcNo);
						Log.d("endNo",""+output);
						txtEndVCNo.setText(output);
						return true;
					} catch (NumberFormatException nfe) {
						mBaseActivity.showAlert("Please enter a valid VC No.");
						return false;
					}
				}

         }
	}
}
