package in.evrolor.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.KittyEMI;
import in.evrolor.model.NonStopPackListResult;
import in.evrolor.model.VirtualPack;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
    private float reqAmount;
    public InstPackageDetails instPackageDetails = null;

    private int selectedLangZoneId;
    private int selectedOfferId;
    private int selectedSchemeCode;
    private int SchemeCode = 0;
    private int reqRegionalCount = 0;
    private String freeRegionalPack = "";
    private int selectedPackageSchemeID = 0;
    private int bizOperationID = 0;
    private int selectedPackageSchemeCode = 0;
    private int StateId = 0;
    private int BoxType = 0;
    String bookingType = "";


    private BaseDashboardActivity mBaseActivity;
    private CustomerInfoItem mCustomerInfoItem;
    private GeoLocation mGeoLocation;

    private LinearLayout loadProgressBarBox;

    private CheckBox freeMapChk;
    private TextView txtInfofree;

    private Button btnSave;
    private IsBindFreeMAP mIsBindFreeMAP = null;

    private TableRow freeMapLayout;
    private TableRow freeMapInfoLayout;
    private TextView textinstInfoMsg;
    private TableRow instInfoMsgRow;
    private TableRow rgnlAddonLayout;

    private String PinCode;
    private String SourceName;
    private String ModuleType;
    private int isAllowEPRPNP = 1;

    /**
     * Loads the free pack grid for the selected offer, scheme code, language zone, state and
     * installation type. It toggles the free channel offer rows.
     */
    class BindFreeMeraApanPackGridDataTask extends AsyncTask<Void, Void, IsBindFreeMAP> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected IsBindFreeMAP doInBackground(Void... params) {

            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                String selectedLangList = freeRegionalPack.trim().split("\\|")[0];
                int installationtype = 1;

                // Defaults to 1. Only SD+ maps to 2 and HD to 3, so "SD" and any unknown type send
                // 1.
                if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
                    installationtype = 2;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
                    installationtype = 3;
                }

                IsBindFreeMAP mIsBindFreeMAP = new IsBindFreeMAP();
                // The pin code is turned into text by string concatenation, so a null value is
                // sent as "null".
                mIsBindFreeMAP = mOfferRequest.getBindFreeMeraApanPackGrid(selectedOfferId, SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), bizOperationID, bookingType, installationtype, mCustomerInfoItem.getConnectionType(), "" + mCustomerInfoItem.getPinCode());
                return mIsBindFreeMAP;

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(IsBindFreeMAP result) {
            loadProgressBarBox.setVisibility(View.GONE);
            // Both catch blocks set the error flag, so any failure ends up in this alert. The
            // message may be null.
            if (isError) {
                mBaseActivity.showAlert(errorStr);

            } else {
                try {

                    // A null result without an error hides both free pack rows. A non-null result
                    // shows them with its maximum add-on count.
                    if (result != null) {
                        mIsBindFreeMAP = result;

                        freeMapLayout.setVisibility(View.VISIBLE);
                        freeMapChk.setVisibility(View.VISIBLE);

                        freeMapInfoLayout.setVisibility(View.VISIBLE);
                        txtInfofree.setVisibility(View.VISIBLE);
                        String inform = "Special offer " + mIsBindFreeMAP.getMaximumAddonCount() + " free SD/HD channels free for 2 months with activation. Details contact sales representative.";

                        txtInfofree.setText(inform);
                    } else {

                        freeMapLayout.setVisibility(View.GONE);
                        freeMapChk.setVisibility(View.GONE);

                        freeMapInfoLayout.setVisibility(View.GONE);
                        txtInfofree.setVisibility(View.GONE);

                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    ArrayList<VirtualPack> mVirtualPackList = null;

    /**
     * Loads the virtual pack list for one virtual ID. On success it chains the regional language,
     * regional count, SD regional and info message requests.
     */
    class GetAllVirtualPackListTask extends AsyncTask<Void, Void, ArrayList<VirtualPack>> {
        private boolean isError;
        private String errorStr;
        private int virtualid = 0;
        private int packschemecode = 0;
        private int offerPackId = 0;

        /**
         * The value becomes the virtual ID string for the pack list and regional language
         * requests. The offer is also sent to the pack list request.
         */
        GetAllVirtualPackListTask(int value, int valuecode, int offer) {
            virtualid = value;
            packschemecode = valuecode;
            offerPackId = offer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VirtualPack> doInBackground(Void... param) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                ArrayList<VirtualPack> mVirtualList = null;

                mVirtualList = mOfferRequest.getAllVirtualPackList(LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), "" + virtualid, mCustomerInfoItem.getInstallationType(), offerPackId);

                return mVirtualList;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<VirtualPack> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0) {
                    mVirtualPackList = null;
                    mVirtualPackList = new ArrayList<VirtualPack>();
                    mVirtualPackList = result;
                    // SchemeCode comes from the first pack in the result only. The regional count,
                    // info message and free pack grid requests read this field, so it must be set
                    // before any of those tasks start.
                    SchemeCode = result.get(0).getSchemeID();
                    new GetRegionalLanguagesTask().execute(virtualid + "");
                    if (Arrays.asList(Constant.assamMessage).contains(SchemeCode) && mGeoLocation.getStateNameRowId() == 43)
                        mBaseActivity.showAlert("Subscriber will get all Assamese channels free with this pack. T&C apply .");
                    // The regional add-on flow runs only when the language zone is not 11 and the
                    // scheme is none of the codes listed. Any other case clears the free regional
                    // pack.
                    if (selectedLangZoneId != 11 && SchemeCode != 602 && SchemeCode != 603 && SchemeCode != 604 && SchemeCode != 605 && SchemeCode != 608 && SchemeCode != 609 && SchemeCode != 610 && SchemeCode != 611 && SchemeCode != 612 && SchemeCode != 613 && SchemeCode != 614 && SchemeCode != 615 && SchemeCode != 616) {
                        // With no free regional pack and no positive required count, both are
                        // reset and the add-on row stays hidden.
                        if (freeRegionalPack.equalsIgnoreCase("") && reqRegionalCount <= 0) {
                            freeRegionalPack = "";
                            reqRegionalCount = 0;
                            rgnlAddonLayout.setVisibility(View.GONE);
                        } else {
                            // The constructor values are kept here as the selected package scheme
                            // ID and code, but only when the add-on row is shown.
                            selectedPackageSchemeID = packschemecode;
                            selectedPackageSchemeCode = offerPackId;
                            rgnlAddonLayout.setVisibility(View.VISIBLE);
                            // The row is already visible when connectivity is checked. Without
                            // internet only an alert is shown and no count is requested.
                            if (mBaseActivity.checkInternet())
                                new GetRegionalCountDataTask().execute(selectedLangZoneId, mGeoLocation.getStateNameRowId(), SchemeCode, selectedSchemeCode, reqRegionalCount);
                            else {
                                mBaseActivity.showAlert("No Internet Connection");
                            }
                        }
                    } else {
                        freeRegionalPack = "";
                        // For these scheme codes the required regional count is kept even though
                        // the free pack is cleared. Every other code resets it to 0.
                        if (!(SchemeCode == 719 || SchemeCode == 744 || SchemeCode == 745 || SchemeCode == 746 || SchemeCode == 747 || SchemeCode == 749))
                            reqRegionalCount = 0;
                    }

                    // Scheme code 949 also loads the SD regional à la carte list, in addition to
                    // the regional flow above.
                    if (SchemeCode == 949) {
                        new SDRegionalAlacarteListDataTask().execute();
                    }

                    // isAllowEPRPNP starts at 1. The button reads "Next" while it is 1 and "Save"
                    // for any other value.
                    if (isAllowEPRPNP == 1) {
                        btnSave.setText("Next");
                    } else {
                        btnSave.setText("Save");
                    }

                    // Started only after SchemeCode has been updated, because the info message
                    // request sends it and BoxType.
                    new GetInfoMessageListDataTask().execute();
                } else
                    mBaseActivity.showAlert("Details not available.");
            }
        }
    }

    /**
     * Fetches install info messages and shows the text of the item named "normal" in the info row.
     */
    class GetInfoMessageListDataTask extends AsyncTask<String, Void, ArrayList<CommonItem>> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CommonItem> doInBackground(String... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                // BoxType changes only for SD, SD+ or HD. Any other installation type leaves the
                // previous value, which starts at 0.
                if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD")) {
                    BoxType = 1;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD+")) {
                    BoxType = 2;
                } else if (mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD")) {
                    BoxType = 3;
                }
                // Integer.parseInt throws on an empty or non-numeric pin code. The generic catch
                // turns that into an alert.
                return mOfferRequest.getInfoMessageList(LoginServices.getUserId(mBaseActivity), LoginServices.getUserId(mBaseActivity), selectedOfferId, selectedLangZoneId, mGeoLocation.getStateNameRowId(), Integer.parseInt(mCustomerInfoItem.getPinCode()), SchemeCode, BoxType, selectedSchemeCode, mCustomerInfoItem.getParentOfferPackID(), mCustomerInfoItem.getConnectionType());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                // A null or empty result leaves the info row exactly as it was.
                if (result != null && result.size() > 0) {

                    String mInfoMessage = "";
                    // The loop does not break, so the last item named "normal" (ignoring case)
                    // wins.
                    for (int i = 0; i < result.size(); i++) {

                        if (result.get(i).getItemName().equalsIgnoreCase("normal")) {
                            mInfoMessage = result.get(i).getName();
                        }
                    }

                    // A blank or whitespace-only message hides the row and clears its text.
                    if (!mInfoMessage.trim().equalsIgnoreCase("")) {

                        instInfoMsgRow.setVisibility(View.VISIBLE);
                        textinstInfoMsg.setText("" + mInfoMessage);
                    } else {

                        instInfoMsgRow.setVisibility(View.GONE);
                        textinstInfoMsg.setText("");
                    }

                }
            }
            instPackageDetails.getSchemeCode();

        }
    }

    /**
     * Fetches the swap kitty EMI data for the selected scheme code and stores the required amount.
     */
    class SwapOfferPAckageIDKittyEMIDataTask extends AsyncTask<Void, Void, ArrayList<KittyEMI>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<KittyEMI> doInBackground(Void... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                return mOfferRequest.swapOfferPAckageIDKittyEMI(selectedSchemeCode);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<KittyEMI> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // Only the first entry's swap kitty amount is used, narrowed to float. An empty or
                // null result leaves reqAmount unchanged.
                if (result != null && result.size() > 0)
                    reqAmount = (float) result.get(0).getSwapReqKittyAmount();
                else
                    mBaseActivity.showAlert("Please try again.");
            }
            // The progress box is hidden after the result is handled, on both the error and
            // success paths.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches non-stop packages using the fragment's current offer, language, state, scheme, box
     * type, pin code, source and module values.
     */
    class GetNonStopPackListDataTask extends AsyncTask<Integer, Void, NonStopPackListResult> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected NonStopPackListResult doInBackground(Integer... params) {
            InstallationRequest mOfferRequest = new InstallationRequest();
            try {
                // The fields are read when the background work runs, not when the task is created.
                // Later changes to them before execution are picked up.
                int offerId = selectedOfferId;
                int languageId = selectedLangZoneId;
                int stateId = StateId;
                int schemeCode = SchemeCode;
                int boxType = BoxType;
                int packageSchemeCode = selectedSchemeCode;
                String pincode = PinCode;
                String sourceName = SourceName;
                String moduleType = ModuleType;

                return mOfferRequest.getNonStopPkgList(offerId, languageId, stateId, schemeCode, boxType, packageSchemeCode, pincode, sourceName, moduleType);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(NonStopPackListResult result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The package list is rendered only when it is non-empty. Otherwise the user is
                // asked to retry.
                if (result != null && result.getBONonStopPackage().size() > 0) {
                    displayNonStopPkgListUI(result);
                } else
                    mBaseActivity.showAlert("Please try again.");
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

}
