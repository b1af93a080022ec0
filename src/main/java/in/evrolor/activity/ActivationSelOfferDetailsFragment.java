package in.evrolor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.ActivationOfferDetails;
import in.evrolor.model.GeographyDetails;
import in.evrolor.model.LanguageZone;
import in.evrolor.model.PackageDetails;
import in.evrolor.model.SubscriptionPeriod;
import in.evrolor.services.ActivationSoapHelper;
import in.evrolor.services.LoginServices;

import java.util.ArrayList;

/**
 * @see This class is UI and listener for Activation Offer details like offer
 *      title, language, pack...
 */
public class ActivationSelOfferDetailsFragment extends Fragment {

	private Button continueButton;
	private EditText vcNoEditText;
	private EditText stbEditText;
	private EditText hwVoucherNoEditText;
	private EditText hwVoucherCodeEditText;
	private EditText safNoEditText;
	private EditText dealerIdEditText;
	private EditText pinCodeEditText;
	private ActivationActivity mActivationActivity;
	private String offerTitle;

	public ArrayList<LanguageZone> lanZoneArrList;
	public ArrayList<SubscriptionPeriod> subsPeriodArrList;
	private ArrayList<ActivationOfferDetails> offerArrList;

	private Spinner langZoneSpinner;
	private Spinner packSpinner;
	private Spinner offerSpinner;

	private int offerId;
	protected String stb = "";
    private String pincode = "";
	/**
	 * Set by STBValidateTask from the back end. 0 means no HW voucher, 1 means voucher number and
	 * code, 2 means voucher number prefilled from the STB. It stays 1 until an STB has been
	 * checked.
	 */
	private int isVoucherCodeRqd = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_activation_sel_offer_details, container,
				false);

		mActivationActivity = (ActivationActivity) getActivity();
		Bundle arguments = getArguments();

		offerId = arguments.getInt("offerId");
		offerTitle = arguments.getString("offerTitle");
		TextView titleOffer = (TextView) rootView
				.findViewById(R.id.offerTitleTextView);
		titleOffer.setText(offerTitle);

		// Language and zone list
		langZoneSpinner = (Spinner) rootView.findViewById(R.id.langZoneSpinner);
		packSpinner = (Spinner) rootView.findViewById(R.id.packSpinner);
		offerSpinner = (Spinner) rootView.findViewById(R.id.offerSpinner);

		vcNoEditText = (EditText) rootView.findViewById(R.id.vcNoEditText);
		stbEditText = (EditText) rootView.findViewById(R.id.stbEditText);
		dealerIdEditText = (EditText) rootView
				.findViewById(R.id.dealerIdEditText);
		pinCodeEditText = (EditText) rootView.findViewById(R.id.pinCodeEditText);
		safNoEditText = (EditText) rootView.findViewById(R.id.safNoEditText);
		hwVoucherCodeEditText = (EditText) rootView
				.findViewById(R.id.hwVoucherCodeEditText);
		hwVoucherNoEditText = (EditText) rootView
				.findViewById(R.id.hwVoucherNoEditText);

		continueButton = (Button) rootView.findViewById(R.id.continueButton);
		Button goBackButton = (Button) rootView.findViewById(R.id.backButton);
		
		pinCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					// The pincode field holds the last value sent for lookup, so leaving the field
					// without changing it makes no new request.
					if(!pincode.equalsIgnoreCase(pinCodeEditText.getText().toString().trim())){
						pincode = pinCodeEditText.getText().toString().trim();
						// Only a six-digit value other than "000000" is sent for lookup. Any
						// other change, including clearing the field, shows the pincode alert
						// instead.
						if(pincode.matches("[0-9]{6}") && !pincode.equalsIgnoreCase("000000"))
							new PincodeDataTask().execute(Integer.parseInt(pincode));
						else mActivationActivity.showAlert(getString(R.string.validation_pincode));
					}
				}
        	}
		});

		stbEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					// The stb field caches the last STB checked, so the voucher check runs once
					// per changed STB.
					if(!stb.equalsIgnoreCase(stbEditText.getText().toString().trim())){
						stb = stbEditText.getText().toString().trim();
						// The check needs only the STB and the offer, so it runs whether or not a
						// pincode has been entered yet.
						new STBValidateTask().execute(stb,""+mActivationActivity.subsActivationMaster.getOfferID());
					}
				}
        	}
		});

		continueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d("go to", "ActivationSubsDetailsFragment");
				String enteredPincode = pinCodeEditText.getText().toString().trim();
				// A changed valid pincode is looked up first, as the focus listener would do, and
				// Continue is pressed again once the lookup has finished.
				if(!pincode.equalsIgnoreCase(enteredPincode) && enteredPincode.matches("[0-9]{6}") && !enteredPincode.equalsIgnoreCase("000000")){
					pincode = enteredPincode;
					new PincodeDataTask().execute(Integer.parseInt(pincode));
					return;
				}
				pincode = enteredPincode;
				// This repeats the pincode rule from the focus listener, because Continue can be
				// pressed without the pincode field losing focus.
				if(pincode.matches("[0-9]{6}") && !pincode.equalsIgnoreCase("000000")){
					if (vcNoEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
						mActivationActivity.showAlert("Please enter VC no.");
					} else if (stbEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
						mActivationActivity.showAlert("Please enter STB no.");
					} else if (!dealerIdEditText.getText().toString().trim()
							.matches("[0-9]{1,10}") || Long.parseLong(dealerIdEditText.getText()
							.toString().trim()) > Integer.MAX_VALUE) {
						mActivationActivity.showAlert("Please enter Dealer ID.");
					} else if (safNoEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
						mActivationActivity.showAlert("Please enter SAF no.");
					} else if (isVoucherCodeRqd!=0 && hwVoucherNoEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
						mActivationActivity.showAlert("Please enter HW Voucher no.");
					} else if (isVoucherCodeRqd==1 && hwVoucherCodeEditText.getText().toString().trim()
							.equalsIgnoreCase("")) {
						mActivationActivity.showAlert("Please enter HW Voucher code.");
					} else {
						new PackageDataTask()
								.execute();
					}
				}else{
					mActivationActivity.showAlert("Please enter Pincode.");
				}
			}
		});

		goBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});

		// The lists live on the fragment instance. When the view is rebuilt on returning from the
		// back stack, the zones already fetched are shown again without a new request.
		if (lanZoneArrList == null)
			new LanguageDataTask().execute(mActivationActivity.subsActivationMaster.getOfferID());
		else
			populateLanguage();

		return rootView;
	}

	/**
	 * @see Populate Language in spinner
	 * 
	 */
	private void populateLanguage() {
		ArrayAdapter<LanguageZone> adapter = new ArrayAdapter<LanguageZone>(
				getActivity(), android.R.layout.simple_spinner_dropdown_item,
				lanZoneArrList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		langZoneSpinner.setAdapter(adapter);
		// Setting the adapter makes the spinner report its first item as selected. So loading
		// zones cascades into a scheme fetch, and then a subscription period fetch, with no user
		// action.
		langZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The zone code must be stored before the scheme fetch, because SubsPeriodDataTask
				// and PackageDataTask read it back from subsActivationItems.
				mActivationActivity.subsActivationItems
						.setZoneCode(lanZoneArrList.get(position).zoneId);
				new OfferPackageDataTask().execute(mActivationActivity.subsActivationMaster.getOfferID(),lanZoneArrList.get(position).zoneId);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	/**
	 * @see Populate offer in spinner
	 * 
	 */
	private void populateOffer() {
		ArrayAdapter<ActivationOfferDetails> adapter = new ArrayAdapter<ActivationOfferDetails>(
				getActivity(), android.R.layout.simple_spinner_dropdown_item,
				offerArrList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		packSpinner.setAdapter(adapter);
		packSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mActivationActivity.subsActivationItems
						.setSchemeID(offerArrList.get(position).getSchemeID());
				
				// These charges are provisional. PackageDataTask overwrites both net charges with
				// the values returned for the full package.
				mActivationActivity.activationChargeNet = offerArrList.get(position).getActivationChargeNet();
				mActivationActivity.subscriptionChargeNet = offerArrList.get(position).getSubscriptionChargeNet();
				mActivationActivity.additionalPackageCount = offerArrList.get(position).getAdditionalPackageCount();
				mActivationActivity.additionalZonalPackageCount = offerArrList.get(position).getAdditionalZonalPackageCount();
				mActivationActivity.freeAlaCarteCount = offerArrList.get(position).getFreeAlaCarteCount();
				
				// Argument order is offer ID, zone code, scheme ID. SubsPeriodDataTask inserts the
				// user ID as the third call argument.
				new SubsPeriodDataTask().execute(mActivationActivity.subsActivationMaster.getOfferID(),mActivationActivity.subsActivationItems.getZoneCode(),offerArrList.get(position).getSchemeID());
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	
	/**
	 * @see Populate subscription period in spinner
	 * 
	 */
	private void populateSubscriptionPeriod() {
		ArrayAdapter<SubscriptionPeriod> adapter = new ArrayAdapter<SubscriptionPeriod>(
				getActivity(), android.R.layout.simple_spinner_dropdown_item,
				subsPeriodArrList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		offerSpinner.setAdapter(adapter);
		offerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mActivationActivity.subsActivationItems.setPayTerm(subsPeriodArrList.get(position).getPayTerm());
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * @see Use FragmentManager to go back to previous screen
	 * 
	 */
	protected void goBack() {
		getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * @see This AsyncTask is used to get all the details from back-end once the
	 *      user fills details about offer
	 */
	class PackageDataTask extends AsyncTask<Integer, Void, Void> {

		PackageDetails mPackageDetails;
		private boolean isError;
		private String errorStr;
		private String vcNo = "";
		private String stb = "";
		private String voucherNo = "";
		private String dealerID = "";

		/**
		 * Field values are read here on the UI thread so that doInBackground never touches views.
		 */
		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);

			vcNo = vcNoEditText.getText().toString();
			stb = stbEditText.getText().toString();
			voucherNo = hwVoucherNoEditText.getText().toString();
			dealerID = dealerIdEditText.getText().toString();
		}

		protected Void doInBackground(Integer... none) {
			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				// This depends on the geography from PincodeDataTask and on the zone, scheme and
				// pay term chosen in the spinners. Values not yet set by those steps are sent as
				// they stand.
				mPackageDetails = mActivationSoapHelper.getPackageDetails(mActivationActivity.subsActivationMaster.getOfferID(),
						mActivationActivity.subsActivationItems.getZoneCode(),
						vcNo,
						stb,
						voucherNo,
						mActivationActivity.subsActivationMaster.getInsState(),
						dealerID,
						mActivationActivity.subsActivationItems.getSchemeID(),
						mActivationActivity.subsActivationMaster.getLoginId(),
						mActivationActivity.subsActivationMaster.getDealerType(),
						mActivationActivity.subsActivationItems.getPayTerm(),
						mActivationActivity.subsActivationMaster.getInsCity(),
						mActivationActivity.subsActivationMaster.getPinName());
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		protected void onPostExecute(final Void unused) {
			if (isError) {
				((GenActionBarActivity) getActivity()).showAlert(errorStr);
			} else if (mPackageDetails != null) {
				// An empty reply gives no package details, so it stores nothing and stays on
				// this screen, as the paid a-la-carte step does.
				continueButton.setEnabled(true);

				mActivationActivity.subsActivationItems.setVcNo(vcNoEditText.getText().toString());
				mActivationActivity.subsActivationItems.setStbNo(stbEditText.getText().toString());
				mActivationActivity.subsActivationItems.setSafNo(safNoEditText.getText().toString());
				mActivationActivity.subsActivationItems.setVoucherNumber(hwVoucherNoEditText.getText().toString());
				mActivationActivity.subsActivationItems.setHwVoucherNo(hwVoucherNoEditText.getText().toString());
				mActivationActivity.hwVoucherCode = hwVoucherCodeEditText.getText().toString();
				mActivationActivity.subscriptionChargeNet = mPackageDetails.getSubscriptionChargeNet();
				mActivationActivity.activationChargeNet = mPackageDetails.getActivationChargeNet();
				mActivationActivity.subsActivationItems.setOfferPackageID(mPackageDetails.getOfferPackageID());
				mActivationActivity.subsActivationItems.setOfferType(mPackageDetails.getOfferCodeZT());
				// The dealer ID is stored as an int, so Continue takes only a plain number that fits
				// one, and the value checked there is the one parsed here.
				mActivationActivity.subsActivationMaster.setDealerId(Integer.parseInt(dealerID.trim()));
				
				mActivationActivity.showProgressBar(false);

				Log.d("OfferPackageID", ""+ mActivationActivity.subsActivationItems.getOfferPackageID());

				Fragment mSubsDetailsFragment = new ActivationSubsDetailsFragment();
				FragmentTransaction mFragmentTransaction = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// The fragment is replaced and added to the back stack, so going back returns to
				// this screen with its cached lists.
				mFragmentTransaction.replace(R.id.container,
						mSubsDetailsFragment, "ChooseOfferDetails");
				mFragmentTransaction.addToBackStack(null);
				mFragmentTransaction.commit();
			}
			// The progress bar is cleared and Continue re-enabled on both success and error.
			mActivationActivity.showProgressBar(false);
			continueButton.setEnabled(true);
		}
	}
	
	/**
	 * @see This AsyncTask is used to check from back-end whether a HW voucher
	 *      is required for the entered STB
	 */
	class STBValidateTask extends AsyncTask<String, Void, Void> {

		private boolean isError;
		private String errorStr;

		/**
		 * Continue stays disabled while the voucher requirement is being fetched, so the form
		 * cannot be submitted against the old value.
		 */
		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);
		}

		protected Void doInBackground(String... args) {
			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				// Arguments are the STB and the offer ID as a string, as passed by the STB focus
				// listener.
				isVoucherCodeRqd = mActivationSoapHelper.isHWVoucherRequired(args[0],args[1]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		protected void onPostExecute(final Void unused) {
			if (isError) {
				((GenActionBarActivity) getActivity()).showAlert(errorStr);
			} else {
				// When no voucher is needed, both voucher fields are cleared and disabled, so
				// stale entries are not submitted.
				if(isVoucherCodeRqd == 0){
					hwVoucherNoEditText.setText("");
					hwVoucherCodeEditText.setText("");
					hwVoucherNoEditText.setEnabled(false);
					hwVoucherCodeEditText.setEnabled(false);
				}else{
					hwVoucherNoEditText.setEnabled(true);
					hwVoucherCodeEditText.setEnabled(true);
					if(isVoucherCodeRqd == 2){
						// Mode 2 prefills the voucher number with the STB. The field stays
						// editable.
						hwVoucherNoEditText.setText(stbEditText.getText().toString().trim());
					}
				}
			}
			mActivationActivity.showProgressBar(false);
			continueButton.setEnabled(true);
		}
	}
	
	/**
	 * @see This AsyncTask is used to get the geography details (city, state,
	 *      district) for the entered pincode
	 */
	class PincodeDataTask extends AsyncTask<Integer, Void, Void> {

		private boolean isError;
		private String errorStr;
		GeographyDetails mGeographyDetails;

		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);
		}

		protected Void doInBackground(Integer... value) {
			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				mGeographyDetails = mActivationSoapHelper.getDetailsBYPinName(value[0]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		protected void onPostExecute(final Void unused) {
			// An empty reply has no geography for the pincode, so it is a failed lookup too, shown
			// with the pincode alert.
			if (isError || mGeographyDetails == null) {
				((GenActionBarActivity) getActivity()).showAlert(isError ? errorStr : getString(R.string.validation_pincode));
				// After a failed lookup, the cached pincode is cleared so that the same value is
				// looked up again when it is re-entered.
				pincode = "";
				pinCodeEditText.setText("");
			} else {
				// The pin name is the typed pincode. The city, state, district and pin IDs are
				// stored as strings for the later package request.
				mActivationActivity.subsActivationMaster.setPinName(pincode);
				mActivationActivity.subsActivationMaster.setInsCity(""+mGeographyDetails.getCityID());
				mActivationActivity.subsActivationMaster.setInsState(""+mGeographyDetails.getStateID());
				mActivationActivity.subsActivationMaster.setInsDistrict(""+mGeographyDetails.getDistrictID());
				mActivationActivity.subsActivationMaster.setInsPin(""+mGeographyDetails.getPinCodeId());
				mActivationActivity.subsActivationMaster.setCityName(mGeographyDetails.getCityName());
				mActivationActivity.subsActivationMaster.setStateName(mGeographyDetails.getStateName());
				mActivationActivity.subsActivationMaster.setDistrictName(mGeographyDetails.getDistrictName());
				
			}
			mActivationActivity.showProgressBar(false);
			continueButton.setEnabled(true);
		}
	}

	/**
	 * @see This AsyncTask is used to get subscription period based on offerId,
	 *      zoneId, userId and schemeId
	 */
	class SubsPeriodDataTask extends AsyncTask<Integer, Void, Void> {

		private boolean isError;
		private String errorStr;

		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);
		}

		protected Void doInBackground(Integer... value) {
			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				subsPeriodArrList = mActivationSoapHelper
						.getSubscriptionPeriodList(
								value[0],
								value[1],
								LoginServices.getUserId(getActivity()),
								value[2]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		protected void onPostExecute(final Void unused) {
			if (isError) {
				((GenActionBarActivity) getActivity()).showAlert(errorStr);
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			} else {
				// Populating the spinner selects its first period, which sets the pay term. An empty
				// reply gives no list, so it empties the spinner as a reply with no periods does, and
				// the previous scheme's periods are not left on offer.
				if (subsPeriodArrList == null)
					subsPeriodArrList = new ArrayList<SubscriptionPeriod>();
				populateSubscriptionPeriod();
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			}
		}
	}

	/**
	 * @see This AsyncTask is used to get schemes based on offerId, zoneId and
	 *      userId
	 */
	class OfferPackageDataTask extends AsyncTask<Integer, Void, Void> {

		private boolean isError;
		private String errorStr;

		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);
		}

		protected Void doInBackground(Integer... value) {

			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				offerArrList = mActivationSoapHelper
						.getSchemeByOfferIDZoneIDStateID(
								value[0],
								value[1],
								LoginServices.getUserId(getActivity()));
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}

			return null;
		}

		protected void onPostExecute(final Void unused) {
			if (isError) {
				((GenActionBarActivity) getActivity()).showAlert(errorStr);
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			} else {
				// Populating the spinner selects its first scheme, which starts
				// SubsPeriodDataTask. An empty reply gives no list, so it empties the spinner as a
				// reply with no schemes does, and the previous zone's schemes are not left on offer.
				if (offerArrList == null)
					offerArrList = new ArrayList<ActivationOfferDetails>();
				populateOffer();
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			}
		}
	}

	/**
	 * @see This AsyncTask is used to get ZoneID & Language based on offId
	 */
	class LanguageDataTask extends AsyncTask<Integer, Void, Void> {

		private boolean isError;
		private String errorStr;

		protected void onPreExecute() {
			mActivationActivity.showProgressBar(true);
			continueButton.setEnabled(false);
		}

		protected Void doInBackground(Integer... OfferID) {
			ActivationSoapHelper mActivationSoapHelper = new ActivationSoapHelper();
			try {
				lanZoneArrList = mActivationSoapHelper
						.getZoneListForZing(OfferID[0]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		protected void onPostExecute(final Void unused) {
			if (isError) {
				((GenActionBarActivity) getActivity()).showAlert(errorStr);
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			} else {
				// Populating the spinner selects its first zone, which starts
				// OfferPackageDataTask. An empty reply gives no list, so the spinner stays empty,
				// as for a reply with no zones, and the zones are fetched again when the view is
				// rebuilt.
				if (lanZoneArrList != null)
					populateLanguage();
				mActivationActivity.showProgressBar(false);
				continueButton.setEnabled(true);
			}
		}
	}
}
