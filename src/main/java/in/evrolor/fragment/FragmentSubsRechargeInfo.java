/*
 * Lists recharge details for subscribers belonging to the logged-in dealer. The load starts only
 * once, when the view is first inflated: initControl takes the stored user id as the dealer id,
 * shows the progress box and runs GetSubsData with that id as a string. The task parses the id
 * back and queries RechargeService. onPostExecute then does one of three things: it shows a
 * non-cancelable error dialog whose OK pops the back stack, binds the rows to
 * SubsRechargeInfoAdapter, or reports no records through showAlertFragmentFinish.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.SubsRechargeInfoAdapter;
import in.evrolor.model.SubsDetailsByDealerID;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentSubsRechargeInfo extends BaseContainerFragment {

    /**
     * Cached so a return from the back stack reuses the view and does not start a second fetch.
     */
    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBarBox;
    private ListView subsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent("Subscriber Recharge Info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because the fetch is started from initControl, data loads only on first inflation, never
        // on resume.
        if (mView == null) {
            mView = inflater.inflate(R.layout.show_subs_recharge_info_by_dealerid,
                    container, false);
            initControl(mView);
        }

        return mView;
    }

    private void initControl(View v) {
        loadProgressBarBox = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
        subsList=(ListView)v.findViewById(R.id.subsList);
        LoginServices loginServices = new LoginServices();
        int uid = LoginServices.getUserId(mBaseActivity);
        // Task parameters are strings, so the id travels as text and is parsed back in
        // doInBackground, for example 42 becomes "42" and then 42 again.
        String DealerId = String.valueOf(uid);

        // Shown here rather than in onPreExecute; onPostExecute hides it first thing in every
        // branch.
        loadProgressBarBox.setVisibility(View.VISIBLE);
        GetSubsData getSubsData = new GetSubsData();
        getSubsData.execute(DealerId);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class GetSubsData extends AsyncTask<String, Void, ArrayList<SubsDetailsByDealerID>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected ArrayList<SubsDetailsByDealerID> doInBackground(String[] params) {

            ArrayList<SubsDetailsByDealerID> subsDetails = null;
            RechargeService rechargeService = new RechargeService();

            // Only CustomException is turned into an error message for the dialog.
            try {
                subsDetails = rechargeService.getSubscriberInfoByDealerId(Integer.parseInt(params[0]));
                // A null result is only logged; onPostExecute then treats it as no records because
                // it checks for null.
                if (subsDetails == null) {
                    Log.d("SubsDetails", "null");
                }

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return subsDetails;
        }

        @Override
        protected void onPostExecute(ArrayList<SubsDetailsByDealerID> subsDetails) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                // Build an alert dialog here
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBaseActivity);
                // Not cancelable, so the user must press OK, which closes the dialog and pops the
                // back stack, leaving this screen.
                alertDialog.setMessage(errorStr).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Go back to previous screen
                                mBaseActivity.getSupportFragmentManager().popBackStack();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                // A failure to show the dialog is printed instead of being allowed to propagate.
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null list and an empty list are both reported as no records.
                if (subsDetails != null && subsDetails.size()>0) {
                    SubsRechargeInfoAdapter adapter=new SubsRechargeInfoAdapter(mBaseActivity,subsDetails);
                    subsList.setAdapter(adapter);
                } else {
                    mBaseActivity.showAlertFragmentFinish("No record found!");
                }
            }
        }
    }
}
