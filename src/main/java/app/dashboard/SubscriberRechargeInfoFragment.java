/*
 * Shows a list of subscribers fetched from the API for the logged-in dealer. bindViews reads the
 * dealer id from stored preferences, shows the progress box and starts SubsRechargeTask, which
 * calls the API off the main thread. Its result either fills the list through SubsRechargeAdapter,
 * reports that nothing was found, or opens an error dialog that leaves the screen.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.SubsRechargeAdapter;

import app.api.DishApiClient;

import app.session.PreferenceReader;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.SubsDetailsByDealerID;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class SubscriberRechargeInfoFragment extends BaseFragment {

    private BaseDashboardActivity activity;
    private SessionManager sessionHelper;
    private View rootView;
    private ListView subsListView;
    private LinearLayout progressBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseDashboardActivity) getActivity();
        activity.setToolbarContent("Subscriber Recharge Info");
        sessionHelper = SessionManager.obtain(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // The layout is inflated and bound once; because bindViews also starts the load, the
        // request runs only on the first view creation, not on each return from the back stack.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.show_subs_recharge_info_by_dealerid, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    private void bindViews(View view) {
        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        subsListView = (ListView) view.findViewById(R.id.subsList);
        new PreferenceReader();
        // The dealer id from preferences goes to the task as a string and is parsed back to an int
        // in doInBackground.
        int dealerId = PreferenceReader.getStoredInt(activity);
        String str = String.valueOf(dealerId);
        progressBox.setVisibility(View.VISIBLE);
        new SubsRechargeTask().execute(str);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Loads the subscriber recharge list for the dealer
    class SubsRechargeTask extends AsyncTask<String, Void, ArrayList<SubsDetailsByDealerID>> {

        /**
         * Set only in doInBackground when the API throws CustomException, and read in
         * onPostExecute, which AsyncTask runs afterwards on the main thread.
         */
        private String errorMessage;
        private boolean hasError;

        @Override
        protected ArrayList<SubsDetailsByDealerID> doInBackground(String... strings) {

            // Stays null when the call fails, so onPostExecute checks hasError before looking at
            // the list.
            ArrayList<SubsDetailsByDealerID> subsList = null;
            String sessionToken = sessionHelper.getString(PrefKeys.apiTokenKey() != null ? PrefKeys.apiTokenKey() : "");
            DishApiClient apiClient = new DishApiClient(getActivity(), sessionToken);
            try{
                subsList = apiClient.getSwitchOffSubscribers(Integer.parseInt(strings[0]));

            } catch (CustomException ce) {
                hasError = true;
                errorMessage = ce.getMessage();
            }
            return subsList;
        }

        @Override
        protected void onPostExecute(ArrayList<SubsDetailsByDealerID> subsRechargeDetailsArrayList) {
            progressBox.setVisibility(View.GONE);

            if (hasError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setMessage(errorMessage).setCancelable(
                        false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Acknowledging the error closes the dialog and pops the back
                                // stack, leaving this screen.
                                activity.getSupportFragmentManager().popBackStack();
                            }
                        });
                AlertDialog alert = builder.create();
                try {

                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null list and an empty list are treated alike and reported as no records.
                if (subsRechargeDetailsArrayList != null && subsRechargeDetailsArrayList.size() > 0) {
                    SubsRechargeAdapter subsRechargeAdapter = new SubsRechargeAdapter(activity,subsRechargeDetailsArrayList);
                    subsListView.setAdapter(subsRechargeAdapter);
                } else {
                    activity.showMessage("No record found!");
                }
            }
        }
    }
}
