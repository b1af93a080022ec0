/*
 * Shows one add-on pack passed in by intent and takes the user through buying it with a wallet
 * PIN, adding an OTP registration step when the journey has not already passed registration.
 * onCreate reads the extras and calls bindPackage, which fills the views and wires the buy, resend
 * and validate buttons. A correct PIN leads either straight to submitDthAddon or to requestOtp,
 * whose success reveals the OTP area; validating the OTP calls submitOtpRegistration, and an
 * accepted result code chains into submitDthAddon, which sends the request built by
 * buildAddonRequest. The handlers share lastClickTime, the resend timer and the loading state,
 * which turns the buy button on and off.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.api.ApiClientFactory;
import api.ApiService;
import app.config2.AppConstants;
import in.evrolor.utilities.Configuration;
import app.databinding.WatchoDthAddonDetailBinding;
import com.google.gson.Gson;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import app.util.DialogUtils;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.WatchoFlexi.PackageSubmitPackChange;
import in.evrolor.models.ominiwatcho.OTPRequestWatchoPlans;
import in.evrolor.models.ominiwatcho.OTPResponseWatchoPlans;
import in.evrolor.models.ominiwatcho.OTTSubscriberResponse;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;
import in.evrolor.models.ominiwatcho.RequestSubmitDthAddon;
import in.evrolor.models.ominiwatcho.SubmitAddOnRequestResponse;
import in.evrolor.models.ominiwatcho.SubmitRegistrationRequestWithOTP;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Requires the subscriber, RMN and item extras; without any of them onCreate finishes the activity
 * before binding anything.
 */
public final class WatchoDthAddonDetailActivity extends AppCompatActivity {

    /**
     * Every view is reached through this binding, and the network callbacks toggle buttons on it
     * after requests finish, so replacing it through the setter redirects those updates.
     */
    public WatchoDthAddonDetailBinding activityBinding;

    // Intent extras
    private OTTSubscriberResult subscriberResult;       // required
    /**
     * Taken from the "RMN" extra; it is the number the OTP is sent to and the mobile number in the
     * registration request.
     */
    private String registeredMobileNo;                  // required
    private Result selectedResult;                      // required
    /**
     * When true, a correct PIN skips the OTP round and submits the add-on at once.
     */
    private boolean isJourneyContinued;

    // optional extras
    private double alreadyOptedPackPrice;
    /**
     * Parsed from the "combinedFlexiPack" JSON extra; when it is non-empty, its entries replace
     * addOnResults as the packages sent, and the buy handler then requires a pack category
     * different from the one it tests for.
     */
    private ArrayList<PackageSubmitPackChange> flexiPackChanges; // Gson(List of PackageSubmitPackChange)
    /**
     * Holds only the selected pack; buildAddonRequest falls back to it when there are no flexi
     * pack changes.
     */
    private ArrayList<Result> addOnResults;             // built with 1 item from selectedResult

    // internal state
    private String PRIMARY_TEXT;
    private String SECONDARY_TEXT;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer resendTimer;
    /**
     * Written by both the buy-button debounce and startResendCountdown; the resend handler
     * measures its 120-second wait from whichever of the two wrote it last.
     */
    private long lastClickTime;
    /**
     * Holds this activity; it is used for dialogs, session access, PinStore and API client
     * creation.
     */
    private Activity context;
    private DialogHelper2 messageHelper;
    private SessionManager sessionManager;

    /**
     * Sent as the organization in the OTP and registration requests; buildAddonRequest sets its
     * own uppercase literal instead.
     */
    private final String organization = "Dish";
    /**
     * Extra key under which the subscriber parcelable arrives.
     */
    private final String subscriberKey = "subscriber";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = WatchoDthAddonDetailBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        context = this;
        messageHelper = new DialogHelper2(this);
        // Needs context to be assigned first; requestOtp and submitOtpRegistration later read the
        // decrypted user id and type from this session.
        sessionManager = SessionManager.getInstance(context);

        subscriberResult = getIntent().getParcelableExtra(subscriberKey);
        registeredMobileNo = getIntent().getStringExtra("RMN");
        selectedResult = getIntent().getParcelableExtra("item"); // arg name "item"
        isJourneyContinued = getIntent().getBooleanExtra("isJourneyContinuedAfterRegistration", false);

        // All three are mandatory; finishing and returning here means bindPackage never runs with
        // a missing pack, subscriber or mobile number.
        if (selectedResult == null || subscriberResult == null || registeredMobileNo == null) {
            finish();
            return;
        }

        // optional: alreadyOptedPackPrice -> double
        if (getIntent().hasExtra("alreadyOptedPackPrice")) {
            // When the extra is absent the field stays 0.0, which keeps the hybrid message hidden
            // in bindPackage.
            alreadyOptedPackPrice = getIntent().getDoubleExtra("alreadyOptedPackPrice", 0.0);
        }

        // optional: combinedFlexiPack -> Gson list
        if (getIntent().hasExtra("combinedFlexiPack")) {
            String json = getIntent().getStringExtra("combinedFlexiPack");
            // An empty string leaves flexiPackChanges null, so the add-on request falls back to
            // the single selected pack.
            if (json.length() > 0) {
                // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
                // PackageSubmitPackChange objects rather than untyped maps.
                Type listType = new PackageChangeListTypeToken().getType();
                flexiPackChanges = new Gson().fromJson(json, listType);
            }
        }

        // init addOnResults with one item (selectedResult)
        addOnResults = new ArrayList<>();
        // One-element list: the pack the user opened is the only add-on sent when there are no
        // flexi changes.
        addOnResults.add(selectedResult);

        // The toolbar is set up before binding so the back arrow exists while the pack views are
        // filled.
        setupToolbar();
        bindPackage(selectedResult);
    }

    /** Home navigates back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like the system back key; the call then still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) this.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /** Uses the binding's toolbar as the action bar. */
    private void setupToolbar() {
        setSupportActionBar(activityBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * bindPackage(pack: Result):
     *  - titles/description/price
     *  - hybrid-wallet handling (HybridMsgText) and button visibility changes
     *  - click wiring for withDishWallet, resend, validate
     */
    private void bindPackage(Result pack) {
        // reset textual fields
        PRIMARY_TEXT = "";
        // Both texts are cleared on every bind so nothing from an earlier pack carries over.
        SECONDARY_TEXT = "";

        activityBinding.tvTitle.setText(pack.getPackageName());
        // Concatenating with an empty string turns a null display name into the text "null" rather
        // than throwing.
        activityBinding.packDescription.setText(pack.getDisplayName() + "");

        // price
        if (pack.getPriceWithTax() == null || StringsKt.equals(pack.getPriceWithTax(), "", true)) {
            activityBinding.tvAmountActual.setText("");
        } else {
            // The cast truncates the parsed value, so "299.75" is shown as 299.
            int actualPrice = (int) Double.parseDouble(pack.getPriceWithTax());
            activityBinding.tvAmountActual.setText(actualPrice + "");
        }

        // Hybrid wallet logic;
        if (subscriberResult != null && subscriberResult.IsHybrid != null && subscriberResult.IsHybrid > 0 && alreadyOptedPackPrice > 0) {
            activityBinding.walletOptions.setVisibility(View.GONE);
            activityBinding.cardMessage.setVisibility(View.VISIBLE);
            activityBinding.tvMessage.setText(subscriberResult.HybridMsgText);
        }

        // click handlers
        activityBinding.withDishWallet.setOnClickListener(v -> {
            // Taps less than 2000 ms apart are ignored; a tap 1500 ms after the last accepted one
            // does nothing.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) { return; }
            lastClickTime = SystemClock.elapsedRealtime();

            // Without a saved PIN index, the dialog's Ok opens EPRSNewActivity so the user can set
            // one up.
            if (!isEprsWalletSet()) {
                showMessageDialog("Please login into EPRS wallet and set PIN !", context);
                return;
            }

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.Companion.showAlertMessage(this, getString(R.string.msg_no_Internet));
                return;
            }

            // Disabled before the branch so a second tap cannot start a parallel purchase;
            // failures in validatePinAndPurchase turn it back on.
            activityBinding.withDishWallet.setEnabled(false);

            // Accepted combinations: flexi changes present with a category other than the tested
            // one, or no flexi changes with exactly that category; every other case shows an error
            // and finishes. A null category throws here through requireNonNull.
            if (flexiPackChanges != null && !flexiPackChanges.isEmpty()) {
                if (!Objects.requireNonNull(pack.getPackageCategory()).equals("WatchoOmni")) {
                    validatePinAndPurchase(activityBinding, pack);
                } else {
                    DialogHelper2.showErrorThen(
                            "Some thing went wrong, Please start again..",
                            context,
                            this::finish
                    );
                }
            } else if (Objects.requireNonNull(pack.getPackageCategory()).equals("WatchoOmni")) {
                validatePinAndPurchase(activityBinding, pack);
            } else {
                DialogHelper2.showErrorThen(
                        "Some thing went wrong, Please start again..",
                        context,
                        this::finish
                );
            }
        });

        activityBinding.actionResend.setOnClickListener(v -> {
            // Sending the done action to the OTP field closes the keyboard before any dialog is
            // shown.
            activityBinding.etOtp.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Milliseconds since lastClickTime; with 45000 ms elapsed the message says 120 - 45 =
            // 75 seconds remain.
            long currentTime = (SystemClock.elapsedRealtime() - lastClickTime);
            if (currentTime < 120000) {
                DialogUtils.Companion.showAlertMessage(this, "Resend will be enabled after " + (120 - (currentTime / 1000)) + " seconds.");
                return;
            }

            if (!DialogHelper2.isNetworkAvailable(context)) {
                DialogUtils.Companion.showAlertMessage(this, getString(R.string.msg_no_Internet));
                return;
            }
            // On success requestOtp restarts the countdown, which resets lastClickTime for the
            // next check.
            requestOtp(registeredMobileNo);
        });

        activityBinding.actionValidate.setOnClickListener(v -> {
            // Only an empty entry is rejected; any non-empty text goes to the server unchecked.
            if (StringsKt.equals(activityBinding.etOtp.getText().toString(), "", true)) {  // ignoreCase
                Toast.makeText(this, "Please enter valid otp", Toast.LENGTH_SHORT).show();
            } else {
                final String password = activityBinding.etOtp.getText().toString();
                // Date of birth and gender are always sent as empty strings; only the subscriber
                // name is filled in.
                final String dateOfBirth = "";
                final String name = subscriberResult != null ? subscriberResult.subscriberName : null;
                final String gender = "";
                submitOtpRegistration(password, name, dateOfBirth, gender);
            }
        });
    }

    // ------------- Pin validation & purchase flow -------------

    private void validatePinAndPurchase(WatchoDthAddonDetailBinding binding, final Result pack) {
        // The trimmed PIN must be at least four characters long; a shorter or empty entry takes
        // the "Invalid Pin" branch at the end.
        if (binding.etPin.getText() != null && StringsKt.trim(String.valueOf(binding.etPin.getText())).toString().length() >= 4) {
            String enterdPin = String.valueOf(binding.etPin.getText());
            // The saved index is compared as text with the untrimmed entry, so "1234" matches a
            // stored 1234 but " 1234" does not.
            int savedIndex = PinStore.getSavedIndex(context);

            // A saved index of 0 is treated as no PIN set: a dismiss-only dialog is shown and the
            // buy button is re-enabled.
            if (("" + savedIndex).equals("0")) {
                // show dialog "Please set EPRS Pin!" then enable buy
                showConfirmDialog("Please set EPRS Pin!", (dialog, which) -> dialog.dismiss());
                enableBuyButton();
                return;
            }

            if (enterdPin.equals("" + savedIndex)) {
                // Only an IsAlreadyOpted value of "0" (ignoring case) lets the purchase continue;
                // null or any other value shows the offer_already string.
                if (pack.getIsAlreadyOpted() != null && StringsKt.equals(pack.getIsAlreadyOpted(), "0", true)) {
                    // A continued journey has already registered, so the add-on is submitted
                    // directly; otherwise an OTP is requested first.
                    if (isJourneyContinued) {
                        submitDthAddon(pack);
                    } else {
                        requestOtp(registeredMobileNo);
                    }
                } else {
                    String error = getResources().getString(R.string.offer_already);
                    DialogHelper2.showErrorDialog(error, context);
                    enableBuyButton();
                    return;
                }
                // Stays disabled after dispatch; updateLoading(false) turns it back on when the
                // network call started above ends.
                binding.withDishWallet.setEnabled(false);
            } else {
                binding.etPin.setError("Incorrect Pin !");
                binding.etPin.requestFocus();
                enableBuyButton();
            }
        } else {
            binding.etPin.setError("Invalid Pin !");
            binding.etPin.requestFocus();
            enableBuyButton();
        }
    }

    /**
     * Called on every failed check so the user can correct input and tap buy again.
     */
    private void enableBuyButton() {
        activityBinding.withDishWallet.setEnabled(true);
    }
    /**
     * The OTP area and the wallet area are never shown together: showing one hides the other.
     */
    private void showOtpSection(boolean show) {
        if (show) {
            activityBinding.otpLayout.setVisibility(View.VISIBLE);
            // Hide purchase/wallet area
            activityBinding.walletOptions.setVisibility(View.GONE);
        } else {
            activityBinding.otpLayout.setVisibility(View.GONE);
            // Restore purchase/wallet area
            activityBinding.walletOptions.setVisibility(View.VISIBLE);
        }
    }

    /** Message dialog whose Ok opens EPRSNewActivity. */
    private void showMessageDialog(String msg, final Context context) {
        // The later setCancelable(true) in the chain overrides this false, so the dialog can be
        // dismissed with back.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        builderSingle.setCancelable(false);
        builderSingle.setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    // Replaces this activity's own intent with one targeting EPRSNewActivity, adds
                    // the entity type to it, then starts it; later getIntent calls here return
                    // this new intent.
                    setIntent(new Intent(getApplicationContext(), EPRSNewActivity.class));
                    String entityType = SessionManager.getInstance(context).getDecryptedString(PrefKeys.getEntityTypeKey());
                    getIntent().putExtra("EntityType", entityType);
                    startActivity(getIntent());
                    dialogInterface.cancel();
                });

        AlertDialog alert = builderSingle.create();
        // Failures while showing the dialog are printed and do not propagate.
        try {
            if (alert != null) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------- Resend timer -------------

    private CountDownTimer startResendCountdown() {
        // Resetting the timestamp here keeps the resend handler's 120-second check in step with
        // the visible countdown.
        lastClickTime = SystemClock.elapsedRealtime();
        activityBinding.actionResend.setEnabled(false);
        activityBinding.actionResend.setTextColor(Color.GRAY);

        // Runs 120000 ms with a tick each second; onFinish re-enables resend and restores its
        // colour.
        CountDownTimer timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onFinish() {
                activityBinding.tvResendEnabledIn.setText("");
                activityBinding.actionResend.setEnabled(true);
                activityBinding.actionResend.setTextColor(ContextCompat.getColor(WatchoDthAddonDetailActivity.this, R.color.dish_color));
            }

            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds, so 119500 shows as 119 seconds.
                long s = l / 1000;
                activityBinding.tvResendEnabledIn.setText("* RESEND OTP will be enabled in " + s + " seconds");
            }
        }.start();
        // Stored so onDestroy can cancel it; starting another countdown replaces the reference
        // without cancelling the older one.
        resendTimer = timer;
        return timer;
    }

    // ------------- OTP send/verify -------------

    private void requestOtp(final String mobile) {
        // Each network method checks connectivity itself because it is reached from several
        // handlers.
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.Companion.showAlertMessage(this, getString(R.string.msg_no_Internet));
            return;
        }

        if (mobile == null) {
            DialogUtils.Companion.showAlertMessage(WatchoDthAddonDetailActivity.this, "Invalid Mobile No.");
            return;
        }
        // Shows progress and also disables the buy button until the call ends.
        updateLoading(true);

        OTPRequestWatchoPlans request = new OTPRequestWatchoPlans();
        request.mobileNo = mobile;
        request.organization = organization;
        request.userId = sessionManager.getDecryptedString(PrefKeys.getUserIdKey());
        request.userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey());
        request.source = "MT";
        request.processName = "DishTrade";

        // The request is serialised to JSON, passed through AY's desENC, and the result is wrapped
        // as the input data of EncodedRequestt.
        String requestParameters = new Gson().toJson(request);

        EncodedRequestt encoded = new EncodedRequestt();
        AY nativeDes = new AY();
        encoded.setInputData(nativeDes.desENC(requestParameters));

        // Uses the activation client; the add-on submission uses the pinned variant instead.
        ApiService api = new ApiClientFactory().createActivationClient(context).create(ApiService.class);
        // The call runs on the IO scheduler and its callbacks are delivered on the main thread, so
        // they can touch views.
        api.watchoGenerateOtp(encoded).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {  }

            // next value
            @Override
            public void onNext(String response) {
                updateLoading(false);
                AY nativeDes = new AY();
                // The response string goes through AY's desDC, and the returned bytes are read as
                // UTF-8 JSON.
                String jsonString = new String(nativeDes.desDC(response), Charsets.UTF_8);
                ApiClientFactory.logEvent("jsonString", jsonString);
                OTPResponseWatchoPlans bouquetLoginResponse = new Gson().fromJson(jsonString, OTPResponseWatchoPlans.class);
                // Only result code 0 counts as sent: the OTP area replaces the wallet area and the
                // 120-second countdown starts; a null or any other code shows resultDesc.
                if (bouquetLoginResponse.getResultCode() != null && bouquetLoginResponse.getResultCode() == 0) {
                    showOtpSection(true);
                    startResendCountdown();
                    DialogUtils.Companion.showAlertMessage(WatchoDthAddonDetailActivity.this, "OTP Sent!");
                } else {
                    DialogHelper2.showCustomError(bouquetLoginResponse.getResultDesc(), context);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error hides the OTP area and brings the wallet options back so the user can
                // retry the purchase.
                showOtpSection(false);
                updateLoading(false);
                String message =  e.getMessage() ;
                DialogHelper2.showErrorDialog(message, context);
            }

            // completed
            @Override public void onComplete() { updateLoading(false); }
        });
    }

    /**
     * Loading toggle:
     *  - When true: show progress & disable withDishWallet button
     *  - When false: hide progress & enable button
     */
    private void updateLoading(boolean  show) {
        // Because false re-enables the buy button, every request ending through onNext, onError or
        // onComplete makes buying possible again.
        if (show) {
            activityBinding.progressSheet.setVisibility(View.VISIBLE);
            activityBinding.withDishWallet.setEnabled(false);
        } else {
            activityBinding.progressSheet.setVisibility(View.GONE);
            activityBinding.withDishWallet.setEnabled(true);
        }
    }

    // ------------- Submit registration (OTP) -------------

    private void submitOtpRegistration(final String password, final String name, final String dateOfBirth, final String gender) {
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.Companion.showAlertMessage(this, getString(R.string.msg_no_Internet));
            return;
        }

        // Disabled until the registration call returns; each callback path turns it back on.
        activityBinding.actionValidate.setEnabled(false);
        updateLoading(true);

        SubmitRegistrationRequestWithOTP request = new SubmitRegistrationRequestWithOTP();
        request.setOrganization(organization);
        request.setMobileNo(registeredMobileNo);
        request.setPassword(password);
        request.setName(name);
        request.setDateOfBirth(dateOfBirth);
        request.setGender(gender);
        // Concatenation turns a null customer category into the text "null".
        request.setUserCategory((subscriberResult != null ? subscriberResult.customerCategory : null) + "");
        request.Source = "MT";
        request.userId = sessionManager.getDecryptedString(PrefKeys.getUserIdKey());
        request.userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey());
        // The device id is sent with the registration along with the session's user id and type.
        request.deviceID = DeviceIdUtil.getDeviceId(context);

        String requestParameters = new Gson().toJson(request);

        EncodedRequestt encoded = new EncodedRequestt();
        AY nativeDes = new AY();
        encoded.setInputData(nativeDes.desENC(requestParameters));

        ApiService api = new ApiClientFactory().createActivationClient(context).create(ApiService.class);
        api.watchoSubmitRegistrationRequestWithOtp(encoded).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {  }

            // next value
            @Override
            public void onNext(String response) {
                AY nativeDes = new AY();
                String jsonString = new String(nativeDes.desDC(response), Charsets.UTF_8);
                ApiClientFactory.logEvent("jsonString", jsonString);

                // Loading is cleared before parsing so the spinner goes away even if the parsing
                // below throws.
                updateLoading(false);
                OTTSubscriberResponse ottSubscriberResponse = new Gson().fromJson(jsonString, OTTSubscriberResponse.class);

                try {
                    Integer resultCode = ottSubscriberResponse.resultCode;
                    // Result codes 0, -1004 and 1008 all go on to submit the add-on for
                    // selectedResult; any other code re-enables validate and shows resultDesc when
                    // it is present.
                    if (resultCode != null && (resultCode == 0 || resultCode == -1004 || resultCode == 1008)) {
                        Result result = (selectedResult);
                        if (result != null) {
                            submitDthAddon(result);
                        }
                        // Validate is re-enabled whether or not the add-on submission was started.
                        activityBinding.actionValidate.setEnabled(true);
                    } else {
                        activityBinding.actionValidate.setEnabled(true);
                        String message = ottSubscriberResponse.resultDesc;
                        if (message != null) {
                            DialogHelper2.showCustomError(message, context);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading the response shows the generic something_wrong
                    // text.
                    e.printStackTrace();
                    activityBinding.actionValidate.setEnabled(true);
                    String error = getResources().getString(R.string.something_wrong);
                    DialogHelper2.showErrorDialog(error, context);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                activityBinding.actionValidate.setEnabled(true);
                updateLoading(false);
                String message =  e.getMessage();
                DialogHelper2.showErrorDialog(message, context);
            }

            // completed
            @Override public void onComplete() {
                // The stream completing also restores the validate button and clears loading.
                activityBinding.actionValidate.setEnabled(true);
                updateLoading(false);
            }
        });
    }

    /**
     * Reached directly after a correct PIN on a continued journey, or after an accepted OTP
     * registration.
     */
    private void submitDthAddon(final Result pack) {
        if (!DialogHelper2.isNetworkAvailable(this)) {
            DialogUtils.Companion.showAlertMessage(this, getString(R.string.msg_no_Internet));
            return;
        }

        updateLoading(true);
        // Built at send time, so it picks up the current flexi changes and PinStore values.
        RequestSubmitDthAddon request = buildAddonRequest(pack);

        String requestParameters = new Gson().toJson(request);

        EncodedRequestt encoded = new EncodedRequestt();
        AY nativeDes = new AY();
        encoded.setInputData(nativeDes.desENC(requestParameters));

        // Unlike the OTP calls, this submission uses the pinned client.
        ApiService api = new ApiClientFactory().createActivationClientPinned(context).create(ApiService.class);
        api.submitAddOnRequest(encoded).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {  }

            // next value
            @Override
            public void onNext(String response) {
                updateLoading(false);
                AY nativeDes = new AY();
                String jsonString = new String(nativeDes.desDC(response), Charsets.UTF_8);
                ApiClientFactory.logEvent("jsonString", jsonString);

                try {
                    SubmitAddOnRequestResponse watchoSubmitResponse = new Gson().fromJson(jsonString, SubmitAddOnRequestResponse.class);
                    // Code 0 with remarks shows them through showDialogAndFinish; code 0 without
                    // remarks but with resultDesc shows a dialog box; other codes show resultDesc
                    // when it is present.
                    if (watchoSubmitResponse.getResultCode() == 0) {
                        if (watchoSubmitResponse.getResult() != null && watchoSubmitResponse.getResult().getRemarks() != null) {
                            if (messageHelper != null) {
                                messageHelper.showDialogAndFinish(watchoSubmitResponse.getResult().getRemarks());
                            }
                        } else if (watchoSubmitResponse.getResultDesc() != null) {
                            if (messageHelper != null) {
                                messageHelper.showDialogBox(watchoSubmitResponse.getResultDesc());
                            }
                        }
                    } else {
                        if (watchoSubmitResponse.getResultDesc() != null) {
                            messageHelper.showDialogBox(watchoSubmitResponse.getResultDesc());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or access failures fall back to the something_wrong string.
                    messageHelper.showDialogBox(getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A transport error clears loading, which re-enables the buy button, and shows the
                // exception message.
                updateLoading(false);
                String message = e.getMessage();
                DialogHelper2.showErrorDialog(message, context);
            }

            // completed
            @Override public void onComplete() { updateLoading(false); }
        });
    }

    /**
     * Builds the add-on submission request for the given pack.
     */
    @SuppressWarnings("unchecked")
    public RequestSubmitDthAddon buildAddonRequest(Result pack) {
        // Raw list filled with Packagee entries, one per package ID and type pair.
        ArrayList packages = new ArrayList();
        RequestSubmitDthAddon requestSubmitDthAddon = new RequestSubmitDthAddon();

        // String.valueOf on a null SMS ID or VC number gives the text "null".
        requestSubmitDthAddon.setsMSID(String.valueOf(subscriberResult != null ? subscriberResult.existingSMSID : null));
        requestSubmitDthAddon.setvCNo(String.valueOf(subscriberResult != null ? subscriberResult.existingVCNO : null));
        requestSubmitDthAddon.setMobileNo("");

        // Both IDs come from literal strings passed through NullSafe.objectOrZero.
        requestSubmitDthAddon.setZoneID(NullSafe.objectOrZero("0").toString());
        requestSubmitDthAddon.setApplicableOfferID(NullSafe.objectOrZero("7").toString());

        // The static Configuration.SELECTEDPACKNEW is used as the scheme ID when it is non-empty;
        // null or empty sends "0".
        if (NullSafe.nullToEmpty(Configuration.SELECTEDPACKNEW).length() == 0) {
            requestSubmitDthAddon.setSchemeID("0");
        } else {
            requestSubmitDthAddon.setSchemeID(Configuration.SELECTEDPACKNEW);
        }

        requestSubmitDthAddon.setOfferPackageID("0");
        // Total and wish-to-pay amounts are both the pack's price with tax, or an empty string
        // when that price is null.
        requestSubmitDthAddon.setTotalAmount(NullSafe.nullToEmpty(pack.getPriceWithTax()));
        requestSubmitDthAddon.setWishToPayAmount(NullSafe.nullToEmpty(pack.getPriceWithTax()));
        // Form number is "UA-", today's date in yyyy-MM-dd with the English locale, then a
        // trailing dash.
        requestSubmitDthAddon.setFormNo("UA-" + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()) + "-");

        requestSubmitDthAddon.setPaymentModeID("9");
        requestSubmitDthAddon.setRenewalProcessType("1");
        requestSubmitDthAddon.setPaymentType("IG");

        requestSubmitDthAddon.setProcessFlag("");
        requestSubmitDthAddon.setProcessID("0");
        // User ID and internal user ID both come from the same stored integer, through
        // NullSafe.objectOrZero.
        requestSubmitDthAddon.setUserID(NullSafe.objectOrZero(PreferenceReader.getStoredInt(this)).toString());
        requestSubmitDthAddon.setInternalUserID(NullSafe.objectOrZero(PreferenceReader.getStoredInt(this)).toString());

        requestSubmitDthAddon.setBrowserDetail("APP -1");
        requestSubmitDthAddon.setCopyToAll(0);
        requestSubmitDthAddon.setIsRequestForChild(0);

        // Flexi changes take priority; only when they are null or empty are the entries of
        // addOnResults sent.
        if (flexiPackChanges != null && !flexiPackChanges.isEmpty()) {
            for (int i = 0; i < flexiPackChanges.size(); i++) {
                String packageID = flexiPackChanges.get(i).getPackageID();
                String packageType = flexiPackChanges.get(i).getPackageType();
                packages.add(new RequestSubmitDthAddon.Packagee(packageID, packageType));
            }
        } else if (addOnResults != null && !addOnResults.isEmpty()) {
            for (int i = 0; i < addOnResults.size(); i++) {
                String packageID = addOnResults.get(i).getPackageID();
                String packageType = addOnResults.get(i).getPackageType();
                packages.add(new RequestSubmitDthAddon.Packagee(packageID, packageType));
            }
        }
        requestSubmitDthAddon.setPackages(packages);

        // If reading either PIN part throws, the error is printed and the fields keep whatever
        // value they held.
        try {
            requestSubmitDthAddon.PGAccountNo = PinStore.getPinPartOne(context);
            requestSubmitDthAddon.PGPassword = PinStore.getPinPartTwo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestSubmitDthAddon.setEntitySubType("DL");
        requestSubmitDthAddon.setIPAddress("0.0.0.0");
        requestSubmitDthAddon.setSource("MT");
        requestSubmitDthAddon.setSourceFlag("MT");
        requestSubmitDthAddon.setOrganization("DISH");
        requestSubmitDthAddon.setD2HCustomerID("0");

        return requestSubmitDthAddon;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Exposes the binding that all view updates go through.
     */
    public WatchoDthAddonDetailBinding getActivityBinding() {
        return activityBinding;
    }

    public void setActivityBinding(WatchoDthAddonDetailBinding activityBinding) {
        this.activityBinding = activityBinding;
    }

    /**
     * Returns whether PinStore holds a saved index; the buy handler checks this before any PIN
     * comparison.
     */
    private boolean isEprsWalletSet() {
        boolean pinPartOne = PinStore.hasSavedIndex(context);
        return pinPartOne;
    }

    /** Message dialog with the given Ok action and a Cancel button that dismisses it. */
    public void showConfirmDialog(String message, DialogInterface.OnClickListener action) {
        // Ok runs the given action and Cancel only dismisses; validatePinAndPurchase passes a
        // dismiss action, so both buttons just close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", action);
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
