/*
 * Loads dashboard figures for the logged-in user on a background task and shows them in cards
 * whose visibility depends on the user type. The host activity is captured in onAttach and used
 * for user lookups, alerts and the toolbar. The view is inflated once; intiControl binds every
 * widget and then starts GetAccountBalanceTask if the device is online. The task picks a service
 * operation by user type, and onPostExecute either shows an alert or passes the list to
 * setAccountInfoDetails. setAccountInfoDetails switches cards on "DL" or "DS" and fills text views
 * from the first list element only.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DSDLDashboardKPI;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class FragmentDSDLKpi extends BaseContainerFragment {

    /**
     * Root view kept across onCreateView calls, so inflating, binding and starting the load happen
     * only for the first view this fragment instance creates.
     */
    private View mView;
    /**
     * Set in onAttach and used by the view setup, the task and the fill method; all of these
     * assume it is already set.
     */
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBar;
    TextView txtEntityType, txtEntityID;
    private ScreenLinearLayout layoutContinue;

    /**
     * Text views filled from the first KPI record: the first twelve only for a DL user, the rest
     * only for a DS user.
     */
    private TextView txtmtd_secondary_count, txtmtd_secondary_amount, txtmtd_tertiary_count, txtmtd_tertiary_amount, txtlastday_secondary_count,
            txtlastday_secondary_amount, txtlastday_tertiary_count, txtlastday_tertiary_amount, txttoday_secondary_count, txttoday_secondary_amount,
            txttoday_tertiary_count, txttoday_tertiary_amount,
            txtCount, txtTerminated, txtActive, txtBal1500, txttotalBalance, txtCountFOS, txtPendingFOS, txtActiveFos, txtNoofDLtaggedFOS, txttotalBalanceFOS,
            txtminorderamtSOF, txtperdayutlSOF, txtnachintimationamtSOF, txtactionamtSOF, txtnachautodebitSOF;

    /**
     * Cards shown or hidden by user type: wSDashbordDL for DL, the other four for DS.
     */
    private CardView wSDashbordDL, wSDashbordDLForDS, wSDashbordFOSForDS, wSDashbordSOFSummaryDS, wSDashbordDS;
    /**
     * Figures shown only for a DS user, in the wSDashbordDS card.
     */
    private TextView txtmtd_primary_count, txtmtd_primary_amount, txtmtd_tertiary_countDS, txtmtd_tertiary_amountDS,
            txtlastday_primary_count,
            txtlastday_primary_amount, txtlastday_tertiary_countDS, txtlastday_tertiary_amountDS, txttoday_primary_count,
            txttoday_primary_amount, txttoday_tertiary_countDS, txttoday_tertiary_amountDS;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity is a BaseDashboardActivity.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning the cached view rather than inflating again keeps the bound fields valid and
        // avoids starting a second load.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ds_dl_kpi,
                    container, false);
            intiControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the toolbar shows this title again whenever the fragment comes
        // back to the front.
        mBaseActivity.setToolbarContent("My KPI");
    }

    /**
     * All fields must be bound before the task starts, since onPreExecute uses loadProgressBar and
     * setAccountInfoDetails writes to the text views and cards.
     */
    private void intiControl(View mView) {
        layoutContinue = (ScreenLinearLayout) mView.findViewById(R.id.layoutContinue);
        txtEntityType = (TextView) mView.findViewById(R.id.txtEntityType);
        txtEntityID = (TextView) mView.findViewById(R.id.txtEntityID);
        txtmtd_secondary_count = (TextView) mView.findViewById(R.id.txtmtd_secondary_count);
        txtmtd_secondary_amount = (TextView) mView.findViewById(R.id.txtmtd_secondary_amount);
        txtmtd_tertiary_count = (TextView) mView.findViewById(R.id.txtmtd_tertiary_count);
        txtmtd_tertiary_amount = (TextView) mView.findViewById(R.id.txtmtd_tertiary_amount);
        txtlastday_secondary_count = (TextView) mView.findViewById(R.id.txtlastday_secondary_count);
        txtlastday_secondary_amount = (TextView) mView.findViewById(R.id.txtlastday_secondary_amount);
        txtlastday_tertiary_count = (TextView) mView.findViewById(R.id.txtlastday_tertiary_count);
        txtlastday_tertiary_amount = (TextView) mView.findViewById(R.id.txtlastday_tertiary_amount);
        txttoday_secondary_count = (TextView) mView.findViewById(R.id.txttoday_secondary_count);
        txttoday_secondary_amount = (TextView) mView.findViewById(R.id.txttoday_secondary_amount);
        txttoday_tertiary_count = (TextView) mView.findViewById(R.id.txttoday_tertiary_count);
        txttoday_tertiary_amount = (TextView) mView.findViewById(R.id.txttoday_tertiary_amount);
        txtCount = (TextView) mView.findViewById(R.id.txtCount);
        txtTerminated = (TextView) mView.findViewById(R.id.txtTerminated);
        txtActive = (TextView) mView.findViewById(R.id.txtActive);
        txtBal1500 = (TextView) mView.findViewById(R.id.txtBal1500);
        txttotalBalance = (TextView) mView.findViewById(R.id.txttotalBalance);
        txtCountFOS = (TextView) mView.findViewById(R.id.txtCountFOS);
        txtPendingFOS = (TextView) mView.findViewById(R.id.txtPendingFOS);
        txtActiveFos = (TextView) mView.findViewById(R.id.txtActiveFOS);
        txtNoofDLtaggedFOS = (TextView) mView.findViewById(R.id.txtNoofDLtaggedFOS);
        txttotalBalanceFOS = (TextView) mView.findViewById(R.id.txttotalBalanceFOS);
        txtminorderamtSOF = (TextView) mView.findViewById(R.id.txtminorderamtSOF);
        txtperdayutlSOF = (TextView) mView.findViewById(R.id.txtperdayutlSOF);
        txtnachintimationamtSOF = (TextView) mView.findViewById(R.id.txtnachintimationamtSOF);
        txtactionamtSOF = (TextView) mView.findViewById(R.id.txtactionamtSOF);
        txtnachautodebitSOF = (TextView) mView.findViewById(R.id.txtnachautodebitSOF);


        loadProgressBar = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
        wSDashbordDL = (CardView) mView.findViewById(R.id.wSDashbordDL);
        wSDashbordDLForDS = (CardView) mView.findViewById(R.id.wSDashbordDLForDS);
        wSDashbordFOSForDS = (CardView) mView.findViewById(R.id.wSDashbordFOSForDS);
        wSDashbordSOFSummaryDS = (CardView) mView.findViewById(R.id.wSDashbordSOFSummaryDS);
        wSDashbordDS = (CardView) mView.findViewById(R.id.wSDashbordDS);
        //DS TEXTVIEW
        txtmtd_primary_count = (TextView) mView.findViewById(R.id.txtmtd_primary_count);
        txtmtd_primary_amount = (TextView) mView.findViewById(R.id.txtmtd_primary_amount);
        txtmtd_tertiary_countDS = (TextView) mView.findViewById(R.id.txtmtd_tertiary_countDS);
        txtmtd_tertiary_amountDS = (TextView) mView.findViewById(R.id.txtmtd_tertiary_amountDS);

        //last Day
        txtlastday_primary_count = (TextView) mView.findViewById(R.id.txtlastday_primary_count);
        txtlastday_primary_amount = (TextView) mView.findViewById(R.id.txtlastday_primary_amount);
        txtlastday_tertiary_countDS = (TextView) mView.findViewById(R.id.txtlastday_tertiary_countDS);
        txtlastday_tertiary_amountDS = (TextView) mView.findViewById(R.id.txtlastday_tertiary_amountDS);

        //Today Day
        txttoday_primary_count = (TextView) mView.findViewById(R.id.txttoday_primary_count);
        txttoday_primary_amount = (TextView) mView.findViewById(R.id.txttoday_primary_amount);
        txttoday_tertiary_countDS = (TextView) mView.findViewById(R.id.txttoday_tertiary_countDS);
        txttoday_tertiary_amountDS = (TextView) mView.findViewById(R.id.txttoday_tertiary_amountDS);

        // Loading starts only here, once per inflated view; with no connection only the alert is
        // shown and the cards keep the values from the layout.
        if (mBaseActivity.checkInternet()) {
            new GetAccountBalanceTask().execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
    }

    /**
     * Reads only element 0, so the caller must pass a non-empty list; the user type is read again
     * here rather than passed in. Each value becomes text by string concatenation, so a count of 5
     * shows as "5" and a null object shows as "null". For any user type other than DL or DS
     * neither branch runs and nothing changes.
     */
    private void setAccountInfoDetails(ArrayList<DSDLDashboardKPI> offerPackageDetail) {

        // The match ignores case, so "dl" or "Dl" also selects this branch.
        if (LoginServices.getUserType(mBaseActivity).equalsIgnoreCase("DL")) {
            wSDashbordDL.setVisibility(View.VISIBLE);
            wSDashbordDS.setVisibility(View.GONE);
            wSDashbordFOSForDS.setVisibility(View.GONE);
            wSDashbordDLForDS.setVisibility(View.GONE);
            wSDashbordSOFSummaryDS.setVisibility(View.GONE);

            // DL figures: month-to-date, yesterday and today, each as a secondary and a tertiary
            // count and amount.
            txtmtd_secondary_count.setText("" + offerPackageDetail.get(0).getMtdSECCount());
            txtmtd_secondary_amount.setText("" + offerPackageDetail.get(0).getMtdSECAmt());
            txtmtd_tertiary_count.setText("" + offerPackageDetail.get(0).getMtdUTLCount());
            txtmtd_tertiary_amount.setText("" + offerPackageDetail.get(0).getMtdUTLAmt());
            txtlastday_secondary_count.setText("" + offerPackageDetail.get(0).getYstdSECCount());
            txtlastday_secondary_amount.setText("" + offerPackageDetail.get(0).getYstdSECAmt());
            txtlastday_tertiary_count.setText("" + offerPackageDetail.get(0).getYstdUTLCount());
            txtlastday_tertiary_amount.setText("" + offerPackageDetail.get(0).getYstdUTLAmt());
            txttoday_secondary_count.setText("" + offerPackageDetail.get(0).getFtdSECCount());
            txttoday_secondary_amount.setText("" + offerPackageDetail.get(0).getFtdSECAmt());
            txttoday_tertiary_count.setText("" + offerPackageDetail.get(0).getFtdUTLCount());
            txttoday_tertiary_amount.setText("" + offerPackageDetail.get(0).getFtdUTLAmt());
        } else if (LoginServices.getUserType(mBaseActivity).equalsIgnoreCase("DS")) {
            wSDashbordDL.setVisibility(View.GONE);
            wSDashbordDS.setVisibility(View.VISIBLE);
            wSDashbordFOSForDS.setVisibility(View.VISIBLE);
            wSDashbordDLForDS.setVisibility(View.VISIBLE);
            wSDashbordSOFSummaryDS.setVisibility(View.VISIBLE);

            // The getters for DS differ from the DL ones in case and prefix, so both sets come
            // from the same record type.
            txtmtd_primary_count.setText("" + offerPackageDetail.get(0).getmTDPRICount());
            txtmtd_primary_amount.setText("" + offerPackageDetail.get(0).getmTDPRIAmt());
            txtmtd_tertiary_countDS.setText("" + offerPackageDetail.get(0).getmTDUTLCount());
            txtmtd_tertiary_amountDS.setText("" + offerPackageDetail.get(0).getmTDUTLAmt());

            txtlastday_primary_count.setText("" + offerPackageDetail.get(0).getySTDPRICount());
            txtlastday_primary_amount.setText("" + offerPackageDetail.get(0).getySTDPRIAmt());
            txtlastday_tertiary_countDS.setText("" + offerPackageDetail.get(0).getySTDUTLCount());
            txtlastday_tertiary_amountDS.setText("" + offerPackageDetail.get(0).getySTDUTLAmt());

            txttoday_primary_count.setText("" + offerPackageDetail.get(0).getfTDPRICount());
            txttoday_primary_amount.setText("" + offerPackageDetail.get(0).getfTDPRIAmt());
            txttoday_tertiary_countDS.setText("" + offerPackageDetail.get(0).getfTDUTLCount());
            txttoday_tertiary_amountDS.setText("" + offerPackageDetail.get(0).getfTDUTLAmt());


            // Dealer summary values for the DS user's dealer card.
            txtCount.setText("" + offerPackageDetail.get(0).getTotalDealer());
            txtActive.setText("" + offerPackageDetail.get(0).getActiveDL());

            txtTerminated.setText("" + offerPackageDetail.get(0).getTerminatedDL());
            txtBal1500.setText("" + offerPackageDetail.get(0).getBalanceDL1500());
            txttotalBalance.setText("" + offerPackageDetail.get(0).getdLBalance());

            //FOS
            txtCountFOS.setText("" + offerPackageDetail.get(0).getTotalFOS());
            txtActiveFos.setText("" + offerPackageDetail.get(0).getActiveFOS());
            txtPendingFOS.setText("" + offerPackageDetail.get(0).getPendingFOS());
            txtNoofDLtaggedFOS.setText("" + offerPackageDetail.get(0).getNoofDealerTagged());
            txttotalBalanceFOS.setText("" + offerPackageDetail.get(0).getfOSBalance());

            //StatusofOrderForm
            txtminorderamtSOF.setText("" + offerPackageDetail.get(0).getMinOrderAmount());
            txtperdayutlSOF.setText("" + offerPackageDetail.get(0).getPerDayUTL());
            txtnachintimationamtSOF.setText("" + offerPackageDetail.get(0).getnACHIntimationAmt());
            txtactionamtSOF.setText("" + offerPackageDetail.get(0).getnACHActionAmt());
            txtnachautodebitSOF.setText("" + offerPackageDetail.get(0).getnACHAutoDebitDate());


        }

    }


    /**
     * Runs the KPI request off the UI thread and reports to the fragment; execute() is called
     * without arguments.
     */
    class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<DSDLDashboardKPI>> {

        /**
         * Set in doInBackground and read in onPostExecute, which runs after it on the UI thread.
         */
        private boolean isError;
        private String errorStr;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the progress box shows while the
            // request is in flight.
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<DSDLDashboardKPI> doInBackground(String... params) {
            ArrayList<DSDLDashboardKPI> dsdlDashboardKPIs;
            EprsServiceHelper helper = new EprsServiceHelper();
            try {
                // Only "DS", in any case, selects the DS operation name; every other user type, DL
                // included, gets the DL operation name. The user id and type are read from the
                // activity on this background thread.
                if (LoginServices.getUserType(mBaseActivity).equalsIgnoreCase("DS")) {
                    dsdlDashboardKPIs = helper.getDSDLKpiDetails(1, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), "DashbordGetTransactionSummaryDS");
                } else {
                    dsdlDashboardKPIs = helper.getDSDLKpiDetails(1, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), "DashbordGetTransactionSummaryDL");
                }
                return dsdlDashboardKPIs;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            // Reached only after an exception; onPostExecute tests isError before it looks at the
            // result.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<DSDLDashboardKPI> detailAccountBalances) {
            // An error takes precedence, so the stored message is shown and no fill is attempted.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A null or empty list gives the generic alert; a non-empty list is what lets
                // setAccountInfoDetails read element 0 without an index error.
                if (detailAccountBalances != null && detailAccountBalances.size() > 0) {
                    setAccountInfoDetails(detailAccountBalances);
                } else {
                    mBaseActivity.showAlert("Details not available.");
                }
            }

            // Runs after each branch above, so the progress box is hidden whether the load failed,
            // returned nothing, or filled the cards.
            loadProgressBar.setVisibility(View.GONE);
        }
    }


}
