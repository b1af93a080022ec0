/*
 * Lets the user recharge a subscriber whose number and name come from static fields in Constant.
 * The submit listener checks the amount, optional bonus points, mobile number and EPIN, then runs
 * InstantRechargeDataTask, which calls RechargeService.processRecharge off the UI thread and turns
 * its text reply into an alert. While that task runs, both buttons are disabled and innerBlock
 * consumes touches, and its onPostExecute undoes all three. GetOnlyForUOfferListTask loads
 * personal offers into a list dialog, and GetDealerBonusPointOfferFlagDataTask stores a flag in
 * bonusFlag and reveals the bonus field. The screen closes itself on resume whenever SWITCH_APP is
 * 0.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstantRechargeActivity extends BaseActivity {

    private TextView vcNoTxt, subsNameTxt;
    private EditText wishtoPayETxt, ePinETxt, bonusETxt, mobileETxt;
    private RelativeLayout onlyforuLayout;
    private Button btnSubmit, btnCancel;
    /**
     * Written only by the bonus-flag task, with the raw reply, when the trimmed reply is "1" or
     * "2"; any other reply leaves its earlier value.
     */
    private String bonusFlag = "";
    private Context cont;
    private ProgressBar loadProgressBar;
    public View loadProgressBarBox;
    /**
     * Its isConsumeTouch flag is set at submit and cleared in the recharge task's onPostExecute,
     * so the form can't be edited while a request is in flight.
     */
    private ScreenLinearLayout innerBlock;
    /**
     * Copied from the mobile field on the UI thread just before the recharge task starts, so
     * doInBackground can read it without touching views off the main thread.
     */
    private String mobileNo = "";
    /**
     * Shown only by the bonus-flag task when it gets a "1" or "2" reply.
     */
    private LinearLayout bonusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppDynamics
        try {
            // The monitoring agent is started before the UI is built; any failure is only logged,
            // so the screen still opens without it.
            AgentConfiguration agentConfiguration = AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build();
            Instrumentation.start(agentConfiguration);
        }catch (Exception e){
            e.printStackTrace();
        }
        initControl();
    }

    private void initControl() {

        cont = this;
        // The content is inflated without a parent and inserted at index 0 of the inherited drawer
        // layout, so it sits beneath the drawer views added later in that layout.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_instant_recharge, null, false);
        mDrawerLayout.addView(contentView, 0);

        toActivity = BaseActivity.class;

        mDrawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setTitle("Instant Recharge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        loadProgressBar = (ProgressBar) findViewById(R.id.loadProgressBar);
        innerBlock = (ScreenLinearLayout) findViewById(R.id.innerBlock);
        bonusLayout = (LinearLayout) findViewById(R.id.bonusLayout);
        vcNoTxt = (TextView) findViewById(R.id.vcNoTxt);
        subsNameTxt = (TextView) findViewById(R.id.subsNameTxt);
        wishtoPayETxt = (EditText) findViewById(R.id.wishtoPayETxt);
        ePinETxt = (EditText) findViewById(R.id.ePinETxt);
        bonusETxt = (EditText) findViewById(R.id.bonusETxt);
        mobileETxt = (EditText) findViewById(R.id.mobileETxt);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        onlyforuLayout = (RelativeLayout) findViewById(R.id.onlyforuLayout);

        // These values are read from static fields in Constant, not from the launching intent, so
        // this screen shows whatever subscriber was last stored there.
        vcNoTxt.setText(Constant.VCNO);
        subsNameTxt.setText(Constant.SUBSCRIBERNAME);

        // The offer entry is shown only when SWITCH_APP is exactly 1; any other value hides it.
        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
            onlyforuLayout.setVisibility(View.VISIBLE);
        } else {
            onlyforuLayout.setVisibility(View.GONE);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(onlyforuLayout ,new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The subscriber's SMSID is sent as a string, and the task reads it back as
                // params[0].
                new GetOnlyForUOfferListTask().execute(Constant.SMSID + "");
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel ,new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This only registers the submit listener; nothing is validated or sent until the button
        // is pressed.
        submitInstantRecharge();

    }

    private void submitInstantRecharge() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit ,new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Empty or non-numeric input makes parseInt throw, which is only logged, so the
                // value stays 0; an empty bonus means no bonus, and an amount like "12a" becomes 0
                // and fails the missing-amount check.
                int bonusAmt = 0;
                try {
                    bonusAmt = Integer.parseInt(bonusETxt.getText().toString());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                int wishToPayAmount = 0;
                try {
                    wishToPayAmount = Integer.parseInt(wishtoPayETxt.getText().toString().trim());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // The checks run in a fixed order and only the first failure is shown: amount,
                // bonus, mobile, EPIN, then subscriber data, and only after all of them the
                // network.
                if (wishtoPayETxt.getText().toString().trim().contentEquals("") || wishToPayAmount == 0) {
                    showAlert("Amount is missing.");
                } else if ((bonusAmt > 0) && ((bonusAmt!=100) && (bonusAmt!=200) && (bonusAmt!=300) && (bonusAmt!=400) && (bonusAmt!=500) && (bonusAmt!=95))) {
                    showAlert("Re-acquisition offer point should be 95/100/200/300/400/500 only.");
                } else if (mobileETxt.getText().toString().trim().equalsIgnoreCase("")) {
                    showAlert("please enter mobile no.");
                }else if (!mobileETxt.getText().toString().trim().equalsIgnoreCase("")) {

                    // Only the trimmed length is checked here, so any text of at least 10
                    // characters passes this step.
                    if(mobileETxt.getText().toString().trim().length() < 10){

                        showAlert("please enter correct mobile no.");
                    }
                    else if (ePinETxt.getText().toString().trim().contentEquals("")) {
                        showAlert("Enter EPIN.");
                    }
                    else {
                        SettingsServices settingsService = new SettingsServices();
                        // The EPIN text is parsed as an int and passed with this screen's context
                        // to SettingsServices.checkEPin, and the recharge goes ahead only if that
                        // returns true.
                        if (!settingsService.checkEPin(Integer.parseInt(ePinETxt.getText().toString().trim()), cont)) {
                            showAlert("Invalid EPIN.");
                        } else if (Constant.SMSID == 0 || Constant.VCNO.trim().equalsIgnoreCase("")) {
                            showAlert("Please reprocess vc no again.");
                        } else {
                            if (checkInternet()) {
                                // The form and both buttons stay locked until
                                // InstantRechargeDataTask.onPostExecute releases them, so the user
                                // can't press submit again and send a second request while the
                                // first is running.
                                innerBlock.isConsumeTouch = true;
                                btnSubmit.setEnabled(false);
                                btnCancel.setEnabled(false);
                                mobileNo = "";
                                mobileNo = mobileETxt.getText().toString().trim();
                                // The amount goes in params[0] and the bonus in params[1];
                                // doInBackground depends on this order when it calls
                                // processRecharge.
                                new InstantRechargeDataTask().execute(wishToPayAmount, bonusAmt);
                            } else {
                                showAlert(getString(R.string.validation_communication_failure));
                            }
                        }
                    }
                }

            }
        });
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu before the base class runs leaves this screen with no option items.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the first, so the screen never stays open while
        // SWITCH_APP is 0.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
            finish();
        }
    }

    /**
     * Exceptions are caught in doInBackground and recorded in isError and errorStr, then reported
     * in onPostExecute, because alerts and views may only be touched on the main thread.
     */
    class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {
        private boolean isError;
        private String errorStr;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected ArrayList<OfferOnlyforU> doInBackground(String... strings) {
            ArrayList<OfferOnlyforU> offerPackageDetail = null;
            RechargeService rechargeService = new RechargeService();
            try {
                offerPackageDetail = rechargeService.getOnlyForUOffer(strings[0], 7);
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return offerPackageDetail;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferOnlyforU> offerPackageDetail) {
            if (isError) {
                showAlert(errorStr);
            } else {
                // A null or empty list gives the not-available alert instead of opening an empty
                // dialog.
                if (offerPackageDetail != null && offerPackageDetail.size() > 0)
                    showOnlyForUList(offerPackageDetail);
                else
                    showAlert("offer not availalbe.");
            }
            // The progress bar is hidden on every outcome, error or not.
            loadProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * The offers are shown read-only through OnlyForUAdapter in the dialog_listview layout; the OK
     * button only dismisses the dialog, and no selection is acted on.
     */
    private void showOnlyForUList(ArrayList<OfferOnlyforU> onlyForUList) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_listview, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle("Offers for you");

        ListView attendeesListView = (ListView) dialogView.findViewById(R.id.attendeesListView);
        OnlyForUAdapter mAdapter = new OnlyForUAdapter(this, onlyForUList, 3);
        attendeesListView.setAdapter(mAdapter);

        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Asks RechargeService for the dealer bonus-point flag of the current VC number and SMSID,
     * using the same error-capture pattern as the offer task.
     */
    class GetDealerBonusPointOfferFlagDataTask extends AsyncTask<Void, Void, String> {
        private boolean isError;
        private String errorStr;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(Void... voidss) {
            String result = null;
            RechargeService rechargeService = new RechargeService();
            try {
                result = rechargeService.GetDealerBonusPointOfferFlag(Constant.VCNO, Constant.SMSID);
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                showAlert(errorStr);
            } else {
                // The reply is trimmed before it is compared, so " 1\n" counts as "1"; any other
                // value leaves bonusLayout as it was.
                if (result.trim().equalsIgnoreCase("1") || result.trim().equalsIgnoreCase("2")) {
                    bonusFlag = "";
                    bonusFlag = result;
                    bonusLayout.setVisibility(View.VISIBLE);
                }
            }
            loadProgressBar.setVisibility(View.GONE);
        }
    }


    class InstantRechargeDataTask extends AsyncTask<Integer, Void, String> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(Integer... intrs) {
            String result = "";
            RechargeService rechargeService = new RechargeService();
            int userId = LoginServices.getUserId(cont);
            String userCode = LoginServices.getUserType(cont);
            // If the package lookup fails, the version sent to the server falls back to "1.0.0".
            String VersionName = "1.0.0";
            try {

                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                VersionName = pInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            try {
                // Each failure type gets its own message: NumberFormatException uses the
                // server_response string, a missing resource uses resource_notfound, and
                // CustomException keeps its own message. In every case result stays "".
                result = rechargeService.processRecharge(InstantRechargeActivity.this, intrs[0], userId, userCode, VersionName,
                        ApplicationProperties.getInstance().SWITCH_APP, mobileNo, intrs[1], Constant.VCNO, Constant.SMSID + "");
            } catch (NumberFormatException nf) {
                isError = true;
                errorStr = getString(R.string.server_response);
            } catch (Resources.NotFoundException rf) {
                isError = true;
                errorStr = getString(R.string.resource_notfound);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                // Only the text after the first '|' is shown, so "E12|Low balance" displays "Low
                // balance".
                if (errorStr.contains("|")) {
                    errorStr = errorStr.substring(errorStr.indexOf("|") + 1);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(InstantRechargeActivity.this);
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                // A failure while showing the dialog is only logged, so the cleanup at the end of
                // this method still runs.
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null or empty reply shows no alert, but the form is still unlocked below.
                if (result != null && result.length() > 0) {

                    String responseMsg = result;
                    // Any reply that contains "error" anywhere, in any position, is parsed as a
                    // failure message and not as a success text.
                    if (result.contains("error")) {
                        // Cut off the trailing stack trace, then take the message after '|' or '=' up to ';'
                        Matcher atMatcher = Pattern.compile("(?m)^\\s*at ").matcher(result);
                        int tempIndex = atMatcher.find() ? atMatcher.end() - 3 : -1;
                        // The first "at " that starts a line ends the kept text, and the
                        // character just before it is dropped as well. For example, "error|Low
                        // balance;\nat x.y" keeps "error|Low balance;". If the reply starts with
                        // "at ", the whole reply is kept.
                        String s = tempIndex > 0 ? result.substring(0, tempIndex - 1) : result;
                        // The message is the text between the first and second '|' of the kept
                        // part, cut at the first ';', so "error|Low balance;" gives "Low balance".
                        String arr[] = s.split("\\|");

                        if (arr.length > 1) {
                            Log.d("responseMsg", arr[1]);
                            int semicolonIndex = arr[1].indexOf(";");
                            Log.d("responseMsg index", "" + semicolonIndex);
                            if (semicolonIndex == -1)
                                responseMsg = arr[1];
                            else
                                responseMsg = arr[1].substring(0, semicolonIndex);
                        } else {
                            // This fallback splits the full reply, not the cut text s: "error=Bad
                            // VC;code=5" gives "Bad VC". With neither separator present, the whole
                            // reply is shown.
                            String arr1[] = result.split("=");
                            if (arr1.length > 1) {
                                int semicolonIndex = arr1[1].indexOf(";");
                                Log.d("responseMsg index", "" + semicolonIndex);
                                if (semicolonIndex == -1)
                                    responseMsg = arr1[1];
                                else
                                    responseMsg = arr1[1].substring(0, semicolonIndex);
                            }

                        }
                        showAlertFinish(responseMsg);
                    } else {

                        responseMsg = "";
                        // A success reply shows the text between its first and second '|', so
                        // "OK|Done|x" shows "Done"; a reply without '|' is shown whole.
                        String arr[] = result.split("\\|");
                        if (arr.length > 1) {
                            responseMsg = arr[1];

                        } else {
                            responseMsg = result;

                        }
                        showAlertFinish(responseMsg);
                    }


                }
            }
            // This runs after both the error and success branches and releases the lock set at
            // submit, so the user can try again.
            loadProgressBar.setVisibility(View.GONE);
            btnSubmit.setEnabled(true);
            btnCancel.setEnabled(true);
            innerBlock.isConsumeTouch = false;
        }
    }

    @Override
    protected boolean tabHost() {
        return false;
    }
}
