/*
 * Builds the dashboard. It sets the action bar title, loads an updates page into a transparent
 * WebView that keeps navigation in place, and, when an e-PIN is set and the device is online,
 * fetches the account balance in the background. GetAccountBalanceTask shows the progress box and
 * calls EprsServiceHelper with the logged-in user's ID. It then writes the third balance entry
 * into the balance text, or alerts an error or missing data.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

/**
 * This class contains the implementation of features of Home screen.
 *
 */
public class FragmentHome extends BaseContainerFragment {

    private View mView;
    /**
     * Set in onAttach. initControl calls getSupportActionBar on it, so the host must be a
     * BaseActivity.
     */
    private BaseActivity mBaseActivity;
    private LinearLayout loadProgressBar;
    String mURL = "";
    private TextView  txtCurrentBalance;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseActivity) getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated and wired once per instance, so the page load and balance request are not
        // repeated when the view is reused.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home_webview, container, false);
            initControl(mView);
        }
        return mView;
    }


    private void initControl(View rootView) {

        mBaseActivity.getSupportActionBar().setTitle(" Dashboard");
        loadProgressBar = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        WebView wv = (WebView) rootView.findViewById(R.id.webView);

        txtCurrentBalance= (TextView) rootView.findViewById(R.id.txtCurrentBalance);

        // Enable Javascript
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses a client whose shouldOverrideUrlLoading returns false, so tapped links load inside
        // this WebView instead of being handed to another app.
        wv.setWebViewClient(new webClient());
        wv.setBackgroundColor(Color.TRANSPARENT);

        wv.loadUrl("http://webservices.example/Pages/updates.html");

        SettingsServices services = new SettingsServices();
        // The balance is requested only when isEpinSet returns true. Otherwise no task runs and no
        // alert appears.
        if (services.isEpinSet(mBaseActivity)) {
            if (mBaseActivity.checkInternet()) {
                new GetAccountBalanceTask().execute();
            } else {
                mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
            }
        }


    }

    class GetAccountBalanceTask extends
            AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private String errorStr;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<EntityAccountBalanceInfo> doInBackground(
                String... params) {

            // Fixed action type passed as the first argument of the balance call.
            int uiActionType = 1;
            EprsServiceHelper serviceHelper = new EprsServiceHelper();
            try {
                return serviceHelper.getEprsBalanceDetails(uiActionType,
                        LoginServices.getUserId(mBaseActivity));
            } catch (CustomException e) {
                // Errors are recorded rather than shown here, because alerts must be raised on the
                // UI thread in onPostExecute.
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The balance comes from the element at index 2, so at least three entries are
                // needed. For example, a three-entry list shows result.get(2), while a two-entry
                // list shows "Details not available."
                if (result != null && result.size() > 2) {

                    txtCurrentBalance.setText("Balance in Hand : RS. " + result.get(2).getAccountBalance());

                } else {
                    mBaseActivity.showAlert("Details not available.");
                }
            }
            // Hidden on every path, pairing with onPreExecute.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    private class webClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false lets the WebView load the requested URL itself.
            return false;
        }
    }


}
