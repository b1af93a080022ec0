/*
 * Drives a two-step prepaid recharge screen: the user first looks up a VC number or registered
 * mobile number (RMN), then submits an amount with credentials. The lookup fills the customer name
 * and stores the customer's minimum recharge amount, and the submit handler checks the amount
 * against that minimum. PinStore's saved index chooses the credential mode once in onCreate:
 * either a PIN checked locally, or an EPRS ID and password typed by the user. Both network calls
 * serialise a request to JSON, convert it with AY.desENC into an EncodedRequestt, and convert the
 * reply back with AY.desDC before parsing it with Gson. Replies arrive on the main thread, and
 * every subscription is held in one CompositeDisposable that onDestroy clears.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.SessionManager;
import app.util.ShareDialogHelper;
import util.PrefKeys;
import app.util.DialogHelper2;

import app.session.PinStore;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.quickrecharge.GetCustomerMainResponse;
import in.evrolor.models.quickrecharge.GetCustomerRequest;
import in.evrolor.models.quickrecharge.QuickRechargeMainResponse;
import in.evrolor.models.quickrecharge.QuickRechargeRequest;

import java.math.BigDecimal;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Screen state lives in these fields and is shared between the click handlers and the two network
 * callbacks, so a lookup result changes what the next submit accepts.
 */
public class QuickRechargeActivity extends AppCompatActivity {
    private TextInputEditText edittxt_rmn_vc, edittxt_cus_name, edittxt_amt,edittxt_pin,edittxt_eprsid,edittxt_eprspassword;
    private Button buttonok;
    private TextView tv_close;
    private ImageView getDetails_img;
    private DialogHelper2 mpresenter;
    private SessionManager sessionManager;
    private LinearLayout ll_pin,ll_did,ll_ps;
    /**
     * Credential mode read from PinStore in onCreate: 0 means EPRS ID and password fields, any
     * other value means the PIN field; it also falls back to 0 if reading the saved index throws.
     */
    int ptn=0;
    /**
     * Minimum recharge amount as text from the last lookup; it starts at "0" so that before any
     * lookup the minimum check passes any positive amount.
     */
    private String minrechrgamnt="0";
    /**
     * Collects the subscriptions from both network calls so that onDestroy can dispose them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and hides its content in the recent-apps
        // view, since it shows credentials and PIN entry.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_quick_recharge);
        edittxt_rmn_vc = (TextInputEditText) findViewById( R.id.edittxt_rmn_vc);
        edittxt_cus_name = (TextInputEditText)findViewById( R.id.edittxt_cus_name);
        edittxt_amt = (TextInputEditText)findViewById( R.id.edittxt_amt);
        buttonok = (Button)findViewById(R.id.buttonOk);
        tv_close = (TextView)findViewById(R.id.tv_close);
        getDetails_img = (ImageView) findViewById( R.id.image_getdetails);
        edittxt_pin = (TextInputEditText)findViewById( R.id.edittxt_pin);
        edittxt_eprsid = (TextInputEditText)findViewById( R.id.edittxt_eprsid);
        edittxt_eprspassword = (TextInputEditText)findViewById( R.id.edittxt_eprspws);
        ll_pin =  findViewById( R.id.ll_pin);
        ll_did =  findViewById( R.id.ll_eprsid);
        ll_ps =  findViewById( R.id.ll_eprspin);
        // The dialog helper gives the connectivity check and the progress dialog used by both
        // network methods.
        mpresenter = new DialogHelper2(this);
        sessionManager = SessionManager.obtain(this);
        try {
            PinStore pm = new PinStore();
            ptn = pm.getSavedIndex(this);
        } catch (Exception e){
            ptn=0;
        }
        // Only the input rows for the chosen mode are visible, which matches the submit checks
        // below: hidden fields are never required.
        if(ptn==0){//eprs
            ll_pin.setVisibility(View.GONE);
            ll_did.setVisibility(View.VISIBLE);
            ll_ps.setVisibility(View.VISIBLE);
        }else{//pin
            ll_pin.setVisibility(View.VISIBLE);
            ll_did.setVisibility(View.GONE);
            ll_ps.setVisibility(View.GONE);
        }
        // Any edit to the VC/RMN field invalidates the earlier lookup by blanking the name and the
        // other inputs, so the name check on submit forces a fresh lookup after the number
        // changes.
        edittxt_rmn_vc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edittxt_cus_name.setText("");
                edittxt_amt.setText("");
                edittxt_pin.setText("");
                edittxt_eprsid.setText("");
                edittxt_eprspassword.setText("");

            }
        });

        // Validation runs as a nested chain, and the first failing rule shows its own dialog, so
        // at most one message appears per tap.
        buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // integer part of the minimum recharge amount, 100 if it cannot be read
                int minrc =0;
                // For example, a stored minimum of "150.75" gives 150, so an amount of 149 is
                // rejected and 150 passes.
                try{
                    minrc = new BigDecimal(minrechrgamnt).intValue();
                }catch (Exception e){
                    e.printStackTrace();
                    minrc =100;
                }
                // A non-empty customer name is used as proof that a lookup succeeded for the
                // current number, because the text watcher clears the name on any change.
                if(!TextUtils.isEmpty(edittxt_rmn_vc.getText().toString()) && !TextUtils.isEmpty(edittxt_cus_name.getText().toString())){
                    // A literal "0" is rejected here, before the amount is parsed as an int and
                    // compared with the minimum.
                    if(!TextUtils.isEmpty(edittxt_amt.getText().toString())&&!edittxt_amt.getText().toString().equalsIgnoreCase("0")){
                            if(Integer.parseInt(edittxt_amt.getText().toString())>=minrc) {
                                // Each ternary turns off the checks that belong to the other mode:
                                // in EPRS mode (ptn 0) the PIN checks are false, and in PIN mode
                                // the EPRS ID and password checks are false.
                                if (ptn != 0 && TextUtils.isEmpty(edittxt_pin.getText().toString())) {
                                    DialogHelper2.showErrorDialog("Please enter PIN", QuickRechargeActivity.this);
                                } else if (ptn == 0 ? false : !new PinStore().matchesSavedIndex(Integer.parseInt(edittxt_pin.getText().toString().trim()),QuickRechargeActivity.this)) {
                                    DialogHelper2.showErrorDialog("Please enter valid PIN", QuickRechargeActivity.this);
                                } else if (ptn != 0 ? false : TextUtils.isEmpty(edittxt_eprsid.getText().toString())) {
                                    DialogHelper2.showErrorDialog("Please enter EPRS ID", QuickRechargeActivity.this);
                                } else if(ptn != 0 ? false : TextUtils.isEmpty(edittxt_eprspassword.getText().toString())){
                                    DialogHelper2.showErrorDialog("Please enter EPRS Password",QuickRechargeActivity.this);
                                }
                                else {
                                    submitRecharge();
                                }
                            }else{
                                 // The message shows the integer part of the minimum, the same
                                 // number used in the comparison.
                                 DialogHelper2.showErrorDialog("Minimum Recharge amount is Rs." + minrc,QuickRechargeActivity.this);
                            }
                    }else{
                            DialogHelper2.showErrorDialog("Please enter valid amount",QuickRechargeActivity.this);
                    }
                }else{
                    DialogHelper2.showErrorDialog("Please search and validate VC or RMN first!",QuickRechargeActivity.this);
                }
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });

        // The lookup is allowed only for identifiers that pass one of the length and prefix rules
        // below; anything else gets an error dialog and no request is made.
        getDetails_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(TextUtils.isEmpty(edittxt_rmn_vc.getText().toString())){
                   DialogHelper2.showErrorDialog("Please input VC or RMN first!", QuickRechargeActivity.this);
               }else{
                   // Any value from 11 to 30 characters long is accepted regardless of its first
                   // character.
                   if(edittxt_rmn_vc.getText().toString().length()>=11&&edittxt_rmn_vc.getText().toString().length()<=30){
                       fetchCustomerDetails();
                   }else if((edittxt_rmn_vc.getText().toString().startsWith("0")||edittxt_rmn_vc.getText().toString().startsWith("1"))&&edittxt_rmn_vc.getText().toString().length()==11){
                       fetchCustomerDetails();
                   }
                   else if((edittxt_rmn_vc.getText().toString().startsWith("9")||edittxt_rmn_vc.getText().toString().startsWith("8")
                           ||edittxt_rmn_vc.getText().toString().startsWith("7")||edittxt_rmn_vc.getText().toString().startsWith("6"))&&edittxt_rmn_vc.getText().toString().length()==10){
                       // A 10-character value is accepted only if it starts with 6, 7, 8 or 9, so
                       // a 10-character value starting with 5 is reported as invalid.
                       fetchCustomerDetails();
                   }else{
                       DialogHelper2.showErrorDialog("Invalid VC No./Registered Mobile No.", QuickRechargeActivity.this);
                   }

               }
            }
        });
    }

    /**
     * Builds and sends the recharge request and shows either a shareable receipt or an error
     * dialog; it is reached only after the click handler's checks pass.
     */
    private void submitRecharge(){

            // When offline, no request is built and only a message is shown.
            if(mpresenter.isConnected()){
            mpresenter.showProgress();

            QuickRechargeRequest quickRechargeRequest=new QuickRechargeRequest();
            quickRechargeRequest.setvCRMN(edittxt_rmn_vc.getText().toString());
            quickRechargeRequest.setRechargeAmount(edittxt_amt.getText().toString());
            String ep="";
            // In EPRS mode the typed ID and password are sent. In PIN mode the entity ID comes
            // from the session and the password from PinStore.getPinPartTwo, and each falls back
            // to "" when it is null or when reading it throws.
            if(ptn==0) {
                quickRechargeRequest.setEntityID(edittxt_eprsid.getText().toString());
                quickRechargeRequest.setEntityPassword(edittxt_eprspassword.getText().toString());
            }else{
                try {
                    ep = PinStore.getPinPartTwo(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    ep = "";
                }
                quickRechargeRequest.setEntityID(sessionManager.getDecryptedString(PrefKeys.getEntityIdKey())!=null?sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()):"");
                quickRechargeRequest.setEntityPassword(ep!=null?ep:"");
            }
            // Entity type, recharge type and source are fixed values on every request from this
            // screen.
            quickRechargeRequest.setEntityType("DL");
            quickRechargeRequest.setRechargeType("RECHARGE");
            quickRechargeRequest.setSource("MA");

            String txnStr = new Gson().toJson(quickRechargeRequest);

            // The same AY instance converts the outgoing JSON and the incoming reply.
            final AY nativeDes=new AY();



            EncodedRequestt encodedRequestt = new EncodedRequestt();
            encodedRequestt.setInputData(nativeDes.desENC(txnStr));
            // The request goes out on the io scheduler and the callbacks run on the main thread,
            // because they update dialogs and read the input fields.
            TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
            tradeAppService.mobileRechargeRequest(encodedRequestt) .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onNext(String responsee) {
                            // Progress is dismissed before the reply is examined, so it closes on
                            // every path through onNext.
                            mpresenter.dismissProgress();
                            if(responsee!=null&&!responsee.isEmpty()) {
                                byte[] decodedBytes = nativeDes.desDC(responsee);

                                String desData = new String(decodedBytes);
                                QuickRechargeMainResponse quickRechargeMainResponse = new Gson().fromJson(desData, QuickRechargeMainResponse.class);
                                // Success needs three levels to agree: an outer errorCode of 0, a
                                // result code of 200, and an inner errCode of 0. A non-null result
                                // with a null inner result shows nothing.
                                if (quickRechargeMainResponse != null && quickRechargeMainResponse.getErrorCode() == 0) {
                                    if (quickRechargeMainResponse.getResult() != null&&quickRechargeMainResponse.getResult().getResultCode()==200) {
                                        if (quickRechargeMainResponse.getResult().getResult() != null) {
                                            if (quickRechargeMainResponse.getResult().getResult().getErrCode() == 0) {
                                                String quicktext="";
                                                // The receipt label repeats the lookup's prefix
                                                // rules: 11 characters starting with 0 or 1 gives
                                                // "Vc Number", and 10 characters starting with 6 to
                                                // 9 gives "RMN". Any other accepted value, such as
                                                // one of 12 characters, gets an empty label and the
                                                // line reads ": " followed by the number.
                                                if((edittxt_rmn_vc.getText().toString().startsWith("0")||edittxt_rmn_vc.getText().toString().startsWith("1"))&&edittxt_rmn_vc.getText().toString().length()==11){
                                                    quicktext="Vc Number";
                                                }else if((edittxt_rmn_vc.getText().toString().startsWith("9")||edittxt_rmn_vc.getText().toString().startsWith("8")
                                                        ||edittxt_rmn_vc.getText().toString().startsWith("7")||edittxt_rmn_vc.getText().toString().startsWith("6"))&&edittxt_rmn_vc.getText().toString().length()==10){
                                                    quicktext="RMN";
                                                }
                                                // The amount is printed with two decimals, so "500"
                                                // appears as "500.00".
                                                String custDetails = "Your recharge has been completed successfully" + System.getProperty("line.separator")
                                                        + System.getProperty("line.separator")
                                                        + "Order Id: " + quickRechargeMainResponse.getResult().getResult().getSourceRefNo()
                                                        + System.getProperty("line.separator")
                                                        + quicktext + ": " + edittxt_rmn_vc.getText().toString()
                                                        + System.getProperty("line.separator")
                                                        + "Recharge Amount: " + String.format("%.2f",new BigDecimal(edittxt_amt.getText().toString()));
                                                ShareDialogHelper.instance.showShareDialog(QuickRechargeActivity.this, "Thank you for recharge", custDetails, "Recharge");
                                            } else {
                                                // The server's inner error description is shown as
                                                // is.
                                                DialogHelper2.showErrorDialog(quickRechargeMainResponse.getResult().getResult().getErrDesc(), QuickRechargeActivity.this);
                                            }
                                        }

                                    } else {
                                        DialogHelper2.showErrorDialog(quickRechargeMainResponse.getResult() != null ? quickRechargeMainResponse.getResult().getResultDesc() : getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                                    }
                                } else {
                                    // The outer resultDesc is used only when it is non-empty;
                                    // otherwise the generic something_wrong string is shown.
                                    DialogHelper2.showErrorDialog((quickRechargeMainResponse!=null&&quickRechargeMainResponse.getResultDesc()!=null&&!quickRechargeMainResponse.getResultDesc().isEmpty()) ? quickRechargeMainResponse.getResultDesc() : getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                                }
                            }else{
                                DialogHelper2.showErrorDialog(getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures surface their exception message
                            // directly.
                            mpresenter.dismissProgress();
                            DialogHelper2.showErrorDialog(e.getMessage(), QuickRechargeActivity.this);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription here lets onDestroy dispose it if the screen
                            // closes before the reply arrives.
                            disposables.add(d);
                        }
                    });
        }else{
                if(mpresenter!=null)
                DialogHelper2.showErrorDialog("Please connect to internet.",this);
                else
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the customer for the entered VC/RMN using the session's entity ID, fills the name
     * field, and records the minimum recharge amount for the submit check.
     */
    private void fetchCustomerDetails(){
        if(mpresenter.isConnected()){
        mpresenter.showProgress();
        GetCustomerRequest getCustomerRequest=new GetCustomerRequest();
        getCustomerRequest.setentityID(sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));
        getCustomerRequest.setvCRMN(edittxt_rmn_vc.getText().toString());

        String txnStr = new Gson().toJson(getCustomerRequest);

        EncodedRequestt encodedRequestt = new EncodedRequestt();

        // A fresh AY instance is used here for the request, and another one for the reply.
        encodedRequestt.setInputData(new AY().desENC(txnStr));
        TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
        tradeAppService.validateVcRmn(encodedRequestt) .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String responsee) {
                        // Unlike submitRecharge, progress is dismissed at the end of onNext, after
                        // whichever branch ran.
                        if(responsee!=null&&!responsee.isEmpty()) {
                            byte[] decodedBytes = new AY().desDC(responsee);
                            String desData = new String(decodedBytes);
                            GetCustomerMainResponse getCustomerResponse = new Gson().fromJson(desData, GetCustomerMainResponse.class);
                            if (getCustomerResponse != null && getCustomerResponse.getErrorCode() == 0) {
                                if (getCustomerResponse.getResult() != null&&getCustomerResponse.getResult().getResultCode()==200) {
                                    if (getCustomerResponse.getResult().getResult() != null) {
                                        // These three inner error codes clear the name and reset
                                        // the minimum to "0", so the submit handler rejects the
                                        // number until a later lookup succeeds.
                                        if(getCustomerResponse.getResult().getResult().getErrCode() ==-6018||getCustomerResponse.getResult().getResult().getErrCode() ==-6024
                                                ||getCustomerResponse.getResult().getResult().getErrCode() ==-6030) {
                                            edittxt_cus_name.setText("");
                                            minrechrgamnt="0";
                                            DialogHelper2.showErrorDialog(getCustomerResponse.getResult().getResult().getErrDesc(), QuickRechargeActivity.this);
                                        }else {
                                            // Any other inner result counts as a match: the name
                                            // is set only when present, and the minimum is
                                            // replaced only when the server sends a non-empty
                                            // value; otherwise the value from the previous lookup
                                            // stays.
                                            if(getCustomerResponse.getResult().getResult().getSubscriberName() !=null){
                                            edittxt_cus_name.setText(getCustomerResponse.getResult().getResult().getSubscriberName());}
                                            if(getCustomerResponse.getResult()!= null && getCustomerResponse.getResult().getResult()!=null && getCustomerResponse.getResult().getResult().getSubsMinRechargeAmount()!=null && getCustomerResponse.getResult().getResult().getSubsMinRechargeAmount().length()>0){
                                                minrechrgamnt = getCustomerResponse.getResult().getResult().getSubsMinRechargeAmount();
                                                if(minrechrgamnt==null){
                                                    minrechrgamnt="100";
                                                }else if(minrechrgamnt.isEmpty()){
                                                    minrechrgamnt="100";
                                                }
                                            }
                                        }
                                    }
                                }else {
                                    // When the result code is not 200 and the result itself is
                                    // null, no dialog is shown and only the progress is dismissed.
                                    if(getCustomerResponse.getResult()!=null)
                                    DialogHelper2.showErrorDialog(getCustomerResponse.getResult().getResult() != null ? getCustomerResponse.getResult().getResult().getErrDesc() : getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                                }
                            } else {
                                // The same fallback is used as in submitRecharge: a non-empty
                                // outer resultDesc, otherwise the generic message.
                                DialogHelper2.showErrorDialog((getCustomerResponse!=null&&getCustomerResponse.getResultDesc()!=null&&!getCustomerResponse.getResultDesc().isEmpty()) ? getCustomerResponse.getResultDesc() : getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                            }
                        }else{
                            DialogHelper2.showErrorDialog(getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                        }
                        mpresenter.dismissProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        mpresenter.dismissProgress();
                        // An empty or null exception message is replaced by the generic string so
                        // the dialog is never blank.
                        DialogHelper2.showErrorDialog((e.getMessage()!=null&&!e.getMessage().isEmpty()) ? e.getMessage() : getResources().getString(R.string.something_wrong), QuickRechargeActivity.this);
                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
        }else{
            if(mpresenter!=null)
            DialogHelper2.showErrorDialog("Please Connect to Internet",QuickRechargeActivity.this);
            else
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending subscription, so replies that come back late do not touch
        // the views or dialogs of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Blanks all six inputs; clearing the VC/RMN field also fires its text watcher, which clears
     * the other five again.
     */
    public void clearFields(){

        edittxt_rmn_vc.setText("");
        edittxt_cus_name.setText("");
        edittxt_amt.setText("");
        edittxt_pin.setText("");
        edittxt_eprsid.setText("");
        edittxt_eprspassword.setText("");
    }


}
