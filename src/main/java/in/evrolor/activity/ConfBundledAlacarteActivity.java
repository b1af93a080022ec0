/*
 * Confirms a purchase of the bundled add-on packs picked on the previous screen. onCreate reads
 * the code list, name list and total amount from the launching Intent, shows them under the
 * subscriber header, and lets the user edit the amount and enter an EPRS PIN. Submit checks the
 * amount, then that a PIN is present, then the PIN through SettingsServices, and only then, with a
 * connection, starts AddBudledAlacarteTask with the amount and codes. The task sends the purchase
 * with stored account credentials, app version and device id. Its result dialog either closes this
 * screen on error or returns to RechargeActivity.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class ConfBundledAlacarteActivity extends GenActionBarActivity {
    public Context mContext = this;
    /**
     * Read from the "totalAmnt" extra, or 0 if it is absent; it only prefills the editable amount
     * field, whose parsed value is what gets sent.
     */
    private int totalAmnt;
    /**
     * Comma-joined package codes from the previous screen, passed unchanged as the task's second
     * argument.
     */
    private String alacarteCodeList;
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private ListView alacarteListView;
    private LinearLayout emptyView;
    private Button submitButton;
    private Button backButton;
    private LinearLayout loadProgressBarBox;
    private LinearLayout buttonLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_bundled_alacarte);
        try{

            AgentConfiguration agentConfig = AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build();
            Instrumentation.start(agentConfig);

        }catch (Exception ex){

            ex.printStackTrace();
        }
        targetActivity = BaseActivity.class;

        alacarteCodeList= getIntent().getStringExtra("alacarteCodeList");

        String alacarteNameList= getIntent().getStringExtra("alacarteNameList");

        totalAmnt= getIntent().getIntExtra("totalAmnt",0);
        TextView vcNoTextView=(TextView) findViewById(R.id.vcNoTextView);
        TextView subsNameTextView=(TextView) findViewById(R.id.subsNameTextView);
        TextView mobileNoTextView=(TextView) findViewById(R.id.mobileNoTextView);
        TextView statusTextView=(TextView) findViewById(R.id.statusTextView);

        final TextView alacarteNamesTextView=(TextView) findViewById(R.id.alacarteNamesTextView);
        final EditText eprsPinEditText=(EditText)findViewById(R.id.eprsPinEditText);
        final EditText amntEditText=(EditText)findViewById(R.id.amntEditText);

        submitButton=(Button) findViewById(R.id.submitButton);
        backButton=(Button) findViewById(R.id.backButton);
        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        buttonLayout=(LinearLayout) findViewById(R.id.buttonLayout);

        vcNoTextView.setText(Constant.VCNO);
        subsNameTextView.setText(Constant.SUBSCRIBERNAME);
        mobileNoTextView.setText(Constant.MOBILENO);
        alacarteNamesTextView.setText(alacarteNameList);
        // Prefills the computed total; the user may change it, and submit parses the field again.
        amntEditText.setText(""+totalAmnt);

        statusTextView.setText(Constant.STATUS == 1 ? "Active":Constant.STATUS == 2 ? "Deactive":"Terminated");


        submitButton.setEnabled(true);

        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pinStr = eprsPinEditText.getText().toString().trim();

                int amnt=0;

                try {
                    // Empty or non-numeric text throws NumberFormatException, which the catch
                    // below turns into the invalid-amount message. The PIN parse further down sits
                    // in the same try, so a non-numeric PIN ends in that catch as well.
                    amnt = Integer.parseInt(amntEditText.getText().toString());

                    // Checks run in order: an amount of at least 25, a non-empty PIN, then a
                    // matching PIN. Example: an amount of 20 stops at the first check whatever the
                    // PIN.
                    if(amnt<25){

                        showAlert("Minimum Amount Rs. 25 is required.");
                    }else if(pinStr.equalsIgnoreCase("")){

                        showAlert("Please enter your eprs pin");
                    }else if(!SettingsServices.checkEPin(Integer.parseInt(pinStr),mContext)){

                        // This branch goes through showAlertFromThread, while the other branches
                        // call showAlert directly.
                        showAlertFromThread("Invalid EPRS PIN");
                    }else {

                        if(checkInternet()) {
                            // The amount goes first as a string and the code list second, read
                            // back as params[0] and params[1]; the button area is then locked and
                            // the progress box shown.
                            new AddBudledAlacarteTask().execute(new String[]{amnt+"",alacarteCodeList});
                            setViewTreeEnabled(buttonLayout,false);
                            loadProgressBarBox.setVisibility(View.VISIBLE);
                        }else{
                            showAlert(getString(R.string.validation_communication_failure));
                        }

                    }

                }catch(NumberFormatException nfe){
                    showAlert("Please enter valid amount.");
                }


            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sends the purchase in the background. Failed lookups of the account, password or version
     * keep their defaults, and only a CustomException from the service reaches onPostExecute as an
     * error.
     */
    class AddBudledAlacarteTask extends AsyncTask<String,Void,String> {
        private String errorStr;
        private boolean isError=false;
        @Override
        protected String doInBackground( String... params) {

            RechargeService rsobj = new RechargeService();
            String accNo="";
            String passwrd="";
            try {
                accNo=SettingsServices.getAccNo(mContext);
                passwrd=SettingsServices.getPasswrd(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Default kept when the package lookup throws NameNotFoundException.
            String versionName="1.0.0";


            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String result="";
            try {
                // Sends amount, codes, user id and type, stored account and password, app version,
                // device id and the SWITCH_APP setting; a CustomException leaves result empty and
                // sets isError.
                result = rsobj.addBudledAlacarte(params[0],params[1], LoginServices.getUserId(mContext),LoginServices.getUserType(mContext),accNo,passwrd,versionName,LoginServices.getIMEINo(mContext), ApplicationProperties.getInstance().SWITCH_APP);
            } catch (CustomException e) {
                isError=true;
                errorStr=e.getMessage();

            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {

            // On error the Ok button finishes this screen. On success the service reply is shown,
            // and Ok opens RechargeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
            // activities above an existing instance of it in the task.
            if(isError){

                AlertDialog.Builder builder = new AlertDialog.Builder(ConfBundledAlacarteActivity.this);
                builder.setMessage(errorStr).setCancelable(
                        false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                ConfBundledAlacarteActivity.this.finish();
                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(ConfBundledAlacarteActivity.this);
                builder.setMessage(result).setCancelable(
                        false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                Intent i = new Intent(ConfBundledAlacarteActivity.this, RechargeActivity.class);

                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                startActivity(i);

                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /** Shows the alert on the UI thread, for calls made from a background task. */
    public void showAlertFromThread(final String msg) {
        // runOnUiThread runs the action at once when already on the main thread, as from the
        // submit click, and posts it to the main thread otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlert(msg);
            }
        });
    }
}
