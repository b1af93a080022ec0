/*
 * Drives a box-upgrade flow for one or more VC numbers delivered in the launching intent's
 * "resultData" list. It sends an OTP for the chosen VC number, shows the offers of that number
 * once the OTP is accepted, and submits a payment, free-service or call-back request for the
 * selected offer. The activity fields are shared state: sendOtp stores vcNo, the VC selection
 * stores mobileNo, offers and smsId, and offer selection stores offerType and offerAmount, all of
 * which submitPayment later reads. SendOtpCallback builds the OTP dialog on this activity's fields
 * and hands the entered code back to validateOtp.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.OfferAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import listener.OfferSelectListener;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.android.material.textfield.TextInputEditText;

import com.google.gson.Gson;

import in.evrolor.Model.BoxUpgradeResult;
import in.evrolor.Model.BoxUpgradeSendOTPRequest;
import in.evrolor.Model.BoxUpgradeValidateOTPRequest;
import in.evrolor.Model.BoxUpgradeValidateOTPResponse;
import in.evrolor.Model.BoxUpgradeValidatePaymentRequest;
import in.evrolor.Model.BoxUpgradeValidatePaymentResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.Offer;

import java.util.ArrayList;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Each request body is Gson JSON passed through AY.desENC into an EncodedRequestt, and each
 * response string goes through AY.desDC before Gson parses it.
 */
public class BoxUpgradeActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    Context context;
    private TextInputEditText pinEditText;
    /**
     * When this is 0, either because the stored value is 0 or because reading it threw,
     * checkPinAndPay skips the PIN check entirely.
     */
    int eprsPin = 0;
    RecyclerView offerList;
    OfferAdapter offerAdapter;
    private ArrayList<Offer> offers;
    /**
     * For more than one result this list gains a placeholder at index 0, so spinner position p
     * maps to results index p - 1.
     */
    ArrayList<String> vcNumbers = new ArrayList<>();
    private RelativeLayout tvLayout;
    private TextView vcNoText;
    private RelativeLayout spinnerLayout;
    Dialog otpDialog;
    EditText otpEdit;
    ImageView cancelImage;
    public Button payButton, callBackButton, generateServiceButton;
    ArrayList<BoxUpgradeResult> results;
LinearLayout offersContainer;
LinearLayout buttonContainer;
LinearLayout pinLayout;
/**
 * Both stay null until an offer row is tapped, and onClick refuses to submit while either is null.
 */
String offerType;
Float offerAmount;
DialogHelper2 utils;
    TextInputEditText pinInputField;
    EditText alternateMobileEdit;
    String alternateMobileNo,paymentType;
    /**
     * Set only by sendOtp and sent as the VC number in the payment request, so an OTP must have
     * been requested before any payment.
     */
    String vcNo;
    /**
     * Taken from the same result as mobileNo and offers and forwarded unchanged in the payment
     * request.
     */
    String smsId;
private String mobileNo;

    /**
     * Reads the result list, then either sends an OTP right away for a single VC number or shows a
     * spinner when there are several. An empty list matches neither branch, so nothing is
     * requested and no layout is revealed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps the window content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_box_upgrade);
        context = this;
        utils=new DialogHelper2(context);
        Spinner spinner = findViewById(R.id.box_upgrade_spinner);
        offers=new ArrayList<>();
        vcNoText=findViewById(R.id.tv_vc_no);
        pinEditText=findViewById(R.id.edittxt_pin);
        spinnerLayout=findViewById(R.id.relative_layout_spinner);
        tvLayout=findViewById(R.id.relative_layout_tv);
        payButton = findViewById(R.id.btnPay);
        generateServiceButton = findViewById(R.id.btnGenerateService);
        callBackButton = findViewById(R.id.btnCallBack);
        payButton.setOnClickListener(this);
        generateServiceButton.setOnClickListener(this);
        callBackButton.setOnClickListener(this);
        utils=new DialogHelper2(this);
        // Any exception while reading the saved PIN leaves eprsPin at 0, which turns the PIN check
        // off.
        try{
            new PinStore();
            eprsPin=PinStore.getSavedIndex(BoxUpgradeActivity.this);
        }
        catch (Exception e){
            eprsPin=0;
        }
             results = getIntent().getParcelableArrayListExtra("resultData");
        offersContainer = findViewById(R.id.recy_view_linearLayout);
        buttonContainer = findViewById(R.id.linear_layout_btn_container);
        recyclerView = findViewById(R.id.recycler_view);
          pinLayout = findViewById(R.id.ll_pin);
          pinInputField = findViewById(R.id.edittxt_pin);
         alternateMobileEdit = findViewById(R.id.et_alternate_mobile_number);
        // mobileNo, offers and smsId are overwritten on every pass, so after the loop they hold
        // the last result's values. That is correct only for the single-VC branch, and the spinner
        // branch replaces them on selection.
        for (int i = 0; i < results.size(); i++) {
                vcNumbers.add(results.get(i).getVCNo());
            mobileNo= results.get(i).getMobileNo();
                offers=results.get(i).getOffer();
                smsId=results.get(i).getSmsid();
           }
        // With exactly one VC number there is nothing to choose, so its text is shown and the OTP
        // is sent at once.
        if(vcNumbers!=null&&vcNumbers.size()==1){
            tvLayout.setVisibility(View.VISIBLE);
            vcNoText.setText(vcNumbers.get(0));
            if (utils.isConnected()) {

                sendOtp(vcNumbers.get(0),mobileNo,vcNumbers.size());
            } else {
                DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), context);
            }

        }
        else if(vcNumbers!=null&&vcNumbers.size()>1){
            spinnerLayout.setVisibility(View.VISIBLE);
            // Example: three results give ["Select VC number", v1, v2, v3], a size of 4.
            vcNumbers.add(0, "Select VC number");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (ArrayList<String>) vcNumbers);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // The listener is attached in a posted runnable, so it is set after the adapter is
            // installed; position 0 is filtered out inside it regardless.
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    // Set item selection listener on the Spinner
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String selectedValue = (String) parent.getSelectedItem();
                            // position 0 is the placeholder entry, not a VC number
                            if (position == 0) {
                                return;
                            }
                            // The placeholder shift means choosing v2 at position 2 reads
                            // results.get(1).
                            offers = results.get(position-1).getOffer();
                            mobileNo= results.get(position-1).getMobileNo();
                            smsId=results.get(position-1).getSmsid();
                            if (utils.isConnected()) {
                                // The count passed includes the placeholder, for example 4 for
                                // three VC numbers; any value other than 1 makes the OTP cancel
                                // icon only close the dialog instead of finishing the activity.
                                sendOtp(selectedValue,mobileNo,vcNumbers.size());
                            } else {
                                DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), context);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            });

        }

    }
    /**
     * Sends the entered OTP for the current mobileNo. On errorCode 0 the offers are shown and the
     * OTP dialog closes. On any other code an error box appears and the offer, list, button and
     * PIN sections are hidden, while the OTP dialog stays open for another try.
     */
    final void validateOtp(String otp, Dialog otpDialog) {
        if (utils != null) {
        utils.showProgress();
    }
          BoxUpgradeValidateOTPRequest request = new BoxUpgradeValidateOTPRequest();
          // The stored user id goes through NullSafe.toIntOrMinusOne here, whereas sendOtp passes
          // the same id as a string through nullToZero.
          request.setUserId(NullSafe.toIntOrMinusOne(PreferenceReader.getStoredInt(getBaseContext())));
        Log.d("USERIDNew", "ValidateOTP: "+NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(getBaseContext()))));
        request.setOtp(otp);
        request.setSource("MA");
        request.setIsd2h(0);
        request.setSmsAutoRead(0);
        request.setMobileNo(mobileNo);
        Log.d("mobileNoV", "ValidateOTP: "+mobileNo);
   Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(request);
        AY nativeDes = new AY();
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(jsonRequest));

        ApiClientFactory.createBoxUpgradeClient(this)
                .create(TradeAppService.class)
                .validateOtp(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String encryptedResponse) {
                        try {
                            utils.dismissProgress();
                            String res = new String(new AY().desDC(encryptedResponse));
                            Log.d("ValidateOTPRes", "onNext: "+res);
                           BoxUpgradeValidateOTPResponse validateOTPResponse=mapper.fromJson(res,BoxUpgradeValidateOTPResponse.class);
                            if(validateOTPResponse!=null){
                                if(validateOTPResponse.getErrorCode() == 0){
                                    showOffers(otpDialog);
                                }
                                else {
                                    // The dialog is not dismissed in this branch, so the user can
                                    // correct the code and submit again from the same dialog.
                                    utils.showDialogBox(validateOTPResponse.getErrorMsg()+"");
                                    offersContainer.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    buttonContainer.setVisibility(View.GONE);
                                    pinLayout.setVisibility(View.GONE);
                                }

}
else{
                                // A null parse result also leaves the OTP dialog open.
                                DialogHelper2.showErrorDialog(getResources().getString(R.string.no_data_found),BoxUpgradeActivity.this.context);
}
                        } catch (Exception e) {
                            e.printStackTrace();
                            utils.showDialogBox(getResources().getString(R.string.no_data_found));
                            // Only a failure inside this handler, such as a parse exception,
                            // closes the OTP dialog.
                            otpDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is dismissed only while context is set; it is assigned in
                        // onCreate, so in practice this guard passes.
                        if (context != null) {
                            utils.dismissProgress();
                            DialogHelper2.showErrorDialog(e.getMessage(), context);
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Used only by the Pay button. The entered PIN is compared as an integer, so "0123" matches a
     * saved 123, and every check is skipped when eprsPin is 0.
     */
    private void checkPinAndPay(String paymentTypes, String offerType, double offerAmount, String alternateMobileNo) {
        if(eprsPin!=0&& TextUtils.isEmpty(pinInputField.getText().toString())){
            DialogHelper2.showErrorDialog("Please enter your EPRS PIN",BoxUpgradeActivity.this);
        } else if (eprsPin!=0&&eprsPin!=Integer.parseInt(pinInputField.getText().toString().trim())) {
            DialogHelper2.showErrorDialog("Please enter valid PIN",BoxUpgradeActivity.this);
        }
        else{
            submitPayment(paymentTypes,offerType,offerAmount,alternateMobileNo);
        }
    }

    /**
     * Builds the payment request from the arguments plus stored session values and the fields vcNo
     * and smsId, then reports the outcome in showMessageDialog. Success shows the complaint ID and
     * finishes the activity on OK, while failure keeps the screen so the user can try again.
     */
    private void submitPayment(String paymentTypes, String offerType, double offerAmount, String alternateMobileNo) {
        if (utils != null) {
            utils.showProgress();
        }
        SessionManager mSessionManager = SessionManager.obtain(BoxUpgradeActivity.this);
        String mEntityType = mSessionManager.getDecryptedString(PrefKeys.entityTypeKey());
        String encryptedpaswd = mSessionManager.getDecryptedString(PrefKeys.eprsPasswordKey());
        BoxUpgradeValidatePaymentRequest validatePaymentRequest = new BoxUpgradeValidatePaymentRequest();
        Log.d("validatePayment", "onNext: ValidatePaymentLog");
        Log.d("EprsPassword", "onNext: [hidden]");
        Log.d("validatePayment", "onNext: ValidatePaymentLog1");
        String itZAccountPasswordd = "";

        // If reading the second PIN part throws, the password field is sent as an empty string
        // rather than aborting the request.
        try {
            Log.d("validatePayment", "onNext: ValidatePaymentLog1try");
            itZAccountPasswordd =  PinStore.getPinPartTwo(BoxUpgradeActivity.this);
            Log.d("itZAccountPassword", "onNext:[hidden]");

        } catch (Exception e) {
            Log.d("validatePayment", "onNext: ValidatePaymentLog1catch");
            e.printStackTrace();
        }
        validatePaymentRequest.setProcess("TUCT");
        validatePaymentRequest.setAmount(offerAmount);
        validatePaymentRequest.setDeviceID(DeviceIdUtil.getDeviceId(context));
        validatePaymentRequest.setEntityType(mSessionManager.getDecryptedString(PrefKeys.entityTypeKey()));
        validatePaymentRequest.setEprsPassword(itZAccountPasswordd);
        // The EPRS id is the stored int turned into a string, so a stored 42 is sent as "42".
        validatePaymentRequest.setEprsid(""+PreferenceReader.getStoredInt(BoxUpgradeActivity.this));
        validatePaymentRequest.setOrganization("1");
        validatePaymentRequest.setPaymentType(paymentTypes);
        validatePaymentRequest.setSmsid(smsId);
        validatePaymentRequest.setSource("MA");
        validatePaymentRequest.setUpgradeType(offerType);
        // vcNo is whatever the last sendOtp call recorded, which is the number whose OTP was
        // validated.
        validatePaymentRequest.setVcNo(vcNo);
        validatePaymentRequest.setAltMobileNo(alternateMobileNo);

        Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(validatePaymentRequest);
        // encrypt the request
        AY nativeDes = new AY();
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(jsonRequest));

        // make the call with encrypted data
        ApiClientFactory.createBoxUpgradeClient1()
                .create(TradeAppService.class)
                .validatePayment(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String encryptedResponse) {
                        try {
                            utils.dismissProgress();
                            String res = new String(new AY().desDC(encryptedResponse));
                           BoxUpgradeValidatePaymentResponse validatePaymentResponse=mapper.fromJson(res,BoxUpgradeValidatePaymentResponse.class);
// A null response reaches the else branch, where calling getResultDesc throws and the catch shows
// the generic errorhandler message instead.
if(validatePaymentResponse!=null&&validatePaymentResponse.getErrorCode()==0){
      showMessageDialog(validatePaymentResponse.getComplaintID(), true);
}
else {
                            showMessageDialog(validatePaymentResponse.getResultDesc(), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessageDialog(getResources().getString(R.string.errorhandler), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.d("bsdc", "onError");
                        // Unlike onNext, errors here keep the activity open, because shouldFinish
                        // is false.
                        if (context != null) {
                            utils.dismissProgress();
                            showMessageDialog(e.getLocalizedMessage(), false);

                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    /**
     * Reveals the offer list for the offers currently held in the field and always dismisses the
     * OTP dialog, even when there are no offers and only a no-data box is shown.
     */
    private void showOffers(Dialog otpDialog) {
         offerList = (RecyclerView)findViewById(R.id.recycler_view);
        offersContainer.setVisibility(View.VISIBLE);
        offerList.setHasFixedSize(true);
        offerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setVisibility(View.VISIBLE);
        // A null or empty offer list leaves the adapter unset, so no offer can be selected and the
        // submit buttons stay without an offer.
        if(offers!=null&&offers.size()>0){
            offerAdapter = new OfferAdapter(this, offers, new OfferSelectListener() {
                @Override
                public void onOfferSelected(int position) {
                    Offer offer = offers.get(position);
                    offerType = offer.getOfferType();
                    offerAmount = offer.getAmount();
                    alternateMobileEdit.setVisibility(View.VISIBLE);
                    buttonContainer.setVisibility(View.VISIBLE);
                    // A zero amount selects the free path, showing Generate Service with no PIN
                    // field. Any nonzero amount shows Pay together with the PIN field. Example:
                    // 0.0 shows Generate Service, while 199.0 shows Pay.
                    if(offerAmount != 0 && offerAmount != 0.0) {
                        payButton.setVisibility(View.VISIBLE);
                        generateServiceButton.setVisibility(View.GONE);
                        pinLayout.setVisibility(View.VISIBLE);
                    } else {
                        buttonContainer.setVisibility(View.VISIBLE);
                        payButton.setVisibility(View.GONE);
                        generateServiceButton.setVisibility(View.VISIBLE);
                        pinLayout.setVisibility(View.GONE);
                    }
                    // For these two offer types the call-back option is both hidden and disabled;
                    // INVISIBLE keeps the button's space in the layout.
                    if(offerType.equals("MPEG2HD") || offerType.equals("MPEG2MPEG4")) {
                        callBackButton.setVisibility(View.INVISIBLE);
                        callBackButton.setEnabled(false);
                    } else {
                        callBackButton.setVisibility(View.VISIBLE);
                        callBackButton.setEnabled(true);
                    }
                }
            });
            offerList.setAdapter(offerAdapter);
        }
        else {
            utils.showDialogBox(getResources().getString(R.string.no_data_found));
        }
        otpDialog.dismiss();


    }

    /**
     * Records VCNo in the vcNo field before the request, so later payment requests refer to this
     * number. The totalVC count travels to SendOtpCallback and decides whether cancelling the OTP
     * dialog finishes the activity.
     */
    final void sendOtp(String VCNo, String mobileNo,int totalVC) {
        if (utils != null) {
            utils.showProgress();
        }
        this.vcNo=VCNo;
        BoxUpgradeSendOTPRequest sendOTPRequest = new BoxUpgradeSendOTPRequest();
        // The user id is sent here as a string after NullSafe.nullToZero, while validateOtp sends
        // the same id as an int.
        sendOTPRequest.setUserId(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(getBaseContext()))));
        sendOTPRequest.setIpAddress("");
        sendOTPRequest.setSource("M");
        sendOTPRequest.setIsd2h(0);
        sendOTPRequest.setDeviceID(DeviceIdUtil.getDeviceId(context));
        Log.d("deviceIdLog", "DeviceID: "+DeviceIdUtil.getDeviceId(context));
        // Process id 13 and the flag values are fixed for this flow and are not read from any
        // input.
        sendOTPRequest.setProcessID(13);
        sendOTPRequest.setDordatraFlag(1);
        sendOTPRequest.setSubUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredStringThree(getBaseContext()))));
        sendOTPRequest.setMobileNo(mobileNo);
        Log.d("mobileNo", "sendOTP: "+mobileNo);

        Gson mapper = new Gson();
        String jsonRequest = mapper.toJson(sendOTPRequest);
        // encrypt the request
        AY nativeDes = new AY();
        EncodedRequestt encodedRequest = new EncodedRequestt();

        String res=nativeDes.desENC(jsonRequest);
        // The response is handled by SendOtpCallback, which needs this activity, the same Gson
        // instance, the VC count and the mobile number used for masking and resending.
        encodedRequest.setInputData(res);
        Log.d("sendOTPTesponse", "sendOTP: "+res);

        // make the call with encrypted data
        ApiClientFactory.createBoxUpgradeClient(this)
                .create(TradeAppService.class)
                .sendOtp(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SendOtpCallback(this, mapper, totalVC, mobileNo));
    }


    /**
     * Shows a dialog that cannot be cancelled and closes only through OK. With shouldFinish true,
     * OK also finishes the activity. Nothing is shown when context is null or the activity is
     * already finishing.
     */
    public void showMessageDialog(String message, boolean shouldFinish) {
        if(context != null) {
            Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.custom_dialog_show);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView statusText = dialog.findViewById(R.id.tv_dialog);
            statusText.setText(message);
            dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (shouldFinish) {
                        ((Activity) context).finish();
                    }
                }
            });

            // The cast to AppCompatActivity holds because context is always this activity,
            // assigned in onCreate.
            if (context != null && !((AppCompatActivity) context).isFinishing()) {
                if (!dialog.isShowing())
                    dialog.show();
            }
        }
    }


    /**
     * Three submit paths with different checks. Call Back needs only a selected offer and skips
     * both the alternate-number and PIN checks. Generate Service needs a valid alternate number.
     * Pay needs a valid alternate number and then passes through checkPinAndPay.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The alternate number is read and trimmed but not validated on this path, so it may be
        // sent empty.
        if (viewId == R.id.btnCallBack) {
                alternateMobileNo = alternateMobileEdit.getText().toString().trim();
                paymentType="CallBack";
                if (utils.isConnected()) {
                    // offerAmount is a Float and is unboxed to double when passed to
                    // submitPayment.
                    if(offerType!=null&&offerAmount!=null){
                        submitPayment(paymentType, offerType, offerAmount, alternateMobileNo);
                    }
                    else {
                        showMessageDialog("Please select any offer", false);
                    }

                } else {
                    DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), context);
                }
        } else if (viewId == R.id.btnGenerateService) {
                // Connectivity is checked before validation, so an offline user sees the internet
                // error even when the number is empty.
                alternateMobileNo = alternateMobileEdit.getText().toString().trim();
                if (utils.isConnected()) {
                    paymentType="AndroidFOC";
                    if (TextUtils.isEmpty(alternateMobileNo)) {
                        DialogHelper2.showErrorDialog("Please enter alternate mobile number", context);
                    } else if (!DialogHelper2.isValidPhone(alternateMobileNo)) {
                        DialogHelper2.showErrorDialog("Please enter valid alternate mobile number", context);
                    } else if(offerType!=null&&offerAmount!=null){
                        submitPayment(paymentType,offerType,offerAmount,alternateMobileNo);
                    }
                    else {
                        showMessageDialog("Please select any offer", false);
                    }

                } else {
                    DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), context);
                }
        } else if (viewId == R.id.btnPay) {
                alternateMobileNo = alternateMobileEdit.getText().toString().trim();
                if (utils.isConnected()) {
                    paymentType="PayNow";
                    if (TextUtils.isEmpty(alternateMobileNo)) {
                        DialogHelper2.showErrorDialog("Please enter alternate mobile number", context);

                    } else if (!DialogHelper2.isValidPhone(alternateMobileNo)) {
                        DialogHelper2.showErrorDialog("Please enter valid alternate mobile number", context);
                    } else if(offerType!=null&&offerAmount!=null){

                        // Only this path enforces the EPRS PIN; Generate Service and Call Back
                        // submit without it.
                        checkPinAndPay(paymentType, offerType,offerAmount,alternateMobileNo);
                    }
                    else {
                        showMessageDialog("Please select any offer", false);
                    }

                } else{
                    DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), context);
                }
        }
    }
}
