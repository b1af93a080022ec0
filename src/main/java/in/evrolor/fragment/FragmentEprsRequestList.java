/*
 * Loads the logged-in user's EPRS request list once, when the fragment's view is first built, and
 * shows it with a heading or a no-result message. initControl looks up the views and, if the
 * network is available, starts a background task that fetches the list for the user's type and id.
 * Back on the main thread, the task shows the error in an alert, fills the list through
 * populateTransList, or shows the no-result text with an alert.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.EPRSRequestAdapter;
import in.evrolor.model.EPRSRequest;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FragmentEprsRequestList extends Fragment {
    Format formatter = new SimpleDateFormat("dd-MM-yyyy");

    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private ListView mListView;
    private TextView noResultTextView, headingTextView;
    private LinearLayout loadProgressBar;
    private Button searchButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity; the cast throws otherwise.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because the view is cached, the request list is fetched only on this fragment instance's
        // first view creation; coming back to the fragment shows the earlier list without
        // reloading.
        if (mView == null) {
            mView = inflater.inflate(R.layout.frag_eprs_request_list, container, false);
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity
                .setToolbarContent("Transaction Details");
    }

    //FIND CONTROL FROM XML
    private void initControl(View v) {

        noResultTextView = (TextView) v.findViewById(R.id.noResultTextView);
        headingTextView = (TextView) v.findViewById(R.id.headingTextView);
        mListView = (ListView) v.findViewById(R.id.promoterList);
        loadProgressBar = (LinearLayout) v
                .findViewById(R.id.loadProgressBarBox);


        //LOAD EPRS REQUEST LIST
        if (mBaseActivity.checkInternet()) {
            new GetTransactionDetailsTask()
                    .execute();
        } else {
            mBaseActivity
                    .showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
    }

    //GET EPRS REQUEST LIST FROM API
    class GetTransactionDetailsTask extends
            AsyncTask<String, Void, ArrayList<EPRSRequest>> {

        private String errorStr;
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<EPRSRequest> doInBackground(String... params) {

            EprsServiceHelper eprsServiceHelper = new EprsServiceHelper();
            try {

                return eprsServiceHelper.getEprsRequestList(1,
                        LoginServices.getUserType(mBaseActivity), LoginServices.getUserId(mBaseActivity));

            } catch (CustomException e) {
                // Both exception types are recorded the same way, and null is returned, so
                // onPostExecute relies on isError rather than on the result.
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<EPRSRequest> result) {

            // On error the list and the heading are left as they were; only the alert is shown.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (result != null && result.size() > 0) {
                noResultTextView.setVisibility(View.GONE);
                populateTransList(result);
            } else {
                // A null or empty result only shows the no-result text and an alert; the adapter
                // is not replaced.
                noResultTextView.setVisibility(View.VISIBLE);
                mBaseActivity.showAlert("Details not available.");
            }
            // Hidden on every path once the task finishes.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    //POPULATE REQUEST LIST IN LISTVIEW
    private void populateTransList(ArrayList<EPRSRequest> result) {

        // Each call installs a new adapter over the given list, replacing any earlier one.
        mListView.setAdapter(new EPRSRequestAdapter(mBaseActivity, result));

        if (result.size() == 0) {
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);
        } else {
            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);
        }
    }


}
