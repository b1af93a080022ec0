/*
 * Lets a logged-in user change the password. The Save handler runs ValidatePassword on the trimmed
 * new password and shows the message it returns; only an empty message, plus a working connection,
 * starts ChangePasswordDataTask with the new and old passwords. The task locks the main layout and
 * shows a progress box in onPreExecute, then sends the change through LoginServices with the
 * stored user id and type. In onPostExecute it shows the error, asks for a retry on a "-1" reply,
 * or opens a home screen chosen by BizType and closes this one.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

public class ChangePasswordActivity extends GenActionBarActivity {
    private EditText txtOldPassword;
    private EditText txtNewPassword;
    private EditText txtConfirmPassword;
    private Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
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
        initControl();
    }


    private void initControl(){
        txtOldPassword=(EditText)(findViewById(R.id.txtOldPassword));
        txtNewPassword=(EditText)(findViewById(R.id.txtNewPassword));
        txtConfirmPassword=(EditText)(findViewById(R.id.txtConfirmPassword));
        btnSave=(Button)(findViewById(R.id.btnSave));


        InstrumentationCallbacks.setOnClickListenerCalled(btnSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String valMsg;
                // The new password is trimmed before both validation and sending, so leading and
                // trailing spaces never count.
                valMsg=ValidatePassword(txtNewPassword.getText().toString().trim());
                if(!valMsg.equalsIgnoreCase(""))
                    showAlert(valMsg);
                else{
                    if(checkInternet()) {
                        ChangePasswordDataTask senderData = new ChangePasswordDataTask();
                        // Argument order matters: doInBackground reads index 0 as the new password
                        // and index 1 as the old one.
                        senderData.execute(new String[]{txtNewPassword.getText().toString().trim(), txtOldPassword.getText().toString().trim()});
                    }else{
                        showAlert(getResources().getString(R.string.net_prob_msg));
                    }
                }
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Returns an empty string when every check passes, otherwise one message. A new password
     * shorter than 6 characters returns at once; otherwise the later checks run in order and the
     * first failing one wins. Example: "abc1234" with a different confirmation passes the letter,
     * digit and space checks and fails only on the match check.
     */
    private String ValidatePassword(String newpass){
        String msg="";

        // A missing old password is reported only if the new password passes the checks below
        if(txtOldPassword.getText().toString().equalsIgnoreCase("")){
            msg=getString(R.string.enter_oldpass);
        }
        else if (newpass.length()<6){
            return getString(R.string.pass_validation);
        }

        // Counts ASCII letters a to z and A to Z, ASCII digits and spaces in one pass; any other
        // character counts toward none of them.
        char[] chars = newpass.toCharArray();
        int iCount = 0, dCount = 0, sCount = 0;

        for (char c : chars) {
            if ((c >= 97 && c <= 122) || (c >= 65 && c <= 90))
                iCount++;
            if (c >= 48 && c <= 57)
                dCount++;
            if (c == ' ')
                sCount++;
        }

        // Requires at least two letters, at least one digit and no inner space, then compares the
        // trimmed confirmation case-insensitively.
        if (iCount < 2)
            msg = getString(R.string.changepass_validation_twochar);
        else if (dCount < 1)
            msg = getString(R.string.changepass_validation_onenumber);
        else if (sCount > 0)
            msg = getString(R.string.changepass_validation_space);
        else if (!newpass.trim().equalsIgnoreCase(txtConfirmPassword.getText().toString().trim()))
            msg = getString(R.string.changepass_validation_match);

        return msg;
    }


    class  ChangePasswordDataTask extends AsyncTask<String,Void,String>{
        private String errorStr;
        private boolean isError;
        /**
         * Both views are looked up in onPreExecute and reused in onPostExecute to restore the
         * screen.
         */
        private RelativeLayout layoutPaymentBox;
        private LinearLayout loadProgressBarBox;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox = (LinearLayout)findViewById(R.id.loadProgressBarBox);
            layoutPaymentBox = (RelativeLayout)findViewById(R.id.mainLayout);
            loadProgressBarBox.setVisibility(View.VISIBLE);
            setViewTreeEnabled(layoutPaymentBox,false);


        }

        @Override
        protected String doInBackground(String... parm) {
            String savedData=null;
            LoginServices lsobj = new LoginServices();
            try {
                // The user id becomes a string by concatenation; the new and old passwords follow
                // in that order, with the stored user type last.
                savedData = lsobj.ChangPassword("" + LoginServices.getUserId(ChangePasswordActivity.this), parm[0].toString(), parm[1].toString(), LoginServices.getUserType(ChangePasswordActivity.this));
            } catch (CustomException e) {
                isError=true;
                errorStr=e.getMessage();
            }
            catch (Exception e){
                isError=true;
                errorStr=e.getMessage();
            }
            // Stays null when the call fails; onPostExecute reads it only when isError is false.
            return savedData;
        }

        @Override
        protected void onPostExecute(String data) {

            if(isError){
                showAlert(errorStr);
            }else{
                // A reply of "-1" counts as a failed change and prompts a retry; any other reply
                // counts as success.
                if(!data.trim().equalsIgnoreCase("-1")) {
                    Intent i=null;

                    // BizType 3 opens DashBoardOptionActivity, any other value BaseActivity, and
                    // this screen then finishes.
                    if(ApplicationProperties.getInstance().BizType==3){
                        i = new Intent(ChangePasswordActivity.this, DashBoardOptionActivity.class);
                    }else{
                        i = new Intent(ChangePasswordActivity.this, BaseActivity.class);
                    }

                    startActivity(i);
                    ChangePasswordActivity.this.finish();
                }

                else
                    showAlert("Please try again.");
            }
            // Runs on every outcome, errors included, so the progress box is hidden and the layout
            // re-enabled.
            loadProgressBarBox.setVisibility(View.GONE);
            setViewTreeEnabled(layoutPaymentBox,true);
        }
    }


}
