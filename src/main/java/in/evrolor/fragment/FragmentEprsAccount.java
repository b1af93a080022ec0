/*
 * Shows the account balance screen for the logged-in user. On the first onCreateView it inflates
 * the layout and binds every widget, then, if the activity reports a connection, starts
 * GetAccountBalanceTask to fetch balance details through EprsServiceHelper off the UI thread. When
 * the task finishes it either alerts with the error message, fills the widgets through
 * setAccountInfoDetails, or alerts that details are unavailable. Filling reads entry 0 of the list
 * for the normal wallet, entry 1 for the high wallet and entry 2 for the total, then formats the
 * amount fields. The host activity captured in onAttach serves every later step: toolbar,
 * connectivity, alerts, user id and amount formatting.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class FragmentEprsAccount extends BaseContainerFragment {

    /**
     * Host activity set in onAttach, which the framework calls before onCreateView and onResume,
     * so both can use it.
     */
    private BaseDashboardActivity mBaseActivity;
    private ScreenLinearLayout layoutContinue;
    /**
     * Cached root view. Because it is reused, the layout is inflated and the balance request is
     * sent only once per fragment instance.
     */
    private View mView;
    private boolean IsViewInited;
    /**
     * Progress box made visible in onPreExecute and hidden in onPostExecute on every result path.
     */
    private LinearLayout loadProgressBar;

    TextView txtEntityType, txtEntityID, txtBonusPoint, txtTotalAcBal, txtAccountBalNormal, txtLastSecondryOnNormal,
            txtLstSecondryAmntNormal,
            txtTertiaryOnNormal, txtTertiaryAmntNormal,
            txtTransferToFosNormal, txtTransferFosAmntNormal,
            txtAccountBalHigh, txtLastSecondryOnHigh,
            txtLstSecondryAmntHigh, txtTertiaryOnHigh,
            txtTertiaryAmntHigh, txtTransferToFosHigh, txtTransferFosAmntHigh;

    private TextView txtLastPrimaryOnHigh, txtLastPrimaryAmntHigh, txtLastPrimaryOnNormal, txtLastPrimaryAmntNormal;

    private LinearLayout layoutTransferFosAmntHigh, layoutTransferToFosHigh,
            layoutTransferFosAmntNormal, layoutTransferToFosNormal,layouLastPrimaryOnHigh, layouLastPrimaryAmntHigh, layouLastPrimaryOnNormal, layouLastPrimaryAmntNormal;

    private View tranferFosViewHigh, tranferFosViewNormal, layoutTransferFosAmntHighView, layoutTransferFosAmntNormalview, layouLastPrimaryAmntHighView, layouLastPrimaryAmntNormalView;
    public TextView txtNextRechargeDate;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseDashboardActivity; any other host throws
        // ClassCastException here.
        mBaseActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the view is created again, for example on return from the back stack, the cached
        // view is returned and no new fetch starts.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_eprs_current_balance, container, false);
            intiControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the toolbar shows this title again when the fragment returns to
        // the foreground.
        mBaseActivity.setToolbarContent("Account Information");

    }

    /**
     * Every lookup must finish before the task starts, since setAccountInfoDetails writes to all
     * of these fields.
     */
    private void intiControl(View v) {

        layoutContinue = (ScreenLinearLayout) v.findViewById(R.id.layoutContinue);

        txtEntityType = (TextView) v.findViewById(R.id.txtEntityType);
        txtEntityID = (TextView) v.findViewById(R.id.txtEntityID);
        txtBonusPoint = (TextView) v.findViewById(R.id.txtBonusPoint);

        txtTotalAcBal = (TextView) v.findViewById(R.id.txtTotalAcBal);

        txtAccountBalNormal = (TextView) v.findViewById(R.id.txtAccountBalNormal);
        txtLastSecondryOnNormal = (TextView) v.findViewById(R.id.txtLastSecondryOnNormal);
        txtLstSecondryAmntNormal = (TextView) v.findViewById(R.id.txtLstSecondryAmntNormal);
        txtTertiaryOnNormal = (TextView) v.findViewById(R.id.txtTertiaryOnNormal);
        txtTertiaryAmntNormal = (TextView) v.findViewById(R.id.txtTertiaryAmntNormal);
        txtTransferToFosNormal = (TextView) v.findViewById(R.id.txtTransferToFosNormal);
        txtTransferFosAmntNormal = (TextView) v.findViewById(R.id.txtTransferFosAmntNormal);

        txtAccountBalHigh = (TextView) v.findViewById(R.id.txtAccountBalHigh);
        txtLastSecondryOnHigh = (TextView) v.findViewById(R.id.txtLastSecondryOnHigh);
        txtLstSecondryAmntHigh = (TextView) v.findViewById(R.id.txtLstSecondryAmntHigh);
        txtTertiaryOnHigh = (TextView) v.findViewById(R.id.txtTertiaryOnHigh);
        txtTertiaryAmntHigh = (TextView) v.findViewById(R.id.txtTertiaryAmntHigh);
        txtTransferToFosHigh = (TextView) v.findViewById(R.id.txtTransferToFosHigh);
        txtTransferFosAmntHigh = (TextView) v.findViewById(R.id.txtTransferFosAmntHigh);

        layoutTransferFosAmntHigh = (LinearLayout) v.findViewById(R.id.layoutTransferFosAmntHigh);
        layoutTransferToFosHigh = (LinearLayout) v.findViewById(R.id.layoutTransferToFosHigh);
        layoutTransferFosAmntNormal = (LinearLayout) v.findViewById(R.id.layoutTransferFosAmntNormal);
        layoutTransferToFosNormal = (LinearLayout) v.findViewById(R.id.layoutTransferToFosNormal);

        loadProgressBar = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);

        tranferFosViewHigh = (View) v.findViewById(R.id.tranferFosViewHigh);
        tranferFosViewNormal = (View) v.findViewById(R.id.tranferFosViewNormal);

        layoutTransferFosAmntHighView = (View) v.findViewById(R.id.layoutTransferFosAmntHighView);
        layoutTransferFosAmntNormalview = (View) v.findViewById(R.id.layoutTransferFosAmntNormalview);

        layouLastPrimaryOnHigh = (LinearLayout) v.findViewById(R.id.layouLastPrimaryOnHigh);
        layouLastPrimaryAmntHigh = (LinearLayout) v.findViewById(R.id.layouLastPrimaryAmntHigh);
        layouLastPrimaryAmntHighView = (View) v.findViewById(R.id.layouLastPrimaryAmntHighView);
        txtLastPrimaryOnHigh = (TextView) v.findViewById(R.id.txtLastPrimaryOnHigh);
        txtLastPrimaryAmntHigh = (TextView) v.findViewById(R.id.txtLastPrimaryAmntHigh);

        layouLastPrimaryOnNormal = (LinearLayout) v.findViewById(R.id.layouLastPrimaryAmntHigh);
        layouLastPrimaryAmntNormal = (LinearLayout) v.findViewById(R.id.layouLastPrimaryAmntNormal);
        layouLastPrimaryAmntNormalView = (View) v.findViewById(R.id.layouLastPrimaryAmntNormalView);
        txtLastPrimaryAmntNormal = (TextView) v.findViewById(R.id.txtLastPrimaryAmntNormal);
        txtLastPrimaryOnNormal = (TextView) v.findViewById(R.id.txtLastPrimaryOnNormal);


        // With no connection no request is made, and the fields keep whatever text the layout
        // gives them.
        if (mBaseActivity.checkInternet()) {

            new GetAccountBalanceTask().execute();

        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));

        }


    }


    /**
     * Passes each amount TextView to the activity's formatAmount. The raw values must already be
     * in the views, so this runs as the last step of setAccountInfoDetails. The date fields are
     * not passed.
     */
    public void format() {
        mBaseActivity.formatAmount(txtTotalAcBal);
        mBaseActivity.formatAmount(txtAccountBalNormal);
        mBaseActivity.formatAmount(txtTertiaryAmntNormal);
        mBaseActivity.formatAmount(txtTransferFosAmntNormal);
        mBaseActivity.formatAmount(txtLstSecondryAmntHigh);
        mBaseActivity.formatAmount(txtTertiaryAmntHigh);
        mBaseActivity.formatAmount(txtTransferFosAmntHigh);
        mBaseActivity.formatAmount(txtLastPrimaryAmntHigh);
        mBaseActivity.formatAmount(txtLastPrimaryAmntNormal);
        mBaseActivity.formatAmount(txtAccountBalHigh);
        mBaseActivity.formatAmount(txtLstSecondryAmntNormal);
    }

    // Entry 0 holds the normal wallet, entry 1 the high wallet, entry 2 the total balance
    private void setAccountInfoDetails(ArrayList<EntityAccountBalanceInfo> vAccountDetails) {

        // The match trims and ignores case, so " dl " also hides the transfer-to-FOS rows and
        // their separators. No branch makes these rows visible again.
        if (vAccountDetails.get(0).getEntityType().trim().equalsIgnoreCase("DL")) {
            layoutTransferFosAmntHigh.setVisibility(View.GONE);
            layoutTransferToFosHigh.setVisibility(View.GONE);

            layoutTransferFosAmntNormal.setVisibility(View.GONE);
            layoutTransferToFosNormal.setVisibility(View.GONE);

            tranferFosViewHigh.setVisibility(View.GONE);
            tranferFosViewNormal.setVisibility(View.GONE);

            layoutTransferFosAmntHighView.setVisibility(View.GONE);
            layoutTransferFosAmntNormalview.setVisibility(View.GONE);
        }

        // Concatenating with "" turns any value into text, so a null field shows as "null".
        txtEntityType.setText("" + vAccountDetails.get(0).getEntityType());
        txtEntityID.setText("" + vAccountDetails.get(0).getEntityID());
        txtBonusPoint.setText("" + vAccountDetails.get(0).getBonusPoint());
        // The total is read from entry 2's getAccountBalance; it is not a sum of the two wallet
        // balances.
        txtTotalAcBal.setText("" + vAccountDetails.get(2).getAccountBalance());

        txtAccountBalNormal.setText("" + vAccountDetails.get(0).getWalletAccountBalance());
        txtLastSecondryOnNormal.setText("" + vAccountDetails.get(0).getLastSecondaryOn());
        txtLstSecondryAmntNormal.setText("" + vAccountDetails.get(0).getLastSecondaryAmount());
        txtTertiaryOnNormal.setText("" + vAccountDetails.get(0).getLastTertiaryOn());
        txtTertiaryAmntNormal.setText("" + vAccountDetails.get(0).getLastTertiaryAmount());
        txtTransferToFosNormal.setText("" + vAccountDetails.get(0).getLastTransferToFOSOn());
        txtTransferFosAmntNormal.setText("" + vAccountDetails.get(0).getLastTransferToFOSAmount());
        txtLastPrimaryOnNormal.setText("" + vAccountDetails.get(0).getLastPrimaryOn());
        txtLastPrimaryAmntNormal.setText("" + vAccountDetails.get(0).getLastPrimaryAmount());

        txtAccountBalHigh.setText("" + vAccountDetails.get(1).getWalletAccountBalance());
        txtLastSecondryOnHigh.setText("" + vAccountDetails.get(1).getLastSecondaryOn());
        txtLstSecondryAmntHigh.setText("" + vAccountDetails.get(1).getLastSecondaryAmount());
        txtTertiaryOnHigh.setText("" + vAccountDetails.get(1).getLastTertiaryOn());
        txtTertiaryAmntHigh.setText("" + vAccountDetails.get(1).getLastTertiaryAmount());
        txtTransferToFosHigh.setText("" + vAccountDetails.get(1).getLastTransferToFOSOn());
        txtTransferFosAmntHigh.setText("" + vAccountDetails.get(1).getLastTransferToFOSAmount());
        txtLastPrimaryOnHigh.setText("" + vAccountDetails.get(1).getLastPrimaryOn());
        txtLastPrimaryAmntHigh.setText("" + vAccountDetails.get(1).getLastPrimaryAmount());

        format();
    }


    /**
     * Runs the balance request off the UI thread. isError and errorStr are written in
     * doInBackground and read in onPostExecute, which AsyncTask runs on the main thread after
     * doInBackground returns. The String parameters are not used.
     */
    class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {


        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... param) {

            EprsServiceHelper vServiceHelper = new EprsServiceHelper();
            try {
                // Sends the constant 1 together with the logged-in user id. If this succeeds,
                // isError stays false.
                return vServiceHelper.getEprsBalanceDetails(1, LoginServices.getUserId(mBaseActivity));
            } catch (CustomException e) {
                // CustomException and every other exception are handled the same way: the flag is
                // set, the message is kept, and null is returned. errorStr is null when the
                // exception has no message.
                isError = true;
                errorStr = e.getMessage();
            }
            catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> accountDetails) {
            // An error takes precedence. Otherwise the list needs at least three entries, because
            // setAccountInfoDetails reads index 2; a list of two entries falls through to the "not
            // available" alert.
            if (isError) {

                mBaseActivity.showAlert(errorStr);

            } else if (accountDetails != null && accountDetails.size() > 2) {
                setAccountInfoDetails(accountDetails);

            } else {
                mBaseActivity.showAlert("Deatails not availalbe.");

            }
            // Reached on all three paths, so the progress box never stays visible after a result.
            loadProgressBar.setVisibility(View.GONE);
        }
    }


}
