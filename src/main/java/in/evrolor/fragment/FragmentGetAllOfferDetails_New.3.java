package in.evrolor.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableRow;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {

	//xml ui fields
	private Spinner spnRgnlCount;
	private CheckBox chkEMI, chkFTA, freeMapChk;

	private TableRow nonStopPkgRowLayout, sdAddonTableview;

	//prop fields
	private BaseDashboardActivity mBaseActivity;
	private CustomerInfoItem mCustomerInfoItem;
	private GeoLocation mGeoLocation;

	private String SourceName, ModuleType, PinCode;

	//other fields
	ArrayList<AllowPackSelection> packSelectionDetailsList = new ArrayList<AllowPackSelection>();
	private int SchemeCode = 0;
	private int reqRegionalCount = 0;
	private String freeRegionalPack = "";
	private int selectedPackageSchemeID = 0;
	private float reqAmount, reqAmountPrevious;
	private int isEMIChecked = 0;
	private int nonStopOfferPrice = 0;
	private int isNonStopOfferAllowedFlag = 0;
	private String offerCategory = "";
	private int selectedPackageSchemeCode = 0;
	private int selectedAdvPackId = 0;
	private int StateId = 0,  BoxType = 0;
	private int selectedNonPkgSchemaId = 0;
	private int nonStopKittyPrice = 0;
	private int freeMapVisibiityFlag = 1;
	
	private void isFreeMapChk() {
		// The flag mirrors the checkbox as 1 or 0. It starts at 1 before any click.
		freeMapChk.setOnClickListener(new View.OnClickListener() {
	 		public void onClick(View v) {
	 			if(((CheckBox) v).isChecked() == true) {
	 				freeMapVisibiityFlag = 1;
	 			} else {
	 				freeMapVisibiityFlag = 0;
	 			}
	 			
	 		}
	 	});
		
	}
	
	private void isEMIRequiredChk() {
		chkEMI.setOnClickListener(new View.OnClickListener() {
	 		public void onClick(View v) {
	 			if(((CheckBox) v).isChecked() == true) {
	 				isEMIChecked = 1;

	 				new SwapOfferPAckageIDKittyEMIDataTask().execute();

	 			} else {
	 				//restore the amount from before EMI was selected
	 				reqAmount = reqAmountPrevious;
	 				isEMIChecked = 0;
	 			}
	 		}
	 	});
		
	}
	
	private void isFTARequiredChk(){
		chkFTA.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("unused")
			@SuppressLint("NewApi")
			public void onClick(View v) {

				if(((CheckBox) v).isChecked() == true) {

					//if "FTA" then only visible dropdown for offer
					isNonStopOfferAllowedFlag = 1;

					nonStopPkgRowLayout.setVisibility(View.VISIBLE);

					//reset value of offercode and pack1id by default 0
					selectedAdvPackId = 0;
					offerCategory = "";
					// For any other installation type, BoxType keeps its previous value.
					if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD")) {
						BoxType = 1;
					} else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
						BoxType = 2;
					} else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
						BoxType = 3;
					}
					// These fields are set before the task starts so that the task sees the
					// current customer and location.
					PinCode = mCustomerInfoItem.getPinCode();
					StateId = mGeoLocation.getStateNameRowId();
					SourceName = "M";
					ModuleType = "NS";
					if (mBaseActivity.checkInternet()) {
						new GetNonStopPackListDataTask().execute();
					} else {
						mBaseActivity.showAlert("No Internet Connection");
					}

				} else {

					//hide
					nonStopPkgRowLayout.setVisibility(View.GONE);

					//by default this flag has value 0
					isNonStopOfferAllowedFlag = 0;
					// Unticking FTA clears the non-stop price and scheme id so they are not
					// carried into later requests.
					nonStopKittyPrice = 0;
					nonStopOfferPrice = 0;
					selectedNonPkgSchemaId = 0;
				}
			}
		});
	}

	//index of the item whose name equals titleValue, or -1
	private int getIndexByProperty(String titleValue, ArrayList<CommonItem> mainitemsList) {
	    for (int i = 0; i < mainitemsList.size(); i++) {
	       	if(mainitemsList != null) {
	       		if (mainitemsList.get(i).getItemName().equals(titleValue)) {
	       			return i;
	       		}
	       	}
	    }
	    return -1;
	}

	private void ddlRgnlCountList(ArrayList<CommonItem> regionalList) {
		ArrayAdapter<CommonItem> regionalAdapter = new ArrayAdapter<CommonItem>(mBaseActivity, R.layout.custom_spinner_item_bold, regionalList);
		regionalAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

		spnRgnlCount.setAdapter(regionalAdapter);
		// The spinner is enabled here and locked again only in the fixed-count branch below.
		spnRgnlCount.setEnabled(true);
		spnRgnlCount.setClickable(true);

		//index of the "RP" section, 0 if there is none
		int rpSectionIndex = 0;
		if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0) {
			for(int i = 0; i< packSelectionDetailsList.size(); i++) {
				if(packSelectionDetailsList.get(i).getSectionName().equalsIgnoreCase("RP")) {
					rpSectionIndex = i;
					break;
				}
			}
		}

		// rpSectionIndex stays 0 when no "RP" section exists, so the section name is checked again
		// at that index before its counts are used.
		if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0 && packSelectionDetailsList.get(rpSectionIndex).getSectionName().equalsIgnoreCase("RP") && packSelectionDetailsList.get(rpSectionIndex).getMinCount() > 0 && (packSelectionDetailsList.get(rpSectionIndex).getFreeCount() > packSelectionDetailsList.get(rpSectionIndex).getMinCount())) {
			//minimum regional count above zero: drop the first entry

			if(regionalList.size() == 3) {
				regionalList.remove(0);
				regionalAdapter.notifyDataSetChanged();
			}

		} else if(packSelectionDetailsList != null && packSelectionDetailsList.size() > 0 && packSelectionDetailsList.get(rpSectionIndex).getSectionName().equalsIgnoreCase("RP") && packSelectionDetailsList.get(rpSectionIndex).getMinCount() == 0 && (packSelectionDetailsList.get(rpSectionIndex).getFreeCount() > packSelectionDetailsList.get(rpSectionIndex).getMinCount())) {
			//minimum regional count of zero: trim the list

			if(regionalList.size() == 3) {
				regionalList.remove(0);
				// After remove(0) the list has shifted, so this removes what was index 2: [a, b,
				// c] becomes [b, c], then [b]. Only the original middle entry is left.
				regionalList.remove(1);
				regionalAdapter.notifyDataSetChanged();
			}

		} else {
			//for these scheme codes the regional count is fixed to the required one

			if(SchemeCode == 693 || SchemeCode == 695 || SchemeCode == 696 || SchemeCode == 697 || SchemeCode == 698 || SchemeCode == 699) {

				// Items are matched by name, so the count is turned into its text form. If no item
				// matches, the spinner stays enabled from the setup above.
				int index = getIndexByProperty("" + reqRegionalCount, regionalList);
				if(index > -1) {
					spnRgnlCount.setSelection(index);
					spnRgnlCount.setEnabled(false);
					spnRgnlCount.setClickable(false);
				}

			} else {
				spnRgnlCount.setEnabled(true);
				spnRgnlCount.setClickable(true);
			}

		}

		spnRgnlCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@SuppressWarnings("unused")
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// If the selected item is not a number, reqRegionalCount keeps its previous value.
				try {
					reqRegionalCount = Integer.parseInt("" + spnRgnlCount.getSelectedItem());
				} catch(Exception e){}

				// The add-on row shows only when no free regional pack is set and either the
				// selected count is not "1", the count is above 1, or the scheme code is one of
				// the listed ones.
				if(freeRegionalPack.equalsIgnoreCase("") && ((spnRgnlCount.getSelectedItem() != null && !spnRgnlCount.getSelectedItem().toString().equalsIgnoreCase("1")) || reqRegionalCount > 1  || SchemeCode == 686  || SchemeCode == 687 || SchemeCode == 688 || SchemeCode == 696)) {
					sdAddonTableview.setVisibility(View.VISIBLE);
				} else {
					sdAddonTableview.setVisibility(View.GONE);
				}

				if (mBaseActivity.checkInternet()) {
					new GetSchemeIDDataTask().execute(selectedPackageSchemeID, Integer.parseInt("" + spnRgnlCount.getSelectedItem()), selectedPackageSchemeCode);
				} else {
					mBaseActivity.showAlert("No Internet Connection");
				}
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	public void showAlertFragmentPreviousScreen(String resultString) {
		if(resultString.contains("CustomErrMsg")) {
			// split takes a regex, so the pipe is escaped. An unescaped | would split between
			// every character. Only the second pipe-separated field is shown.
			resultString = resultString.split("\\|")[1];
		} else if(resultString.contains("CustomErrCode")) {
			resultString = resultString.split("\\|")[1];
		}

		AlertDialog.Builder mBuilderBaseUrlError = new AlertDialog.Builder(mBaseActivity);
		// The dialog cannot be cancelled, so leaving it always goes through OK, which also pops
		// the back stack.
		mBuilderBaseUrlError.setMessage(resultString)
		.setCancelable(false)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
						dialog.cancel();
						mBaseActivity.getSupportFragmentManager().popBackStack();
					}
				});
		AlertDialog mAlertDialogUrlError = mBuilderBaseUrlError.create();
		try {
			// If show fails, the error is only logged, and the back stack is not popped.
			mAlertDialogUrlError.show();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
}
