package in.evrolor.fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstSDRegionalLanguagesAdapter;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetRegionalLanguages;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.VirtualPack;
import in.evrolor.services.InstallationRequest;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;

/**
 * Fragment that loads HD regional add-ons and SD regional à-la-carte packs for the selected offer.
 * Two AsyncTasks read the selection fields below when they run, so those fields must be set before
 * a task is started.
 */
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
	public InstPackageDetails instPackageDetails = null;
	private ListView sdAddOnsListview;
	private TableRow hdAddonTableview, sdAddonTableview;
	private Spinner hdAddOnsSpinner, spnRgnlCount;
	int selectedHdReginoalAddonId = 0;
	private CustomerInfoItem mCustomerInfoItem;
	private BaseDashboardActivity mBaseActivity;
	ArrayList<VirtualPack> mVirtualPackList = null;
	private int selectedOfferId, selectedSchemeCode, selectedLangZoneId = 0;
	private int SchemeCode = 0;
	private int reqRegionalCount = 0;
	private String freeRegionalPack = "";
	private int mandatecountforHdAddOns = 0;
	private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
	private int selectedHdReginoalAddonPrice = 0;
	private GeoLocation mGeoLocation;
	public static TextView textViewhdaddonsonebyone;
	private LinearLayout loadProgressBarBox;
	private String offerCode = "";
	private int allowNorthReagnal = 0;
	private String hdAddOnName = "";
	private View mView;
	private int virtualPackId = 0;
	/**
	 * Fetches regional languages for the current offer and fills the HD add-on spinner. param[0]
	 * is an optional virtual package code.
	 */
	class GetRegionalLanguagesTask extends AsyncTask<String, Void, GetRegionalLanguages> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected GetRegionalLanguages doInBackground(String... param) {
			GetRegionalLanguages mGetRegionalLanguages = null;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				// Installation type maps to set-top box type, ignoring case: SD gives 1, SD+ gives
				// 2, HD gives 3, and anything else gives 0.
				int stbType = (mCustomerInfoItem.getInstallationType()
						.equalsIgnoreCase("SD")) ? 1 : (mCustomerInfoItem
						.getInstallationType().equalsIgnoreCase("SD+")) ? 2
						: (mCustomerInfoItem.getInstallationType()
								.equalsIgnoreCase("HD")) ? 3 : 0;
				int virtualPackageCode = 0;
				// A missing or non-numeric param leaves the code at 0, which also sends reqIntAdv
				// as 0.
				try {
					virtualPackageCode = Integer.parseInt(param[0]);
				} catch (Exception e) {
				}
				int reqIntAdv = (virtualPackageCode > 0) ? 1 : 0;
				// The parent number is sent only for connection type 29; otherwise an empty string
				// is sent.
				String VCNO = (mCustomerInfoItem.getConnectionType() == 29) ? mCustomerInfoItem
						.getParentNo() : "";
				mGetRegionalLanguages = mInstallationRequest.GetRegionalLanguagesList(selectedOfferId, SchemeCode, selectedLangZoneId, 
						mGeoLocation.getStateNameRowId(),mCustomerInfoItem.getPinCode(), selectedSchemeCode, stbType, virtualPackageCode, reqIntAdv,VCNO);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return mGetRegionalLanguages;

		}

		@Override
		protected void onPostExecute(final GetRegionalLanguages getRegionalLanguages) {
			// A failure returns to the previous screen. A null result without an error only shows
			// "No offer available".
			if (isError) {
				showAlertFragmentPreviousScreen(errorStr);
			} else {
				if (getRegionalLanguages != null) {
					textViewhdaddonsonebyone.setText("");
					textViewhdaddonsonebyone.setVisibility(View.GONE);
					if (getRegionalLanguages.getHdRegionalList().size() > 0) {
						hdAddonTableview.setVisibility(View.VISIBLE);
						final ArrayList<OfferPackageDetail> offerpackageList = new ArrayList<>();
						for (int i = 0; i < getRegionalLanguages.getHdRegionalList().size(); i++) {
							offerpackageList.add(getRegionalLanguages.getHdRegionalList().get(i));
						}

						final ArrayAdapter<OfferPackageDetail> adapter = new ArrayAdapter<OfferPackageDetail>(mBaseActivity,
								R.layout.custom_spinner_item_bold, offerpackageList);
						adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
						hdAddOnsSpinner.setPrompt("Select HD Add Ons");
						hdAddOnsSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
								R.layout.nothingselected, mBaseActivity));

						hdAddOnsSpinner.setEnabled(true);
						// spinner position 0 is the "nothing selected" row, so list index j maps to j + 1
						for (int j = 0; j < offerpackageList.size(); j++) {
							if (offerpackageList.get(j).getIsMandatoryFlag() == 1) {// 1 = mandatory
								hdAddOnsSpinner.setSelection(j + 1);
								hdAddOnsSpinner.setEnabled(false);
								break;
							} else if (offerpackageList.get(j).getIsAutoSelected() == 1 && offerpackageList.get(j).getIsMandatoryFlag() ==0) {
								hdAddOnsSpinner.setSelection(j + 1);
								break;
							}
						}

						hdAddOnsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int pos, long id) {
								// Position 0 is the prompt row. Picking it keeps the add-on values
								// from the earlier selection.
								if (pos > 0) {
									hdAddOnName = offerpackageList.get(pos - 1).getOfferPackageName();
									selectedHdReginoalAddonId = offerpackageList.get(pos - 1).getOfferPackageDetailId();
									mandatecountforHdAddOns = offerpackageList.get(pos - 1).getRegionalCount();
									// The cast drops any fractional part of the price.
									selectedHdReginoalAddonPrice = (int) offerpackageList.get(pos - 1).getPrice();
									if (hdAddonTableview.getVisibility() == View.VISIBLE && (!offerpackageList.get(pos - 1).getHdAddOnMsg().trim().equalsIgnoreCase(""))) {
										if (pos > 1) {
											textViewhdaddonsonebyone.setVisibility(View.GONE);
											textViewhdaddonsonebyone.setText(""+ offerpackageList.get(pos - 1).getHdAddOnMsg());
										} else {
											textViewhdaddonsonebyone.setText("");
											textViewhdaddonsonebyone.setVisibility(View.GONE);
										}
									} else {
										textViewhdaddonsonebyone.setText("");
										textViewhdaddonsonebyone.setVisibility(View.GONE);
									}
								}
							}
							@Override
							public void onNothingSelected(AdapterView<?> parent) {

							}
						});


					} else {
						hdAddonTableview.setVisibility(View.GONE);
					}
				} else {
					mBaseActivity.showAlert("No offer available");
				}


			}
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads paid à-la-carte packs, keeps only the regional (RP) ones, and shows them in the SD
	 * add-on list.
	 */
	class SDRegionalAlacarteListDataTask extends
			AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr;
		/**
		 * This field shadows the fragment's loadProgressBarBox. It is found in mView, so
		 * onPostExecute hides the view shown here.
		 */
		private LinearLayout loadProgressBarBox;
		ProgressDialog progressDoalog = null;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox = (LinearLayout) mView
					.findViewById(R.id.loadProgressBarBox);

			loadProgressBarBox.setVisibility(View.VISIBLE);

			progressDoalog = new ProgressDialog(getContext());
			progressDoalog.setMessage("BST Combo loading....");
			progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDoalog.show();
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(
				String... params) {
			ArrayList<OfferPackageDetail> aLadlist;
			InstallationRequest mInstallationRequest = new InstallationRequest();
			try {
				ArrayList<OfferPackageDetail> AlacartePackageList = new ArrayList<>();
				// The pipe is escaped because split takes a regex. Only the first segment is used:
				// "12,15|x" gives "12,15". An empty string still yields one element, so index 0
				// always exists.
				String[] freeRegionalArray = freeRegionalPack.trim().split("\\|");
				String freeRegionalPackIds = freeRegionalArray[0];
				int advtpflag = (mCustomerInfoItem.getInstallationType()
						.equalsIgnoreCase("HD")) ? 1 : 0;

				int reqIntAdv = 0;
				if (virtualPackId > 0) {
					reqIntAdv = 1;
					if(mVirtualPackList != null && mVirtualPackList.size() > 0){
						ArrayList<String> regionalList = new ArrayList<String>();
						for(int i=0; i < mVirtualPackList.size(); i++){
							if(mVirtualPackList.get(i).getType().equalsIgnoreCase("RP")){
								regionalList.add(""+mVirtualPackList.get(i).getPackageCode());
							}
						}
						
						// Virtual pack codes of type RP are appended with commas, so "12" plus
						// codes 40 and 41 becomes "12,40,41".
						freeRegionalPackIds = freeRegionalPackIds+","+TextUtils.join(",", regionalList);
					}
				}

				// For these schemes on connection type 29 with parent type V, the list is
				// requested against the parent number. It uses the renewal-matrix call only when
				// the parent hardware type matches the box type.
				if ((SchemeCode == 531 || SchemeCode == 555 || SchemeCode == 507 || SchemeCode == 586 || SchemeCode == 587 || SchemeCode == 588
						|| SchemeCode == 589 || SchemeCode == 590 || SchemeCode == 597 || SchemeCode == 598 || SchemeCode == 599 || SchemeCode == 600
						|| SchemeCode == 601 || SchemeCode == 602 || SchemeCode == 603 || SchemeCode == 604 || SchemeCode == 605)
						&& mCustomerInfoItem.getConnectionType() == 29
						&& mCustomerInfoItem.getParentType().equalsIgnoreCase("V")) {
					
					if(mCustomerInfoItem.getParentHWType().equalsIgnoreCase(mCustomerInfoItem.getBoxType())){
						AlacartePackageList = mInstallationRequest.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(selectedLangZoneId, SchemeCode,
								advtpflag,0,0,freeRegionalPackIds,mCustomerInfoItem.getParentNo(),mGeoLocation.getStateNameRowId());
					}else{
						AlacartePackageList = mInstallationRequest.getPaidAlaCartePackageListInstallationWithVCNo(
								SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, 
								freeRegionalPackIds, mCustomerInfoItem.getParentNo());
					}
					
				} else {
					AlacartePackageList = mInstallationRequest.getPaidAlaCartePackageListInstallation(
							SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, 
							freeRegionalPackIds, advtpflag,virtualPackId,reqIntAdv, ""+ selectedSchemeCode , offerCode, 
							instPackageDetails.getTOC());
				}


				aLadlist = new ArrayList<OfferPackageDetail>();
				// A single RP pack with AllowSDRegional set to 1 sets allowNorthReagnal. The flag
				// stays set until onPostExecute consumes it for language zone 11.
				for (int i = 0; i < AlacartePackageList.size(); i++) {
					if ((AlacartePackageList.get(i).getAlaCarteType().trim()
							.equalsIgnoreCase("RP"))) {
						aLadlist.add(AlacartePackageList.get(i));
						if(AlacartePackageList.get(i).getAllowSDRegional()==1){
							allowNorthReagnal = 1;
						}

					}
				}

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
				// On any failure the task returns null with isError set, so onPostExecute shows
				// the message instead of the list.
				aLadlist = null;
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				aLadlist = null;
			}
			return aLadlist;

		}

		@Override
		protected void onPostExecute(final ArrayList<OfferPackageDetail> freeMonthAlacartePackageList) {
			// The dialog is closed before the error check, so it goes away on both paths.
			if(progressDoalog!=null) {
				if (progressDoalog.isShowing()) {
					progressDoalog.dismiss();
				}
			}
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				try {
					if (freeMonthAlacartePackageList != null
							&& freeMonthAlacartePackageList.size() > 0) {
						int count=0;
						// The list is forced visible only when no free regional pack was given and
						// one of these holds: more than one regional selected or required, or one
						// of the listed scheme codes.
						if(freeRegionalPack.equalsIgnoreCase("") &&
								((spnRgnlCount.getSelectedItem()!=null && !spnRgnlCount.getSelectedItem().toString().equalsIgnoreCase("1"))
										||reqRegionalCount>1
										||
										SchemeCode==686
										|| SchemeCode==687
										|| SchemeCode==688
										|| SchemeCode==696
										|| SchemeCode==719
										|| SchemeCode==744
										|| SchemeCode==747
										|| SchemeCode==745
										|| SchemeCode==746
										|| SchemeCode==749))
						{
							count = 1;
						}
						if(count==1){
							sdAddonTableview.setVisibility(View.VISIBLE);
						} else{
							// Reading allowNorthReagnal here resets it to 0, so the next load
							// starts without it.
							if(selectedLangZoneId==11 && freeMonthAlacartePackageList.size()>0 && SchemeCode!=837 && SchemeCode!=838 && allowNorthReagnal==1 ){
								allowNorthReagnal=0;
								sdAddonTableview.setVisibility(View.VISIBLE);
							}
							else
								sdAddonTableview.setVisibility(View.GONE);
						}

						if (freeMonthAlacartePackageList.size() > 0) {
							sdAddonTableview.setVisibility(View.VISIBLE);
							// A new adapter is built on every run from the RP-only list.
							instSdRegionalLanguagesAdapter = new InstSDRegionalLanguagesAdapter(
									mBaseActivity,
									freeMonthAlacartePackageList);
							sdAddOnsListview
									.setAdapter(instSdRegionalLanguagesAdapter);
						}else{
							sdAddonTableview.setVisibility(View.GONE);
						}

					}else{
						sdAddonTableview.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			loadProgressBarBox.setVisibility(View.GONE);

		}
	}
}
