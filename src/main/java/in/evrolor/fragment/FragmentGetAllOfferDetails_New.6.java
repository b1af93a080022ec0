package in.evrolor.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.component.InstSDRegionalLanguagesAdapter;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.VirtualPack;
import in.evrolor.utilities.Constant;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {

	private CheckBox checkbox_migrade, checkbox_instByComp, checkbox_NoinstByComp ,freeMapChk;
	private EditText search_by_vc, search_by_stb;
	private Spinner spnOfferName, spnLanguageZone, spnPackageDetails, spnRgnlCount;
	private BaseDashboardActivity mBaseActivity;
	private CustomerInfoItem mCustomerInfoItem;
	private GeoLocation mGeoLocation;
	private EditText txtRemarks;
	private TableRow installByCompLayout, hdAddonTableview, sdAddonTableview;
	private int selectedOfferId, selectedLangZoneId, selectedAddMore;
	int selectedHdReginoalAddonId = 0;

	ArrayList<VirtualPack> mVirtualPackList = null;

	String bookingType = "";
	private int selectedSchemeCode;

	ArrayList<AllowPackSelection> packSelectionDetailsList = new ArrayList<>();
	public static TextView textViewhdaddonsonebyone;

	int childChannelCount = 0;
    private String voucherFlag = "";
    private int parentChannalCountForToken = 0;
	private int SchemeCode = 0;
    private String SchemeDesc = "";
    private int reqRegionalCount = 0;
    private float kittyAmount=0,reqAmount = 0,ewcAmount=0;
    private String freeRegionalPack = "";
    private int isEMIChecked = 0 ;
    private int nonStopOfferPrice = 0;
    private int isNonStopOfferAllowedFlag = 0;
    private String offerCategory = "";
    private int selectedAdvPackId = 0;
    private int selectedAdvAddOnPackId = 0;
    private String selectedOfferCategory = "";
    private int payTermId = 0;
    private String payTermName = "";
    private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
    private int selectedHdReginoalAddonPrice = 0;
    private String offerCode = "";
    private int selectedNonPkgSchemaId = 0;
    private int nonStopKittyPrice = 0;
    private int isBareBoxOffer = 0;
    private double activationChargeNet = 0, subscriptionChargeNet = 0;
    private String hdAddOnName = "";
    private int virtualPackId = 0;
    private int freeMapVisibiityFlag = 1;
    private boolean isCopyParent = false, isMirrorSD = false, isMirrorHD = false;
    private boolean isOwnPack = false;
    private String hdMICable = "";
    private double hdMIPrice = 0;
    private int hdMISkipFlag = 0;

    private int isAllowEPRPNP = 1;
    private String isIDUOfferSelected = "0";
    private int idUOfferDiscount = 0;
    private ArrayList<AddOnParent> mAddOnParentListList = null;
    private boolean isInstByCompSelected = false;

	/**
	 * Returns the form to the first spinner entries, hides both add-on rows and clears the
	 * migration and mirror/own-pack flags. It re-enables the STB/VC fields with a light grey
	 * background. Selected ids, prices and scheme values are left as they are.
	 */
	private void resetFields() {
        txtRemarks.setText("");
        spnOfferName.setSelection(0);
        spnLanguageZone.setSelection(0);
        spnPackageDetails.setSelection(0);
        spnRgnlCount.setSelection(0);
        sdAddonTableview.setVisibility(View.GONE);
        hdAddonTableview.setVisibility(View.GONE);
        textViewhdaddonsonebyone.setText("");
        textViewhdaddonsonebyone.setVisibility(View.GONE);
        checkbox_migrade.setChecked(false);
        isCopyParent = false;
        isMirrorSD = false;
        isOwnPack= false;
        isMirrorHD = false;
        search_by_vc.setText("");
        search_by_stb.setText("");
        search_by_stb.setBackgroundColor(Color.LTGRAY);
        search_by_vc.setBackgroundColor(Color.LTGRAY);
        search_by_vc.setEnabled(true);
        search_by_stb.setEnabled(true);
        checkbox_instByComp.setChecked(false);
        checkbox_NoinstByComp.setChecked(false);
    }

    /*
     * Validates the selected offer details and submits or forwards the installation request
     */
    private void validateOfferDetails(View view) {
        // Spinner position 0 counts as no selection. The checks run in order and only the first
        // failing one shows an alert.
        if (spnOfferName.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select offer Name.");
        } else if (spnLanguageZone.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select Language Zone.");
        } else if (spnPackageDetails.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select offer package.");
        } else if (mCustomerInfoItem.getHardwareSchemeId() == 1294 && installByCompLayout.getVisibility() == View.VISIBLE && checkbox_NoinstByComp.isChecked() && (search_by_stb.getText().toString().trim().isEmpty() || search_by_vc.getText().toString().trim().isEmpty())) {
            mBaseActivity.showAlert("Please enter STB/Vc No.");
        } else {
            String remarks1 = remarksBuilder(txtRemarks.getText().toString());
            // When isAllowEPRPNP is 1 the details are handed on through bindEPRPAP. Otherwise the
            // request is sent from here.
            if (isAllowEPRPNP == 1) {
                // voucherFlag is "1" only for box type "V" (case-insensitive) and "0" for every
                // other box type.
                if(mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")){
                    voucherFlag = "1";
                }else{
                    voucherFlag = "0";
                }
                ArrayList packageDetailsList;
                // The regional pack selection is read only while the SD add-on row is visible.
                // Otherwise null is passed on as the package list.
                if (instSdRegionalLanguagesAdapter != null && sdAddonTableview.getVisibility() == View.VISIBLE) {
                    instSdRegionalLanguagesAdapter.getSelectedChannelList();
                    packageDetailsList = instSdRegionalLanguagesAdapter.getSelectPackList();
                } else {
                    packageDetailsList = null;
                }

                // For these schemes a secondary connection (type 29) must have a VC number as parent
                int SchemeCode1 = SchemeCode;
                // Apart from the parent-type check, both branches apply the same regional-count
                // and HDMI handling. A change to one branch should be mirrored in the other.
                if (SchemeCode1 == 586 || SchemeCode1 == 587 || SchemeCode1 == 588 || SchemeCode1 == 589 || SchemeCode1 == 590 || SchemeCode1 == 597 || SchemeCode1 == 598 || SchemeCode1 == 599 || SchemeCode1 == 600 || SchemeCode1 == 601 || SchemeCode1 == 602 || SchemeCode1 == 603 || SchemeCode1 == 604 || SchemeCode1 == 605 || SchemeCode1 == 608 || SchemeCode1 == 609 || SchemeCode1 == 610 || SchemeCode1 == 611 || SchemeCode1 == 612 || SchemeCode1 == 613 || SchemeCode1 == 614 || SchemeCode1 == 615 || SchemeCode1 == 616) {
                    if (mCustomerInfoItem.getConnectionType() == 29 && mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                        mBaseActivity.showAlert("Parent type should be VC No.");
                    } else {
                        // The count check runs only for schemes in
                        // Constant.regionalSchemeCodeArray that require more than one regional
                        // pack. The selection must then match exactly: reqRegionalCount 3 accepts
                        // 3 packs, not 2 or 4.
                        if (Arrays.asList(Constant.regionalSchemeCodeArray).contains(SchemeCode) && reqRegionalCount > 1 && packageDetailsList.size() != reqRegionalCount) {
                            mBaseActivity.showAlert("Please select only " + reqRegionalCount + " Regional Add-on Pack(s).");
                        } else {
                            // The HDMI remark is added only when a cable is set and not skipped.
                            // hdMIPrice is a double, so a price of 199 prints as "Include HDMI
                            // Cable @Rs.199.0, " ahead of the user's remarks.
                            if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                                bindEPRPAP("Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks1, packageDetailsList);
                            } else {
                                bindEPRPAP(remarks1, packageDetailsList);
                            }
                        }
                    }
                } else {
                    if (Arrays.asList(Constant.regionalSchemeCodeArray).contains(SchemeCode) && reqRegionalCount > 1 && packageDetailsList.size() != reqRegionalCount) {
                        mBaseActivity.showAlert("Please select only " + reqRegionalCount + " Regional Add-on Pack(s).");
                    } else {
                        if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                            bindEPRPAP("Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks1, packageDetailsList);
                        } else {
                            bindEPRPAP(remarks1, packageDetailsList);
                        }
                    }
                }

            } else {
                try {
                    String hdMIPriceValue = "";
                    // hdMIPriceValue is "HM:<price>" when the cable is included, "HM:0" when it is
                    // skipped, and stays empty when no cable applies. For example, a price of
                    // 199.0 gives "HM:199.0".
                    if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                        hdMIPriceValue = "HM:"+hdMIPrice;
                        remarks1 = "Include HDMI Cable @Rs." + hdMIPrice + ", " + remarks1;
                    } else if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag > 0) {
                        hdMIPriceValue = "" + "HM:0";
                    }

                    // Connection type 29 goes through GetSimulcryptMsgInfoDataTask with the
                    // remarks and HDMI value. Other types insert the request directly, and only
                    // when an internet connection is available.
                    if (mCustomerInfoItem.getConnectionType() == 29) {
                        new GetSimulcryptMsgInfoDataTask().execute(remarks1, hdMIPriceValue);
                    } else {
                        if (mBaseActivity.checkInternet()) {
                            // Arguments are passed as strings in a fixed order: remarks, EMI flag,
                            // non-stop scheme id, non-stop price, HDMI value, "0". The task reads
                            // them by position, so the order must not change.
                            new InsertInstallationRequestDataTask().execute(remarks1, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, hdMIPriceValue, "0");
                        } else {
                            mBaseActivity.showAlert("No Internet Connection");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while preparing the request is reported in an alert rather
                    // than thrown to the caller.
                    mBaseActivity.showAlert("Installation request entry problem:" + e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the customer, location and offer selections into a new GDInstallation. It also
     * overwrites voucherFlag and freeMapVisibiityFlag, and may clear selectedNonPkgSchemaId, so
     * calling it changes what later submits from this screen send.
     */
    private GDInstallation bindDataForNextScreen(String remarks) {

        if(mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")){
            voucherFlag = "1";
        }else{
            voucherFlag = "0";
        }
        GDInstallation mGDInstallation = new GDInstallation();
        mGDInstallation.setConnectionType("" + mCustomerInfoItem.getConnectionType());
        mGDInstallation.setVoucherFlag(voucherFlag);
        // The item number becomes the voucher number for box type "V" and the VC number otherwise.
        // The field not used is set to an empty string.
        mGDInstallation.setVoucherNo((mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? mCustomerInfoItem.getItemNoValue() : ""));
        mGDInstallation.setVoucherPin(mCustomerInfoItem.getVoucherPinCode());
        mGDInstallation.setVcNo((mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? "" : mCustomerInfoItem.getItemNoValue()));
        mGDInstallation.setStbNo(mCustomerInfoItem.getStbNo());
        mGDInstallation.setBoxType(mCustomerInfoItem.getInstallationType());
        mGDInstallation.setParentType(mCustomerInfoItem.getParentType());
        mGDInstallation.setParentVCTokenNo(mCustomerInfoItem.getParentNo());
        mGDInstallation.setSpokenWith(mCustomerInfoItem.getSpokenWith());
        mGDInstallation.setCustomerName(mCustomerInfoItem.getCustName());
        mGDInstallation.setMobileNo(mCustomerInfoItem.getMobileNo());
        mGDInstallation.setAltMNo(mCustomerInfoItem.getAltMNo());
        mGDInstallation.setTelOff(mCustomerInfoItem.getOfficeNo());
        mGDInstallation.setCityId("" + mGeoLocation.getCityNameRowId());
        mGDInstallation.setPinCode(mCustomerInfoItem.getPinCode());
        mGDInstallation.setAddress1(mCustomerInfoItem.getHouseNo());
        mGDInstallation.setAddress2(mCustomerInfoItem.getLocality());
        mGDInstallation.setParentOfferPackageID(mCustomerInfoItem.getParentOfferPackID());
        mGDInstallation.setAddMore("" + selectedAddMore);
        mGDInstallation.setIsODU("" + mCustomerInfoItem.getIsODU());
        mGDInstallation.setRemarks(remarks);
        mGDInstallation.setPromoterID(mCustomerInfoItem.getPromoterID());
        mGDInstallation.setEwcAmount(ewcAmount);

        mGDInstallation.setOfferPackageID("" + selectedSchemeCode);
        mGDInstallation.setSchemeDesc("" + SchemeDesc);
        mGDInstallation.setSchemeCode(SchemeCode);

        mGDInstallation.setSelectedLangZoneId(selectedLangZoneId);
        mGDInstallation.setKittyAmount(kittyAmount);
        mGDInstallation.setReqAmount(reqAmount);
        mGDInstallation.setReqRegionalCount(reqRegionalCount);
        mGDInstallation.setFreeRegionalPack(freeRegionalPack);
        mGDInstallation.setSelectedOfferID(selectedOfferId);
        mGDInstallation.setIsEMIChecked(isEMIChecked);
        mGDInstallation.setLocalityRowId(mCustomerInfoItem.getLocalityId());
        mGDInstallation.setIsNonStopOfferAllowedFlag(isNonStopOfferAllowedFlag);
        // With no non-stop price the non-stop scheme id is cleared, so an earlier selection is not
        // sent alone. The field itself is reset, not just the value passed on.
        if (nonStopOfferPrice == 0) {
            selectedNonPkgSchemaId = 0;
        }

        mGDInstallation.setSelectedNonStopPkgSchemaId(selectedNonPkgSchemaId);
        mGDInstallation.setNonStopOfferPrice(nonStopOfferPrice);
        mGDInstallation.setSelectedAdvPackId(selectedAdvPackId);
        mGDInstallation.setSelectedAdvAddOnPackId(selectedAdvAddOnPackId);
        mGDInstallation.setNonStopKittyPrice(nonStopKittyPrice);
        mGDInstallation.setPayTermId(payTermId);
        mGDInstallation.setPayTermName(payTermName);
        if (isNonStopOfferAllowedFlag == 1) {
            // The offer category comes from offerCategory only when the non-stop flag is exactly
            // 1. Any other flag value uses selectedOfferCategory.
            mGDInstallation.setOfferCategory(offerCategory);
        } else {
            mGDInstallation.setOfferCategory(selectedOfferCategory);
        }
        mGDInstallation.setHdRegionalAddOnID(selectedHdReginoalAddonId);
        mGDInstallation.setSelectedHdReginoalAddonPrice(selectedHdReginoalAddonPrice);
        mGDInstallation.setParentHWType(mCustomerInfoItem.getParentHWType());
        mGDInstallation.setIsBareBoxOffer(isBareBoxOffer);
        mGDInstallation.setSubscriptionChargeNet(subscriptionChargeNet);
        mGDInstallation.setActivationChargeNet(activationChargeNet);
        mGDInstallation.setHdAddOnName(hdAddOnName);
        mGDInstallation.setVirtualPackId(virtualPackId);
        mGDInstallation.setmVirtualPackList(mVirtualPackList);
        mGDInstallation.setBookingType(bookingType);
        // The free map flag is 1 only when the checkbox is both visible and checked. A hidden box
        // gives 0 even if it is still checked.
        if (freeMapChk.getVisibility() == View.VISIBLE && freeMapChk.isChecked()) {
            freeMapVisibiityFlag = 1;
        } else {
            freeMapVisibiityFlag = 0;
        }
        mGDInstallation.setFreeMapVisibiityFlag(freeMapVisibiityFlag);
        mGDInstallation.setHdMICable(hdMICable);
        mGDInstallation.setHdMIPrice(hdMIPrice);
        mGDInstallation.setHdMISkipFlag(hdMISkipFlag);
        mGDInstallation.setExcludeKittyValidate(mCustomerInfoItem.getExcludeKittyValidate());

        mGDInstallation.setIDUOfferSelected(isIDUOfferSelected);
        mGDInstallation.setIDUOfferDiscount(idUOfferDiscount);
        mGDInstallation.setHardwareSchemeId(mCustomerInfoItem.getHardwareSchemeId());
        mGDInstallation.setAllowPackSelectionList(packSelectionDetailsList);
        mGDInstallation.setOfferCode(offerCode);
        mGDInstallation.setmAddOnParentList(mAddOnParentListList);
        mGDInstallation.setLandmark(mCustomerInfoItem.getLandmark());
        // Dealer-entered STB/VC numbers are sent only under the same condition
        // validateOfferDetails checks (hardware scheme 1294, row visible, "no install by company"
        // ticked), and only when both are non-blank. They are sent as typed, without trimming.
        // Otherwise both are sent as empty strings.
        if (mCustomerInfoItem.getHardwareSchemeId() == 1294 && installByCompLayout.getVisibility() == View.VISIBLE && checkbox_NoinstByComp.isChecked() && !search_by_stb.getText().toString().trim().isEmpty() && !search_by_vc.getText().toString().trim().isEmpty()) {
            mGDInstallation.setStbNoByInstallationByDealer(search_by_stb.getText().toString());
            mGDInstallation.setVcNoByInstallationByDealer(search_by_vc.getText().toString());
        } else {
            mGDInstallation.setStbNoByInstallationByDealer("");
            mGDInstallation.setVcNoByInstallationByDealer("");
        }
        mGDInstallation.setISInstlByCustAmount(mCustomerInfoItem.getISInstlByCustAmount());
        mGDInstallation.setISInstlByCustAvlbl(isInstByCompSelected);

        // Parent/child fields are filled only for connection type 29 with a parent regime flag of
        // exactly 1 or 0. Any other flag value leaves them unset. Both branches set the same
        // fields, just in a different order.
        if(mCustomerInfoItem != null && mGeoLocation != null) {

            if(mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1){
                mGDInstallation.setChildChannelCount(childChannelCount);

                // A token parent ("T", case-insensitive) uses the locally held
                // parentChannalCountForToken. Any other parent type takes the multi-TV count from
                // mGeoLocation.
                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                    mGDInstallation.setParentChannelCount(parentChannalCountForToken);
                } else {
                    mGDInstallation.setParentChannelCount(mGeoLocation.getParentChennalCountForMultiTV());
                }

                mGDInstallation.setIsParentOldReguime(mGeoLocation.getIsParentOldReguime());
                mGDInstallation.setParentSchemeID(mGeoLocation.getParentSchemeID());
                mGDInstallation.setCopyToParent(isCopyParent);
                mGDInstallation.setisMirrorSD(isMirrorSD);
                mGDInstallation.setisOwnPack(isOwnPack);
                mGDInstallation.setisMirrorHD(isMirrorHD);

                mGDInstallation.setNcfAmmountForChildConnectionWithoutTaX(mGeoLocation.getNcfAmmountForChildConnectionWithoutTaX());
                mGDInstallation.setNcfAmmountForChildConnectionWithTax(mGeoLocation.getNcfAmmountForChildConnectionWithTax());

                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithTax());
                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithoutTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithoutTax());

            }else if(mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 0){
                mGDInstallation.setChildChannelCount(childChannelCount);

                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                    mGDInstallation.setParentChannelCount(parentChannalCountForToken);
                } else {
                    mGDInstallation.setParentChannelCount(mGeoLocation.getParentChennalCountForMultiTV());
                }

                mGDInstallation.setIsParentOldReguime(mGeoLocation.getIsParentOldReguime());
                mGDInstallation.setParentSchemeID(mGeoLocation.getParentSchemeID());
                mGDInstallation.setNcfAmmountForChildConnectionWithoutTaX(mGeoLocation.getNcfAmmountForChildConnectionWithoutTaX());
                mGDInstallation.setNcfAmmountForChildConnectionWithTax(mGeoLocation.getNcfAmmountForChildConnectionWithTax());

                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithTax());
                mGDInstallation.setNcfAmmountForParentAlacarteAmountWithoutTax(mGeoLocation.getNcfAmmountForParentAlacarteAmountWithoutTax());
                mGDInstallation.setCopyToParent(isCopyParent);
                mGDInstallation.setisMirrorSD(isMirrorSD);
                mGDInstallation.setisOwnPack(isOwnPack);
                mGDInstallation.setisMirrorHD(isMirrorHD);
            }
        }
		return mGDInstallation;
	}

}
