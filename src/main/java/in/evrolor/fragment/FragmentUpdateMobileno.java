/*
 * Lets the user request a change of the registered mobile number. The form shows the current
 * number from SettingsServices and checks the input in a fixed order. It then runs CollectDataTask
 * with the new number and remarks, and the task calls EprsServiceHelper.updateNewMobile with the
 * stored user type and id. A success hands the returned string to showAlertPopBackStack, while a
 * failure shows a dialog whose OK pops the back stack. On resume the screen pops itself at once
 * when ApplicationProperties.SWITCH_APP is 0.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

public class FragmentUpdateMobileno extends BaseContainerFragment {
    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBarBox;

    /**
     * Overrides Fragment.onCreate despite the missing annotation; mBaseActivity is also set in
     * onAttach, which runs earlier.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is read through getActivity rather than the parameter, and must be a
        // BaseDashboardActivity for the cast to succeed.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached view, so the form and its listener are set up only on first inflation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_mobileno_update_layout, container,
                    false);
            initControl(mView);
        }
        return mView;
    }

    private void initControl(View v) {
        final EditText TxtNewMobileNo = (EditText) v.findViewById(R.id.edtNewMobileNo);
        TextView oldmobile = (TextView) v.findViewById(R.id.oldMobileTxt);
        final EditText TxtRemarks = (EditText) v.findViewById(R.id.edtRemarks);
        Button btnsubmit = (Button) v.findViewById(R.id.btnSubmit);
        loadProgressBarBox = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
        // The current number is read once, when the view is built.
        String OldRegisterdMobileNo = SettingsServices.getRMN(mBaseActivity);
        oldmobile.setText(OldRegisterdMobileNo);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order (empty number, mobiValidate, empty remarks) and stop at the
                // first failure; contentEquals("") catches only an empty field, so whitespace
                // passes this check.
                if (TxtNewMobileNo.getText().toString().contentEquals("")) {
                    mBaseActivity.showAlert("Please Enter Mobile No");
                } else if (!mBaseActivity.mobiValidate(TxtNewMobileNo.getText().toString())) {
                    mBaseActivity.showAlert("Please Enter Valid Mobile No.");
                } else if (TxtRemarks.getText().toString().contentEquals("")) {
                    mBaseActivity.showAlert("Please Enter Remarks");
                } else {
                    if (mBaseActivity.checkInternet()) {
                        CollectDataTask UpdateMobileNum = new CollectDataTask();
                        // The number goes at index 0 and the remarks at index 1, the order
                        // doInBackground reads them in.
                        UpdateMobileNum.execute(TxtNewMobileNo.getText().toString(), TxtRemarks.getText().toString());
                    } else {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    }

                }
            }

        });
    }

    /**
     * Sends the update off the main thread; isError and errorStr carry any failure from
     * doInBackground to onPostExecute.
     */
    class CollectDataTask extends AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hidden again first thing in onPostExecute, whatever the outcome.
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        protected String doInBackground(String... param) {
            EprsServiceHelper helper = new EprsServiceHelper();
            // Remains null when any exception is caught.
            String status = null;
            try {
                String userType = LoginServices.getUserType(mBaseActivity);
                int userId = LoginServices.getUserId(mBaseActivity);
                String NewNo = param[0];
                String Remarks = param[1];

                status = helper.updateNewMobile(userType, userId, NewNo, Remarks);
            } catch (CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
            } catch (Exception ee) {
                isError = true;
                errorStr = ee.getMessage();
            }
            return status;
        }

        protected void onPostExecute(final String jsonString) {
            loadProgressBarBox.setVisibility(View.GONE);

            if (isError) {
                // Build an alert dialog here
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mBaseActivity);
                // Not cancelable; OK closes the dialog and pops the back stack, so a failed update
                // also leaves this screen.
                alertDialog.setMessage(errorStr).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Go back to previous screen
                                mBaseActivity.getSupportFragmentManager()
                                        .popBackStack();
                            }
                        });
                AlertDialog alert = alertDialog.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The service's returned string is shown as-is as the success message.
                mBaseActivity.showAlertPopBackStack(jsonString);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Update Mobile No.");
        // SWITCH_APP is read on every resume; when it is 0 the screen removes itself from the back
        // stack right after showing.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) mBaseActivity.getSupportFragmentManager().popBackStack();
    }
}
