/*
 * Collects and checks a new customer's name, address, phone and pin code for an installation, then
 * opens the offer screen with a filled CustomerInfoItem and GeoLocation. AsyncTasks call
 * InstallationRequest off the main thread for pin-to-city details, localities, promoters, parent
 * connection details and ODU availability, and write the results into fields the rest of the class
 * reads. The pin lookup stores previousPinCode and geoLocation, and validation and navigation rely
 * on them, so a pin must be looked up before Continue can pass. A QR scan can also fill the form
 * from its XML attributes.
 */
package in.evrolor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetLocalityByPinCodeResult;
import in.evrolor.model.ParentConnectionDetail;
import in.evrolor.model.Promoter;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FragmentInstCustomerInfo extends BaseContainerFragment  
{
	/**
	 * Set in onAttach, so the host activity must be a BaseDashboardActivity; every task and alert
	 * goes through it.
	 */
	private BaseDashboardActivity	mBaseActivity;
	private View mView;
	private CustomerInfoItem mCustomerInfo;


	private Button btnContinue, btnReset, btnCancel;
	private EditText txtSpokenWith, txtCustName, txtHouseNo,  txtMobileNo,
			txtOfficeNo, txtPinCode ,txtCityName;
	private Spinner spnLocality;
	/**
	 * offerPos is the zero-based list index of the last non-placeholder pick from either spinner.
	 */
	int offerPos=0,parentChannalCountForToken=0;
	/**
	 * Pin code of the most recent lookup request; the focus listener compares against it so
	 * leaving the field with an unchanged pin starts no new lookup.
	 */
	private String pinCodeValue="";
	/**
	 * Taken from the parent connection's package ID and passed on in the new CustomerInfoItem;
	 * stays 0 when no parent details are loaded.
	 */
	private int	parentOfferPackID=0;
	/**
	 * Filled by a successful pin lookup or by parent connection details; the ODU check and the
	 * offer screen both read it.
	 */
	private GeoLocation geoLocation=null;
	/**
	 * Pin code of the last lookup that succeeded; validation rejects a type 6 form whose pin
	 * differs from it.
	 */
	private String previousPinCode="";
	private EditText txtAltMobileNo,txtLandMark,txtStreetNo;
	private Spinner spnPromoter ;
	/**
	 * Zero means no promoter is chosen; validation for ASEDS users blocks on that value.
	 */
	private int promoterID=0;
	private String EntitySubType="";

	ProgressDialog mProgressDialog;

	private LinearLayout loadProgressBarBox;
	private TableLayout layoutPaymentBox;
	private TableRow promoterLayout,localityRow;
	private TextView txtUID;
	private RadioButton rbtAadhaar,rbtManual;
	private String aadhar_tag;
	private String name = "";
	private String dateOfBirth = "";
	private String landmark = "";
	private String gender = "";
	private String address = "";
	private String city = "";
	private String mobleNo = "",box_type = "";
	/**
	 * Copied from the chosen promoter's isFilled flag; validation lets an ASEDS user continue only
	 * when it is true.
	 */
	boolean isTempfilled;
	/**
	 * One key listener shared by every field passed to setEditable, so re-enabling a field
	 * restores the last listener captured from any field.
	 */
	private KeyListener keylistener;
	private String localityName = "";
	private int localityId=0;
	ApiInterface apiInterface;
	CustomerInfoItem customerinfoitem;

	private static final int MY_CAMERA_REQUEST_CODE = 100;

	/**
	 * The cast throws ClassCastException if the fragment is attached to any other activity type.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mBaseActivity = (BaseDashboardActivity)getActivity();
	}// End onAttach Method

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}// End onCreate Method
	/**
	 * The view is inflated and wired once and then reused, so returning from the back stack keeps
	 * the typed values and does not start the lookups again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{				
		if (mView == null) 
		{
			mView = inflater.inflate(R.layout.fragment_inst_customerinfo, container, false);
			this.initControl(mView);
		}
		return mView;
	}// End onCreateView Method

	/**
	 * Binds the views, reads the caller's arguments, sets the button and focus handlers, and
	 * starts the parent-detail and promoter lookups that the connection type and entity subtype
	 * call for.
	 */
	private void initControl(View v)
	{
		// Built before any task runs; the tasks shown here go through InstallationRequest instead.
		apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// The caller's CustomerInfoItem under the key STOCK_TYPE; later code calls it without
			// null checks, so the argument is required in practice.
			mCustomerInfo = (CustomerInfoItem) bundle.getSerializable("STOCK_TYPE");
			box_type = bundle.getString("box_type_flag");
		}

		EntitySubType = LoginServices.getEntitySubType(mBaseActivity);

		btnContinue = (Button) v.findViewById(R.id.btnContinue);
		btnReset = (Button) v.findViewById(R.id.btnReset);
		btnCancel = (Button) v.findViewById(R.id.btnCancel);

		txtSpokenWith = (EditText) v.findViewById(R.id.txtSpokenWith);
		txtCustName = (EditText) v.findViewById(R.id.txtCustName);
		txtHouseNo = (EditText) v.findViewById(R.id.txtHouseNo);
		spnLocality = (Spinner) v.findViewById(R.id.txtLocality);
		txtMobileNo = (EditText) v.findViewById(R.id.txtMobileNo);
		txtOfficeNo = (EditText) v.findViewById(R.id.txtOfficeNo);
		txtPinCode = (EditText) v.findViewById(R.id.txtPinCode);
		txtCityName = (EditText) v.findViewById(R.id.txtCityName);
		txtStreetNo= (EditText) v.findViewById(R.id.txtStreetNo);
		txtLandMark= (EditText) v.findViewById(R.id.txtLandMark);
		txtAltMobileNo= (EditText) v.findViewById(R.id.txtAltMobileNo);
		spnPromoter=(Spinner)v.findViewById(R.id.spnPromoter);
		promoterLayout=(TableRow)v.findViewById(R.id.promoterLayout);

		loadProgressBarBox = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
		layoutPaymentBox = (TableLayout) v.findViewById(R.id.layoutPayment);
		localityRow = (TableRow)v.findViewById(R.id.localityRow);


		rbtAadhaar=(RadioButton)v.findViewById(R.id.rbtAadhaar);
		rbtManual=(RadioButton)v.findViewById(R.id.rbtManual);
		txtUID=(TextView)v.findViewById(R.id.txtUID);


		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue only starts the ODU check; the offer screen opens from that task's
				// onPostExecute.
				if (validationCustomerInfo()) {
					new GetIsODUAvailableDataTask().execute();
				}
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetFields();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});

		btnReset.setClickable(true);
		// The pin lookup runs when the field loses focus, not while typing, and only when the
		// trimmed text is non-empty and differs from the last requested pin.
		txtPinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					Log.d("focus change", "has focus");
					if (!txtPinCode.getText().toString().trim().equals(""))  {
						if (!pinCodeValue.equals(txtPinCode.getText().toString().trim())) {
							// Recorded before the tasks start so both tasks read the same pin and
							// a repeated focus loss does not start them twice.
							pinCodeValue = txtPinCode.getText().toString().trim();
							try {
								if (mBaseActivity.checkInternet()) {
									// Both lookups run at the same time on the same pinCodeValue:
									// one fetches city and state IDs, the other fetches the
									// locality list.
									new GeoLocationDataTask().execute();
									new GeoLocalityDataTask().execute();
								} else {
									mBaseActivity.showAlert(getString(R.string.no_internet));
								}
							} catch (Exception e) {
								localityRow.setVisibility(View.GONE);
								spnLocality.setSelection(0);
								mBaseActivity.showAlert("GeoLocation problem:" + e.getMessage());
							}
						}
					}
				}
			}
		});

		try{
			// Connection type 29 loads an existing parent connection to prefill and lock the
			// address; Reset is hidden because those fields come from the parent.
			if(mCustomerInfo.getConnectionType()==29) {
				btnReset.setVisibility(View.INVISIBLE);
				if (mBaseActivity.checkInternet()) {
					new ParentConnectionDetailDataTask().execute();
				} else {
					mBaseActivity.showAlert(getString(R.string.no_internet));
				}
			}
		}catch (Exception e){
			mBaseActivity.showAlert("Parent Connection Detail problem:"+e.getMessage());
		}

		// Only ASEDS users see and must pick a promoter, so the list is fetched only for them.
		if(EntitySubType.equalsIgnoreCase("ASEDS")) {
			try {
				promoterLayout.setVisibility(View.VISIBLE);
				if (mBaseActivity.checkInternet()) {
					new PromoterListDataTask().execute();
				} else {
					mBaseActivity.showAlert(getString(R.string.no_internet));
				}
			} catch (Exception e) {
				mBaseActivity.showAlert("Promoter List problem:" + e.getMessage());
			}
		}


		rbtAadhaar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scanNow();
			}
		});
	}

	/**
	 * Without camera permission this only asks for it and returns, so the user has to tap again
	 * after granting it. With permission it starts a QR-only scan on camera 0 with the beep off.
	 */
	public void scanNow() {
		if (ContextCompat.checkSelfPermission(mBaseActivity.getApplicationContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(mBaseActivity, new String[] {Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
		}else{
			IntentIntegrator integrator = new IntentIntegrator(mBaseActivity);
			integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
			integrator.setPrompt("Scan a Aadharcard QR Code");
			integrator.setOrientationLocked(false);
			integrator.setBeepEnabled(false);
			integrator.setCameraId(0);
			integrator.initiateScan();
		}
	}

	/**
	 * parseActivityResult returns null for a request code that is not the scanner's, which gives
	 * the "No scan data received" toast; a null or empty payload means the scan was cancelled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (result != null) {
			String contents = result.getContents();
			String format = result.getFormatName(); // Format like QR_CODE
			if (contents != null && !contents.isEmpty()) {
				processScannedData(contents); // Process the scanned XML data
			} else {
				Toast.makeText(mBaseActivity.getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(mBaseActivity.getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The UID is always shown. Address fields are cleared and refilled only for connection type 6,
	 * so other types keep what the user or parent lookup put there.
	 */
	public void displayScannedData() {
		txtUID.setText("");
		if (mCustomerInfo.getConnectionType() == 6) {
			txtCustName.setText("");
			txtHouseNo.setText("");
			txtStreetNo.setText("");
			txtLandMark.setText("");
			txtMobileNo.setText("");
			txtPinCode.setText("");
			txtCityName.setText("");
		}

		txtUID.setText(""+uid);
		if(mCustomerInfo.getConnectionType()==6) {
			txtCustName.setText(""+name);
			txtHouseNo.setText(""+house);
			txtStreetNo.setText(""+street);
			txtLandMark.setText(""+landmark);
			txtMobileNo.setText(""+mobleNo);
			txtPinCode.setText(""+postCode);
			txtCityName.setText(""+city);
		}
	}

	/**
	 * Fields filled by processScannedData; they survive between scans, so an attribute missing
	 * from a new scan keeps its earlier value.
	 */
	private String uid = "";
	private String yearOfBirth = "";
	private String careOf = "";
	private String villageTehsil = "";
	private String postOffice = "";
	private String district = "";
	private String state = "";
	private String postCode = "";
	private String rawString = "";
	private int statusCode = 0;
	private String house = "";
	private String street = "";

	/**
	 * Walks every start tag of the scanned XML and copies the known attributes into the fields
	 * above, then shows them. For each value the long attribute name wins over the short one when
	 * a tag has both, and a later tag overwrites an earlier one. A parse or read error only logs a
	 * stack trace, so nothing is shown.
	 */
	protected void processScannedData(String xmlData) {
		Log.d("QrScanParser", xmlData);
		XmlPullParserFactory factory;
		XmlPullParser parser;
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			// Namespace processing is off, so getAttributeValue(null, name) matches the plain
			// attribute names used below.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(new StringReader(xmlData));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_DOCUMENT) {
					Log.d("QrScanParser", "Start document");
				} else if (eventType == XmlPullParser.START_TAG) {
					if (parser.getName() != null) {
						if (parser.getAttributeValue(null, "uid") != null) {
							uid = parser.getAttributeValue(null, "uid");
						} else if (parser.getAttributeValue(null, "u") != null) {
							uid = parser.getAttributeValue(null, "u");
						}

						if (parser.getAttributeValue(null, "name") != null) {
							name = parser.getAttributeValue(null, "name");
						} else if (parser.getAttributeValue(null, "n") != null) {
							name = parser.getAttributeValue(null, "n");
						}

						if (parser.getAttributeValue(null, "gender") != null) {
							gender = parser.getAttributeValue(null, "gender");
						} else if (parser.getAttributeValue(null, "g") != null) {
							gender = parser.getAttributeValue(null, "g");
						}

						if (parser.getAttributeValue(null, "dob") != null) {
							dateOfBirth = parser.getAttributeValue(null, "dob");
						} else if (parser.getAttributeValue(null, "d") != null) {
							dateOfBirth = parser.getAttributeValue(null, "d");
						}

						if (parser.getAttributeValue(null, "loc") != null) {
							address = parser.getAttributeValue(null, "loc");
						} else if (parser.getAttributeValue(null, "a") != null) {
							address = parser.getAttributeValue(null, "a");
						}

						if (parser.getAttributeValue(null, "mobile") != null) {
							mobleNo = parser.getAttributeValue(null, "mobile");
						} else if (parser.getAttributeValue(null, "m") != null) {
							mobleNo = parser.getAttributeValue(null, "m");
						}

						if (parser.getAttributeValue(null, "yob") != null) {
							yearOfBirth = parser.getAttributeValue(null, "yob");
						}

						if (parser.getAttributeValue(null, "co") != null) {
							careOf = parser.getAttributeValue(null, "co");
						}

						if (parser.getAttributeValue(null, "house") != null) {
							house = parser.getAttributeValue(null, "house");
						}

						if (parser.getAttributeValue(null, "street") != null) {
							street = parser.getAttributeValue(null, "street");
						}

						if (parser.getAttributeValue(null, "vtc") != null) {
							villageTehsil = parser.getAttributeValue(null, "vtc");
						}

						if (parser.getAttributeValue(null, "po") != null) {
							postOffice = parser.getAttributeValue(null, "po");
						}

						if (parser.getAttributeValue(null, "dist") != null) {
							district = parser.getAttributeValue(null, "dist");
						}

						if (parser.getAttributeValue(null, "state") != null) {
							state = parser.getAttributeValue(null, "state");
						}

						if (parser.getAttributeValue(null, "pc") != null) {
							postCode = parser.getAttributeValue(null, "pc");
						}

						if (parser.getAttributeValue(null, "lm") != null) {
							landmark = parser.getAttributeValue(null, "lm");
						}

						if (parser.getAttributeValue(null, "city") != null) {
							city = parser.getAttributeValue(null, "city");
						}
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					Log.d("QrScanParser", "End tag " + parser.getName());
				} else if (eventType == XmlPullParser.TEXT) {
					Log.d("QrScanParser", "Text " + parser.getText());
				}
				// next() moves to the following event; the loop ends at END_DOCUMENT, so the whole
				// payload is read before anything is displayed.
				eventType = parser.next();
			}
			displayScannedData();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the attribute's text content, or "" when the map has no item by that name.
	 */
	private String getAttributeOrEmptyString(NamedNodeMap attributes, String attrName) {
		Node node = attributes.getNamedItem(attrName);
		return (node != null) ? node.getTextContent() : "";
	}


	@Override
	public void onResume() {
		super.onResume();
		this.mBaseActivity.setToolbarContent("Installation");
	}


	/**
	 * Clears the inputs and sets both spinners back to the placeholder row; localityId,
	 * localityName and promoterID keep their last values because the item listeners ignore
	 * position 0.
	 */
	private void resetFields()
	{
		txtSpokenWith.setText("");
		txtCustName.setText("");
		txtHouseNo.setText("");
		spnLocality.setSelection(0);
		txtMobileNo.setText("");
		txtOfficeNo.setText("");
		txtPinCode.setText("");
		txtCityName.setText("");
		txtAltMobileNo.setText("");
		spnPromoter.setSelection(0);
		txtLandMark.setText("");
		txtStreetNo.setText("");
	}

	private int STATUS_SUCCESS = 0;
	private int STATUS_PARSE_ERROR = 1;

	/**
	 * Builds a new CustomerInfoItem from the caller's item plus the form values, adds parent
	 * pricing data to geoLocation, and replaces the container with the offer-details fragment.
	 */
	private void goOfferDetailsScreen(boolean isODUAvailable)
	{
		// Example: locality "Sector 5" and street "12" give "Sector 5, 12"; with no locality
		// chosen localityName is "" and the result is ", 12".
		String AddressLine1=localityName + ", " + txtStreetNo.getText().toString();
		String AddressLine2=txtHouseNo.getText().toString();

		CustomerInfoItem customerInfo = new CustomerInfoItem(mCustomerInfo.getConnectionType(),
				mCustomerInfo.getBoxType(), mCustomerInfo.getParentType(),
				mCustomerInfo.getParentNo(), mCustomerInfo.getItemNoValue(),
				mCustomerInfo.getVoucherPinCode(), mCustomerInfo.getStbNo(), parentOfferPackID,
				mCustomerInfo.getInstallationType(), txtCustName.getText().toString(),
				txtCustName.getText().toString(), AddressLine2,
				txtMobileNo.getText().toString(), txtPinCode.getText().toString(),
				AddressLine1, mCustomerInfo.getIsODU(),promoterID,
				txtAltMobileNo.getText().toString().trim(),txtOfficeNo.getText().toString().trim(),
				localityId,mCustomerInfo.getParentHWType(),txtLandMark.getText().toString(),isParentHD);

		customerInfo.setExcludeKittyValidate(mCustomerInfo.getExcludeKittyValidate());
		customerInfo.setHardwareSchemeId(mCustomerInfo.getHardwareSchemeId());
		customerInfo.setODUAvailable(isODUAvailable);

		Bundle bundle = new Bundle();
		bundle.putSerializable("CUSTOMER_INFO", customerInfo);

		// Set only after parent connection details load. Their values are written into the same
		// geoLocation object placed in the bundle below.
		if(parentConnectionDetailSummery!=null)
		{
			geoLocation.setIsParentOldReguime(parentConnectionDetailSummery.getIsParentOldReguime());
			geoLocation.setParentSchemeID(parentConnectionDetailSummery.getParentSchemeID());
			// For a parent of type T the channel count comes from parentChannalCountForToken
			// instead of the parent details.
			if(mCustomerInfo.getParentType().equalsIgnoreCase("T"))
			{
				geoLocation.setParentChennalCountForMultiTV(parentChannalCountForToken);
			}else
			{
				geoLocation.setParentChennalCountForMultiTV(parentConnectionDetailSummery.getParentChennalCountForMultiTV());
			}
			geoLocation.setNcfAmmountForChildConnectionWithTax(parentConnectionDetailSummery.getNcfAmmountForChildConnectionWithTax());
			geoLocation.setNcfAmmountForChildConnectionWithoutTaX(parentConnectionDetailSummery.getNcfAmmountForChildConnectionWithoutTaX());
			geoLocation.setNcfAmmountForParentAlacarteAmountWithoutTax(parentConnectionDetailSummery.getNcfAmmountForParentAlacarteAmountWithoutTax());
			geoLocation.setNcfAmmountForParentAlacarteAmountWithTax(parentConnectionDetailSummery.getNcfAmmountForParentAlacarteAmountWithTax());
		}
		bundle.putSerializable("GEOLOCATION", geoLocation);
		bundle.putString("box_type_flag", box_type);
		FragmentGetAllOfferDetails_New fragment = new FragmentGetAllOfferDetails_New();

		FragmentManager fragmentManager = getFragmentManager();
		fragment.setArguments(bundle);

		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.container_place_holder, fragment);
		ft.addToBackStack("FragmentGetAllOfferDetails");
		// commitAllowingStateLoss lets the switch happen even after the activity has saved its
		// state, at the cost of the transaction being lost if that state is restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so at most one alert is shown.
	 * Pin, pin-match and city checks apply only to connection type 6, and the promoter checks only
	 * to ASEDS users.
	 */
	private boolean validationCustomerInfo() {
		boolean rtnValue = true;

		if(txtCustName.getText().toString().equalsIgnoreCase(""))
		{
			mBaseActivity.showAlert("Customer Name is Missing.");
			rtnValue = false;
		} else if (txtHouseNo.getText().toString().equalsIgnoreCase("")) {
			mBaseActivity.showAlert("House no. is Missing.");
			rtnValue = false;
		} else
		if(txtMobileNo.getText().toString().trim().equalsIgnoreCase(""))
		{
			mBaseActivity.showAlert("Mobile No is Missing.");
			rtnValue = false;
		}
		else if((txtMobileNo.getText().toString().trim().length()<10) && (txtMobileNo.getText().toString().trim().length()>0))
		{
			mBaseActivity.showAlert("Invalid Mobile No.");
			rtnValue = false;
		}else if(!txtMobileNo.getText().toString().trim().equals("")
				&& "9876".indexOf(txtMobileNo.getText().toString().trim().substring(0,1))==-1)
		{
			mBaseActivity.showAlert("Mobile number should start with 9,8,7,6.");
			rtnValue = false;
		}
		else if(txtPinCode.getText().toString().equalsIgnoreCase("") && mCustomerInfo.getConnectionType()==6)
		{
			mBaseActivity.showAlert("Pincode is Missing.");
			rtnValue = false;
		} else
		if(!txtPinCode.getText().toString().trim().equalsIgnoreCase(previousPinCode) && mCustomerInfo.getConnectionType()==6) {
			rtnValue = false;
			txtPinCode.clearFocus();
			txtCityName.setText("");
		} else if (localityRow.getVisibility()==View.VISIBLE && spnLocality.getSelectedItemPosition() == 0) {
			mBaseActivity.showAlert("Please select locality name.");
			rtnValue = false;
		} else if(txtCityName.getText().toString().equalsIgnoreCase("") && mCustomerInfo.getConnectionType()==6)
		{
			mBaseActivity.showAlert("City Name is Missing.");
			rtnValue = false;
		}
		else  if(EntitySubType.equalsIgnoreCase("ASEDS")){
			if (promoterID == 0)
			{
				mBaseActivity.showAlert("Please select promoter.");
				rtnValue=false;
			}
			else if(isTempfilled){
			}
			else{
				mBaseActivity.showAlert("Promoter attendance not mark for the day.");
				// Resetting the spinner and promoterID forces a fresh choice before the next
				// attempt.
				spnPromoter.setSelection(0);
				offerPos=0;
				promoterID = 0;
				rtnValue=false;
			}
		}
		else
		{
			rtnValue = true;
		}

		return  rtnValue;
	}
	/**
	 * Used for errors that make this screen useless: pressing Ok closes the dialog and pops this
	 * fragment off the back stack.
	 */
	public void showAlertFragmentPreviousScreen(String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
		builder.setMessage(Message)
				.setCancelable(false)
				.setPositiveButton(
						"Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog,
									final int id) {
								dialog.cancel();
								mBaseActivity.getSupportFragmentManager().popBackStack();
							}
						});
		AlertDialog alert = builder.create();
		// show() can throw if the activity is no longer in a state to show a window; the error is
		// only logged.
		try {
			alert.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}// End showAlertFragmentPreviousScreen method


	/**
	 * Applies the enabled state to the view and recursively to every descendant, so a whole form
	 * section can be locked while a task runs.
	 */
	public void enableDisableView(View view, boolean enabled) {
		view.setEnabled(enabled);

		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int idx = 0; idx < group.getChildCount(); idx++) {
				enableDisableView(group.getChildAt(idx), enabled);
			}
		}

		if(view instanceof EditText) {
			Log.d("editbox", "it is a editbox");
			EditText editText=(EditText) view;
			// Disabling also drops focusability so a locked field can't take focus. Enabling sets
			// focusable-in-touch-mode, which on Android also makes the view focusable again.
			if(!enabled) {
				editText.setFocusable(false);
			}
			else {
				editText.setFocusableInTouchMode(true);
			}
		}
	}

	/**
	 * Set the TextView Editable or Disabled
	 * @param text - EditText Object
	 * @param editable - Boolean Value whether the textView is Editable or not
	 */
	public void setEditable(EditText text, boolean editable) {
		// Captured only when non-null, so disabling an already disabled field keeps the listener
		// from before the first disable.
		if(text.getKeyListener() != null) {
			keylistener = text.getKeyListener();
		}
		if(!editable) { // disable editing
			text.setKeyListener(null);
			text.setBackgroundColor(Color.LTGRAY);
		} else { // enable editing
			text.setKeyListener(keylistener);
			text.setBackgroundColor(Color.WHITE);
		}
		text.setEnabled(editable);
		text.setFocusable(editable);
		text.setFocusableInTouchMode(editable);
	}

	/**
	 * Wraps the promoter list in a NothingSelectedSpinnerAdapter whose row 0 is a placeholder, so
	 * spinner position n maps to promotersList.get(n - 1).
	 */
	private void ddlPromotersList(final ArrayList<Promoter> promotersList)
	{
		ArrayAdapter<Promoter> dataAdapter = new ArrayAdapter<Promoter>(mBaseActivity,R.layout.custom_spinner_item_bold,promotersList);
		dataAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnPromoter.setPrompt("Select Promoter");
		spnPromoter.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.nothingselected, mBaseActivity));

		spnPromoter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, final View view, int position, long id)
			{
				// Selecting the placeholder row changes nothing, so the previous promoterID and
				// isTempfilled stay in effect.
				if(position != 0){
					offerPos = (position !=0) ? position - 1 : position;
					promoterID = promotersList.get(offerPos).getPromoterID();
					isTempfilled=promotersList.get(offerPos).isFilled();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{
			}
		});
	}

	/**
	 * Shows the pin's localities behind the same placeholder row used by the promoter spinner.
	 */
	private void setSpinnerLocality(final ArrayList<GetLocalityByPinCodeResult> localitysList)
	{
		ArrayAdapter<GetLocalityByPinCodeResult> dataAdapter = new ArrayAdapter<GetLocalityByPinCodeResult>(mBaseActivity,R.layout.custom_spinner_item_bold,localitysList);
		dataAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnLocality.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.nothingselected, mBaseActivity));

		spnLocality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, final View view, int position, long id)
			{
				// Same placeholder offset as the promoter spinner: position 1 maps to
				// localitysList.get(0). This writes the same offerPos field that the promoter
				// spinner uses.
				if(position != 0){
					offerPos = (position !=0) ? position - 1 : position;
					localityId = localitysList.get(offerPos).getItemID();
					localityName=localitysList.get(offerPos).getItemName();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{
			}
		});
	}
	/**
	 * Asks whether ODU is available for the looked-up state and the hardware scheme, then always
	 * opens the offer screen with the answer.
	 */
	class GetIsODUAvailableDataTask extends AsyncTask<Void, Void, Boolean> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			// The progress box is shown and the payment table locked until onPostExecute.
			loadProgressBarBox.setVisibility(View.VISIBLE);
			enableDisableView(layoutPaymentBox, false);
		}

		@Override
		protected Boolean doInBackground(Void... voids) {
			InstallationRequest LS = new InstallationRequest();
			try {
				// Needs geoLocation, which is set only by a successful pin lookup or by loaded
				// parent connection details; without it ODU is treated as unavailable.
				if (geoLocation == null) {
					return null;
				}
				return LS.getIsODUAvailable(geoLocation.getStateNameRowId(), mCustomerInfo.getHardwareSchemeId());
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Boolean isODUAvailable) {

			if (isError==true)
			{
				// A failed call or a null result both count as no ODU, so navigation goes ahead
				// and errorStr is never shown.
				isODUAvailable=false;
			}
			else{
				if(isODUAvailable==null){
					isODUAvailable=false;
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);
			enableDisableView(layoutPaymentBox, true);
			goOfferDetailsScreen(isODUAvailable);
		}
	}
	/**
	 * Loads the localities for pinCodeValue and shows the locality row only when the list has
	 * entries.
	 */
	class GeoLocalityDataTask extends AsyncTask<Void, Void, ArrayList<GetLocalityByPinCodeResult>> {
		private boolean isError;
		private String errorStr;
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			enableDisableView(layoutPaymentBox, false);
		}
		@Override
		protected ArrayList<GetLocalityByPinCodeResult> doInBackground(Void... voids) {
			InstallationRequest LS = new InstallationRequest();
			try {
				return LS.GetLocalityByPinCodeList(pinCodeValue);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<GetLocalityByPinCodeResult> localitysList) {
			if (isError==true) {
				// Server errors tagged with CustomErrCode keep only the text after the first "|";
				// for example "CustomErrCode|Pin not found" becomes "Pin not found".
				if (errorStr.contains("CustomErrCode")){
					errorStr = errorStr.substring(errorStr.indexOf("|")+1, errorStr.length());
				}
				mBaseActivity.showAlert(errorStr);
			}
			else {
				try {
					// A null list with no error throws here; the empty catch swallows it and the
					// row keeps its current visibility.
					if (localitysList.size()>0) {
						//visible locality dropdown
						localityRow.setVisibility(View.VISIBLE);
						setSpinnerLocality(localitysList);
					}
					else{
						// The selection is reset when the row is hidden so the validation check on
						// the locality row cannot pass on a stale pick.
						if (localityRow.getVisibility()==View.VISIBLE) {
							//hide locality dropdown
							localityRow.setVisibility(View.GONE);
							spnLocality.setSelection(0);
						}
					}
				}
				catch(Exception ex){
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);
			enableDisableView(layoutPaymentBox, true);
		}
	}
	/**
	 * Set only by a successful parent lookup; goOfferDetailsScreen copies its parent pricing
	 * values only when it is non-null.
	 */
	private ParentConnectionDetail parentConnectionDetailSummery=null;
	private int isParentHD = 0;
	/**
	 * Loads the parent connection for the parent VC or token number, then prefills and locks the
	 * customer fields from it.
	 */
	class ParentConnectionDetailDataTask extends AsyncTask<Void, Void, ParentConnectionDetail> {
		private boolean isError;
		private String errorStr;
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			enableDisableView(layoutPaymentBox, false);
		}
		@Override
		protected ParentConnectionDetail doInBackground(Void... voids) {
			InstallationRequest LS = new InstallationRequest();
			try {
				return LS.getParentConnectionDetailByVcTokenNo(mCustomerInfo.getParentNo(),mCustomerInfo.getParentType());
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ParentConnectionDetail parentConnectionDetail) {
			if (isError==true) {
				// Any failure pops this screen once the user presses Ok, since a child connection
				// can't go on without its parent.
				showAlertFragmentPreviousScreen(errorStr);
			}
			else {
				if (parentConnectionDetail!=null){
					parentOfferPackID=parentConnectionDetail.getPackageID();
					txtCustName.setText(parentConnectionDetail.getCustomerName().trim());
					setEditable(txtCustName, false);
					txtHouseNo.setText(parentConnectionDetail.getAddress1());
					setEditable(txtHouseNo, false);
					txtMobileNo.setText(parentConnectionDetail.getMobileno().trim());
					txtPinCode.setText(parentConnectionDetail.getPincode().trim());
					// Setting pinCodeValue first means a later focus loss on the locked pin field
					// starts no duplicate lookup.
					pinCodeValue=parentConnectionDetail.getPincode().trim();
					setEditable(txtPinCode, false);
					txtCityName.setText(parentConnectionDetail.getCity());
					setEditable(txtCityName, false);
					txtLandMark.setText(""+parentConnectionDetail.getLandmark());
					setEditable(txtLandMark, false);
					// A starting GeoLocation from the parent's state, city and pin IDs, so the ODU
					// check has a state even if the pin lookup below fails; a successful lookup
					// replaces this object.
					geoLocation=new GeoLocation();
					geoLocation.setStateNameRowId(parentConnectionDetail.getStateID());
					geoLocation.setCityNameRowId(parentConnectionDetail.getCityID());
					geoLocation.setPinCodeRowId(parentConnectionDetail.getPinId());
					parentConnectionDetailSummery=parentConnectionDetail;
					btnReset.setClickable(false);
					isParentHD = 0;
					isParentHD=parentConnectionDetail.getIsParentHD();
					new GeoLocationDataTask().execute();
					new GeoLocalityDataTask().execute();
				}
				else
				{
					mBaseActivity.showAlert("Wrong Parent VC No/Token No.");
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);
			enableDisableView(layoutPaymentBox, true);
		}
	}
	/**
	 * Looks up the city and state details for pinCodeValue. On success it stores them in the outer
	 * geoLocation and records the pin as the last good one; on failure it clears the pin so the
	 * user must enter it again.
	 */
	class GeoLocationDataTask extends AsyncTask<Void, Void, GeoLocation> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBarBox.setVisibility(View.VISIBLE);
			enableDisableView(layoutPaymentBox, false);
		}

		@Override
		protected GeoLocation doInBackground(Void... params) {

			InstallationRequest LS = new InstallationRequest();
			try {
				return LS.getPinCityDetails(pinCodeValue);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(GeoLocation geoLocation) {
			if (isError) {
				mBaseActivity.showAlert(errorStr);
				// Clearing both the pin memory and the text fields makes the pin-match validation
				// fail until a new lookup succeeds.
				previousPinCode="";
				pinCodeValue="";
				txtPinCode.setText("");
				txtCityName.setText("");
			}
			else
			{
				if (geoLocation !=null){
					// HD installation is not allowed in go direct cities
					if(geoLocation.getIsGoDirectCities()==1 && mCustomerInfo.getInstallationType().trim().equalsIgnoreCase("HD"))
					{
						mBaseActivity.showAlert("HD installation call booking is not allowed for the mention area under GD scheme.");
						previousPinCode="";
						pinCodeValue="";
						txtPinCode.setText("");
						txtCityName.setText("");
					} else{
						previousPinCode = txtPinCode.getText().toString().trim();
						// The parameter has the same name as the field, so the outer instance is
						// named to store the result.
						FragmentInstCustomerInfo.this.geoLocation=geoLocation;
						txtCityName.setText(geoLocation.getCityName());
					}
				}
				else
				{
					// A null result with no error leaves previousPinCode unchanged, so a newly
					// entered pin still fails validation.
					mBaseActivity.showAlert("No Details Found.");
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);
			enableDisableView(layoutPaymentBox, true);
		}
	}
	/**
	 * Fetches the promoters tied to the logged-in user's ID and fills the promoter spinner.
	 */
	class PromoterListDataTask extends AsyncTask<Void, Void, ArrayList<Promoter>>
	{
		private boolean isError = false;
		private String errorStr;

		@Override
		protected void onPreExecute()
		{
			loadProgressBarBox.setVisibility(View.VISIBLE);
			enableDisableView(layoutPaymentBox, false);
		}

		@Override
		protected ArrayList<Promoter> doInBackground(Void... params)
		{
			InstallationRequest iReq = new InstallationRequest() ;
			try
			{
				return iReq.getPromoterDetailsList(LoginServices.getUserId(mBaseActivity)+"");
			}
			catch (CustomException e)
			{
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<Promoter> promoterList)
		{
			// The progress box is hidden before the result is checked, so the form unlocks in
			// every outcome.
			loadProgressBarBox.setVisibility(View.GONE);
			enableDisableView(layoutPaymentBox, true);
			if(isError)
			{
				mBaseActivity.showAlert(errorStr);
			}
			else
			{
				if(promoterList != null){
					ddlPromotersList(promoterList);
				}else{
					// A null list with no exception is reported with a retry message, and the
					// spinner is left without an adapter.
					mBaseActivity.showAlert("Please try again.");
				}
			}
		}
	}
}// End FragmentInstCustomerInfo Class
