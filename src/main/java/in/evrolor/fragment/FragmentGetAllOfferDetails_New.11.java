package in.evrolor.fragment;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.OffersDetails;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.UserValidation;

import java.util.ArrayList;

/**
 * Offer selection and installation request screen. Every task shows loadProgressBarBox before it
 * runs and hides it after, except the tax label task, which never touches it.
 */
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {

    private BaseDashboardActivity mBaseActivity;
    private CheckBox checkbox_idu;
    private EditText search_by_vc = null;
    private EditText search_by_stb = null;
    private GeoLocation mGeoLocation;
    private CustomerInfoItem mCustomerInfoItem;
    private LinearLayout loadProgressBarBox, layoutPaymentBox;

    /**
     * reqAmount can grow on each submission because the HD cable price is added to it in place.
     */
    private float reqAmount, ewcAmount, kittyAmount;

    private int selectedAddMore;

    private int selectedOfferId;
    private int selectedLangZoneId;
    private int selectedSchemeCode;
    private String voucherFlag = "";
    private int SchemeCode = 0;
    private String SchemeDesc = "";

    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    private double taxPercent = 0;
    private String offerCategory = "";
    private int selectedAdvPackId = 0,
            selectedAdvAddOnPackId = 0,
            payTermId = 0;
    private String payTermName = "";
    private int nonStopKittyPrice = 0;

    private String hdMICable = "";
    private double hdMIPrice = 0;
    private int hdMISkipFlag = 0;
    /**
     * Kept as a string but read as an integer when offers are filtered.
     */
    private String isIDUOfferSelected = "0";
    private int idUOfferDiscount = 0;
    private boolean isEditAllow = true;


    /**
     * Each task records a failure in isError/errorStr on the worker thread and reports it in
     * onPostExecute. CustomException and other exceptions are handled the same way, and the
     * message may be null.
     */
    class GetRegionalCountDataTask extends
            AsyncTask<Integer, Void, ArrayList<CommonItem>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CommonItem> doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // Needs five integer params. Fewer raise an index error, which the generic catch
                // turns into an alert.
                return mInstallationRequest.getRegionalCountList(mCustomerInfoItem.getInstallationType(), params[0], params[1], params[2], params[3], params[4]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // An empty list is treated like a failed call.
                if (result != null && result.size() > 0) {
                    ddlRgnlCountList(result);
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }


    class GetSchemeIDDataTask extends AsyncTask<Integer, Void, PackageSwap> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            PackageSwap mPackageSwap = new PackageSwap();
            try {
                // Needs three integer params.
                return mInstallationRequest.getSchemeID(params[0], params[1], params[2]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PackageSwap result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    SchemeCode = result.getReturnschemeCode();
                    selectedSchemeCode = result.getReturnOfferPackageID();
                    // Only this scheme code chains a further list request. Any other code just
                    // stores the returned values.
                    if (SchemeCode == 949) {
                        new SDRegionalAlacarteListDataTask().execute();
                    }
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    class GetAllOfferDetailsDataTask extends
            AsyncTask<Void, Void, ArrayList<OffersDetails>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OffersDetails> doInBackground(Void... paramsVoid) {
            int switchApp;
            InstallationRequest mInstallationRequest = new InstallationRequest();
            String userType = LoginServices.getUserType(mBaseActivity);
            // ADL users always use switchApp 1, whatever the app-wide setting is.
            if (userType != null && userType.equalsIgnoreCase("ADL")) {
                switchApp = 1;
            } else {
                switchApp = ApplicationProperties.getInstance().SWITCH_APP;
            }

            try {
                return mInstallationRequest.getAllOffersDetails(mBaseActivity,
                        mGeoLocation,
                        mCustomerInfoItem.getConnectionType(),
                        mCustomerInfoItem.getBoxType(),
                        mCustomerInfoItem.getStbNo(),
                        mCustomerInfoItem.getVoucherPinCode(),
                        mCustomerInfoItem.getItemNoValue(),
                        mCustomerInfoItem.getParentType(),
                        mCustomerInfoItem.getParentNo(),
                        mCustomerInfoItem.getParentOfferPackID(),
                        mCustomerInfoItem.getInstallationType(),
                        mCustomerInfoItem.getPromoterID(), switchApp);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<OffersDetails> result) {
            if (isError) {
                // A failure here leaves this screen, unlike the other tasks, which only show an
                // alert.
                showAlertFragmentPreviousScreen(errorStr);

            } else {
                if (result != null) {
                    // Copy first, then clear, so that result can be refilled as the output list
                    // while the filter reads from the copy.
                    ArrayList<OffersDetails> resultPlainList = new ArrayList<OffersDetails>();
                    resultPlainList.addAll(result);
                    result.clear();
                    if (checkbox_idu.isChecked()) {

                        // With IDU checked, keep only the IDU offers and show their IDU names
                        for (int i = 0; i < resultPlainList.size(); i++) {

                            // The description is overwritten with the IDU name before filtering,
                            // so dropped offers are changed too. Only the kept ones are shown.
                            resultPlainList.get(i).setOfferDesc(resultPlainList.get(i).getIDUOfferName());
                            int isIduOfferApplied = UserValidation.validateResponseAndCheckEmptyForInt(resultPlainList.get(i).getIsIDUOffer());
                            // isIDUOfferSelected is parsed on the UI thread, so it must hold an
                            // integer string. Both branches add the offer, so an IDU offer is kept
                            // when the selection is 0, 1 or 2, and no offer is kept for any other
                            // value.
                            if (isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 0) {
                                result.add(resultPlainList.get(i));
                            } else if ((isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 1) || (isIduOfferApplied > 0 && Integer.parseInt(isIDUOfferSelected) == 2))
                                result.add(resultPlainList.get(i));
                        }
                    } else {
                        // When IDU is unchecked, any earlier IDU discount is dropped and every
                        // offer is shown.
                        idUOfferDiscount = 0;
                        result.addAll(resultPlainList);
                    }

                    if (result.size() > 0) {
                        // The checkbox label comes from the first kept offer. It is only set when
                        // at least one offer survived the filter.
                        if (checkbox_idu.isChecked()) {
                            checkbox_idu.setText(result.get(0).getChkIDUText());
                        }
                    }
                    offerDetailsDisplay(result);
                } else {
                    // A null list without an exception means the call returned no offers.
                    mBaseActivity.showAlert("No offer available");
                }

            }
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    class ValidateSTbVcDataTask extends AsyncTask<Void, Void, String> {
        private boolean isError;
        private String errorStr, VcNo, StbNO;

        public ValidateSTbVcDataTask(String VcNo, String StbNO) {
            this.VcNo = VcNo;
            this.StbNO = StbNO;
        }

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.getDetailsVCOrStb(VcNo, StbNO);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Reset before the result is checked, so editing is allowed again even after an error.
            isEditAllow = true;
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A reply of "anyType{}" counts as invalid, the same as an empty one.
                if (result != null && result.length() > 0
                        && !result.equalsIgnoreCase("anyType{}")) {
                    // Exactly one of VC or STB is expected to be empty, and the lookup returns the
                    // other. If both are filled, neither field changes and both stay editable.
                    if (VcNo.trim().isEmpty()) {
                        search_by_vc.setText(result);
                        search_by_vc.setEnabled(false);
                        search_by_stb.setBackgroundColor(Color.GRAY);
                        search_by_vc.setBackgroundColor(Color.GRAY);

                        search_by_stb.setText(StbNO);
                        search_by_stb.setEnabled(false);

                    } else if (StbNO.trim().isEmpty()) {

                        search_by_stb.setText(result);
                        search_by_stb.setBackgroundColor(Color.GRAY);
                        search_by_vc.setBackgroundColor(Color.GRAY);
                        search_by_vc.setText(VcNo);
                        search_by_vc.setEnabled(false);
                        search_by_stb.setEnabled(false);
                    }
                } else {
                    // Both fields are cleared and re-enabled so the user can start over. Their
                    // background colours are left as they are.
                    mBaseActivity.showAlert("Invalid STB / VC.");
                    search_by_vc.setText("");
                    search_by_stb.setText("");
                    search_by_vc.setEnabled(true);
                    search_by_stb.setEnabled(true);
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    class InsertInstallationRequestDataTask extends
            AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
            // The payment box stays disabled while the request is sent and is re-enabled on every
            // outcome in onPostExecute. This blocks a second submission meanwhile.
            mBaseActivity.enableDisableView(layoutPaymentBox, false);
        }

        @Override
        protected String doInBackground(String... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // For box type "V" the item number goes in the voucher slot and the item slot gets
                // "". Otherwise it is the reverse, so exactly one of the two carries the number.
                if (mCustomerInfoItem.getBoxType().equalsIgnoreCase("V")) {
                    voucherFlag = "1";
                } else {
                    voucherFlag = "0";
                }

                if (!hdMICable.equalsIgnoreCase("") && hdMISkipFlag == 0) {
                    // Adds the HD cable price, cut to a whole number, to the field itself, so the
                    // amount sent includes it. For example, 500 plus 149.75 gives 649. This is
                    // skipped when no cable is set or the skip flag is non-zero.
                    reqAmount = reqAmount + (int) hdMIPrice;
                }
                // EntityId falls back to "0" when it is absent. A non-numeric value throws here
                // and is reported through the generic catch.
                int entityId = Integer.parseInt(mBaseActivity.getSharedPreferences("SecondaryAllow", Activity.MODE_PRIVATE).getString("EntityId", "0"));
                // Expects six params, with params[1] to params[3] numeric. A missing or
                // non-numeric one ends up as an error alert instead of a request.
                return mInstallationRequest.insertInstallationRequest(
                        mBaseActivity,
                        mCustomerInfoItem.getConnectionType() + "",
                        voucherFlag,
                        mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? mCustomerInfoItem
                                .getItemNoValue()
                                : "",
                        mCustomerInfoItem.getVoucherPinCode(),
                        mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? ""
                                : mCustomerInfoItem.getItemNoValue(),
                        mCustomerInfoItem.getStbNo(),
                        mCustomerInfoItem.getInstallationType(),
                        mCustomerInfoItem.getParentType(),
                        mCustomerInfoItem.getParentNo(),
                        mCustomerInfoItem.getSpokenWith(),
                        mCustomerInfoItem.getCustName(),
                        mCustomerInfoItem.getMobileNo(),
                        mCustomerInfoItem.getAltMNo(),
                        mCustomerInfoItem.getOfficeNo(), mGeoLocation
                                .getCityNameRowId()
                                + "",
                        mCustomerInfoItem.getPinCode(),
                        mCustomerInfoItem.getHouseNo(),
                        mCustomerInfoItem.getLocality(),
                        selectedSchemeCode + "",
                        mCustomerInfoItem.getParentOfferPackID(),
                        selectedAddMore + "",
                        mCustomerInfoItem.getIsODU(), params[0],
                        mCustomerInfoItem.getPromoterID(), ewcAmount,
                        reqAmount, kittyAmount, params[4],
                        Integer.parseInt(params[1]), 0,
                        mCustomerInfoItem.getLocalityId(),
                        Integer.parseInt(params[2]),
                        Integer.parseInt(params[3]),
                        selectedLangZoneId, selectedAdvPackId,
                        selectedAdvAddOnPackId, offerCategory,
                        "",
                        nonStopKittyPrice, payTermId, payTermName, params[5],
                        mCustomerInfoItem.getLandmark(),
                        entityId,
                        "",
                        "",
                        selectedOfferId,
                        SchemeCode, SchemeDesc);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    mBaseActivity.showAlert(result);
                    // 1 = pop inclusive of "FragmentStockType"
                    mBaseActivity.getSupportFragmentManager().popBackStack(
                            "FragmentStockType",
                            1);
                } else {
                    mBaseActivity
                            .showAlert("Installation request has not saved.Please try again.");
                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
            mBaseActivity.enableDisableView(layoutPaymentBox, true);
        }

    }

    class GetLabelTextTask extends AsyncTask<Void, Void, CommonItem> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected CommonItem doInBackground(Void... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();

            try {
                CommonItem obj = new CommonItem();
                // Runs without the progress bar. A null result leaves the earlier tax message,
                // flag and percent unchanged.
                return mInstallationRequest.getTaxLabelMsg(0, 0, "PageMobileTrade", "FOOTER", 0, mGeoLocation.getStateNameRowId());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }

        }

        @Override
        protected void onPostExecute(CommonItem result) {

            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else {
                if (result != null) {
                    taxMessage = result.getItemName();
                    isTAXDisplayFlag = result.getItemID();
                    taxPercent = result.getTaxPercent();
                }
            }
        }

    }

}
