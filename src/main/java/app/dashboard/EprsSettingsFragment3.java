/*
 * Lets the user validate an account and password against a server, then set, change or reset a
 * numeric PIN held through PinStore. onCreate takes the host activity, the arguments and the
 * preference store, and onCreateView inflates the layout once and hands it to bindViews. bindViews
 * picks the first panel from the stored PIN state and attaches every listener. The validate button
 * sends either a FOS or an EPRS request over RxJava, and the response handlers switch panels on
 * the main thread. The handlers share visibility state, oldPinRequired, pinSetFlag and
 * eprsAlreadySet, so each handler's outcome depends on what earlier handlers left behind.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiClientFactory;
import api.ApiService;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.session.PinStore;
import app.session.PreferenceReader;

import app.config2.AppSession;
import app.config2.ErrorDialog;

import util.PrefKeys;
import app.util.SessionManager;
import app.util.DeviceIdUtil;

import in.evrolor.Model.CheckValidFOSEntityRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.model.EprsAccount.ValidateEprsAcctRequest;
import in.evrolor.model.EprsAccount.ValidateEprsAcctResponse;
import in.evrolor.utilities.ScreenLinearLayout;
import in.evrolor.fenlabex.MovieBookingSummeryScreen;

import java.security.SecureRandom;

/**
 * onCreate must run before onCreateView, because bindViews reads screen, hostContext and
 * prefStore, which are only assigned in onCreate.
 */
public class EprsSettingsFragment3 extends BaseLayoutFragment {

    /**
     * Its isConsumeTouch is set true when a validation request starts and set false by the
     * response and error handlers.
     */
    private ScreenLinearLayout mainLayout;
    private LinearLayout epinLayout;
    /**
     * When true, submit compares the parsed old PIN with PinStore.matchesSavedIndex. The
     * change-PIN button and the cancel button on an already-set account set it true. The reset
     * dialog and a successful validation set it false.
     */
    protected boolean oldPinRequired;
    private TextView pinLabel;
    private Button setPinButton;
    protected boolean eprsRequested = false;
    /**
     * Holds the same activity as screen. It is set in onCreate and set again in onResume, and it
     * is the context for most error dialogs.
     */
    private Context hostContext = null;
    private LinearLayout confirmPassLayout;
    private LinearLayout passLayout;
    private LinearLayout loadProgressLayout;
    private Button editButton;
    private LinearLayout validateLayout;
    private LinearLayout showPasswordLayout;
    private LinearLayout oldPinLayout;
    private LinearLayout pinChangeLayout;
    private View rootView;
    /**
     * Copy of the stored flag, or "" when nothing is stored. It is loaded in bindViews and
     * reloaded on each validate click. It becomes "1" in storage only through markPinSet.
     */
    private String pinSetFlag = "";
    private TextView smsHeadingView;
    private CheckBox showPasswordCheck;
    private CheckBox showPinCheck;
    private EditText accountInput;
    private EditText passwordInput;
    private SessionManager prefStore;
    /**
     * Host activity cast in onCreate, so attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    private MovieBookingSummeryScreen screen;
    private Bundle arguments;
    /**
     * Read once in bindViews from PinStore.hasSavedIndex and not refreshed afterwards, so a PIN
     * stored by submit does not change it for this view.
     */
    boolean eprsAlreadySet;
    private PinStore eprsManager;
    /**
     * Taken from the "EntityType" argument and defaulting to "". A case-insensitive "FOS" sends
     * validation through validateFosEntity, and any other value sends it through
     * validateEprsLogin.
     */
    private String entityType = "";

    /**
     * Runs once per fragment instance, from onCreateView. It looks up views, chooses the starting
     * panel, then attaches listeners that close over the local EditTexts below.
     */
    private void bindViews(View view) {
        boolean appEntry = true;
        if (arguments != null) {
            appEntry = arguments.getBoolean("appEntry", true);
        }
        eprsManager = new PinStore();
        Button submitButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnSubmit);
        Button cancelButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnCancel);
        editButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnEditEPRSChange);
        Button validateButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnValidate);
        Button  validateCancelButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnValidateCancel);
        Button changePinButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnChangePin);
        Button resetPinButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnResetPin);
        showPasswordCheck = (CheckBox) view.findViewById(in.evrolor.activity.R.ViewIds.showpswCheckbox);
        showPinCheck = (CheckBox) view.findViewById(in.evrolor.activity.R.ViewIds.showpinCheckbox);
        validateLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.validateBox);
        confirmPassLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.confrmPassBox);
        passLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.passBox);
        epinLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.epinBox);
        pinChangeLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.pinChangeBox);
        oldPinLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.oldPinBox);
        showPasswordLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.showpswlayout);
        mainLayout = (ScreenLinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.mainBox);
        loadProgressLayout = (LinearLayout) view.findViewById(in.evrolor.activity.R.ViewIds.loadProgressBarBox);
        accountInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtEPRSAccNo);
        passwordInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtEPRSPassword);
        final EditText oldPinInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtOldEPRSPIN);
        final EditText pinInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtEPRSPIN);
        final EditText confirmPinInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtEPRSConfirmPIN);
        final EditText confirmPasswordInput = (EditText) view.findViewById(in.evrolor.activity.R.ViewIds.txtCnfrmEPRSPassword);
        pinLabel = (TextView) view.findViewById(in.evrolor.activity.R.ViewIds.lebelPin);
        smsHeadingView = (TextView) view.findViewById(in.evrolor.activity.R.ViewIds.smsheading);
        // ORing in the underline flag keeps whatever paint flags the heading already had.
        smsHeadingView.setPaintFlags(smsHeadingView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        setPinButton = (Button) view.findViewById(in.evrolor.activity.R.ViewIds.btnSetPin);
        // Loaded before the starting-panel branch below, which tests it together with
        // eprsAlreadySet.
        pinSetFlag = loadStoredPinFlag();
        eprsAlreadySet = PinStore.hasSavedIndex(screen);

        // Reveals the new-PIN entry without the old-PIN field. oldPinRequired is left as it is, so
        // its current value still decides whether submit checks an old PIN.
        setPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPinButton.setVisibility(View.GONE);
                pinLabel.setVisibility(View.VISIBLE);
                epinLayout.setVisibility(View.VISIBLE);
                oldPinLayout.setVisibility(View.GONE);
            }
        });

        // Prefills the locked account field with "001" followed by the stored int, so a stored 42
        // shows "00142". When a PIN is already set, the branch below may replace this text.
        accountInput.setText("001" + PreferenceReader.getStoredInt(screen));
        accountInput.setClickable(false);
        accountInput.setFocusableInTouchMode(false);
        accountInput.setEnabled(false);
        accountInput.setBackgroundColor(Color.parseColor("#CCCCCC"));

        // No PIN set: the validation form opens at once and the edit button reads "Set EPRS".
        // Otherwise the button reads "Update Password", and the set-PIN button is hidden only when
        // both a saved index exists and the flag is "1".
        if (!eprsManager.isPinSet(screen)) {
            showValidateForm();
            editButton.setText("Set EPRS");
            epinLayout.setVisibility(View.GONE);
        } else {
            try {
                editButton.setText("Update Password");
                if (eprsAlreadySet && pinSetFlag.equalsIgnoreCase("1")) {
                    setPinButton.setVisibility(View.GONE);
                } else {
                    // Collapses the screen to just the set-PIN and edit buttons, with all entry
                    // panels hidden.
                    setPinButton.setVisibility(View.VISIBLE);
                    validateLayout.setVisibility(View.GONE);
                    confirmPassLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.GONE);
                    showPasswordLayout.setVisibility(View.GONE);
                    pinChangeLayout.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinLayout.setVisibility(View.GONE);
                    oldPinLayout.setVisibility(View.GONE);
                }

                // Replaces the prefilled account number with PinStore's first part. If any call in
                // this try block throws, the trace is printed and the remaining steps in the block
                // are skipped.
                accountInput.setText(PinStore.getPinPartOne(screen));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the try block failed, so the account field stays non-focusable in
            // both cases.
            accountInput.setFocusable(false);
        }

        // A null transformation shows plain text, and a new PasswordTransformationMethod masks it
        // again. The password and confirm fields always switch together.
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    passwordInput.setTransformationMethod(null);
                    confirmPasswordInput.setTransformationMethod(null);

                } else {
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
        // Same masking toggle, applied to the new-PIN and confirm-PIN fields.
        showPinCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    pinInput.setTransformationMethod(null);
                    confirmPinInput.setTransformationMethod(null);
                } else {
                    pinInput.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPinInput.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Only the first failing check shows a dialog. The account is checked after trimming,
        // while the password fields are compared exactly as typed.
        validateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reloaded here so the response handlers branch on the current stored flag, not
                // the value read when the view was bound.
                pinSetFlag = loadStoredPinFlag();

                if (accountInput.getText().toString().trim().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Account no.");
                } else if (passwordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Password.");
                } else if (passwordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Password.");
                } else if (confirmPasswordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Confirm Password.");
                } else if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    new ErrorDialog().showErrorDialog(hostContext, "Password and Confirm Password are not matching.");
                } else {
                    // Shows progress and blocks touches before the request. The response and error
                    // handlers undo both.
                    loadProgressLayout.setVisibility(View.VISIBLE);
                    mainLayout.isConsumeTouch = true;

                    if (entityType.equalsIgnoreCase("FOS")) {
                        validateFosEntity(accountInput.getText().toString().trim(), passwordInput.getText().toString());
                    } else {
                        // Uses the installed version name, and "1.0.0" if the package lookup
                        // throws NameNotFoundException.
                        String appVersion = "";
                        try {
                            PackageInfo manager = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0);
                            appVersion = manager.versionName;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            appVersion = "1.0.0";
                        }
                        validateEprsLogin(accountInput.getText().toString(), passwordInput.getText().toString(), appVersion, screen);
                    }
                }

            }
        });

        // Three outcomes. With no saved index, the screen collapses to the set-PIN and edit
        // buttons. With a saved index and a PIN set, it returns to the change/reset panel. With a
        // saved index but no PIN reported by PinStore, the activity is closed.
        validateCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!eprsAlreadySet) {
                    showPasswordLayout.setVisibility(View.GONE);
                    validateLayout.setVisibility(View.GONE);
                    confirmPassLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.GONE);
                    pinChangeLayout.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinLayout.setVisibility(View.GONE);
                    oldPinLayout.setVisibility(View.GONE);
                } else if (eprsAlreadySet && eprsManager.isPinSet(hostContext)) {
                    showPasswordLayout.setVisibility(View.GONE);
                    validateLayout.setVisibility(View.GONE);
                    confirmPassLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.GONE);
                    accountInput.setEnabled(false);
                    editButton.setVisibility(View.VISIBLE);
                    pinChangeLayout.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.VISIBLE);
                } else {
                    screen.finish();
                }
            }
        });

        // Opens new-PIN entry together with the old-PIN field and requires the old PIN on submit.
        changePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinChangeLayout.setVisibility(View.GONE);
                epinLayout.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                oldPinLayout.setVisibility(View.VISIBLE);
                oldPinRequired = true;
            }
        });

        // Alternative path to a new PIN: the typed text must equal PinStore.getPinPartTwo. On a
        // match the old-PIN field is hidden and oldPinRequired is cleared.
        resetPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(
                        hostContext);
                alert.setTitle("Enter EPRS Password");
                final EditText input = new EditText(
                        hostContext);

                alert.setView(input);

                alert.setPositiveButton("Check",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                try {
                                    // If getPinPartTwo returns null, equals throws
                                    // NullPointerException. The catch below prints it and no
                                    // dialog appears.
                                    if (PinStore.getPinPartTwo(hostContext).equals(input.getText().toString())) {
                                        pinChangeLayout.setVisibility(View.GONE);
                                        epinLayout.setVisibility(View.VISIBLE);
                                        editButton.setVisibility(View.GONE);
                                        oldPinLayout.setVisibility(View.GONE);
                                        oldPinRequired = false;
                                    } else {
                                        new ErrorDialog().showErrorDialog(hostContext, "Wrong password.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                // Cancel only dismisses the dialog and leaves every panel as it was.
                alert.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.cancel();
                            }
                        });
                alert.show();
            }
        });

        // Reopens the account and password form from any state.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showValidateForm();
            }
        });

        // With no saved index, collapses back to the set-PIN and edit buttons. Otherwise it
        // returns to the change/reset panel and sets oldPinRequired, so the next submit checks the
        // old PIN.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!eprsAlreadySet) {
                    validateLayout.setVisibility(View.GONE);
                    showPasswordLayout.setVisibility(View.GONE);
                    confirmPassLayout.setVisibility(View.GONE);
                    passLayout.setVisibility(View.GONE);
                    pinChangeLayout.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.GONE);
                    epinLayout.setVisibility(View.GONE);
                    oldPinLayout.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                } else {
                    pinChangeLayout.setVisibility(View.VISIBLE);
                    epinLayout.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                    oldPinRequired = true;
                }
            }
        });

        // Parses the PINs, checks them in a fixed order and stores the new one. On success the
        // host activity closes.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldPin = 0;
                int pin = 0;

                // The old PIN is parsed only when its field is visible and non-empty and
                // oldPinRequired is true. The new PIN is parsed in the same try, so old "1234"
                // with new "12a4" resets oldPin to 0.
                if (oldPinInput.getVisibility() == View.VISIBLE && oldPinInput.getText().toString().trim().length() > 0) {
                    try {
                        oldPin = oldPinRequired ? Integer.parseInt(oldPinInput.getText().toString().trim()) : 0;
                        // only checks that the new pin is numeric
                        Integer.parseInt(pinInput.getText().toString());
                    } catch (NumberFormatException e) {
                        oldPin = 0;
                    }
                }
                // Any parse failure stops submit. This includes overflow, so "99999999999" exceeds
                // Integer.MAX_VALUE and shows the invalid-PIN dialog.
                if (pinInput.getVisibility() == View.VISIBLE && pinInput.getText().toString().trim().length() > 0) {
                    try {
                        pin = Integer.parseInt(pinInput.getText().toString());
                    } catch (Exception e) {
                        new ErrorDialog().showErrorDialog(hostContext, "Please enter a valid Pin.");
                        return;
                    }
                }
                // An empty old PIN is rejected only while the old-PIN panel is visible and a saved
                // index exists.
                if (oldPinLayout.getVisibility() == View.VISIBLE) {
                    PinStore manager = new PinStore();
                    if (PinStore.hasSavedIndex(screen)) {
                        if (oldPinInput.getText().toString().trim().equalsIgnoreCase("")) {
                            new ErrorDialog().showErrorDialog(hostContext, "Please enter old pin.");
                            return;
                        }
                    }
                }
                // Length is measured after trimming, so "12 " counts as 2 and is rejected. "0123"
                // passes, but it parses to the int 123, and that number is what gets compared and
                // stored.
                if (pinInput.getText().toString().trim().length() < 4) {
                    new ErrorDialog().showErrorDialog(hostContext, "Eprs pin should be minimum 4 character.");
                } else if (pinInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Pin.");
                } else if (confirmPinInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(hostContext, "Please enter Confirm Pin.");
                } else if (!confirmPinInput.getText().toString().equalsIgnoreCase(pinInput.getText().toString())) {
                    new ErrorDialog().showErrorDialog(hostContext, "Pin and Confirm Pin are not matching.");
                } else if (oldPinRequired && !PinStore.matchesSavedIndex(oldPin, hostContext)) {
                    new ErrorDialog().showErrorDialog(hostContext, "Wrong old pin.");
                } else if (eprsManager.storeVerifiedIndex(pin, hostContext)) {
                    // The dialog cannot be cancelled, so Ok is the only way out. Ok hides the
                    // keyboard and closes the host activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            screen);
                    builder.setMessage("EPRS PIN is set successfully.")
                            .setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            screen.HidekeyBoard(pinInput);
                            dialog.cancel();
                            screen.finish();
                        }
                    });

                    AlertDialog alert = builder.create();
                    // If show throws, the trace is printed and the activity stays open, because
                    // nothing else calls finish.
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new ErrorDialog().showErrorDialog(hostContext, "Epin cannot be set.");
                }
            }
        });

    }

    /**
     * Builds a ValidateEprsAcctRequest, serialises it with Gson, passes the JSON through AY's
     * desENC into an EncodedRequestt, and calls validateEPRSAccount on the io scheduler. Results
     * are handled on the main thread.
     */
    private void validateEprsLogin(final String eprsAcc,
                                   final String eprsPassword, final String appVersion,
                                   final Context context) {

        loadProgressLayout.setVisibility(View.VISIBLE);
        String cellImeiNo;
        try {
            cellImeiNo = DeviceIdUtil.getDeviceId(context);
        } catch (Exception e) {
            // If the device id lookup throws, a random number from 0 to 9,999,999 is sent in its
            // place.
            cellImeiNo = String.valueOf(new SecureRandom().nextInt(10000000));
        }
        ValidateEprsAcctRequest request = new ValidateEprsAcctRequest();
        request.setItzAccountNo(eprsAcc);
        request.setPassword(eprsPassword);
        // Concatenating with "" means a null value from the reader is sent as the text "null" and
        // not as a JSON null.
        request.setLoginId(""+ PreferenceReader.getStoredInt(context));
        request.setVersionNo(appVersion);
        request.setCellIMEINo(cellImeiNo);
        request.setEntityType("" + PreferenceReader.getStoredStringThree(context));
        request.setBizOps("" + AppSession.getInstance().pageCount);

        // The same Gson instance is reused in onNext to parse the reply.
        Gson jm = new Gson();
        String input = jm.toJson(request);
        EncodedRequestt enr = new EncodedRequestt();
        enr.setInputData(new AY().desENC(input));
        ApiClientFactory.createSvcClientAlt(context)
                .create(ApiService.class).validateEPRSAccount(enr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The reply goes through AY's desDC and then into ValidateEprsAcctResponse. Only
            // errorCode 0 with a non-null result goes on to the pipe-separated status check.
            @Override
            public void onNext(String response) {
                try {
                    if (context != null) {
                        loadProgressLayout.setVisibility(View.GONE);
                        mainLayout.isConsumeTouch = false;
                        String decrypted = new String(new AY().desDC(response));

                        ValidateEprsAcctResponse resp = jm
                                .fromJson(decrypted, ValidateEprsAcctResponse.class);
                        if (resp != null) {
                            

                            if (resp.getErrorCode() == 0
                                    && resp.getResult() != null) {

                                // result is "status|message"
                                String[] strResult = resp.getResult().split("\\|");

                                loadProgressLayout.setVisibility(View.GONE);
                                mainLayout.isConsumeTouch = false;
                                // "0|Done" splits into status "0" and message "Done" and counts as
                                // success. Any other status shows the message part. A result
                                // without "|" gives one element and is silently ignored, although
                                // progress is already hidden.
                                if (strResult.length > 1) {
                                    String res = strResult[1];
                                    if (strResult[0].trim().equalsIgnoreCase("0")) {
                                        // requireContext throws if the fragment is detached, and
                                        // the outer catch then shows the generic error. Exceptions
                                        // from putString alone are swallowed and validation still
                                        // counts as successful.
                                        SessionManager sharedPreferences = SessionManager.obtain(requireContext());
                                        try {
                                            sharedPreferences.putString(PrefKeys.eprsAccountKey(), eprsAcc);
                                            sharedPreferences.putString(PrefKeys.eprsPasswordKey(), eprsPassword);
                                        } catch (Exception e) {

                                        }
                                        oldPinRequired = false;
                                        // Flag "1" without a saved index offers the set-PIN
                                        // button. Flag "1" with a saved index shows the
                                        // change/reset panel. Any other flag shows a message
                                        // dialog whose Ok calls markPinSet.
                                        if (pinSetFlag.equalsIgnoreCase("1") && !eprsAlreadySet) {
                                            setPinButton.setVisibility(View.VISIBLE);
                                            validateLayout.setVisibility(View.GONE);
                                            confirmPassLayout.setVisibility(View.GONE);
                                            passLayout.setVisibility(View.GONE);
                                            showPasswordLayout.setVisibility(View.GONE);
                                            editButton.setVisibility(View.VISIBLE);
                                        } else if (pinSetFlag.equalsIgnoreCase("1") && eprsAlreadySet) {
                                            setPinButton.setVisibility(View.GONE);
                                            pinLabel.setVisibility(View.VISIBLE);
                                            pinChangeLayout.setVisibility(View.VISIBLE);
                                            validateLayout.setVisibility(View.GONE);
                                            confirmPassLayout.setVisibility(View.GONE);
                                            passLayout.setVisibility(View.GONE);
                                            showPasswordLayout.setVisibility(View.GONE);
                                            editButton.setVisibility(View.VISIBLE);
                                        } else {
                                            showMessageDialog(context, "EPRS is successfully Login.");
                                        }
                                        // Applies after all three success branches, so from here
                                        // on the edit button reopens the form as an update.
                                        editButton.setText("Update Password");
                                        oldPinLayout.setVisibility(View.GONE);
                                    } else {
                                        new ErrorDialog().showErrorDialog(
                                                context, res.trim());
                                    }
                                }
                            } else {
                                new ErrorDialog().showErrorDialog(context, "Unable to validate EPRS account.");
                            }
                        } else {
                            new ErrorDialog().showErrorDialog(context, "Unable to validate EPRS account.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mainLayout.isConsumeTouch = false;
                    new ErrorDialog().showErrorDialog(context, "Unable to validate EPRS account.");
                }
            }

            // Network or stream errors clear progress and touch blocking and show one generic
            // message.
            @Override
            public void onError(Throwable e) {
                if (context != null) {
                    loadProgressLayout.setVisibility(View.GONE);
                    mainLayout.isConsumeTouch = false;
                    new ErrorDialog().showErrorDialog(context, "Unable to validate EPRS account.");
                }
            }

            // Hides progress only. Touch blocking is lifted by onNext or onError.
            @Override
            public void onComplete() {
                if (context != null) {
                    loadProgressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same round trip as validateEprsLogin but through a different client and endpoint. The
     * decoded reply is read directly as a "status|message" string, with no JSON wrapper.
     */
    public void validateFosEntity(String eprsAcc, String eprsPassword) {
        loadProgressLayout.setVisibility(View.VISIBLE);
        String cellImeiNo = "";
        try {
            // A failed lookup leaves cellImeiNo as "", and that empty value is sent.
            cellImeiNo = DeviceIdUtil.getSubscriberOrDeviceId(screen);
        } catch (Exception e) {

        }
        String appVersion = "";
        try {
            PackageInfo manager = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0);
            appVersion = manager.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            // The same "1.0.0" fallback is used if the package info cannot be found.
            appVersion ="1.0.0";
        }

        CheckValidFOSEntityRequest request = new CheckValidFOSEntityRequest(eprsAcc, eprsPassword, cellImeiNo, appVersion);
        Gson jm = new Gson();
        String json = jm.toJson(request);
        EncodedRequestt enr = new EncodedRequestt();
        enr.setInputData(new AY().desENC(json));
        ApiClientFactory.createApiCallClientAltHttps(screen)
                .create(ApiService.class).checkValidFOSEntity(enr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                // An empty response skips all handling here, and progress is then hidden only by
                // onComplete.
                if (!response.isEmpty()) {
                   String decrypted = new String(new AY().desDC(response));
                   // result is "status|message"
                   String[] strResult = decrypted.split("\\|");

                   loadProgressLayout.setVisibility(View.GONE);
                   mainLayout.isConsumeTouch = false;
                   if (strResult.length > 1) {
                       String res = strResult[1];
                       if (strResult[0].trim().equalsIgnoreCase("0")) {
                           oldPinRequired = false;
                           // Flag "1" always collapses the form. The set-PIN button appears when
                           // no index is saved, and the change/reset panel appears when one is.
                           if (pinSetFlag.equalsIgnoreCase("1")) {
                               if (!eprsAlreadySet) {
                                   setPinButton.setVisibility(View.VISIBLE);
                               } else {
                                   setPinButton.setVisibility(View.GONE);
                                   pinLabel.setVisibility(View.VISIBLE);
                                   pinChangeLayout.setVisibility(View.VISIBLE);
                               }
                               validateLayout.setVisibility(View.GONE);
                               confirmPassLayout.setVisibility(View.GONE);
                               passLayout.setVisibility(View.GONE);
                               showPasswordLayout.setVisibility(View.GONE);
                               editButton.setVisibility(View.VISIBLE);
                           } else {
                               // The message dialog's Ok later stores flag "1" through markPinSet.
                               showMessageDialog(hostContext, "EPRS is successfully Login.");
                               // Runs right after the dialog is shown, without waiting for Ok. It
                               // saves whatever the password field holds at that moment.
                               saveEprsPassword();
                           }
                           editButton.setText("Update Password");
                           oldPinLayout.setVisibility(View.GONE);
                       } else {
                           new ErrorDialog().showErrorDialog(hostContext, res.trim());
                       }

                   }

                }
            }

            // Same generic error handling as in validateEprsLogin.
            @Override
            public void onError(Throwable e) {
                loadProgressLayout.setVisibility(View.GONE);
                mainLayout.isConsumeTouch = false;
                new ErrorDialog().showErrorDialog(hostContext, "Unable to validate EPRS account.");
            }

            @Override
            public void onComplete() {
                loadProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must complete before onCreateView. A null arguments bundle leaves entityType as "", which
     * selects the EPRS path.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = screen = ((MovieBookingSummeryScreen) getActivity());
        arguments = getArguments();

        if (arguments != null) {
            entityType = arguments.getString("EntityType", "");
        }

        prefStore = SessionManager.obtain(screen);
    }

    /**
     * Reads the key twice and maps null to "", so callers can call equalsIgnoreCase without a null
     * check.
     */
    public String loadStoredPinFlag() {
        return prefStore.getString(PrefKeys.pinFlagKey()) != null
                ? prefStore.getString(PrefKeys.pinFlagKey())
                : "";
    }

    /**
     * Writes "1", the only value that bindViews and the response handlers treat as the flag being
     * set.
     */
    public void markPinSet() {
        prefStore.putString(PrefKeys.pinFlagKey(), "1");
    }

    /**
     * rootView is kept for the fragment's lifetime, so bindViews and its listeners are set up
     * once. Later calls return the same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savekedInstance) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    /**
     * Opens the account and password form and hides every PIN control and the edit and set-PIN
     * buttons. It makes the account field focusable but does not change its enabled state.
     */
    protected void showValidateForm() {
        validateLayout.setVisibility(View.VISIBLE);
        confirmPassLayout.setVisibility(View.VISIBLE);
        passLayout.setVisibility(View.VISIBLE);
        showPasswordLayout.setVisibility(View.VISIBLE);
        epinLayout.setVisibility(View.GONE);
        accountInput.setFocusable(true);
        accountInput.setSelected(true);
        accountInput.setFocusableInTouchMode(true);
        editButton.setVisibility(View.GONE);
        pinChangeLayout.setVisibility(View.GONE);
        pinLabel.setVisibility(View.GONE);
        setPinButton.setVisibility(View.GONE);
    }

    /**
     * Stores the current password text under savedPasswordKey. It is called only from the FOS
     * success path.
     */
    public void saveEprsPassword() {
        prefStore.putString(PrefKeys.savedPasswordKey(), passwordInput.getText().toString());
    }

    /**
     * Cancelable, so dismissing the dialog with back skips the Ok handler. In that case markPinSet
     * is never called and the panels stay as they were.
     */
    public void showMessageDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Collapses the form to the set-PIN and edit buttons, then stores flag "1", so a
                // later bindViews or validation sees the flag as set.
                setPinButton.setVisibility(View.VISIBLE);
                validateLayout.setVisibility(View.GONE);
                confirmPassLayout.setVisibility(View.GONE);
                passLayout.setVisibility(View.GONE);
                showPasswordLayout.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                markPinSet();
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        // If show throws, the trace is printed and the panel changes and markPinSet above do not
        // happen.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-assigns hostContext from screen on each resume and sets the toolbar title through the
     * host activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        hostContext = screen;
        screen.setToolbarContent("EPRS Settings");
    }

    /**
     * Layout inflated by onCreateView. It must contain every view id that bindViews looks up.
     */
    @Override
    public int getLayoutResId() {
        return in.evrolor.activity.R.layout.fragment_settings;
    }
}
