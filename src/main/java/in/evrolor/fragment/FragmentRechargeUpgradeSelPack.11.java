package in.evrolor.fragment;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import java.util.ArrayList;

/**
 * Screen for choosing the upgrade pack in a recharge. Each service call runs in its own AsyncTask,
 * and results go into the shared fields below.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {

    private boolean isAdv;
    private Spinner spinnerLangZone, spinnerBasepack;

    public Subscriber subscriber;
    private LinearLayout layoutZonalandRegionalPack, layoutAvailSDPack, layoutAdditionalZonalPackList;
    private TextView btnAvailSDPack;
    private Runnable runnable;
    private BaseDashboardActivity mBaseActivity;
    private BLRecharge oBLRecharge = new BLRecharge();
    private Handler h = new Handler();
    private ArrayList<EMIDetails> emiArrayList;
    private Boolean running = false;
    private String userType = "", rechargeProcessType = "";
    private Integer subscriberSchemeID = 0, userId = 0, subscriberCurrentSchemeID = 0;
    private int applicableOfferID = 0, langZoneID = 0, subscriberSMSID = 0,
            isHDSubs = 0, zonalPackID = 0, isAnuualPackSub = 0, isEMIDisplay = 0;
    private PackagePriceDetails mPackagePriceDetails = null;
    private ArrayList<OfferPackageDetail> offerPackageDetail;

    /**
     * Loads the regional packs for the current offer, language zone and scheme, and lists them as
     * additional zonal packs.
     */
    class CollectRegionalPackListDataTask extends AsyncTask<Void, Void, BOOfferPackageDetail[]> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Every task sets running and then posts runnable, so runnable runs after the flag has
            // its new value. onPostExecute clears the flag and posts runnable again in the same
            // way.
            running = true;
            h.post(runnable);

        }

        @Override
        protected BOOfferPackageDetail[] doInBackground(Void... params) {
            BOOfferPackageDetail[] oBOfferPackageDetailLst=null;
            try {
                oBOfferPackageDetailLst = oBLRecharge.getOfferPackageDetailList(applicableOfferID, langZoneID, subscriberSchemeID,
                        isHDSubs, zonalPackID, isAdv, subscriber.getSmsId());

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();


            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return oBOfferPackageDetailLst;
        }

        @Override
        protected void onPostExecute(BOOfferPackageDetail[] oBOfferPackageDetailLst) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
                // On failure the whole zonal and regional section is hidden, not left with stale
                // rows.
                layoutZonalandRegionalPack.setVisibility(View.GONE);
            } else {
                if (oBOfferPackageDetailLst != null && oBOfferPackageDetailLst.length > 0) {


                    // Old rows are cleared before refilling so that repeated loads do not stack
                    // duplicate rows. A null or empty result leaves the previous rows in place.
                    if (layoutAdditionalZonalPackList.getChildCount() > 0) {
                        layoutAdditionalZonalPackList.removeAllViews();
                    }
                    regionalPack2AdditionalZonalList(oBOfferPackageDetailLst);
                }
            }

            running = false;
            h.post(runnable);

        }

    }


    private double totalRemainingEMIAmnt = 0d;
    private boolean hdStatus = false;

    /**
     * Looks up the subscriber's HD status, then continues loading the VC/STB details.
     */
    class CollectHDStatusTask extends AsyncTask<Void, Void, Boolean> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            BLRecharge oBLRecharge = new BLRecharge();
            boolean hdStatusResponse = false;
            try {
                if (subscriber != null) {
                    hdStatusResponse = oBLRecharge.getHDStatus(subscriber.getVcNo());
                }

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();

            }
            return hdStatusResponse;
        }

        @Override
        protected void onPostExecute(Boolean hdStatusResponse) {
            // The busy state is cleared before the VC/STB details are loaded below.
            running = false;
            h.post(runnable);
            Log.d("", "hdStatusResponse==" + hdStatusResponse);

            hdStatus = hdStatusResponse;

            // The HD result is also written to a shared static, so other screens read whatever
            // this task last set.
            Constant.ISHDPACK = hdStatusResponse;

            // The SD option is offered only to an HD subscriber in process type "D". Choosing it
            // resets both spinners to their first item, switches the process type to "HS" and
            // hides the button.
            if (hdStatus && rechargeProcessType.equalsIgnoreCase("D")) {
                layoutAvailSDPack.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(btnAvailSDPack, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        spinnerLangZone.setSelection(0);
                        spinnerBasepack.setSelection(0);
                        rechargeProcessType = "HS";
                        layoutAvailSDPack.setVisibility(View.GONE);

                    }
                });

            }


            // This runs whether or not the HD lookup failed. isError is not checked here, so a
            // failed lookup continues as a non-HD subscriber, because hdStatusResponse stays
            // false.
            checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId, userType, 0, rechargeProcessType, 0);


        }

    }

    /**
     * Loads the EMI installments for subscriberSMSID and computes the amount still owed.
     */
    class GetEMIDetailsListDataTask extends AsyncTask<Void, Void, ArrayList<EMIDetails>> {

        private boolean isError;
        private String errorStr;
        private int serviceType = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);

        }

        @Override
        protected ArrayList<EMIDetails> doInBackground(Void... params) {
            RechargeService oBLogin = new RechargeService();
            try {
                return oBLogin.getEMIDetailsList(subscriberSMSID, LoginServices.getUserId(mBaseActivity));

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
        protected void onPostExecute(ArrayList<EMIDetails> oEMIDetailsLst) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (oEMIDetailsLst != null && oEMIDetailsLst.size() > 0) {
                    double totalReceivedAmount = 0.0;
                    for (int i = 0; i < oEMIDetailsLst.size(); i++) {
                        // Installments are renumbered from 1 in list order, whatever order the
                        // service returns them in.
                        EMIDetails emiDetails = new EMIDetails(i + 1, oEMIDetailsLst.get(i).getDueAmount(), oEMIDetailsLst.get(i).getReceivedAmount(),
                                oEMIDetailsLst.get(i).getEmiDate(), oEMIDetailsLst.get(i).getEmiReceivedDate());
                        emiArrayList.add(emiDetails);
                        totalReceivedAmount = totalReceivedAmount + oEMIDetailsLst.get(i).getReceivedAmount();

                    }


                    // Remaining EMI is the first entry's loan amount minus the sum of every
                    // received amount. For example, a loan of 12000 with 1000 and 1500 received
                    // leaves 9500. It stays 0 when the list is null or empty.
                    totalRemainingEMIAmnt = oEMIDetailsLst.get(0).getLoanAmount() - totalReceivedAmount;

                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /* serviceType 1 loads the current scheme details, serviceType 2 loads the EMI display flag */
    class AnnualPackageDetailsListDataTask extends AsyncTask<String, Void, PackagePriceDetails> {

        private boolean isError;
        private String errorStr;
        private int serviceType = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected PackagePriceDetails doInBackground(String... params) {
            RechargeService oBLogin = new RechargeService();
            try {

                // serviceType is taken from params[1] before the call so onPostExecute can branch
                // on it. Both params must be numeric strings; otherwise parsing throws and the
                // error path shows an alert.
                serviceType = Integer.parseInt(params[1]);
                return oBLogin.getPackagePriceDetails(subscriberSMSID, subscriber.getVcNo(),
                        langZoneID, Integer.parseInt(params[0]), Integer.parseInt(params[1]), applicableOfferID);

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
        protected void onPostExecute(PackagePriceDetails oPackagePriceDetails) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (oPackagePriceDetails != null) {
                    // Type 1 stores the current scheme and annual-pack flag, then rebuilds the
                    // available packs. Type 2 only refreshes the EMI display flag. Any other type
                    // leaves the result unused.
                    if (serviceType == 1) {
                        mPackagePriceDetails = oPackagePriceDetails;
                        subscriberCurrentSchemeID = mPackagePriceDetails.getSchemeID();
                        isAnuualPackSub = mPackagePriceDetails.getIsAnuualPackSub();

                        makeAvailablePack(langZoneID, subscriberCurrentSchemeID, "L");

                    } else if (serviceType == 2) {
                        mPackagePriceDetails = oPackagePriceDetails;
                        isEMIDisplay = oPackagePriceDetails.getIsEMIDisplay();
                        enableEMICheckBox();
                    }
                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /**
     * Fetches the offers for the ID given in params[0] and shows them as a list.
     */
    class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {

        private boolean isError;
        private String errorStr;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);

        }

        @Override
        protected ArrayList<OfferOnlyforU> doInBackground(String... params) {

            RechargeService oBLogin = new RechargeService();
            Log.d("doing", "doing back");
            try {
                return oBLogin.getOnlyForUOffer(params[0], 8);

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferOnlyforU> offerPackageDetail) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (offerPackageDetail != null && offerPackageDetail.size() > 0) {

                    showOnlyForUList(offerPackageDetail);
                } else {
                    // An empty or null list is reported as no offer, not as an error.
                    mBaseActivity.showAlert("offer not available.");
                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /**
     * Resolves the virtual scheme ID for the current scheme, language zone and HD flag, then
     * builds the pack lists.
     */
    class getVirtualsubscriberSchemeID extends AsyncTask<Void, Void, Integer> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int virtualSchemeID;
            try {
                virtualSchemeID = oBLRecharge.getVirtualsubscriberSchemeID(subscriberSchemeID, "", langZoneID,
                        subscriber.getSmsId(), isHDSubs, "Trade_Mob");
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                // The 0 is never applied, because onPostExecute skips the assignment on error and
                // subscriberSchemeID keeps its previous value.
                virtualSchemeID = 0;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                virtualSchemeID = 0;
            }
            return virtualSchemeID;
        }

        @Override
        protected void onPostExecute(Integer virtualSchemeID) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The virtual scheme ID replaces subscriberSchemeID, so later package lookups that
                // read it use the virtual scheme.
                subscriberSchemeID = virtualSchemeID;
                // SWITCH_APP decides which pack flow follows: 1 builds zonal and regional packs,
                // and any other value goes to the Zing language-pack flow.
                if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                    makeZonalandRegionalPacks(applicableOfferID, subscriberSchemeID);
                } else {
                    pickAdditionalLanguagePackForZing();
                }
            }

        }

    }

}
