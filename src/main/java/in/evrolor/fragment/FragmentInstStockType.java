/*
 * Collects the stock details for a new installation: the connection type, whether the item is a
 * voucher kit or a VC, the box type and, for connection type 29, a parent identifier. Spinner
 * listeners turn positions into state fields and show or hide rows. Leaving the voucher/VC field
 * starts a background validation whose result fills in the box type, hardware scheme, ODU flag and
 * kitty balance, and enables the pin button. Continue validates the form, builds a
 * CustomerInfoItem and replaces the container with FragmentInstCustomerInfo. When the parent type
 * is at spinner position 3 and the entry starts with 6 to 9, Continue first runs a VC lookup
 * instead.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UtilityCallDetail;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.VCItem;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentInstStockType extends BaseContainerFragment {
	private ImageView btnVoucherPin;
	/**
	 * ODU flag string copied from the validation result. "0" keeps the voucher code required in
	 * validation, while "1" or "2" lock the voucher and code fields.
	 */
	String isODU="0";
	private TableRow pinscratchLayout,STBNoLayout,parentVCLayout,parentTypeLayout,voucherKitLayout;
	private Spinner spnConnetionType, spnVoucherVC, spnBoxType, spnParentType;
	private EditText txtVoucherKit, txtSTBNo, txtPinScratchCode, txtParentVC;
	private Button btnContinue, btnCancel, btnReset, btnPendingComplaint;
	/**
	 * Each selected position is stored as spinner position minus one, so the first entry of each
	 * spinner maps to -1, which validation reads as nothing chosen.
	 */
	private int selectedConTypePos = 0, selectedVoucherORVCPos = 0, selectedparentTypePos=0, selectBoxTypePos = 0;
	private Bundle mBundle;
	/**
	 * itemNoValue is the number last sent for validation; the focus listener compares against it
	 * so an unchanged number is not validated twice. itemTypeValue is "" in voucher mode and "VC"
	 * in VC mode, and goes to the hardware lookup.
	 */
	private String entityType="",itemTypeValue="",itemNoValue="";
	private BaseDashboardActivity mBaseActivity;
	private View mView;
	private Handler handlerUI = null;
	private TextView lblParentVC,lblvoucherORVC,txtKittyBal;
	private LinearLayout loadProgressBarBox,layoutPaymentBox;
	
	/**
	 * Set only by enabledMobileInfolayout to 6 or 29; the value 29 turns on every parent-field
	 * check in validation.
	 */
	private int connectionType = 0;
	private String boxType = "";
	private String installationType = "";
	private String stbNo = "";
	private String voucherPinCode = "";
	private String parentType = "",parentNo="";
	private String previousVoucherNo = "";

	private String strVoucherKit = "";
	private String voucherCode = "";
	/**
	 * Both come from the last successful validation and stay 0 until then; they are carried into
	 * the CustomerInfoItem.
	 */
	private int excludeKittyValidate = 0;
	private int hardwareSchemeId = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a BaseDashboardActivity, otherwise this cast throws ClassCastException.
		mBaseActivity = (BaseDashboardActivity)getActivity();
		 
		mBundle = this.getArguments();
		
		if (mBundle != null) {
			// entityType decides which menu item is hidden and whether Cancel finishes the
			// activity or pops the back stack.
			entityType = mBundle.getString("entityType");
		}
		setHasOptionsMenu(true);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The inflated view is cached, so returning here through the back stack reuses the same
		// controls and their entered values, and initControl runs once per fragment instance.
		if(mView == null) {
			mView = inflater.inflate(R.layout.fragment_godirect_stocktype, container, false);
			initControl(mView);
		}
		return mView;
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.main_tablet, menu);
		super.onCreateOptionsMenu(menu, inflater);
		
		MenuItem item = menu.findItem(R.id.yourSelectedPack);
		MenuItem itemLogout = menu.findItem(R.id.btnLogout);
		// A non-null entity other than "ADL" loses the logout item. A null or "ADL" entity keeps
		// logout and loses the pack item.
		if(entityType != null && !entityType.equalsIgnoreCase("ADL")) {
			itemLogout.setVisible(false);
		} else {
			item.setVisible(false);
		}
	}
	 
	
	private void initControl(View view) {
		handlerUI = new Handler();
		btnContinue = (Button)view.findViewById(R.id.btnContinue);
		btnReset = (Button)view.findViewById(R.id.btnReset);
		btnCancel = (Button)view.findViewById(R.id.btnCancel);
		
		spnConnetionType = (Spinner)view.findViewById(R.id.spnConnetionType);
		spnBoxType = (Spinner)view.findViewById(R.id.spnBoxType);
		spnParentType = (Spinner)view.findViewById(R.id.spnParentType);
		spnVoucherVC = (Spinner)view.findViewById(R.id.spnVoucherVC);
		txtVoucherKit = (EditText)view.findViewById(R.id.txtVoucherKit);
		txtSTBNo = (EditText)view.findViewById(R.id.txtSTBNo);
		txtPinScratchCode = (EditText)view.findViewById(R.id.txtPinScratchCode);
		txtParentVC = (EditText)view.findViewById(R.id.txtParentVC);
		parentVCLayout= (TableRow) view.findViewById(R.id.parentVCLayout);
		parentTypeLayout= (TableRow) view.findViewById(R.id.parentTypeLayout);
		STBNoLayout= (TableRow) view.findViewById(R.id.STBNoLayout);
		pinscratchLayout = (TableRow)view.findViewById(R.id.pinscratchLayout);
		lblParentVC =(TextView)view.findViewById(R.id.lblParentVC);
		lblvoucherORVC =(TextView)view.findViewById(R.id.lblvoucherORVC);
		btnVoucherPin = (ImageView)view.findViewById(R.id.btnVoucherPin);
		voucherKitLayout= (TableRow)view.findViewById(R.id.voucherKitLayout);
		loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
		layoutPaymentBox = (LinearLayout) view.findViewById(R.id.layoutPayment);
		txtKittyBal = (TextView)view.findViewById(R.id.txtKittyBal);
		
		// The pin button stays disabled until a validation succeeds, and a fetched pin disables it
		// again.
		btnVoucherPin.setClickable(false);
		btnVoucherPin.setEnabled(false); 
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 3 is parent type index 2, the parent mobile entry. Such a number is
				// first resolved to a VC; the lookup then switches the spinner to parent VC, so
				// the next press takes the normal path.
				if(spnParentType.getSelectedItemPosition()==3 && (txtParentVC.getText().toString().startsWith("9")|| txtParentVC.getText().toString().startsWith("8") || txtParentVC.getText().toString().startsWith("7") ||txtParentVC.getText().toString().startsWith("6")))
				new GetMultipleVCDetails().execute(txtParentVC.getText().toString());
				else
				goCustomerServiceScreen();
				
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnReset, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetFields();
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For "ADL" the whole activity closes; any other entity only returns to the
				// previous fragment.
				if(entityType != null && entityType.equalsIgnoreCase("ADL")) {
					mBaseActivity.finish();
				} else {
					mBaseActivity.getSupportFragmentManager().popBackStack();
				}
			}
		});
		
		// Parent and STB rows start hidden; the spinner listeners below reveal them when the
		// matching option is chosen.
		parentVCLayout.setVisibility(View.GONE);
		parentTypeLayout.setVisibility(View.GONE);
		STBNoLayout.setVisibility(View.GONE);
		
		
		// Connection and voucher spinners are preselected at position 1, so their listeners start
		// in connection type 6 and voucher mode.
		ddlConnectionType();
		ddlVoucherActivationORVC();
		ddlBoxType();
		ddlParentType();
		// Validation runs on focus loss only for a non-empty trimmed value that differs from
		// itemNoValue. For example, leaving the field twice with the same text sends one request.
		// itemNoValue is updated before the task starts; the task clears it on error so the same
		// number can be retried.
		InstrumentationCallbacks.setOnFocusChangeListenerCalled(txtVoucherKit, new View.OnFocusChangeListener() {
			@Override  
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {	
					txtKittyBal.setText("");
					txtKittyBal.setVisibility(View.GONE);
					if(!txtVoucherKit.getText().toString().trim().equals("")) {
						if(!itemNoValue.equals(txtVoucherKit.getText().toString().trim())) {
							itemNoValue = txtVoucherKit.getText().toString().trim();
							try {
								// The connectivity check sits inside the try, so any exception it
								// or the task start throws is shown as an alert with a prefix.
								if (mBaseActivity.checkInternet()) {
									new VoucherORVCValidateDataTask().execute();
								} else {
									mBaseActivity.showAlert(getString(R.string.no_internet));
								}
							}catch(Exception ex) { 
								mBaseActivity.showAlert("Voucher or VC Validate problem:" +ex.getMessage()); 
							} 
						}
					}
				}
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnVoucherPin, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty voucher field makes the click do nothing; the trimmed number is passed
				// to the task.
				if(!txtVoucherKit.getText().toString().trim().equalsIgnoreCase("")) {
					try {
						if (mBaseActivity.checkInternet()) {
							new GetVoucherPinDataTask().execute(txtVoucherKit.getText().toString().trim());
						} else {
							mBaseActivity.showAlert(getString(R.string.no_internet));
						}
					}catch(Exception ex) { 
						mBaseActivity.showAlert("Voucher pin problem:" +ex.getMessage()); 
					} 
				}
			}
		});	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Set on every resume, so the title comes back after returning from the next screen.
		mBaseActivity.setToolbarContent("Installation");
	}
	
	private void goCustomerServiceScreen() {
		if (validationVoucherORVCWithIndividual()) {
			// A parent is sent only for connection index 1 (type 29): parent VC gives "V" and
			// token gives "T". Any other choice, including parent mobile, sends empty parentType
			// and parentNo.
			if(selectedparentTypePos == 0 && selectedConTypePos==1) {
				parentType="V";
				parentNo=txtParentVC.getText().toString().trim();
			}else if(selectedparentTypePos == 1 && selectedConTypePos==1) {
				parentType="T";
				parentNo=txtParentVC.getText().toString().trim();
			}else{
				parentType="";
				parentNo="";
			}
			// Spinner text "SD" is sent as "SD+"; other names pass unchanged, while box_type_flag
			// below keeps the raw spinner text.
			installationType = spnBoxType.getSelectedItem().toString();
			if(installationType.equalsIgnoreCase("SD")){
				installationType="SD+";
			}
			stbNo=txtSTBNo.getText().toString();
			
			CustomerInfoItem customerInfoItem = null;
			
			// The item number passed is itemNoValue, the value last sent for validation, not a
			// fresh read of the field. The pin code is trimmed and the STB number is not.
			customerInfoItem = new CustomerInfoItem(connectionType, boxType, parentType, parentNo, itemNoValue, txtPinScratchCode.getText().toString().trim(), stbNo,installationType.trim(),isODU,hardwareSchemeId);
			customerInfoItem.setExcludeKittyValidate(excludeKittyValidate);
			customerInfoItem.setHardwareSchemeId(hardwareSchemeId);
			Bundle b = new Bundle();
			b.putSerializable("STOCK_TYPE", customerInfoItem);
			b.putString("box_type_flag", spnBoxType.getSelectedItem().toString());
			
			FragmentInstCustomerInfo hwordercfrag = new FragmentInstCustomerInfo();
			hwordercfrag.setArguments(b);

			// Added to the back stack, so Back returns to this fragment and its cached view.
			FragmentTransaction orderPlaceTransaction = getFragmentManager().beginTransaction();
			orderPlaceTransaction.replace(R.id.container_place_holder, hwordercfrag, "FragmentInstCustomerInfo");
			orderPlaceTransaction.addToBackStack("FragmentInstCustomerInfo");
			orderPlaceTransaction.commit();
		}
	}
	
	/**
	 * validate voucher
	 * @return true when all entered values are valid
	 */
	private boolean validationVoucherORVCWithIndividual() {
		// Checks run in order and only the first failure is alerted; true is returned only when
		// none fire. For example, in VC mode "12345" is non-empty but shorter than 11, so it stops
		// at "Invalid VC No.". The 20-character limit applies in both modes.
		boolean blnFlag = false;
		strVoucherKit = txtVoucherKit.getText().toString().trim();
		voucherCode = txtPinScratchCode.getText().toString();
		if (this.selectedConTypePos == -1) {
			mBaseActivity.showAlert("Please select connection");
		} 
		else if (this.selectedVoucherORVCPos == -1) {
			mBaseActivity.showAlert("Please select Voucher/VC type.");
		} 
		else if (strVoucherKit.trim().equals("") && selectedVoucherORVCPos == 0) {
			mBaseActivity.showAlert("Voucher No is Missing.");
		} 
		else if (strVoucherKit.trim().length() > 20) {
			mBaseActivity.showAlert("Voucher No should not more than 20 Character.");
		} 
		else if (isODU.equalsIgnoreCase("0") && voucherCode.trim().equals("") && selectedVoucherORVCPos == 0) {
			mBaseActivity.showAlert("Voucher Code is Missing.");
		} 
		else if (strVoucherKit.trim().equals("") && selectedVoucherORVCPos == 1) {
			mBaseActivity.showAlert("VC No is Missing.");
		}else if (strVoucherKit.trim().length()>0 && strVoucherKit.trim().length()<11 && selectedVoucherORVCPos == 1) {
			mBaseActivity.showAlert("Invalid VC No.");
		}
		else if (txtSTBNo.getText().toString().trim().equals("") && selectedVoucherORVCPos == 1) {
			mBaseActivity.showAlert("STB No is Missing.");
		} 
		else if (spnBoxType.getSelectedItemPosition() == 0) {
			mBaseActivity.showAlert("Please select box type.");
		} 
		else if (this.selectedparentTypePos == -1 && this.connectionType == 29) {
			mBaseActivity.showAlert("Please select parent type.");
		} 
		else if (selectedparentTypePos == 0 && txtParentVC.getText().toString().trim().equals("") && this.connectionType == 29) {
			mBaseActivity.showAlert("Parent VC is Missing.");
		} 
		else if (selectedparentTypePos == 2 && txtParentVC.getText().toString().trim().equals("") && this.connectionType == 29) {
			mBaseActivity.showAlert("RMN is Missing.");
		}
		else if (selectedparentTypePos == 2 && txtParentVC.getText().toString().length() < 10 && this.connectionType == 29) {
			mBaseActivity.showAlert("Invalid RMN.");
		}
		 else if (selectedparentTypePos == 0 && txtParentVC.getText().toString().length() > 0 && txtParentVC.getText().toString().length()< 11 && this.connectionType == 29) {
				mBaseActivity.showAlert("Parent VcNO. must be of 11 digit.");
			}
		 else if (selectedparentTypePos == 1 && txtParentVC.getText().toString().trim().equals("") && this.connectionType == 29) {
				mBaseActivity.showAlert("Parent Token is Missing.");
			}
		else {
			blnFlag = true;
		}
		return blnFlag;
	}
	
	/**
	 * connection type
	 */
	private void ddlConnectionType() {
		// Each connection selection runs enabledMobileInfolayout, which clears the form.
		ArrayAdapter<String> aaConType = new ArrayAdapter<String>(mBaseActivity, R.layout.custom_spinner_item_bold, getResources().getStringArray(R.array.ddlConnectionType));
		aaConType.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnConnetionType.setAdapter(aaConType);
		spnConnetionType.setSelection(1); 
		spnConnetionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Position 0 gives -1, which changes neither connectionType nor row visibility. It
				// still clears the form, and validation then reports that no connection is
				// selected.
				selectedConTypePos = position - 1;
				enabledMobileInfolayout(selectedConTypePos);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
	}
	
	private void enabledMobileInfolayout(int selectedIndex) {
		if(selectedIndex == 1) {
			connectionType = 29;
			parentVCLayout.setVisibility(View.VISIBLE);
			parentTypeLayout.setVisibility(View.VISIBLE);
			
		} else if(selectedIndex == 0) {
			connectionType = 6;
			parentVCLayout.setVisibility(View.GONE);
			parentTypeLayout.setVisibility(View.GONE);
		}
		
		// boxType follows the voucher/VC mode: "N" for VC, "V" otherwise. Changing the connection
		// does not touch the voucher spinner, so the mode still applies.
		boxType = selectedVoucherORVCPos == 1 ? "N" : "V";
		previousVoucherNo = "";
		// Clearing itemNoValue with the fields makes the next focus loss validate again, even for
		// the same number.
		itemNoValue = "";
		txtParentVC.setText("");
		txtPinScratchCode.setText("");
		txtSTBNo.setText("");
		txtVoucherKit.setText("");
		parentType="";
		// Unlocks the box spinner and both fields that an ODU or non-universal validation result
		// may have locked, and restores their white background.
		mBaseActivity.setEditable(spnBoxType, true);
		spnBoxType.setSelection(0);
		txtPinScratchCode.setEnabled(true);
		txtPinScratchCode.setClickable(true);
		txtVoucherKit.setEnabled(true);
		txtVoucherKit.setClickable(true);
		txtVoucherKit.setBackgroundColor(Color.parseColor("#FFFFFF"));
		txtPinScratchCode.setBackgroundColor(Color.parseColor("#FFFFFF"));
	}
	
	/**
	 * activation type
	 */
	private void ddlVoucherActivationORVC() {
		ArrayAdapter<String> aaBoxType = new ArrayAdapter<String>(mBaseActivity,R.layout.custom_spinner_item_bold,getResources().getStringArray(R.array.ddlVoucherActivationORVC));
		aaBoxType.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnVoucherVC.setAdapter(aaBoxType);
		spnVoucherVC.setSelection(1);
		spnVoucherVC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Voucher mode uses text input, shows the pin row and hides the STB row. VC mode
				// uses numeric input, shows STB and hides the pin row. Position 0 gives -1 and
				// leaves the mode as it was.
				selectedVoucherORVCPos = position - 1;
				if(selectedVoucherORVCPos == 0) {
					boxType = "V";
					txtVoucherKit.setText("");
					txtPinScratchCode.setText("");
					itemTypeValue = "";
					lblvoucherORVC.setText("Voucher Kit");
					txtVoucherKit.setInputType(InputType.TYPE_CLASS_TEXT);
					pinscratchLayout.setVisibility(View.VISIBLE);
					STBNoLayout.setVisibility(View.GONE);
				}
				else if(selectedVoucherORVCPos == 1) {
					boxType = "N";
					txtVoucherKit.setText("");
					txtSTBNo.setText("");
					itemTypeValue = "VC";
					lblvoucherORVC.setText("VC:");
					txtVoucherKit.setInputType(InputType.TYPE_CLASS_NUMBER);
					STBNoLayout.setVisibility(View.VISIBLE);
					pinscratchLayout.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
	}
	
	/**
	 * No listener: the box selection is read directly when Continue is pressed.
	 */
	private void ddlBoxType() {
		ArrayAdapter<String> aaBoxType = new ArrayAdapter<String>(mBaseActivity,R.layout.custom_spinner_item_bold,getResources().getStringArray(R.array.ddlBoxType));
		aaBoxType.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnBoxType.setAdapter(aaBoxType);
	}

	private void ddlParentType() {
		ArrayAdapter<String> aaBoxType = new ArrayAdapter<String>(mBaseActivity,R.layout.custom_spinner_item_bold,getResources().getStringArray(R.array.ddlParentType));
		aaBoxType.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		spnParentType.setAdapter(aaBoxType);
		spnParentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Parent VC keeps the field text while token and mobile clear it, so the lookup
				// can select parent VC and fill the number without losing it.
				selectedparentTypePos = position - 1;
				if(selectedparentTypePos == 0) {
					lblParentVC.setText("Parent VC:");
				}
				else if(selectedparentTypePos == 1) {
					txtParentVC.setText("");
					lblParentVC.setText("Parent Token:");
				}
				else if(selectedparentTypePos == 2) {
					txtParentVC.setText("");
					lblParentVC.setText("Parent Mobile:");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		
	}

	/**
	 * box type select
	 */
	private int findForBoxTypeIndex(String boxTypeName) {
		// Case is ignored and the caller trims. "SD" and any unknown name both give 0, "SD+" gives
		// 1 and "HD" gives 2.
		if(boxTypeName.equalsIgnoreCase("SD")) { return 0; } 
		else if(boxTypeName.equalsIgnoreCase("SD+")) { return 1; }
		else if(boxTypeName.equalsIgnoreCase("HD")) { return 2; }
		else { return 0; }
	}
	
	/**
	 * Every spinner goes to position 0, the -1 entry. The connection listener still clears the
	 * fields, but validation-derived values such as hardwareSchemeId, isODU and the pin button
	 * state are not reset here.
	 */
	private void resetFields() {
		spnConnetionType.setSelection(0);
		spnBoxType.setSelection(0);
		spnParentType.setSelection(0);
		spnVoucherVC.setSelection(0);
		txtVoucherKit.setText("");
		txtParentVC.setText("");
		txtPinScratchCode.setText("");
		txtSTBNo.setText("");
		previousVoucherNo = "";
		itemNoValue="";
		itemTypeValue="";
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  int i = item.getItemId();
	  if (i == R.id.btnLogout) {
		  mBaseActivity.logout();
		  return true;
	  }else if (i == R.id.yourSelectedPack) {
		  // The pack screen replaces this fragment in the same container and is added to the back
		  // stack.
		  UtilityCallDetail utilityCallDetail = new UtilityCallDetail();
		  FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();
		  FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		  fragmentTransaction.replace(R.id.container_place_holder, utilityCallDetail, "UtilityCallDetail");
		  fragmentTransaction.addToBackStack("UtilityCallDetail");
		  fragmentTransaction.commit();
		  return true;
	  }else {
		  return super.onOptionsItemSelected(item);
	  }
	}
	
	/**
	 * Async task validating the voucher or VC and fetching its hardware details
	 */
	class VoucherORVCValidateDataTask extends AsyncTask<Void, Void, ArrayList<CommonItem>> {
		private boolean isError;
		private String errorStr;
		
		@Override
		protected void onPreExecute() {
			 loadProgressBarBox.setVisibility(View.VISIBLE);
			 mBaseActivity.enableDisableView(layoutPaymentBox, false);
		}
		
		@Override
		protected ArrayList<CommonItem> doInBackground(Void... params) {
			InstallationRequest installationRequest = new InstallationRequest();
			ArrayList<CommonItem> list = null;
			try {
				// Uses itemTypeValue and itemNoValue as they stand when the task runs, with the
				// user id turned into a string.
				list = installationRequest.getHwTypeWithCommonList(itemTypeValue, itemNoValue, ""+LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));
			}catch(CustomException ex) {
				isError = true;
				errorStr = ex.getMessage();
				return null;
			}catch(Exception ex) {
				isError = true;
				errorStr = ex.getMessage();
				return null;
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<CommonItem> result) {
			// The payment box is re-enabled and, at the end, the progress bar is hidden in every
			// branch.
			mBaseActivity.enableDisableView(layoutPaymentBox, true);
			// On error the number, pin and itemNoValue are cleared, so re-entering the same number
			// triggers validation again; the kitty label is shown empty.
			if (isError) {
				 mBaseActivity.showAlert(errorStr);
				 previousVoucherNo = "";
				 txtVoucherKit.setText("");
				 txtPinScratchCode.setText("");
				 itemNoValue = "";
				 txtVoucherKit.clearFocus();
				 txtPinScratchCode.clearFocus();
				 txtKittyBal.setVisibility(View.VISIBLE);
				 txtKittyBal.setText("");
			}else if (result != null) {
					// A successful result is read from two entries. Entry 0 gives the universal,
					// ODU, kitty balance and exclusion values; entry 1 gives the box name and
					// hardware scheme id.
					previousVoucherNo = txtVoucherKit.getText().toString().trim();
					txtPinScratchCode.setText("");
					btnVoucherPin.setClickable(true);
					btnVoucherPin.setEnabled(true);						
					boolean isUniversal = result.get(0).isUniversal();
					// The box spinner resets first and moves only for non-universal items.
					// setEditable(isUniversal) then locks it for those, so the returned box type
					// cannot be overridden.
					spnBoxType.setSelection(0);
					if(!isUniversal) {
						int indexOfBox = findForBoxTypeIndex(result.get(1).getItemName().trim());
						// Worked example: "HD" maps to index 2, so the spinner moves to position
						// 3, because position 0 of the box spinner is the entry that validation
						// rejects. Any name other than SD+ or HD maps to 0, which lands on
						// position 1. The size test compares against the box spinner's entries.
						if((spnBoxType.getCount()>indexOfBox + 1)) {
							spnBoxType.setSelection(indexOfBox + 1);
						}	else{
							spnBoxType.setSelection(indexOfBox);
						}
					}
					hardwareSchemeId = result.get(1).getHardwareSchemeId();
					isODU = result.get(0).isODU();
					mBaseActivity.setEditable(spnBoxType, isUniversal); 
					 
					txtKittyBal.setVisibility(View.VISIBLE); 
					txtKittyBal.setText("Kitty Bal:"+result.get(0).getKittyBal());
					
					excludeKittyValidate = result.get(0).getExcludeKittyValidate();
					// ODU values "1" and "2" grey out and lock both fields and clear the pin; any
					// other value unlocks them.
					if(isODU.equalsIgnoreCase("1") || isODU.equalsIgnoreCase("2") ) {
						txtVoucherKit.setEnabled(false);
						txtVoucherKit.setClickable(false);
						txtVoucherKit.setBackgroundColor(Color.parseColor("#CCCCCC"));
						
						txtPinScratchCode.setEnabled(false);
						txtPinScratchCode.setClickable(false);
						txtPinScratchCode.setText("");
						txtPinScratchCode.setBackgroundColor(Color.parseColor("#CCCCCC"));
						 
					}else {
						 txtPinScratchCode.setEnabled(true);
						 txtPinScratchCode.setClickable(true);
						
						 txtVoucherKit.setEnabled(true);
						 txtVoucherKit.setClickable(true);
						 txtVoucherKit.setBackgroundColor(Color.parseColor("#FFFFFF"));
						
						 txtPinScratchCode.setBackgroundColor(Color.parseColor("#FFFFFF"));
					}
			} 
			else {
				// A null result without an error only asks the user to retry and shows the kitty
				// label.
				txtKittyBal.setVisibility(View.VISIBLE); 
				mBaseActivity.showAlert("Please try again.");
			}
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Async task to get the scratch pin for a series voucher
	 */
	class GetVoucherPinDataTask extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;
		
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			mBaseActivity.enableDisableView(layoutPaymentBox, false);
		}
		
		@Override
		protected String doInBackground(String... params) {
			InstallationRequest installationRequest = new InstallationRequest();
			String result = null;
			try {
				result = installationRequest.getVoucherPin(params[0], ""+LoginServices.getUserId(mBaseActivity),1);
			}catch(CustomException ex) {
				isError = true;
				errorStr = ex.getMessage();
				return null;
			}
			return result;
		} 

		@Override
		protected void onPostExecute(String result) {
			 // A non-empty pin fills the code field and disables the button again, so one pin is
			 // fetched per successful validation; an empty result asks for a retry.
			 if (isError) {
				mBaseActivity.showAlert(errorStr);
				txtPinScratchCode.setText("");
			} else if (!result.equalsIgnoreCase("")) {
				 txtPinScratchCode.setText(result);
				 btnVoucherPin.setClickable(false);
				 btnVoucherPin.setEnabled(false);
			} else{
				 mBaseActivity.showAlert("Please try again.");
			}
			loadProgressBarBox.setVisibility(View.GONE);
			mBaseActivity.enableDisableView(layoutPaymentBox, true);
		}
	}
	
		/**
		 * Async task to get VC details
		 */
		class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {
			private boolean isError;
			private String errorStr;

			ArrayList<VCItem> oCommonItem;
			@Override
			protected void onPreExecute() { loadProgressBarBox.setVisibility(View.VISIBLE); }

			@Override
			protected ArrayList<VCItem> doInBackground(String... params) {
				SubscriberDetailService subService = new SubscriberDetailService();
				try {
					oCommonItem = subService.getMultipleVCDetails(params[0]); //get data from server
				}catch (Exception ex) {
					isError = true;
					errorStr = ex.getMessage();
				}
				return oCommonItem;
			}

			/** The system calls this to perform work in the UI thread after a background computation finishes. */
			@Override
			protected void onPostExecute(final ArrayList<VCItem> oCommonItem) {
				loadProgressBarBox.setVisibility(View.GONE);

				// The error dialog cannot be dismissed by back or outside touch, and is shown only
				// while the activity is not finishing; a failing show is caught and printed.
				if (isError) { //got error
					if (!mBaseActivity.isFinishing()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, @SuppressWarnings("unused") final int id) { dialog.cancel(); }});
						AlertDialog alertDialog = builder.create();
						try {
							alertDialog.show();
						}catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				}else { //got result
					// No match alerts the user, one match fills the parent field directly and
					// several open a picker.
					if(oCommonItem.size() == 0) {
						mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
					}else {
						if(oCommonItem.size() == 1) {
							// Position 1 is the parent VC entry, so the next Continue fails the
							// position-3 test and goes straight to validation with parent type
							// "V".
							spnParentType.setSelection(1);
							txtParentVC.setText("");
							txtParentVC.setText(oCommonItem.get(0).getVcNO().trim());
						}else {
							MultiVCList(oCommonItem);
						}
					}
				}
			}
		}
		
		/**
		 * Shows an untitled dialog listing the VCs. Tapping a row closes the dialog and applies
		 * that VC exactly as a single match does. Nothing is shown if the activity is finishing.
		 */
		public void MultiVCList(final ArrayList<VCItem> vclist) {
			if(!mBaseActivity.isFinishing()){
			final Dialog dialog = new Dialog(mBaseActivity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.multivc_dialog);
			ListView lv = (ListView) dialog.findViewById(R.id.list);
			customAdapter custom = new customAdapter(mBaseActivity, vclist);
			lv.setAdapter(custom);
			//itemClicklistner
			InstrumentationCallbacks.setOnItemClickListenerCalled(lv, new AdapterView.OnItemClickListener() {
			    @Override
			    public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
			        dialog.dismiss();
					spnParentType.setSelection(1);
					txtParentVC.setText("");
					txtParentVC.setText(""+vclist.get(position).getVcNO());
			    }
			});
			dialog.show();
			}
		}
		
		/**
		 * getItem and getItemId both return the position itself, so the click handler in
		 * MultiVCList indexes vclist directly.
		 */
		class customAdapter extends BaseAdapter {
			StringBuilder sb = new StringBuilder();
			Boolean clickable = true;

			private Activity activity;
			private LayoutInflater inflater = null;

			private ArrayList<VCItem> commonitemlist;
			private int type = 0;

			public customAdapter(Activity a, ArrayList<VCItem> mcommonitemlist) {
				activity = a;
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				this.commonitemlist = mcommonitemlist;
			}

			@Override
			public int getCount() {
				return commonitemlist.size();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused when offered; otherwise multivc_row is inflated.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.multivc_row, null);
				}
				TextView vcno = (TextView) convertView.findViewById(R.id.vcno);
				TextView name = (TextView) convertView.findViewById(R.id.name);
				LinearLayout layout3 = (LinearLayout) convertView.findViewById(R.id.row3);
				LinearLayout layout2 = (LinearLayout) convertView.findViewById(R.id.row2);

				// Rows 2 and 3 are hidden on every call, so a row shows only the VC number with
				// its connection type in square brackets, and the subscriber name.
				layout3.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
				vcno.setText(commonitemlist.get(position).getVcNO() + " ["+ commonitemlist.get(position).getConnectionType() +"]");
				name.setText(commonitemlist.get(position).getSubscriberName());

				return convertView;
			}

			@Override
			public void notifyDataSetChanged() {
				super.notifyDataSetChanged();

			}

		}
	
}
