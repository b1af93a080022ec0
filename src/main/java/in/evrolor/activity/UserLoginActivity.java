/*
 * Runs a phone-number login that ends in OTP validation. Submitting a number calls
 * checkForceMigrate, which either sends the user through UserValidationActivity or goes straight
 * to requestOtp; requestOtp asks the server for an OTP and stores the entity data it returns.
 * Acknowledging the sent alert opens showOtpDialog, where the code is typed or filled from an SMS
 * read through the SMS User Consent flow. Its submit calls callValidateOtp, whose IsActive value
 * picks the alerts, session writes, follow-up fetches and navigation. Bodies go out as JSON
 * through AY.desENC or encodeRequest and come back through desDC or decodeResponse, with state
 * shared via SessionManager preferences and AppSession.
 */
package in.evrolor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.api.ApiClientFactory;
import api.ErrorReporter;
import app.api.NotificationFetcher;
import app.api.TradeAppService;
import network.ApiCall;

import app.config2.AppConstants;
import app.config2.AppSession;

import registration.RegistrationChecker;

import app.session.PreferenceReader;

import app.viewmodel.AppConfigViewModel;

import app.util.DebugLog;
import app.util.DeviceIdUtil;
import app.util.DialogUtils;
import app.util.DialogHelper2;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.SignatureVerifier;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetEntityOtpByRMN.GetEntityOTPbyRMNResponse;
import in.evrolor.Model.SmsProviderListFromFirebase;
import in.evrolor.Model.ValidateOtp.GetValidateOtpRequest;
import in.evrolor.Model.ValidateOtp.GetValidateOtpResponse;
import in.evrolor.gsb_data.ui.view.GSBSignupActivity;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.EntityStatusByEntIdResponse;
import in.evrolor.model.OTPDetails;
import in.evrolor.models.configs.GetAppDataResponse;
import in.evrolor.receiver.OTPReceiver;
import in.evrolor.userValidation.activity.UserValidationActivity;
import in.evrolor.userValidation.model.ForceMigrateTradeRequest;
import in.evrolor.userValidation.model.ForceMigrateTradeResponse;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginActivity extends GenActionBarActivity {

    protected int initialDelay = 1000;
    /**
     * Collects the subscriptions made by initOTPAutoSMSRead, one per dialog opening or resend, so
     * that onDestroy can dispose all of them together and no provider-list result reaches a
     * destroyed activity.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set to "1" by the main submit and to "2" by the dialog's resend button; requestOtp reads it
     * only to choose the alert text, and any value other than "1" gives the "resent" wording.
     */
    String otpRequestType = "";
    //***************OTP********************//
    OTPReceiver smsReceiver;
    /**
     * Holds the OTP field of the most recently inflated dialog, not a view of the activity layout;
     * it stays null until showOtpDialog runs, and getOtpFromMessage writes the code read from an
     * SMS into it.
     */
    public EditText otpEditText;
    private Context context;
    /**
     * Created in onCreate and used only by callValidateOtp, both to encode the request and to
     * decode the reply; the other network methods each create their own AY.
     */
    private AY cryptoHelper;
    private EditText mobileNumberInput;
    private ProgressBar progressBar;
    private Button submitButton, okButton, resendButton;
    /**
     * otpLayout, like progressBox, is replaced in showOtpDialog by the view inside the dialog, so
     * callValidateOtp's progress display and enabling act on the dialog rather than the activity
     * layout.
     */
    private RelativeLayout otpContainer, otpLayout;
    private LinearLayout progressBox, otpMobileLayout;
    private EditText otpFieldMain;
    /**
     * The OTP dialog that is currently shown; showOtpDialog dismisses a showing one before
     * building its replacement, and a reply with error code 0 in callValidateOtp dismisses it.
     */
    private AlertDialog otpDialog;
    private SessionManager preferences;
    private TextView quickLinkView, signUpText, mlmSignUpText;
    private PreferenceReader entityHelper;
    private AppConfigViewModel otpViewModel;
    /**
     * Rebuilt by requestOtp from the response data each time a reply carries an entity ID, so it
     * holds the details of the latest OTP request.
     */
    private OTPDetails otpDetails = null;
    private View signUpLayout, watchoMlmLayout;
    /**
     * Registered in initViews, which runs inside onCreate; the Activity Result API needs
     * registration before the activity is started, and each result is handed to
     * onForceMigrateResult.
     */
    private ActivityResultLauncher<Intent> forceMigrateLauncher;
    /**
     * Sends the stored entity ID and decrypted entity type to getEntityStatusByEntityId and copies
     * the flags of the decoded reply into preferences. It is called from callValidateOtp when
     * IsActive is 0 or 1, after the user fields are saved. Network and parse errors are only
     * logged, so earlier stored flags stay in place.
     */
    private void fetchEntityDetails() {
        JSONObject json = new JSONObject();
        // A failure while filling the JSON is only printed; the request below still goes out with
        // whichever fields were put before the failure.
        try {
            int entityId = PreferenceReader.getStoredInt(this);
            // The same stored ID is also published as a string on AppConstants.currentEntityId for
            // other code to read.
            AppConstants.currentEntityId = String.valueOf(entityId);
            json.put("EntityType", NullSafe.nullToEmpty(SessionManager.obtain(this).getDecryptedString(PrefKeys.entityTypeKey())));
            json.put("EntityID", entityId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        final com.google.gson.Gson parser = new com.google.gson.Gson();
        EncodedRequestt encodedRequest = new EncodedRequestt();
        // The JSON text is passed through AY's desENC and the result becomes the request's input
        // data; the reply is read back with desDC below.
        encodedRequest.setInputData(new AY().desENC(json.toString()));

        TradeAppService tradeAppService = ApiClientFactory.createApiClientWithSvc(this)
                .create(TradeAppService.class);

        // The call runs on the IO scheduler and its result is observed on the main thread, where
        // the preference writes and logging happen; onSubscribe ignores the Disposable, so this
        // call is not added to disposables.
        tradeAppService.getEntityStatusByEntityId(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String body) {
                        try {

                            AY des = new AY();
                            String responseData = new String(des.desDC(body));
                            DebugLog.logInfo("check_entity_res", responseData);
                            EntityStatusByEntIdResponse response = parser.fromJson(responseData, EntityStatusByEntIdResponse.class);
                            if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {
                                // Every record writes the same keys, so when several come back the
                                // last one wins; for example records with IsTransactingDealer 1
                                // and then 0 leave "0" stored.
                                for (int i = 0; i < response.getResult().getData().size(); i++) {
                                    preferences.putString(PrefKeys.transactingDealer(), String.valueOf(response.getResult().getData().get(i).getIsTransactingDealer()));
                                    preferences.putString(PrefKeys.transactingDealerMessage(), response.getResult().getData().get(i).getTransactingDealerMessage());
                                    // Stored as true only when the value is exactly 1; 0 or any
                                    // other number stores false.
                                    preferences.putBoolean(DialogUtils.getBidEligibilityKey(), response.getResult().getData().get(i).getIsEligibleForBid() == 1);
                                    // String.valueOf turns a missing value into the text "null",
                                    // which is stored as "0"; a value of 1 is stored as "1".
                                    if (!String.valueOf(response.getResult().getData().get(i).getIsSSOEligibile()).equalsIgnoreCase("null")) {
                                        preferences.putString(PrefKeys.ssoEligible(), String.valueOf(response.getResult().getData().get(i).getIsSSOEligibile()));
                                    } else {
                                        preferences.putString(PrefKeys.ssoEligible(), "0");
                                    }
                                }
                            } else {
                                DebugLog.logError("CollectDataTaskDevice", "Invalid Response: " + response.getResultDesc());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            DebugLog.logError("CollectDataTaskDevice", "Error processing response: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call only logs, leaving the previously stored dealer, bid and
                        // SSO values unchanged.
                        DebugLog.logError("CollectDataTaskDevice", "API call failed: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Looks for the first run of six digits anywhere in the SMS text; both alternatives before the
     * digits match zero characters, so group 0 is only the digits. For "Your code 482913 is valid"
     * the field gets "482913", and for "12345678" it gets "123456". When no run is found or no
     * dialog exists yet, nothing is written.
     */
    private void getOtpFromMessage(String message) {
        Pattern otpPattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            if (otpEditText != null) {
                otpEditText.setText(matcher.group(0));
            }
        }
    }

    /**
     * Fetches the list of SMS senders from SmsProviderListFromFirebase and starts one SMS User
     * Consent request per entry, letting Play services watch for a message from any of them. An
     * empty list starts nothing, and a failed fetch is only logged. It runs when the dialog opens
     * and again on each resend.
     */
    private void initOTPAutoSMSRead() {
        io.reactivex.disposables.Disposable disposableSmsProviderList = SmsProviderListFromFirebase.getInstance().getSmsProviderListFromFirebase(context)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("ErrorMessage", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ArrayList<String> list) {

                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // A matching SMS then raises the SMS_RETRIEVED broadcast, which
                                // the receiver registered in registerSmsReceiver turns into the
                                // consent prompt.
                                com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context).startSmsUserConsent(list.get(i).toString());
                            }
                        }
                    }
                });
        // Kept so that onDestroy can dispose the pending list fetch.
        disposables.add(disposableSmsProviderList);
    }

    /**
     * Starts IntroLoginActivity with CLEAR_TOP and NEW_TASK and finishes this activity; both the
     * back key and an active login (IsActive 1) lead here.
     */
    private void goToIntroLogin() {
        DebugLog.logInfo("back", "background");
        Intent introIntent = new Intent(UserLoginActivity.this, IntroLoginActivity.class);
        introIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(introIntent);
        finish();
    }

    /**
     * Runs goToIntroLogin from a newly started thread; it is started in callValidateOtp when
     * IsActive is 1.
     */
    private class BackToIntroThread extends Thread {
        @Override
        public void run() {
            goToIntroLogin();
        }
    }

    /**
     * Collects the stored phone number, device ID, model and manufacturer, with "" for any missing
     * value, and registers the device through NotificationFetcher when RegistrationChecker accepts
     * the phone number. It is reached from onAppDataLoaded after the app config returns error code
     * 0, and the IsActive 1 branch writes the device values before fetching that config.
     */
    private void sendDeviceDetails() {

        String phone_number;
        if (preferences.getString(PrefKeys.phoneNumber()) != null) {
            phone_number = preferences.getString(PrefKeys.phoneNumber());
        } else {
            phone_number = "";
        }

        String device_id;
        if (preferences.getString(PrefKeys.deviceId()) != null) {
            device_id = preferences.getString(PrefKeys.deviceId());
        } else {
            device_id = "";
        }
        String model;
        if (preferences.getString(PrefKeys.deviceModel()) != null) {
            model = preferences.getString(PrefKeys.deviceModel());
        } else {
            model = "";
        }
        String manufacturer;
        if (preferences.getString(PrefKeys.deviceManufacturer()) != null) {
            manufacturer = preferences.getString(PrefKeys.deviceManufacturer());
        } else {
            manufacturer = "";
        }

        // When the checker rejects the number, nothing is sent and no message is shown.
        if (RegistrationChecker.isEligible(this, phone_number)) {
            try {
                String AppId;

                if (preferences.getString(PrefKeys.phoneNumber()) != null) {
                    AppId = preferences.getString(PrefKeys.phoneNumber());
                } else {
                    AppId = "";
                }
                // The stored phone number doubles as the app ID, and any exception from the
                // registration is only printed.
                new NotificationFetcher(UserLoginActivity.this, null).registerDevice(AppId, device_id, model, manufacturer);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Opens the intro screen and finishes this activity before the default back handling runs.
        goToIntroLogin();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view while the number and OTP are on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.user_login_activity);
        context = this;
        // preferences, otpViewModel and cryptoHelper are set before initViews because the
        // listeners it installs and the network callbacks they start all use these fields.
        preferences = SessionManager.obtain(this);
        otpViewModel = ViewModelProviders.of(this).get(AppConfigViewModel.class);
        cryptoHelper = new AY();
        try {
            // Hands the application context to the AppSession singleton; onResume repeats it, and
            // any failure is only printed.
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        initViews();
    }

    /**
     * RESULT_OK from UserValidationActivity continues with an OTP request for the current input.
     * Any other result re-enables the number field and submit button that the submit click
     * disabled, so the user can try again.
     */
    private void onForceMigrateResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            requestOtp(mobileNumberInput.getText().toString().trim());
        } else {
            mobileNumberInput.setEnabled(true);
            submitButton.setEnabled(true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates a new OTPReceiver on every onStart and listens for SMS_RETRIEVED broadcasts. Its
     * listener starts the consent intent with request code 200 only when it resolves to the
     * consent prompt activity of Google Play services, and onActivityResult later reads the SMS
     * text. An ActivityNotFoundException is ignored, and failures reach an empty onFailure.
     */
    private void registerSmsReceiver() {
        smsReceiver = new OTPReceiver();
        smsReceiver.otpListener = new OTPReceiver.OtpListener() {
            @Override
            public void onSuccess(Intent intent) {
                try {
                    ComponentName componentName = intent.resolveActivity(getPackageManager());
                    // Checking both the package and the class name means the broadcast can only
                    // launch the Play services consent screen and no other activity the intent
                    // might name.
                    if (componentName.getPackageName().equalsIgnoreCase("com.google.android.gms")) {
                        if (componentName.getClassName().equalsIgnoreCase("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")) {
                            startActivityForResult(intent, 200);
                        }
                    }
                } catch (ActivityNotFoundException activityNotFoundException) {
                }
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // From Android 13 a runtime receiver must state whether it is exported; it is exported
        // here because the broadcast is sent by the Play services process, not by this app.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else{
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop: registering here and unregistering there keeps a receiver active
        // only while the activity is visible, and each onStart replaces smsReceiver with a new
        // instance.
        registerSmsReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending SMS provider fetches before the activity is torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Inflates a new OTP dialog and points otpEditText, otpLayout and progressBox at its views, so
     * the SMS fill and callValidateOtp's progress handling act on this dialog. It starts the
     * consent watch, wires submit and resend, and replaces any dialog already showing. Submit
     * builds a GetValidateOtpRequest from device data, stored IDs and the typed code, then greys
     * and disables the resend and submit buttons.
     */
    private void showOtpDialog() {
        View otpDialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_otp_confirmation, null);

        otpEditText = otpDialogView.findViewById(R.id.edt_otp);
        Button submitBtn = otpDialogView.findViewById(R.id.otpSubmitButton_new);
        Button resendBtn = otpDialogView.findViewById(R.id.btn_resend);
        otpLayout = otpDialogView.findViewById(R.id.rel_otp_layout);
        progressBox = otpDialogView.findViewById(R.id.loadProgressBarBox);

        initOTPAutoSMSRead();

        submitBtn.setOnClickListener(v -> {
            // An empty field is rejected first, and the second check trims and needs at least six
            // characters: "12345" or "   " is rejected, while "123456" passes.
            if (otpEditText.getText().toString().equalsIgnoreCase("")) {
                showAlert("Please enter valid OTP");
                return;
            } else if (otpEditText.getText().toString().trim().length() < 6) {
                showAlert("Please enter valid OTP");
                return;
            }

            // The field stays disabled until callValidateOtp re-enables the dialog layout after a
            // reply or a failure.
            otpEditText.setEnabled(false);
            // Identifiers that come back null are sent as "" through NullSafe.nullToEmpty, so the
            // request always carries these four fields.
            String simNumber = DeviceIdUtil.getSubscriberOrDeviceId(UserLoginActivity.this);
            String deviceId = DeviceIdUtil.getDeviceId(UserLoginActivity.this);
            String model = Build.MODEL;
            String manu = Build.MANUFACTURER;
            GetValidateOtpRequest otpRequest = new GetValidateOtpRequest();
            otpRequest.setCellIMEINo(NullSafe.nullToEmpty(deviceId));
            otpRequest.setCellIMSINo(NullSafe.nullToEmpty(simNumber));
            otpRequest.setCellMFRName(NullSafe.nullToEmpty(manu));
            otpRequest.setCellMODELNo(NullSafe.nullToEmpty(model));
            // The entity ID stored by requestOtp fills both EntityId and UserID; requireNonNull
            // throws a NullPointerException if no OTP request has stored it.
            otpRequest.setEntityId(Objects.requireNonNull(preferences.getString(PrefKeys.entityId())));
            otpRequest.setUserID(Objects.requireNonNull(preferences.getString(PrefKeys.entityId())));
            SignatureVerifier signatureHelper = new SignatureVerifier();
            otpRequest.setAppSignature(signatureHelper.getValidSignature());
            try {
                otpRequest.setOTP(otpEditText.getText().toString().trim());
            } catch (Exception e) {
                otpRequest.setOTP("");
            }
            // The RMN is the number stored from the server's OTP reply, not the text in the input
            // field.
            otpRequest.setRMN(Objects.requireNonNull(preferences.getString(PrefKeys.rmn())).trim());

            // The device ID is passed on separately so that a successful reply can store it under
            // PrefKeys.deviceId.
            callValidateOtp(otpRequest, deviceId.trim());

            // okButton belongs to the activity layout while resendBtn and submitBtn belong to this
            // dialog; the dialog's buttons are not re-enabled in this method, and new ones exist
            // only when showOtpDialog runs again.
            resendBtn.setTextColor(Color.parseColor("#A9A9A9"));
            okButton.setTextColor(Color.parseColor("#A9A9A9"));
            resendBtn.setEnabled(false);
            submitBtn.setEnabled(false);
        });

        // A resend repeats the whole path, from the migration check to the OTP request, with type
        // "2", and starts a fresh consent watch for the new SMS.
        resendBtn.setOnClickListener(v -> {
            otpRequestType = "2";
            checkForceMigrate(mobileNumberInput.getText().toString().trim());
            initOTPAutoSMSRead();
        });

        // The old dialog is dismissed before the reference is replaced so that a second copy is
        // not left showing.
        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.dismiss();
        }
        otpDialog = new AlertDialog.Builder(this)
                .setView(otpDialogView)
                .create();

        // The back key can cancel the dialog, but a touch outside it does not.
        otpDialog.setCancelable(true);
        otpDialog.setCanceledOnTouchOutside(false);
        otpDialog.show();

        // Makes the window resize when the keyboard opens so the OTP field and buttons stay
        // visible.
        otpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Validates the OTP through validateEntityByOtpRmnV2 when a network is available, showing the
     * dialog's progress box and disabling its layout until a reply or failure arrives. The request
     * is serialized with Gson and encoded with cryptoHelper, and the reply is decoded the same way
     * and parsed as GetValidateOtpResponse. Error code 0 leads to the IsActive handling below; any
     * other code shows the server's message.
     */
    public void callValidateOtp(GetValidateOtpRequest otpRequest, String deviceId) {

        TradeAppService tradeAppService = ApiClientFactory.createValidationClient(this)
                .create(TradeAppService.class);
        DialogHelper2 presenter = new DialogHelper2(this);
        if (presenter.isNetworkAvailable()) {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            progressBox.setVisibility(View.VISIBLE);
            setViewTreeEnabled(otpLayout, false);
            String jsonString = parser.toJson(otpRequest);
            try {
                EncodedRequestt encodedRequest = new EncodedRequestt();
                encodedRequest.setInputData(cryptoHelper.desENC(jsonString));
                ApiCall<String> loginByRMNWithMAC = tradeAppService.validateEntityByOtpRmnV2(encodedRequest);

                loginByRMNWithMAC.enqueue(new retrofit2.Callback<String>() {
                    // Continues the login once the app configuration has been loaded.
                    private void onAppDataLoaded(GetAppDataResponse response) {
                        // Runs on each value the getAppConfig LiveData emits while the activity is
                        // at least started; only an error code of exactly 0 leads to device
                        // registration, and a null response or null code shows the
                        // communication-failure alert.
                        if (response != null && response.getErrorCode() != null && response.getErrorCode().intValue() == 0) {
                            sendDeviceDetails();
                        } else {
                            showAlert(getString(R.string.validation_communication_failure));
                        }
                    }

                    // A failed call hides the progress box and re-enables the dialog layout before
                    // showing the error, so the user can submit again.
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        progressBox.setVisibility(View.GONE);
                        setViewTreeEnabled(otpLayout, true);
                        presenter.showError(t.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {
                        String response = apiResponse.body();
                        // Progress is hidden and the dialog re-enabled before parsing, so every
                        // reply, including one whose parsing throws into the catch below, leaves
                        // the dialog usable.
                        progressBox.setVisibility(View.GONE);
                        setViewTreeEnabled(otpLayout, true);
                        try {
                            String noEnc = new String(cryptoHelper.desDC(response));
                            GetValidateOtpResponse otpResponse = parser.fromJson(noEnc, GetValidateOtpResponse.class);

                            if (otpResponse != null) {

                                // Error code 0 means the OTP was accepted; the IsActive value of
                                // the result then decides what follows.
                                if (otpResponse.getErrorCode() == 0) {
                                    if (otpDialog != null && otpDialog.isShowing()) {
                                        otpDialog.dismiss();
                                    }
                                    // BizOps sets pageIndex, and pageCount follows it: 1 gives 1,
                                    // 2 gives 2, while 0 or 3 gives 1. Any other value leaves
                                    // pageCount unchanged; for example BizOps 2 stores "2" and
                                    // BizOps 3 stores "1".
                                    AppSession.getInstance().pageIndex = otpResponse.getResult().getBizOps();
                                    if (AppSession.getInstance().pageIndex == 1 || AppSession.getInstance().pageIndex == 2) {
                                        AppSession.getInstance().pageCount = AppSession.getInstance().pageIndex;
                                    } else if (AppSession.getInstance().pageIndex == 0 || AppSession.getInstance().pageIndex == 3) {
                                        AppSession.getInstance().pageCount = 1;
                                    }
                                    preferences.putString(PrefKeys.pageCount(), "" + AppSession.getInstance().pageCount);
                                    // Both active (1) and pending (0) users get their user ID,
                                    // sub-user type, device ID, OTP and name saved, with "" or "0"
                                    // in place of nulls; isForcedLogout is cleared and the entity
                                    // status is fetched.
                                    if (otpResponse.getResult().getIsActive() == 1 || otpResponse.getResult().getIsActive() == 0) {
                                        preferences.putString(PrefKeys.userId(), "" + otpResponse.getResult().getUserID());
                                        preferences.putString(PrefKeys.subUserType(), otpResponse.getResult().getSubUserType() != null ? otpResponse.getResult().getSubUserType() : "");
                                        preferences.putString(PrefKeys.deviceId(), deviceId != null ? deviceId : "0");
                                        preferences.putString(PrefKeys.otp(), otpRequest.getOTP() != null ? otpRequest.getOTP() : "0");
                                        preferences.putString(PrefKeys.userName(), otpResponse.getResult().getName() != null ? otpResponse.getResult().getName() : "");
                                        preferences.putString("isForcedLogout", "0");
                                        fetchEntityDetails();
                                    } else if (otpResponse.getResult().getIsActive() == 3) {
                                        DialogHelper2.logEvent(context, "logout reason api isActive3", "dish_trade_logout_occurrence");
                                        String entityId = preferences.getString(PrefKeys.loginEntityId());
                                        String versionName = preferences.getString(PrefKeys.appVersion());
                                        new ErrorReporter(context).report(context, "DishTV biz", versionName, entityId, "API", "class : UserLoginActivity.java Method : callValidateOtp,  IsActive = 3");
                                        DialogUtils.resetSession(UserLoginActivity.this);
                                    }
                                    // IsActive codes map to alerts: -1 not registered, 0 pending
                                    // authorisation, 2 device unauthorised, 3 terminated and -2
                                    // system problem, while 1 continues the login. Cases 3 and -2
                                    // return early, skipping the progress and update handling
                                    // after the switch.
                                    switch (otpResponse.getResult().getIsActive()) {
                                        case -1:
                                            showAlert(getString(R.string.not_registered));
                                            break;
                                        case 0:
                                            showAlert(getString(R.string.registered_pending_auth));
                                            break;
                                        case 1:
                                            getString(R.string.registered_active);
                                            // Marks the session active and starts the intro screen
                                            // on BackToIntroThread; the config fetch below is
                                            // guarded by a stored entity ID above 0.
                                            preferences.putString(PrefKeys.activeSessionKey(), "1");
                                            new BackToIntroThread().start();
                                            if (PreferenceReader.getStoredInt(UserLoginActivity.this) > 0) {
                                                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                                // Without READ_PHONE_STATE this returns from
                                                // onResponse, so no device data or access token is
                                                // saved and no app config is fetched.
                                                if (androidx.core.content.ContextCompat.checkSelfPermission(UserLoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }

                                                final String phoneIdentifier = DeviceIdUtil.getDeviceId(UserLoginActivity.this);
                                                final String model = Build.MODEL;
                                                final String manufacturer = Build.MANUFACTURER;
                                                // The local variable shadows the field of the same
                                                // name and is used for the four writes below.
                                                final SessionManager preferences = SessionManager.obtain(UserLoginActivity.this);
                                                preferences.putString(PrefKeys.deviceId(), phoneIdentifier);
                                                preferences.putString(PrefKeys.deviceModel(), model);
                                                preferences.putString(PrefKeys.deviceManufacturer(), manufacturer);
                                                // The access token from the validation reply is
                                                // stored before fetchAppConfig is triggered.
                                                preferences.putString(PrefKeys.accessToken(), otpResponse.getAccessToken());
                                                otpViewModel.fetchAppConfig();
                                                // The observer is bound to this activity's lifecycle
                                                // and hands each emitted config to onAppDataLoaded.
                                                otpViewModel.getAppConfig().observe(UserLoginActivity.this, appData -> onAppDataLoaded(appData));
                                            }
                                            break;
                                        case 2:
                                            showAlert(getString(R.string.device_unauth));
                                            break;
                                        case 3:
                                            showAlert(getString(R.string.device_terminated));
                                            return;
                                        case -2:
                                            showAlert(getString(R.string.problem_system));
                                            return;
                                    }
                                    progressBox.setVisibility(View.GONE);
                                    // IsActive 5 has no case in the switch; it opens
                                    // ApplicationUpdate and finishes this activity.
                                    if (otpResponse.getResult().getIsActive() == 5) {
                                        Intent intent = new Intent(UserLoginActivity.this, ApplicationUpdate.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // A non-zero error code shows the server's message in an alert
                                    // that cannot be cancelled; its Ok button dismisses it and
                                    // hides the progress box, and a failing show() is only
                                    // printed.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(UserLoginActivity.this);
                                    builder.setMessage(otpResponse.getErrorMsg()).setCancelable(false).setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    progressBox.setVisibility(View.GONE);

                                                }
                                            });
                                    final AlertDialog alert = builder.create();
                                    try {
                                        alert.show();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                // A reply that decodes and parses to null shows the generic
                                // system-problem alert.
                                showAlert(getString(R.string.problem_system));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Without a network only a toast appears and no request is made.
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the activity views, sets the visibility of the two sign-up sections from the Remote
     * Config values already active, registers forceMigrateLauncher, and fetches Remote Config
     * again to decide whether the quick-link button shows. It then wires the two sign-up links and
     * the submit button, which validates the number and starts checkForceMigrate.
     */
    public void initViews() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        quickLinkView = findViewById(R.id.btn_submit);
        mobileNumberInput = findViewById(R.id.edit_mobile_no);
        progressBar = findViewById(R.id.loadProgressBar);
        otpContainer = findViewById(R.id.rel_otp_layout);
        otpMobileLayout = findViewById(R.id.linear_otp_mobile);
        okButton = findViewById(R.id.btn_ok);
        resendButton = findViewById(R.id.btn_resend);
        otpFieldMain = findViewById(R.id.edt_otp);
        resendButton = findViewById(R.id.btn_resend);
        progressBar.setVisibility(View.GONE);
        submitButton = findViewById(R.id.submitButton_new);
        signUpText = findViewById(R.id.signUp_text);
        mlmSignUpText = findViewById(R.id.mlmsignUp_text);
        signUpLayout = findViewById(R.id.sign_up_layout);
        watchoMlmLayout = findViewById(R.id.watcho_mlm_layout);
        entityHelper = new PreferenceReader();
        try {
            // getBoolean reads the currently activated values, so these two sections follow the
            // last completed fetch, while the quick link below waits for the fetch started here;
            // an exception leaves the layout's own visibility in place.
            if (FirebaseRemoteConfig.getInstance().getBoolean(AppConstants.gsbVisibilityKey)) {
                signUpLayout.setVisibility(View.VISIBLE);
            } else {
                signUpLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

        try {
            if (FirebaseRemoteConfig.getInstance().getBoolean(AppConstants.watchoMlmVisibilityKey)) {
                watchoMlmLayout.setVisibility(View.VISIBLE);
            } else {
                watchoMlmLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }

        // The result callback passes through onForceMigrateResult, which either continues with
        // requestOtp or re-enables the input.
        forceMigrateLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> UserLoginActivity.this.onForceMigrateResult(result)
        );

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 makes fetchAndActivate contact the server each time
        // instead of reusing values fetched within the usual throttle window.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
        remoteConfig
                .fetchAndActivate()
                .addOnSuccessListener(
                        new com.google.android.gms.tasks.OnSuccessListener<Boolean>() {
                            @Override
                            public void onSuccess(Boolean b) {

                                // The key is read as a string and compared to "true" ignoring
                                // case; the click listener that opens QuickLinkActivity is
                                // attached only when the button is shown.
                                if (FirebaseRemoteConfig.getInstance().getString("Quick_Link_Visibility").equalsIgnoreCase("true")) {
                                    quickLinkView.setVisibility(View.VISIBLE);
                                    quickLinkView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(UserLoginActivity.this, QuickLinkActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    quickLinkView.setVisibility(View.GONE);
                                }
                            }
                        })
                .addOnFailureListener(
                        new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A failed fetch hides the quick link, whatever value was
                                // activated earlier.
                                quickLinkView.setVisibility(View.GONE);
                            }
                        });

        // The two sign-up links open the same GSBSignupActivity and differ only in the "logintype"
        // extra, "gsb" or "mlm".
        signUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this, GSBSignupActivity.class);
                intent.putExtra("logintype", "gsb");
                startActivity(intent);
            }
        });

        mlmSignUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this, GSBSignupActivity.class);
                intent.putExtra("logintype", "mlm");
                startActivity(intent);
            }
        });


        submitButton = findViewById(R.id.submitButton_new);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The empty check uses the raw text, while isValidMobileNumber gets the trimmed
                // text, so a number padded with spaces is judged without them.
                if (mobileNumberInput.getText().toString().equalsIgnoreCase("")) {
                    showAlert("Please enter Mobile Number");
                    return;
                } else if (!isValidMobileNumber(mobileNumberInput.getText().toString().trim())) {
                    showAlert("Please enter valid Mobile Number");
                    return;
                }
                // The field and button stay disabled until requestOtp gets a reply or
                // onForceMigrateResult reports a result other than RESULT_OK.
                otpRequestType = "1";
                mobileNumberInput.setEnabled(false);
                submitButton.setEnabled(false);

                try {
                    // The app version and client code "9" are stored before the migration check;
                    // the version is read back later as part of the IsActive 3 report.
                    String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    preferences.putString(PrefKeys.appVersion(), versionName);
                    preferences.putString(PrefKeys.clientCode(), "9");
                    checkForceMigrate(mobileNumberInput.getText().toString().trim());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Asks getEntityOtpByRmnV1 for an OTP for the given number, sending {"RMN": number,
     * "organization": 1} through presenter.encodeRequest. A reply with a result, an error code and
     * data holding an entity ID shows the sent or resent alert and stores the RMN, entity ID,
     * type, subtype and allow flags; any other reply shows an error alert.
     */
    public void requestOtp(String rmn) {
        TradeAppService tradeAppService = ApiClientFactory.createOtpClient(this)
                .create(TradeAppService.class);
        DialogHelper2 presenter = new DialogHelper2(this);
        if (presenter.isNetworkAvailable()) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                String enteredRMN = rmn.trim();
                JSONObject json = new JSONObject();
                try {
                    json.put("RMN", enteredRMN);
                    json.put("organization", 1);
                } catch (JSONException ex) {
                    // The wrapped exception is caught by the outer catch below, which only prints
                    // it, so no request is sent.
                    throw new RuntimeException(ex);
                }


                ApiCall<String> getEntityOtpByRmnV1 = tradeAppService
                        .getEntityOtpByRmnV1(presenter.encodeRequest(json.toString()));

                getEntityOtpByRmnV1.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // A failed call hides the progress bar and shows the error message.
                        progressBar.setVisibility(View.GONE);
                        presenter.showError(t.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponse) {
                        // The body goes through presenter.decodeResponse, the counterpart of the
                        // encodeRequest call above.
                        String response = presenter.decodeResponse(apiResponse.body());
                        progressBar.setVisibility(View.GONE);

                        try {
                            if (response != null) {
                                com.google.gson.Gson parser = new com.google.gson.Gson();
                                GetEntityOTPbyRMNResponse otpResponse = parser.fromJson(response, GetEntityOTPbyRMNResponse.class);
                                DebugLog.logError("tag", otpResponse.toString());
                                progressBar.setVisibility(View.GONE);
                                // Controls are re-enabled before the result is inspected, so any
                                // parsed reply lets the user edit the number and try again.
                                mobileNumberInput.setEnabled(true);
                                submitButton.setEnabled(true);

                                // Needs a non-null result with a non-null error code; inside, the
                                // data and its entity ID decide between success and the server's
                                // error description.
                                if (otpResponse.getResult() != null && otpResponse.getResult() != null && otpResponse.getResult().getErrorCode() != null) {
                                    if (otpResponse.getResult().getData() != null && otpResponse.getResult().getData().getEntityID() != null) {
                                        if (otpRequestType.equalsIgnoreCase("1")) {
                                            // The alert's Ok button opens showOtpDialog, so the
                                            // OTP dialog appears only after the user acknowledges
                                            // this message.
                                            showOtpSentMessage("OTP sent on your RMN");
                                        } else {
                                            showOtpSentMessage("OTP resent on your RMN");
                                        }
                                        // The RMN stored here comes from the server reply;
                                        // showOtpDialog's submit reads it, together with the
                                        // entity ID, when building the validation request.
                                        preferences.putString(PrefKeys.rmn(), otpResponse.getResult().getData().getRMN());
                                        preferences.putString(PrefKeys.entityId(), otpResponse.getResult().getData().getEntityID().toString());
                                        // The entity ID is also stored as loginEntityId, which the
                                        // IsActive 3 report in callValidateOtp reads back.
                                        preferences.putString(PrefKeys.loginEntityId(), otpResponse.getResult().getData().getEntityID().toString());

                                        otpDetails = new OTPDetails();
                                        otpDetails.setEntityId(otpResponse.getResult().getData().getEntityID());
                                        otpDetails.setEntityType(otpResponse.getResult().getData().getEntityType());
                                        preferences.putString(PrefKeys.entityType(), otpResponse.getResult().getData().getEntityType());
                                        preferences.putString(PrefKeys.loginEntityType(), otpResponse.getResult().getData().getEntityType());
                                        preferences.putString(PrefKeys.entitySubType(), otpResponse.getResult().getData().getEntitySubType());

                                        otpDetails.setOtp(otpResponse.getResult().getData().getOTP());
                                        otpDetails.setRespectiveMasterID(otpResponse.getResult().getData().getRespectiveMasterID());
                                        otpDetails.setRmn(otpResponse.getResult().getData().getRMN());
                                        otpDetails.setSVCAllow(otpResponse.getResult().getData().getSVCAllow());
                                        otpDetails.setUTLAllow(otpResponse.getResult().getData().getUTLAllow());
                                        otpDetails.setSecAllow(otpResponse.getResult().getData().getSecAllow());

                                        // The allow flags and subtype are stored in their
                                        // String.valueOf form, alongside the copies kept in
                                        // otpDetails.
                                        preferences.putString(PrefKeys.secAllow(), String.valueOf(otpResponse.getResult().getData().getSecAllow()));
                                        preferences.putString(PrefKeys.svcAllow(), String.valueOf(otpResponse.getResult().getData().getSVCAllow()));
                                        preferences.putString(PrefKeys.utlAllow(), String.valueOf(otpResponse.getResult().getData().getUTLAllow()));
                                        preferences.putString(PrefKeys.entitySubTypeValue(), String.valueOf(otpResponse.getResult().getData().getEntitySubType()));

                                    } else {
                                        // A result without data or entity ID shows the error
                                        // description from that result.
                                        showAlert(otpResponse.getResult().getErrorDescription());
                                    }
                                } else {
                                    // Without a result or error code, the top-level error message
                                    // is shown, or "Records not found." when that is also null.
                                    if (otpResponse.getErrorMsg() != null) {
                                        showAlert(otpResponse.getErrorMsg());
                                    } else {
                                        showAlert("Records not found.");
                                    }
                                }
                            } else {
                                // A body that decodes to null shows the HTTP status message and
                                // re-enables the controls.
                                showAlert(apiResponse.message());
                                mobileNumberInput.setEnabled(true);
                                submitButton.setEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 200 is the one registerSmsReceiver uses for the consent prompt; RESULT_OK
        // means the user allowed the app to read that SMS, and the extra holds the full message
        // text. A refusal leaves the field for manual entry.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            getOtpFromMessage(data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"));
        }
    }

    /**
     * Shows a non-cancellable alert whose Ok button opens the OTP dialog; a failing show() is only
     * printed, and then no OTP dialog opens.
     */
    public void showOtpSentMessage(String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showOtpDialog();
                    }
                });

        Dialog dlg = builder.create();

        dlg.setCanceledOnTouchOutside(false);
        try {
            dlg.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks forceMigrateTradeApp whether the number must migrate first, sending MobileNo,
     * Organization "1" and Source "MT" encoded with AY's desENC. Only error code 0 with a non-null
     * data block can route to UserValidationActivity; every other outcome, including call failure,
     * null replies and exceptions, falls back to requestOtp, so the check never blocks the login.
     */
    public void checkForceMigrate(String rmn) {
        TradeAppService tradeAppService = ApiClientFactory.createMigrationClient(this).create(TradeAppService.class);
        DialogHelper2 presenter = new DialogHelper2(this);

        if (presenter.isNetworkAvailable()) {
            try {
                progressBar.setVisibility(View.VISIBLE);


                String mobileNo = rmn.trim().trim();

                ForceMigrateTradeRequest request = new ForceMigrateTradeRequest();
                request.setMobileNo(mobileNo);
                request.setOrganization("1");
                request.setSource("MT");

                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                String jsonPayload = jsonMapper.toJson(request);

                EncodedRequestt encodedRequest = new EncodedRequestt();
                AY nativeDes = new AY();
                encodedRequest.setInputData(nativeDes.desENC(jsonPayload));

                ApiCall<String> call = tradeAppService.forceMigrateTradeApp(encodedRequest);

                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // A failed migration call goes straight to the OTP request.
                        progressBar.setVisibility(View.GONE);
                        requestOtp(mobileNumberInput.getText().toString().trim());
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> apiResponses) {
                        String response = presenter.decodeResponse(apiResponses.body());
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (response != null) {
                                com.google.gson.Gson parser = new com.google.gson.Gson();
                                ForceMigrateTradeResponse migrateResponse = parser.fromJson(response, ForceMigrateTradeResponse.class);

                                try {
                                    if (migrateResponse != null && migrateResponse.getErrorCode() != null) {
                                        if (migrateResponse.getErrorCode().intValue() == 0) {
                                            ForceMigrateTradeResponse.Result result = migrateResponse.getResult();
                                            if (result != null) {
                                                if (result.getData() != null) {
                                                    // Both values are compared as strings: needToForce
                                                    // "0" with flexi "1" launches the validation screen
                                                    // with extra "0"="0", needToForce "1" launches it
                                                    // with "0"="1" whatever flexi is, and for example
                                                    // "0" with "0" requests the OTP directly. A null
                                                    // value throws and the catch below falls back to
                                                    // requestOtp.
                                                    String needToForce = result.getData().isNeedToForce();
                                                    String flexi = result.getData().getFlexi();

                                                    if (needToForce.equalsIgnoreCase("0") && flexi.equalsIgnoreCase("1")) {
                                                        Intent intent = new Intent(UserLoginActivity.this, UserValidationActivity.class).putExtra("0", "0");
                                                        // The launched activity's result comes back through
                                                        // forceMigrateLauncher to onForceMigrateResult.
                                                        forceMigrateLauncher.launch(intent);
                                                    } else if (needToForce.equalsIgnoreCase("1")) {
                                                        Intent intent = new Intent(UserLoginActivity.this, UserValidationActivity.class).putExtra("0", "1");
                                                        forceMigrateLauncher.launch(intent);
                                                    } else {
                                                        requestOtp(mobileNumberInput.getText().toString().trim());
                                                    }
                                                } else {
                                                    requestOtp(mobileNumberInput.getText().toString().trim());
                                                }
                                            } else {
                                                requestOtp(mobileNumberInput.getText().toString().trim());
                                            }
                                        } else {
                                            requestOtp(mobileNumberInput.getText().toString().trim());
                                        }
                                    } else {
                                        requestOtp(mobileNumberInput.getText().toString().trim());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    requestOtp(mobileNumberInput.getText().toString().trim());
                                }
                            } else {
                                requestOtp(mobileNumberInput.getText().toString().trim());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestOtp(mobileNumberInput.getText().toString().trim());
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                requestOtp(mobileNumberInput.getText().toString().trim());
            }

        } else {
            // Without a network only a toast appears; neither the migration check nor the OTP
            // request is made.
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
