/*
 * Runs a settings screen where the user first proves an account with its password and then sets,
 * changes or resets a numeric PIN. onCreate takes the entity type from the launching intent or
 * from the session, then initViews looks up the views and picks which panels start visible from
 * the PinStore state and the saved flag. Every button only toggles panel visibility, except two:
 * validate sends a request off the main thread and handles the reply on it, and submit hands the
 * PIN fields to PinSetClickListener. The fields savedFlag, eprsPinSet, oldPinRequired and
 * mainBox.isConsumeTouch are shared between these handlers, and PinSetClickListener reads them
 * too.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import api.ApiService;
import app.api.ApiClientFactory;
import io.reactivex.schedulers.Schedulers;
import app.config2.AppSession;
import app.config2.ErrorDialog;
import io.reactivex.disposables.Disposable;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DeviceIdUtil;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.CheckValidFOSEntityRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.model.EprsAccount.ValidateEprsAcctRequest;
import in.evrolor.model.EprsAccount.ValidateEprsAcctResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.security.SecureRandom;

public class EPRSNewActivity extends Activity {

    /**
     * Created in initViews; PinSetClickListener calls storeVerifiedIndex on this instance to save
     * the new PIN.
     */
    PinStore eprsHelper;
    /**
     * Package-visible because PinSetClickListener checks whether it is visible before it demands
     * an old PIN.
     */
    LinearLayout oldPinBox;
    /**
     * Read once from PinStore.hasSavedIndex in initViews and not updated afterwards, so the cancel
     * and success handlers branch on the state the screen opened with.
     */
    boolean eprsPinSet;
    /**
     * Set to true by change-pin and by cancel when a PIN exists, and to false by a successful
     * reset-pin check or a successful validation; PinSetClickListener parses and verifies the old
     * PIN only while it is true.
     */
    protected boolean oldPinRequired;
    private SessionManager sessionStore;
    private Context activityContext;
    /**
     * Its isConsumeTouch flag is set while a validation request is pending and cleared when the
     * reply or an error arrives.
     */
    private ScreenLinearLayout mainBox;
    private LinearLayout loadProgressBox;
    private Button updateButton;
    private Bundle intentExtras;
    private LinearLayout validateBox;
    private LinearLayout confirmPassBox;
    private LinearLayout passBox;
    private LinearLayout epinBox;
    private EditText accountNoField;
    private EditText passwordField;
    private LinearLayout showPasswordLayout;
    /**
     * Holds "1" once the user has pressed OK on the login-success dialog; it is read again before
     * each validation so the reply handler sees the current value.
     */
    private String savedFlag = "";
    /**
     * A value equal to "FOS", ignoring case, sends validation to validateFosAccount; any other
     * value, including empty, uses validateEprsAccount.
     */
    private String entityType = "";
    private LinearLayout pinChangeBox;
    private TextView pinLabel;
    private CheckBox showPinCheckBox;
    private CheckBox showPasswordCheckBox;
    private TextView smsHeading;
    private Button setPinButton;

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout; it also needs sessionStore already assigned, since getSavedFlag reads from it.
     */
    private void initViews() {

        eprsHelper = new PinStore();
        Button submitButton = findViewById(R.id.btnSubmit);
        Button cancelButton = findViewById(R.id.btnCancel);
        updateButton = findViewById(R.id.btnEditEPRSChange);
        AppCompatButton resetPasswordButton = findViewById(R.id.newresetpassword);
        Button validateButton = findViewById(R.id.btnValidate);
        Button validateCancelButton = findViewById(R.id.btnValidateCancel);
        Button changePinButton = findViewById(R.id.btnChangePin);
        Button resetPinButton = findViewById(R.id.btnResetPin);
        showPasswordCheckBox = findViewById(R.id.showpswCheckbox);
        showPinCheckBox = findViewById(R.id.showpinCheckbox);
        validateBox = findViewById(R.id.validateBox);
        confirmPassBox = findViewById(R.id.confrmPassBox);
        passBox = findViewById(R.id.passBox);
        epinBox = findViewById(R.id.epinBox);
        pinChangeBox = findViewById(R.id.pinChangeBox);
        oldPinBox = findViewById(R.id.oldPinBox);
        showPasswordLayout = findViewById(R.id.showpswlayout);
        mainBox = findViewById(R.id.mainBox);
        loadProgressBox = findViewById(R.id.loadProgressBarBox);


        accountNoField = findViewById(R.id.txtEPRSAccNo);
        passwordField = findViewById(R.id.txtEPRSPassword);
        final EditText oldPinInput = findViewById(R.id.txtOldEPRSPIN);

        final EditText newPinInput = findViewById(R.id.txtEPRSPIN);
        final EditText confirmPinInput = findViewById(R.id.txtEPRSConfirmPIN);

        final EditText confirmPasswordInput = findViewById(R.id.txtCnfrmEPRSPassword);
        pinLabel = findViewById(R.id.lebelPin);
        smsHeading = findViewById(R.id.smsheading);
        smsHeading.setPaintFlags(smsHeading.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setPinButton = findViewById(R.id.btnSetPin);
        // Both values are read before the branch below, because that branch uses them to choose
        // the starting panels.
        savedFlag = getSavedFlag();
        eprsPinSet = PinStore.hasSavedIndex(this);

        // Reveals the new-PIN entry without the old-PIN box, so PinSetClickListener will not ask
        // for an old PIN unless oldPinRequired was set earlier.
        setPinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setPinButton.setVisibility(View.GONE);
                pinLabel.setVisibility(View.VISIBLE);
                epinBox.setVisibility(View.VISIBLE);
                oldPinBox.setVisibility(View.GONE);
            }

        });

        // Pre-fills the account number as "001" followed by the stored int, for example 4521 gives
        // "0014521"; the field is then locked and greyed so the user cannot edit it.
        String entityName = PreferenceReader.getStoredInt(this) + "";
        entityName = "001" + entityName;
        accountNoField.setText(entityName);
        accountNoField.setClickable(false);
        accountNoField.setFocusableInTouchMode(false);
        accountNoField.setEnabled(false);
        accountNoField.setBackgroundColor(Color.parseColor("#CCCCCC"));

        // With no PIN set, the screen opens straight on the password validation form and the
        // action button reads "Set EPRS".
        if (!(eprsHelper.isPinSet(this))) {

            showValidateForm();
            updateButton.setText("Set EPRS");
            epinBox.setVisibility(View.GONE);

        } else {
            try {

                updateButton.setText("Update Password");

                // A saved index together with a saved flag of "1" hides only the set-pin button
                // and leaves the other panels as the layout defines them; any other combination
                // collapses the screen to the set-pin and update buttons.
                if (eprsPinSet && savedFlag.equalsIgnoreCase("1")) {
                    setPinButton.setVisibility(View.GONE);

                } else {
                    setPinButton.setVisibility(View.VISIBLE);
                    validateBox.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    showPasswordLayout.setVisibility(View.GONE);
                    pinChangeBox.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    updateButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);
                }
                // Replaces the "001" pre-fill with the value PinStore returns; if that call
                // throws, the trace is printed and the pre-filled text stays.
                accountNoField.setText(PinStore.getPinPartOne(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

            accountNoField.setFocusable(false);
        }

        // Shows or masks both password fields together; a null transformation method shows plain
        // text.
        showPasswordCheckBox.setOnCheckedChangeListener(new

                                                                CompoundButton.OnCheckedChangeListener() {

                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                        if (isChecked) {
                                                                            passwordField.setTransformationMethod(null);
                                                                            confirmPasswordInput.setTransformationMethod(null);
                                                                        } else {
                                                                            passwordField.setTransformationMethod(new PasswordTransformationMethod());
                                                                            confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                                                                        }
                                                                    }
                                                                });

        // Applies the same show or mask toggle to the new and confirm PIN fields, but not to the
        // old PIN field.
        showPinCheckBox.setOnCheckedChangeListener(new

                                                           CompoundButton.OnCheckedChangeListener() {

                                                               @Override
                                                               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                   if (isChecked) {
                                                                       newPinInput.setTransformationMethod(null);
                                                                       confirmPinInput.setTransformationMethod(null);
                                                                   } else {
                                                                       newPinInput.setTransformationMethod(new PasswordTransformationMethod());
                                                                       confirmPinInput.setTransformationMethod(new PasswordTransformationMethod());
                                                                   }
                                                               }
                                                           });

        // Checks run in order and only the first failure shows a dialog; the flag is read again
        // first so the reply handler uses the current value.
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedFlag = getSavedFlag();

                if (accountNoField.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Please enter Account no.");

                } else if (passwordField.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Please enter Password.");

                } else if (passwordField.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Please enter Password.");

                } else if (confirmPasswordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Please enter Confirm Password.");

                } else if (!passwordField.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Password and Confirm Password are not matching.");

                } else {

                    // The progress box and touch blocking are turned on before the request; the
                    // observer callbacks turn them off again.
                    loadProgressBox.setVisibility(View.VISIBLE);
                    mainBox.isConsumeTouch = true;
                    if (entityType.equalsIgnoreCase("FOS")) {
                        validateFosAccount(accountNoField.getText().toString(),
                                passwordField.getText().toString());

                    } else {
                        // "1.0.0" is kept only when the package lookup throws; otherwise the
                        // installed versionName is sent.
                        String version = "1.0.0";
                        try {
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            version = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        validateEprsAccount(accountNoField.getText().toString(),
                                passwordField.getText().toString(), version, EPRSNewActivity.this);
                    }
                }
            }
        });

        // Cancel on the validation form: if no PIN was saved when the screen opened, it returns to
        // the set-pin and update buttons; otherwise it shows the change-PIN panel, but only while
        // isPinSet still reports a PIN.
        validateCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!eprsPinSet) {

                    showPasswordLayout.setVisibility(View.GONE);
                    validateBox.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    pinChangeBox.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    updateButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);


                } else {
                    if (eprsPinSet) {
                        if (eprsHelper.isPinSet(
                                EPRSNewActivity.this)) {
                            showPasswordLayout.setVisibility(View.GONE);
                            validateBox.setVisibility(View.GONE);
                            confirmPassBox.setVisibility(View.GONE);
                            passBox.setVisibility(View.GONE);
                            accountNoField.setEnabled(false);
                            updateButton.setVisibility(View.VISIBLE);
                            pinChangeBox.setVisibility(View.VISIBLE);
                            pinLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });

        // Change-PIN shows the old-PIN box and sets oldPinRequired, so submit will parse the old
        // PIN and check it with PinStore.matchesSavedIndex.
        changePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinChangeBox.setVisibility(View.GONE);
                epinBox.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.GONE);
                oldPinBox.setVisibility(View.VISIBLE);
                oldPinRequired = true;

            }
        });

        // Reset-PIN asks for the password in a dialog and compares it exactly against
        // PinStore.getPinPartTwo; a match opens new-PIN entry with no old PIN required, while an
        // exception only prints a trace and leaves the screen as it was.
        resetPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EPRSNewActivity.this);
                builder.setTitle("Enter EPRS Password");

                final EditText passwordInput = new EditText(EPRSNewActivity.this);
                builder.setView(passwordInput);

                builder.setPositiveButton("Check", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (PinStore.getPinPartTwo(EPRSNewActivity.this).equals(passwordInput
                                    .getText().toString())) {
                                pinChangeBox.setVisibility(View.GONE);
                                epinBox.setVisibility(View.VISIBLE);
                                updateButton.setVisibility(View.GONE);
                                oldPinBox.setVisibility(View.GONE);
                                oldPinRequired = false;
                            } else {
                                new ErrorDialog().showErrorDialog(EPRSNewActivity.this, "Wrong password.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        // Reopens the validation form, so updating the password goes through the same server check
        // as the first setup.
        updateButton.setOnClickListener(new

                                                View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        showValidateForm();

                                                    }
                                                });

        // Cancel on PIN entry: with no PIN saved at open it returns to the action buttons;
        // otherwise it restores the change-PIN panel and requires the old PIN again.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!eprsPinSet) {

                    validateBox.setVisibility(View.GONE);
                    showPasswordLayout.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    pinChangeBox.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    updateButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);

                } else {
                    pinChangeBox.setVisibility(View.VISIBLE);
                    epinBox.setVisibility(View.GONE);
                    updateButton.setVisibility(View.VISIBLE);
                    oldPinRequired = true;
                }

            }
        });

        // The listener keeps the three PIN inputs and the activity, and reads oldPinRequired and
        // oldPinBox from the activity at click time rather than here.
        submitButton.setOnClickListener(new PinSetClickListener(EPRSNewActivity.this, oldPinInput, newPinInput, confirmPinInput));
    }

    /**
     * Builds the validation request, serializes it to JSON with Gson, passes it through desENC
     * into EncodedRequestt, and posts it with the EPRS client; the call runs on the io scheduler
     * and its callbacks run on the main thread.
     */
    private void validateEprsAccount(String eprsAccNo, String eprsPass, String eprsApkVersion, final Context context) {
        loadProgressBox.setVisibility(View.VISIBLE);


        String imei;
        // When the device id lookup throws, a random number from 0 to 9,999,999 is sent in the
        // IMEI field instead.
        try {
            imei = DeviceIdUtil.getDeviceId(context);
        } catch (Exception e2) {
            SecureRandom r = new SecureRandom();
            imei = String.valueOf(r.nextInt(10000000));
        }

        final ValidateEprsAcctRequest request = new ValidateEprsAcctRequest();
        request.setItzAccountNo(eprsAccNo);
        request.setPassword(eprsPass);
        // The login id is the same stored int that initViews uses to build the "001" account
        // pre-fill.
        request.setLoginId(PreferenceReader.getStoredInt(context) + "");
        request.setVersionNo(eprsApkVersion);
        request.setCellIMEINo(imei);
        request.setEntityType(PreferenceReader.getStoredStringThree(context) + "");
        request.setBizOps(AppSession.getInstance().pageCount + "");


        final Gson mapper = new Gson();
        String jsonResponse = mapper.toJson(request);
        final EncodedRequestt encodedRequest = new EncodedRequestt();
        String encryptedData = new AY().desENC(jsonResponse);
        encodedRequest.setInputData(encryptedData);
        // Final copies that the anonymous observer can capture, so it can save them once the
        // server accepts them.
        final String accountNo = eprsAccNo;
        final String password = eprsPass;

        ApiClientFactory.eprsClient(context).create(ApiService.class)
                .validateEPRSAccount(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onComplete() {


                        if (context != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String body) {


                        // Hides progress and unblocks touch before decoding, so every outcome
                        // below, including an exception, leaves the screen usable; a reply is
                        // accepted only when it parses to a non-null response with error code 0
                        // and a non-null result.
                        try {
                            if (context != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                mainBox.isConsumeTouch = false;

                                String responseData = new String(new AY().desDC(body));

                                ValidateEprsAcctResponse response = mapper.fromJson(responseData, ValidateEprsAcctResponse.class);

                                if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {

                                    // result is "<status>|<message>"
                                    String[] tokens = response.getResult().split("\\|");

                                    loadProgressBox.setVisibility(View.GONE);
                                    mainBox.isConsumeTouch = false;

                                    // Splitting "0|Done" gives ["0","Done"] and succeeds;
                                    // "1|Invalid password" shows "Invalid password"; a result with
                                    // no pipe gives a single token and falls through to the
                                    // generic error.
                                    if (tokens.length > 1) {

                                        final String message = tokens[1];
                                        if (tokens[0].trim().equalsIgnoreCase("0")) {

                                            oldPinRequired = false;

                                            SessionManager sessionManager =
                                                    SessionManager.obtain(context);

                                            // Saves the account number and password under the
                                            // PrefKeys keys; a failure here is swallowed so the
                                            // panels below still update.
                                            try {
                                                sessionManager.putString(PrefKeys.eprsAccountNoKey(), accountNo);
                                                sessionManager.putString(PrefKeys.eprsPasswordKey(), password);

                                            } catch (Exception e) {

                                            }

                                            // A flag of "1" means the success dialog was already
                                            // confirmed once, so the screen goes straight to
                                            // set-pin, or to change-PIN if a PIN existed at open;
                                            // otherwise the dialog is shown and its OK stores the
                                            // flag.
                                            if (savedFlag.equalsIgnoreCase("1")) {

                                                if (!eprsPinSet) {
                                                    setPinButton.setVisibility(View.VISIBLE);
                                                    validateBox.setVisibility(View.GONE);
                                                    confirmPassBox.setVisibility(View.GONE);
                                                    passBox.setVisibility(View.GONE);
                                                    showPasswordLayout.setVisibility(View.GONE);
                                                    updateButton.setVisibility(View.VISIBLE);

                                                } else {
                                                    setPinButton.setVisibility(View.GONE);
                                                    pinLabel.setVisibility(View.VISIBLE);
                                                    pinChangeBox.setVisibility(View.VISIBLE);
                                                    validateBox.setVisibility(View.GONE);
                                                    confirmPassBox.setVisibility(View.GONE);
                                                    passBox.setVisibility(View.GONE);
                                                    showPasswordLayout.setVisibility(View.GONE);
                                                    updateButton.setVisibility(View.VISIBLE);
                                                }
                                            } else {

                                                showMessageDialog(EPRSNewActivity.this, "EPRS is successfully Login.");
                                            }
                                            // On success the action label always becomes "Update
                                            // Password", whichever branch ran above.
                                            updateButton.setText("Update Password");

                                            oldPinBox.setVisibility(View.GONE);


                                        } else {
                                            ErrorDialog errorDialog = new ErrorDialog();
                                            errorDialog.showErrorDialog(EPRSNewActivity.this,
                                                    message.trim());
                                        }
                                    } else {
                                        new ErrorDialog().showErrorDialog(EPRSNewActivity.this,
                                                "Unable to validate EPRS account. Please try again.");
                                    }
                                } else {
                                    new ErrorDialog().showErrorDialog(EPRSNewActivity.this,
                                            "Unable to validate EPRS account. Please try again.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            new ErrorDialog().showErrorDialog(EPRSNewActivity.this,
                                    "Unable to validate EPRS account. Please try again.");
                        }


                    }

                    // Network or server failures hide progress, unblock touch and show the generic
                    // validation error.
                    @Override
                    public void onError(Throwable e) {
                        if (context != null) {
                            loadProgressBox.setVisibility(View.GONE);
                            mainBox.isConsumeTouch = false;
                            new ErrorDialog().showErrorDialog(EPRSNewActivity.this,
                                    "Unable to validate EPRS account. Please try again.");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });
    }


    /**
     * Called by PinSetDialogListener with the new-PIN field just before the activity finishes.
     */
    public void HidekeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * FLAG_SECURE is set before the content view, so the screen cannot be captured in screenshots
     * and its content is hidden in the recent-apps view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_settings);
        sessionStore = SessionManager.obtain(this);
        activityContext = this;
        intentExtras = this.getIntent().getExtras();
        if (intentExtras != null) {
            // An intent extra, even an empty one, takes priority; the session's decrypted entity
            // type is used only when the intent has no extras at all.
            entityType = intentExtras.getString("EntityType", "");
        } else {
            entityType = sessionStore.getDecryptedString(PrefKeys.entityTypeKey());
        }

        AppCompatButton resetPasswordButton = findViewById(R.id.newresetpassword);

        initViews();

    }


    /**
     * Sends username, password, device id and app version as a CheckValidFOSEntityRequest, encoded
     * the same way as the EPRS path but through the FOS client; an empty device id is sent when
     * the lookup throws.
     */
    public void validateFosAccount(String username, String password) {

        loadProgressBox.setVisibility(View.VISIBLE);
        String deviceId = "";
        try {
            deviceId = DeviceIdUtil.getSubscriberOrDeviceId(this);
        } catch (Exception e) {
        }

        String appVersion = "1.0.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        CheckValidFOSEntityRequest req = new CheckValidFOSEntityRequest(username, password, deviceId, appVersion);

        final Gson mapper = new Gson();
        String jsonResponse = mapper.toJson(req);
        final EncodedRequestt encodedRequest = new EncodedRequestt();
        String encryptedData = new AY().desENC(jsonResponse);
        encodedRequest.setInputData(encryptedData);

        ApiClientFactory.fosClient(this).create(ApiService.class)
                .checkValidFOSEntity(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onComplete() {
                        loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String body) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadProgressBox.setVisibility(View.GONE);
                        mainBox.isConsumeTouch = false;
                        new ErrorDialog().showErrorDialog(EPRSNewActivity.this,
                                "Unable to validate EPRS account. Please try again.");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });

    }

    /**
     * Returns the session's saved flag, or an empty string when none is stored, so callers can
     * call equalsIgnoreCase without a null check.
     */
    public String getSavedFlag() {
        String savedFlag = "";

        String flag = sessionStore.getDecryptedString(PrefKeys.savedFlagKey());
        if (flag != null) {
            savedFlag = flag;
        } else {
            savedFlag = "";
        }

        return savedFlag;
    }

    /**
     * Called only from the OK button of showMessageDialog, which sends later successful
     * validations to the saved-flag branch instead.
     */
    public void setSavedFlag() {
        sessionStore.putString(PrefKeys.savedFlagKey(), "1");
    }

    /**
     * Shows the account, password and confirm fields and hides PIN entry and every action button,
     * so the user can only validate or cancel from here.
     */
    protected void showValidateForm() {
        validateBox.setVisibility(View.VISIBLE);
        confirmPassBox.setVisibility(View.VISIBLE);
        passBox.setVisibility(View.VISIBLE);
        showPasswordLayout.setVisibility(View.VISIBLE);
        epinBox.setVisibility(View.GONE);
        accountNoField.setFocusable(true);
        accountNoField.setSelected(true);
        accountNoField.setFocusableInTouchMode(true);
        updateButton.setVisibility(View.GONE);
        pinChangeBox.setVisibility(View.GONE);
        pinLabel.setVisibility(View.GONE);
        setPinButton.setVisibility(View.GONE);
    }

    /**
     * Shows a cancelable message; only pressing OK collapses the form to the set-pin and update
     * buttons and records the saved flag, so dismissing it any other way leaves the form open and
     * the flag unset.
     */
    public void showMessageDialog(final Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        setPinButton.setVisibility(View.VISIBLE);
                        validateBox.setVisibility(View.GONE);
                        confirmPassBox.setVisibility(View.GONE);
                        passBox.setVisibility(View.GONE);
                        showPasswordLayout.setVisibility(View.GONE);
                        updateButton.setVisibility(View.VISIBLE);
                        setSavedFlag();

                        dialog.cancel();

                    }
                });
        final AlertDialog alert = builder.create();
        // show can throw if the activity window is already gone, for example when the reply
        // arrives after the user leaves; the trace is printed and nothing else happens.
        try {
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
