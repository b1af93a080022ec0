/*
 * Lets the user register EPRS account credentials, set, change or reset a local transaction PIN,
 * and request a server-side EPRS password reset, all on one screen whose panels are shown or
 * hidden by button handlers. onAttach(Context) captures the dashboard activity, onCreate reads the
 * arguments and session store from it, and onCreateView inflates the layout once and calls
 * initViews to wire every listener. Account validation and password reset serialize a request with
 * Gson, pass it through AY, send it via ApiService on the io scheduler and handle the reply on the
 * main thread. The fields epinSet, pinStatus and changingPin are shared by the handlers and decide
 * which panels appear and whether Submit checks the old PIN.
 */
package app.dashboard;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.config2.ErrorDialog;
import com.google.gson.Gson;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.MLMDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EprsAccount.ValidateEprsAcctRequest;
import in.evrolor.model.EprsAccount.ValidateEprsAcctResponse;
import in.evrolor.models.ResetPasswordRequest;
import in.evrolor.models.winnerdetails.ResetPasswordMainResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.security.SecureRandom;

public class EprsSettingsFragment2 extends Fragment {

    /**
     * Custom layout whose isConsumeTouch flag is set to true while validation is in flight, and
     * cleared in onError or once a parsable result arrives.
     */
    private ScreenLinearLayout mainBox;
    /**
     * Progress overlay shown when validation starts and hidden again in onError, onNext and
     * onComplete.
     */
    private LinearLayout loadProgressBox;
    private EditText accountNoField, passwordField;
    private Button editEprsButton;
    protected boolean resetFlag = false;
    String lastMessage = null;
    /**
     * Set by the Activity overload of onAttach, which the androidx super call in onAttach(Context)
     * invokes; the reset-password flow uses it for package info and its error dialogs.
     */
    private Activity hostActivity;

    private LinearLayout oldPinBox, pinChangeBox, epinBox, validateBox;
    /**
     * Created in initViews; its instance methods isPinSet and storeVerifiedIndex decide the
     * initial panel state and save a new PIN.
     */
    private PinStore eprsHelper;
    private LinearLayout confirmPassBox, passBox;

    private CheckBox showPasswordCheckBox, showPinCheckBox;
    private LinearLayout showPasswordLayout;
    private Button setPinButton;
    private TextView pinLabel, smsHeading;

    /**
     * Assigned only in initViews from PinStore.hasSavedIndex, so later cancel and validation
     * handlers still see the value from when the view was first built.
     */
    boolean epinSet;
    /**
     * When true, Submit must parse an old PIN and pass PinStore.matchesSavedIndex before the new
     * PIN is stored. Change PIN and the Cancel path with epinSet set it to true; Reset PIN and a
     * successful validation set it to false.
     */
    protected boolean changingPin;
    /**
     * Filled by casting the attach context, so the fragment must be hosted by MLMDashboardActivity
     * or attaching throws ClassCastException.
     */
    private MLMDashboardActivity dashboardActivity;
    private Bundle arguments;

    /**
     * Mirror of dashboardActivity, assigned in onCreate and again in every onResume; the dialogs
     * and PinStore calls read it.
     */
    private Context context = null;
    private SessionManager preferenceStore;
    /**
     * Holds "1" once the user has been through the PIN prompt (markPinPrompted writes it),
     * otherwise the stored value or empty; it is re-read at view setup and on each Validate click.
     */
    private String pinStatus = "";
    /**
     * Taken from the "EntityType" argument; a value equal to "FOS", ignoring case, makes the
     * Validate button do nothing after its field checks pass.
     */
    private String entityType = "";
    /**
     * Used to hand resetEprsPassword to the confirm dialog as a method reference.
     */
    EprsSettingsFragment2 fragmentSelf = this;
    /**
     * Cached view, so onCreateView inflates and runs initViews only once for each fragment
     * instance.
     */
    private View rootView;

    private ImageView editEprsHelpIcon;

    /**
     * Builds a ResetPasswordRequest from session values and device data, serializes it to JSON,
     * passes it through AY.desENC and posts it with resetPassword. It counts as a success only
     * when errorCode is 0, result.responseCode is 200 and result.data is non-null; every other
     * outcome shows an error dialog with the server message or the generic string.
     */
    private void resetEprsPassword() {
        final DialogHelper2 helper = new DialogHelper2(getContext());
        // Offline, no progress is shown and no request is built; the else branch shows the
        // connect-to-internet message.
        if (helper.isConnected()) {
            helper.showProgress();
            String packageName = hostActivity.getPackageName();
            PackageInfo pInfo = null;
            try {
                pInfo = hostActivity.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // An empty version string is sent when the package lookup fails.
            String versionName = (pInfo != null) ? pInfo.versionName : "";
            ResetPasswordRequest r = new ResetPasswordRequest();
            // The stored entity id must be a decimal integer string, or Integer.parseInt throws
            // here after the progress dialog is already visible.
            r.setEntityID(Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys.entityIdKey())));
            // The device id is fetched up to three times; a null or empty id is replaced by "00".
            r.setCellIMEINo((DeviceIdUtil.getDeviceId(context) != null && DeviceIdUtil.getDeviceId(context).length() > 0)
                    ? DeviceIdUtil.getDeviceId(context) : "00");
            r.setEntityType(preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()));
            r.setAppType(ChannelIds.retryLimit);
            r.setAppVersionNo(versionName);
            // The stored device id is used only when it is non-null and non-empty, and the literal
            // "abc" is sent otherwise.
            r.setDeviceID((preferenceStore.getDecryptedString(PrefKeys.deviceIdKey()) != null
                    && preferenceStore.getDecryptedString(PrefKeys.deviceIdKey()).length() > 0)
                    ? preferenceStore.getDecryptedString(PrefKeys.deviceIdKey()) : "abc");

            // JSON INPUT
            Gson jsonMapper = new Gson();
            String json = jsonMapper.toJson(r);

            EncodedRequestt encodedRequest = new EncodedRequestt();
            // The request body carries only the desENC output of the JSON, in its inputData field.
            encodedRequest.setInputData(new AY().desENC(json));

            // Api Call Initialize
            ApiService apiService = ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class);
            // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) lets
            // the callbacks touch views and dialogs directly.
            apiService.resetPassword(encodedRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            helper.dismissProgress();
                            // Uses the throwable's message when it has one, otherwise the generic
                            // something_wrong string.
                            String msg = (e.getMessage() != null && !e.getMessage().isEmpty())
                                    ? e.getMessage() : getResources().getString(R.string.something_wrong);
                            DialogHelper2.showErrorDialog(msg, dashboardActivity);
                        }

                        @Override
                        public void onNext(String jsObjStr) {
                            helper.dismissProgress();
                            // A null or empty body skips parsing and goes straight to the generic
                            // error at the end of this method.
                            if (jsObjStr != null && !jsObjStr.isEmpty()) {
                                AY nativeDes = new AY();
                                // The reply is passed through AY.desDC and the resulting bytes are
                                // turned into a String with the platform default charset before
                                // Gson parses it.
                                String decodedStr = new String(nativeDes.desDC(jsObjStr));
                                Gson jsonMapper = new Gson();
                                ResetPasswordMainResponse resetPasswordMainResponse = jsonMapper.fromJson(decodedStr,
                                        ResetPasswordMainResponse.class);
                                // Outer check is the transport errorCode; the inner check at the
                                // next level is the business responseCode inside result.
                                if (resetPasswordMainResponse != null && resetPasswordMainResponse.getErrorCode() == 0) {
                                    if (resetPasswordMainResponse.getResult() != null && resetPasswordMainResponse.getResult().getResponseCode() == 200) {
                                        if (resetPasswordMainResponse.getResult().getData() != null) {
                                            // On success the reset counter is stored as "0" and
                                            // the saved EPRS password is set to empty, so the user
                                            // has to enter the new SMS password through Update
                                            // Password.
                                            preferenceStore.putString(PrefKeys.resetCountKey(), Integer.toString(0));
                                            preferenceStore.putString(PrefKeys.eprsPasswordKey(), "");
                                            ErrorDialog ed = new ErrorDialog();
                                            ed.showErrorDialog(hostActivity, resetPasswordMainResponse.getResult().getData().getMessage());
                                        } else {
                                            ErrorDialog ed = new ErrorDialog();
                                            // responseCode 200 but no data object: the server's
                                            // responseMessage is shown instead.
                                            ed.showErrorDialog(hostActivity, resetPasswordMainResponse.getResult().getResponseMessage());
                                        }
                                    } else {
                                        ErrorDialog ed = new ErrorDialog();
                                        // A non-200 responseCode shows result.responseMessage; a
                                        // null result falls back to the generic string.
                                        ed.showErrorDialog(hostActivity, resetPasswordMainResponse.getResult() != null
                                                ? resetPasswordMainResponse.getResult().getResponseMessage()
                                                : getResources().getString(R.string.something_wrong));
                                    }
                                } else {
                                    // A non-zero errorCode or an unparsable reply shows resultDesc
                                    // when it is non-empty, otherwise the generic string.
                                    String msg = (resetPasswordMainResponse != null && resetPasswordMainResponse.getResultDesc() != null
                                            && !resetPasswordMainResponse.getResultDesc().isEmpty())
                                            ? resetPasswordMainResponse.getResultDesc()
                                            : getResources().getString(R.string.something_wrong);
                                    ErrorDialog ed = new ErrorDialog();
                                    ed.showErrorDialog(hostActivity, msg);
                                }
                            } else {
                                ErrorDialog ed = new ErrorDialog();
                                ed.showErrorDialog(hostActivity, getResources().getString(R.string.something_wrong));
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            DialogHelper2.showErrorDialog("Please connect to internet.", dashboardActivity);
        }
    }

    /**
     * Binds every view, sets the first panel state from the stored credentials and PIN flags, and
     * installs all click and check listeners; it runs once, from onCreateView.
     */
    private void initViews(View rootView) {

        Bundle args = this.arguments;
        // appEntry is false when there are no arguments but defaults to true when arguments exist
        // without the key; for example, null args give the title "Settings", and args holding only
        // "EntityType" give "EPRS Login".
        boolean appEntry = false;
        if (args != null) {
            appEntry = args.getBoolean("appEntry", true);
        }

        eprsHelper = new PinStore();

        Button btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        editEprsButton = (Button) rootView.findViewById(R.id.btnEditEPRSChange);
        Button btnValidate = (Button) rootView.findViewById(R.id.btnValidate);
        Button btnValidateCancel = (Button) rootView.findViewById(R.id.btnValidateCancel);
        Button btnChangePin = (Button) rootView.findViewById(R.id.btnChangePin);
        Button btnResetPin = (Button) rootView.findViewById(R.id.btnResetPin);

        showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.showpswCheckbox);
        showPinCheckBox = (CheckBox) rootView.findViewById(R.id.showpinCheckbox);

        validateBox = (LinearLayout) rootView.findViewById(R.id.validateBox);
        confirmPassBox = (LinearLayout) rootView.findViewById(R.id.confrmPassBox);
        passBox = (LinearLayout) rootView.findViewById(R.id.passBox);
        epinBox = (LinearLayout) rootView.findViewById(R.id.epinBox);
        
        TextView hintHeader = (TextView) rootView.findViewById(R.id.hintlHeader);
        hintHeader.setVisibility(View.VISIBLE);

        Button btnResetPassword = (AppCompatButton) rootView.findViewById(R.id.newresetpassword);
        btnResetPassword.setVisibility(View.VISIBLE);
        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper2 dialogHelper = new DialogHelper2(context);
                // resetEprsPassword is passed to the confirm dialog as its action rather than
                // being called here.
                dialogHelper.showConfirmDialogWith("This will reset your EPRS password. The new password will be sent on your registered mobile number. Once you receive your new password on SMS, you need to update it in \"EPRS Settings\" using \"Update Password\" option. Do you want to proceed?", fragmentSelf::resetEprsPassword);
            }
        });

        editEprsHelpIcon = (ImageView) rootView.findViewById(R.id.editeprshelp);
        editEprsHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper2.showInfoDialog("Update Password/Set EPRS", "If you have changed or reset your password, use this option to update it in the app.", context);
            }
        });

        ImageView changePinHelpIcon = (ImageView) rootView.findViewById(R.id.changepinhelp);
        changePinHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper2.showInfoDialog("Change PIN", "If you want to change your transaction PIN, use this option. You need to know your current PIN.", context);
            }
        });

        ImageView resetPinHelpIcon = (ImageView) rootView.findViewById(R.id.resetpinhelp);
        resetPinHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper2.showInfoDialog("Reset PIN", "If you have forgotten your transaction PIN, use this option. You need to know your EPRS password to reset your PIN.", context);
            }
        });

        pinChangeBox = (LinearLayout) rootView.findViewById(R.id.pinChangeBox);
        oldPinBox = (LinearLayout) rootView.findViewById(R.id.oldPinBox);

        showPasswordLayout = (LinearLayout) rootView.findViewById(R.id.showpswlayout);
        mainBox = (ScreenLinearLayout) rootView.findViewById(R.id.mainBox);
        loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);

        accountNoField = (EditText) rootView.findViewById(R.id.txtEPRSAccNo);
        passwordField = (EditText) rootView.findViewById(R.id.txtEPRSPassword);
        final EditText oldPinField = (EditText) rootView.findViewById(R.id.txtOldEPRSPIN);
        final EditText pinField = (EditText) rootView.findViewById(R.id.txtEPRSPIN);
        final EditText confirmPinField = (EditText) rootView.findViewById(R.id.txtEPRSConfirmPIN);
        final EditText confirmPassField = (EditText) rootView.findViewById(R.id.txtCnfrmEPRSPassword);

        pinLabel = (TextView) rootView.findViewById(R.id.lebelPin);
        smsHeading = (TextView) rootView.findViewById(R.id.smsheading);
        smsHeading.setPaintFlags(smsHeading.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setPinButton = (Button) rootView.findViewById(R.id.btnSetPin);

        // Both flags are read before the visibility decisions below depend on them.
        pinStatus = getPinStatus();
        epinSet = PinStore.hasSavedIndex(dashboardActivity);

        // Set PIN opens the new-PIN entry without the old-PIN box; Submit then checks the old PIN
        // only when changingPin is true.
        setPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPinButton.setVisibility(View.GONE);
                pinLabel.setVisibility(View.VISIBLE);
                epinBox.setVisibility(View.VISIBLE);
                oldPinBox.setVisibility(View.GONE);
            }
        });

        // Temporary text of "001" plus the stored integer; when credentials are saved it is
        // replaced at the getPinPartOne call below.
        accountNoField.setText("001" + PreferenceReader.getStoredInt(dashboardActivity));

        // The account number is read-only and greyed here; showLoginForm makes it focusable again.
        accountNoField.setClickable(false);
        accountNoField.setFocusableInTouchMode(false);
        accountNoField.setEnabled(false);
        accountNoField.setBackgroundColor(Color.parseColor("#CCCCCC"));

        if (!appEntry) {
            dashboardActivity.titleTv.setText("Settings");
        } else {
            dashboardActivity.titleTv.setText("EPRS Login");
        }

        // Two starting states: if isPinSet reports false the login form is shown with the button
        // "Set EPRS", otherwise the button reads "Update Password" and the PIN controls apply.
        if (!eprsHelper.isPinSet(dashboardActivity)) {
            showLoginForm();
            editEprsButton.setText("Set EPRS");
            epinBox.setVisibility(View.GONE);
        } else {
            try {
                editEprsButton.setText("Update Password");
                // Set PIN is hidden only when a saved index exists and pinStatus is "1"; in any
                // other case every form is collapsed and only Set PIN and Update Password remain.
                if (epinSet && pinStatus.equalsIgnoreCase("1")) {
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
                    editEprsButton.setVisibility(View.VISIBLE);


                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);
                }
                // Any exception in this block is printed, and the account field then keeps the
                // "001" text set above.
                accountNoField.setText(PinStore.getPinPartOne(dashboardActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            accountNoField.setFocusable(false);
        }

        // A null transformation method shows the text in plain form; a new
        // PasswordTransformationMethod masks it again, for both password fields at once.
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordField.setTransformationMethod(null);
                    confirmPassField.setTransformationMethod(null);

                } else {
                    passwordField.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPassField.setTransformationMethod(new PasswordTransformationMethod());

                }
            }
        });

        // Same masking toggle, applied to the new PIN and confirm PIN fields.
        showPinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pinField.setTransformationMethod(null);
                    confirmPinField.setTransformationMethod(null);

                } else {
                    pinField.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPinField.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        // Checks run in order and only the first failure is shown; for example, password "abc"
        // with confirm "abd" gets past the empty checks and shows the not-matching message.
        btnValidate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // pinStatus is re-read so that the success handler in validateEprsAccount sees the
                // current stored value.
                pinStatus = getPinStatus();
                if (accountNoField.getText().toString().trim().contentEquals("")) {
                    ErrorDialog ed = new ErrorDialog();
                    ed.showErrorDialog(context, "Please enter Account no.");
                } else if (passwordField.getText().toString().contentEquals("")) {
                    ErrorDialog ed = new ErrorDialog();
                    ed.showErrorDialog(context, "Please enter Password.");
                } else if (passwordField.getText().toString().contentEquals("")) {
                    ErrorDialog ed = new ErrorDialog();
                    ed.showErrorDialog(context, "Please enter Password.");
                } else if (confirmPassField.getText().toString().contentEquals("")) {
                    ErrorDialog ed = new ErrorDialog();
                    ed.showErrorDialog(context, "Please enter Confirm Password.");
                } else if (!passwordField.getText().toString().equals(confirmPassField.getText().toString())) {

                    ErrorDialog ed = new ErrorDialog();
                    ed.showErrorDialog(context, "Password and Confirm Password are not matching.");
                } else {

                    // For entity type "FOS" no request is sent and no message appears.
                    if (!entityType.equalsIgnoreCase("FOS")) {
                        loadProgressBox.setVisibility(View.VISIBLE);
                        mainBox.isConsumeTouch = true;
                        PackageInfo pInfo = null;
                        String versionName = "";
                        try {
                            pInfo = dashboardActivity.getPackageManager().getPackageInfo(dashboardActivity.getPackageName(), 0);

                            versionName = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            // When the package lookup fails, "1.0.0" is sent as the version.
                            versionName = "1.0.0";
                        }
                        validateEprsAccount(accountNoField.getText().toString().trim(), passwordField.getText().toString(), versionName, dashboardActivity);
                    }
                }
            }

        });
        // Cancel on the login form has three outcomes: with no saved index it returns to the Set
        // PIN and Update Password buttons; with a saved index and stored credentials it returns to
        // the PIN change panel; otherwise it pops the back stack.
        btnValidateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!epinSet) {
                    showPasswordLayout.setVisibility(View.GONE);
                    validateBox.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    pinChangeBox.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    editEprsButton.setVisibility(View.VISIBLE);
                    editEprsHelpIcon.setVisibility(View.VISIBLE);

                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);
                } else if (epinSet && eprsHelper.isPinSet(context)) {

                    showPasswordLayout.setVisibility(View.GONE);
                    validateBox.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    accountNoField.setEnabled(false);
                    editEprsButton.setVisibility(View.VISIBLE);
                    editEprsHelpIcon.setVisibility(View.VISIBLE);

                    pinChangeBox.setVisibility(View.VISIBLE);
                    pinLabel.setVisibility(View.VISIBLE);

                } else {
                    dashboardActivity.getSupportFragmentManager().popBackStack();
                }

            }
        });

        // Change PIN shows both the old and new PIN fields and sets changingPin, so Submit checks
        // the old PIN against the saved one.
        btnChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pinChangeBox.setVisibility(View.GONE);
                epinBox.setVisibility(View.VISIBLE);
                editEprsButton.setVisibility(View.GONE);
                editEprsHelpIcon.setVisibility(View.GONE);
                oldPinBox.setVisibility(View.VISIBLE);

                changingPin = true;
            }
        });

        // Reset PIN asks for the EPRS password and compares it with PinStore.getPinPartTwo. On a
        // match it opens new-PIN entry without the old-PIN box and clears changingPin, so Submit
        // skips the old-PIN check; any exception during the comparison is only printed.
        btnResetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Enter EPRS Password");

                final EditText passwordInput = new EditText(context);
                alert.setView(passwordInput);

                alert.setPositiveButton("Check", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        try {
                            if (PinStore.getPinPartTwo(context).equals(passwordInput.getText().toString())) {
                                pinChangeBox.setVisibility(View.GONE);
                                epinBox.setVisibility(View.VISIBLE);
                                editEprsButton.setVisibility(View.GONE);
                                oldPinBox.setVisibility(View.GONE);

                                changingPin = false;
                            } else {
                                ErrorDialog ed = new ErrorDialog();
                                ed.showErrorDialog(context, "Wrong password.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();

            }
        });

        // Update Password / Set EPRS reopens the login form, hiding the PIN panels.
        editEprsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoginForm();
            }
        });
        // With no saved index Cancel collapses everything back to the Set PIN and Update Password
        // buttons; otherwise it returns to the change panel and sets changingPin to true.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!epinSet) {
                    validateBox.setVisibility(View.GONE);
                    showPasswordLayout.setVisibility(View.GONE);
                    confirmPassBox.setVisibility(View.GONE);
                    passBox.setVisibility(View.GONE);
                    pinChangeBox.setVisibility(View.GONE);
                    pinLabel.setVisibility(View.GONE);
                    setPinButton.setVisibility(View.VISIBLE);
                    editEprsButton.setVisibility(View.VISIBLE);
                    editEprsHelpIcon.setVisibility(View.VISIBLE);

                    pinLabel.setVisibility(View.GONE);
                    epinBox.setVisibility(View.GONE);
                    oldPinBox.setVisibility(View.GONE);

                    setPinButton.setVisibility(View.VISIBLE);

                } else {
                    pinChangeBox.setVisibility(View.VISIBLE);
                    epinBox.setVisibility(View.GONE);
                    editEprsButton.setVisibility(View.VISIBLE);
                    editEprsHelpIcon.setVisibility(View.VISIBLE);

                    changingPin = true;
                }

            }
        });

        // The numbers are parsed first, then checked against the visible old-PIN box, length,
        // confirmation and old-PIN match, and only then saved through storeVerifiedIndex. For
        // example, with changingPin true and an empty old PIN the parse fails and "Please enter
        // old pin." is shown; a new PIN of "12a4" shows "Please enter a valid Pin."
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int oldPin, newPin;
                try {
                    // The old PIN is parsed only while changing; otherwise it stays 0 and is not
                    // used.
                    oldPin = (changingPin) ? Integer.parseInt(oldPinField.getText().toString().trim()) : 0;

                    // This parse only checks the format and throws for non-numeric or out-of-range
                    // text, such as "9999999999", which exceeds int; the value is read again just
                    // below.
                    Integer.parseInt(pinField.getText().toString());

                    newPin = 0;
                    try {
                        // Leading zeros are lost here: "0123" passes the four-character length
                        // check below but is stored as 123.
                        newPin = Integer.parseInt(pinField.getText().toString());
                    } catch (Exception e) {
                    }
                } catch (NumberFormatException e) {
                    new ErrorDialog().showErrorDialog(context, changingPin && oldPinField.getText().toString().trim().isEmpty() ? "Please enter old pin."
                            : pinField.getText().toString().trim().isEmpty() ? "Please enter Pin." : "Please enter a valid Pin.");
                    return;
                }

                // A visible old-PIN box with a saved index requires old-PIN text even when
                // changingPin is false.
                if (oldPinBox.getVisibility() == View.VISIBLE) {
                    new PinStore();
                    if (PinStore.hasSavedIndex(dashboardActivity) && oldPinField.getText().toString().trim().equalsIgnoreCase("")) {

                        new ErrorDialog().showErrorDialog(context, "Please enter old pin.");
                        return;
                    }
                }

                // An empty PIN never reaches this point because the parse above already failed, so
                // the length rule is the first one that fires; "123" gives the minimum-4 message.
                if (pinField.getText().toString().trim().length() < 4) {
                    new ErrorDialog().showErrorDialog(context, "Eprs pin should be minimum 4 character.");
                } else if (pinField.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Pin.");
                } else if (confirmPinField.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Confirm Pin.");
                } else if (!confirmPinField.getText().toString().equalsIgnoreCase(pinField.getText().toString())) {
                    new ErrorDialog().showErrorDialog(context, "Pin and Confirm Pin are not matching.");
                } else if (!changingPin || PinStore.matchesSavedIndex(oldPin, context)) {
                    
                    if (eprsHelper.storeVerifiedIndex(newPin, context)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                        // The success dialog cannot be cancelled; its OK hides the keyboard,
                        // closes the dialog and pops this fragment off the back stack.
                        builder.setMessage("EPRS PIN is set successfully.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dashboardActivity.HidekeyBoard(pinField);
                                dialog.cancel();
                                dashboardActivity.getSupportFragmentManager().popBackStack();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        try {
                            alert11.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        new ErrorDialog().showErrorDialog(context, "Epin cannot be set.");
                    }
                } else {
                    new ErrorDialog().showErrorDialog(context, "Wrong old pin.");
                }
            }
        });
    }

    /**
     * Sends the account number, password, stored login id, app version, device id, entity type and
     * AppSession page count to validateEprsAccount. The result string is split as "code|message";
     * code "0" saves the credentials and switches to the PIN panels, while other codes show the
     * message part.
     */
    private void validateEprsAccount(final String itzAccountNo, final String password, final String appVersionNumber, final Context context) {
        loadProgressBox.setVisibility(View.VISIBLE);
        String imei = "";
        try {
            imei = DeviceIdUtil.getDeviceId(context);
        } catch (Exception e) {
            // A random value from 0 to 9,999,999 is sent only when getDeviceId throws; a null
            // return is passed through unchanged.
            imei = String.valueOf(new SecureRandom().nextInt(10000000));
        }

        ValidateEprsAcctRequest request = new ValidateEprsAcctRequest();
        request.setItzAccountNo(itzAccountNo);
        request.setPassword(password);
        // The login id and entity type are sent as strings by concatenating them with "".
        request.setLoginId(PreferenceReader.getStoredInt(context) + "");
        request.setVersionNo(appVersionNumber);
        request.setCellIMEINo(imei);
        request.setEntityType(PreferenceReader.getStoredStringThree(context) + "");
        request.setBizOps(AppSession.getInstance().pageCount + "");

        // Declared final so the same Gson instance can parse the reply in onNext.
        final Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(request);

        AY nativeDes = new AY();
        String encryptedStr = nativeDes.desENC(json);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encryptedStr);

        ApiService apiService = ApiClientFactory.createApiCallClientAltHttps(context).create(ApiService.class);
        apiService.validateEprsAccount(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The context parameter is captured by the observer, so these checks test
                        // that argument, not the fragment field.
                        if (context != null) {
                            loadProgressBox.setVisibility(View.GONE);
                            mainBox.isConsumeTouch = false;
                            ErrorDialog ed = new ErrorDialog();
                            ed.showErrorDialog(context, context.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onNext(String jsObjStr) {
                        try {
                            if (context != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                AY nativeDes1 = new AY();
                                String str = new String(nativeDes1.desDC(jsObjStr));
                                ValidateEprsAcctResponse response = jsonMapper.fromJson(str, ValidateEprsAcctResponse.class);
                                if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {
                                    // The pipe is escaped because split takes a regex; for
                                    // example, "0|Login successful" gives code "0" and the message
                                    // "Login successful". A result with no pipe shows nothing
                                    // beyond hiding the progress overlay.
                                    String[] msgArray = response.getResult().split("\\|");
                                    mainBox.isConsumeTouch = false;
                                    if (msgArray.length > 1) {
                                        String messageData = msgArray[1];
                                        if (msgArray[0].trim().equalsIgnoreCase("0")) {
                                            changingPin = false;
                                            // The account and password are saved through a fresh
                                            // SessionManager from the given context; any exception
                                            // while saving is swallowed and the UI still moves on.
                                            SessionManager sessionManager = SessionManager.obtain(context);
                                            try {
                                                sessionManager.putString(PrefKeys.eprsAccountKey(), itzAccountNo);
                                                sessionManager.putString(PrefKeys.eprsPasswordKey(), password);
                                            } catch (Exception e) {
                                            }

                                            // pinStatus "1" goes straight to the PIN panels: Set
                                            // PIN when no index is saved, the change panel
                                            // otherwise. Any other status first shows
                                            // showPinAlert, whose OK stores "1".
                                            if (pinStatus.equalsIgnoreCase("1")) {

                                                if (!epinSet) {
                                                    setPinButton.setVisibility(View.VISIBLE);
                                                    validateBox.setVisibility(View.GONE);
                                                    confirmPassBox.setVisibility(View.GONE);
                                                    passBox.setVisibility(View.GONE);
                                                    showPasswordLayout.setVisibility(View.GONE);
                                                    editEprsButton.setVisibility(View.VISIBLE);

                                                } else {
                                                    setPinButton.setVisibility(View.GONE);
                                                    pinLabel.setVisibility(View.VISIBLE);
                                                    pinChangeBox.setVisibility(View.VISIBLE);
                                                    validateBox.setVisibility(View.GONE);
                                                    confirmPassBox.setVisibility(View.GONE);
                                                    passBox.setVisibility(View.GONE);
                                                    showPasswordLayout.setVisibility(View.GONE);
                                                    editEprsButton.setVisibility(View.VISIBLE);

                                                }
                                            } else {
                                                showPinAlert(context, "EPRS is successfully Login.");
                                            }
                                            // Both success branches end with the button text
                                            // "Update Password" and the old-PIN box hidden.
                                            editEprsButton.setText("Update Password");
                                            oldPinBox.setVisibility(View.GONE);
                                        } else {

                                            ErrorDialog ed = new ErrorDialog();
                                            // A non-zero code shows the trimmed message part from
                                            // the server.
                                            ed.showErrorDialog(context, messageData.trim());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress overlay after the single emission, which also covers
                        // replies that onNext ignored.
                        if (context != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        // The androidx super call also invokes onAttach(Activity) when the host is an Activity,
        // which is how hostActivity is set.
        super.onAttach(context);
        dashboardActivity = (MLMDashboardActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on onAttach(Context) having stored dashboardActivity; preferenceStore is
        // likewise built from it here before any view exists.
        context = dashboardActivity;
        arguments = getArguments();
        if (arguments != null) {
            entityType = arguments.getString("EntityType", "");
        }

        preferenceStore = SessionManager.obtain(dashboardActivity);
    }

    /**
     * Public entry that starts the reset request directly, without the confirm dialog used by the
     * in-screen button.
     */
    public void resetPassword() {
        resetEprsPassword();
    }

    /**
     * Reads the stored pin status, which may be called twice; an empty string is returned when it
     * is null, so callers can call equalsIgnoreCase safely.
     */
    public String getPinStatus() {
        return (preferenceStore.getDecryptedString(PrefKeys.pinStatusKey()) != null) ? preferenceStore.getDecryptedString(PrefKeys.pinStatusKey()) : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        if (rootView == null) {
            // The layout is inflated only while rootView is null, so initViews and its listeners
            // are set up once for each fragment instance.
            v = rootView = inflater.inflate(R.layout.fragment_settings, container, false);
            initViews(rootView);
        } else {
            // The view is inflated once and reused afterwards
            v = rootView;
        }
        return v;
    }

    /**
     * Storing "1" makes the next getPinStatus return "1", so later successful validations skip the
     * PIN alert.
     */
    public void markPinPrompted() {
        preferenceStore.putString(PrefKeys.pinStatusKey(), "1");
    }

    /**
     * Shows the password, confirm and validate section and hides every PIN panel plus the Update
     * Password button and its help icon, making the account field focusable again.
     */
    protected void showLoginForm() {
        validateBox.setVisibility(View.VISIBLE);
        confirmPassBox.setVisibility(View.VISIBLE);
        passBox.setVisibility(View.VISIBLE);
        showPasswordLayout.setVisibility(View.VISIBLE);
        epinBox.setVisibility(View.GONE);
        accountNoField.setFocusable(true);
        accountNoField.setSelected(true);
        accountNoField.setFocusableInTouchMode(true);
        editEprsButton.setVisibility(View.GONE);
        editEprsHelpIcon.setVisibility(View.GONE);

        pinChangeBox.setVisibility(View.GONE);
        pinLabel.setVisibility(View.GONE);
        setPinButton.setVisibility(View.GONE);
    }

    /**
     * The dialog can be cancelled; only its OK switches to the Set PIN state and calls
     * markPinPrompted. Dismissing it with Back leaves the panels as they are and pinStatus
     * unchanged.
     */
    public void showPinAlert(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                setPinButton.setVisibility(View.VISIBLE);

                validateBox.setVisibility(View.GONE);
                confirmPassBox.setVisibility(View.GONE);
                passBox.setVisibility(View.GONE);
                showPasswordLayout.setVisibility(View.GONE);
                editEprsButton.setVisibility(View.VISIBLE);

                markPinPrompted();
                dialog.cancel();

            }
        });
        AlertDialog alert11 = builder.create();
        try {
            // The show call is wrapped so a failure to show the dialog is only printed.
            alert11.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // context is refreshed and the toolbar title is reset on every resume, including a return
        // from the back stack.
        context = dashboardActivity;
        dashboardActivity.setToolbarContent("EPRS Settings");

    }

}
