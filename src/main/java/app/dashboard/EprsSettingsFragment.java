/*
 * Runs the EPRS settings screen. The user validates an account number and password with the
 * server, then sets, changes or resets a numeric PIN kept through PinStore, and can also ask the
 * server for a password reset. The onAttach overloads and onCreate capture the host activity,
 * arguments and SessionManager. onCreateView then inflates the layout once and hands it to
 * setupViews, which attaches every listener. Screen state is only the visibility of several
 * LinearLayout boxes plus the hasEprs, changingPin and loginStatus fields, which click listeners
 * and network callbacks all rewrite. Each network call serializes a request with Gson, sends the
 * desENC output through an ApiClientFactory service on the RxJava io scheduler, and reads the
 * reply on the main thread through desDC and Gson.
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

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import app.session.PinStore;
import app.session.PreferenceReader;

import app.config2.AppSession;
import app.config2.ChannelIds;
import app.config2.ErrorDialog;

import in.evrolor.Model.CheckValidFOSEntityRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.ValidFosResposne;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EprsAccount.ValidateEprsAcctRequest;
import in.evrolor.model.EprsAccount.ValidateEprsAcctResponse;
import in.evrolor.models.ResetPasswordRequest;
import in.evrolor.models.winnerdetails.ResetPasswordMainResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.security.SecureRandom;

public class EprsSettingsFragment extends BaseFragment  {

    /**
     * Set only by the Activity overload of onAttach. resetPassword uses it for the package version
     * lookup and as the owner of its error dialogs.
     */
    private Activity hostActivity;
    private ImageView editHelpIcon;
    private View rootView;

    private EditText accountNoInput;
    private EditText passwordInput;
    private CheckBox showPasswordCheckbox;
    private TextView pinLabel;
    private TextView smsHeading;
    private Button setPinButton;
    private Button editEprsButton;
    private CheckBox showPinCheckbox;

    private LinearLayout validateBox;
    private LinearLayout confirmPassBox;
    private LinearLayout passBox;
    private LinearLayout epinBox;
    private LinearLayout oldPinBox;
    private ScreenLinearLayout mainBox;
    private LinearLayout loadProgressBox;
    private LinearLayout showPasswordLayout;
    /**
     * Declared and initialised here but not read by any method in this class.
     */
    protected boolean pinEntryMode = false;
    /**
     * Filled in setupViews from PinStore.hasSavedIndex. It decides what both cancel buttons do and
     * which layout follows a successful validation.
     */
    boolean hasEprs;
    /**
     * When true, Submit parses the old PIN field and checks it with PinStore.matchesSavedIndex
     * before storing the new PIN. Change PIN and Cancel set it true; Reset PIN and a successful
     * validation set it false.
     */
    protected boolean changingPin;
    String lastMessage = null;
    private LinearLayout pinChangeBox;
    /**
     * Holds dashboardActivity. It is assigned in onCreate and again in every onResume, and it is
     * the context most dialogs here are built on.
     */
    private Context context = null;
    /**
     * Null until setupViews runs. Only that method and the listeners it attaches use it, so it is
     * always set before they read it.
     */
    private PinStore eprsHelper;
    /**
     * Obtained in onCreate. getLoginStatus and resetPassword read it, so neither may run before
     * onCreate; setupViews satisfies this because it runs from onCreateView.
     */
    private SessionManager prefs;
    /**
     * Holds the pinSetKey preference, which is "1" after markPinSet. It is read once in setupViews
     * and again on each Validate tap, and a value of "1" picks the in-place layout after a
     * successful validation.
     */
    private String loginStatus = "";

    /**
     * Copy of getArguments() made in onCreate. setupViews reads its "appEntry" flag to choose the
     * toolbar title.
     */
    private Bundle arguments;
    /**
     * "EntityType" argument, or "" when absent. A value of "FOS", compared case-insensitively,
     * routes validation to checkFosEntity instead of validateEprsAccount.
     */
    private String entityType="";
    /**
     * Cast from the Context overload of onAttach. A host that is not a BaseDashboardActivity makes
     * that cast throw ClassCastException.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Alias of this, used to build the method reference passed to the reset-password confirmation
     * dialog.
     */
    EprsSettingsFragment self=this;


    /**
     * Sends a password-reset request for the logged-in entity and reports the server's answer in a
     * dialog. On full success it also clears the stored EPRS password and resets the count key to
     * "0". Without connectivity it sends nothing.
     */
    private void resetPassword() {
       // One helper handles the connectivity check, showing the progress indicator and dismissing
       // it. It is final so the observer callbacks below can dismiss the same indicator.
       final DialogHelper2 dialogHelper2 = new DialogHelper2(getActivity());

        if (dialogHelper2.isConnected()) {
            dialogHelper2.showProgress();

            ResetPasswordRequest responsePayload = new ResetPasswordRequest();

            // Precondition: the stored entity id must be decimal text. Integer.parseInt throws
            // NumberFormatException on null or non-numeric values, and nothing in this method
            // catches it.
            responsePayload.setEntityID(Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityIdKey())));
            // Sends the device id when it is non-null and non-empty, otherwise "00".
            // DeviceIdUtil.getDeviceId is called up to three times to make this choice.
            responsePayload.setCellIMEINo(DeviceIdUtil.getDeviceId(context) != null && DeviceIdUtil.getDeviceId(context).length()>0  ? DeviceIdUtil.getDeviceId(context):"00");
            responsePayload.setEntityType(prefs.getDecryptedString(PrefKeys.entityTypeKey()));

            responsePayload.setAppType(ChannelIds.retryLimit);
            // The version name becomes "" when the package lookup throws NameNotFoundException and
            // pInfo stays null.
            PackageInfo pInfo = null;
            try {
                pInfo = hostActivity.getPackageManager().getPackageInfo(hostActivity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo != null ? pInfo.versionName : "";
            responsePayload.setAppVersionNo(version);
            // Sends the device id saved in preferences when it is present and non-empty, otherwise
            // the literal "abc". This is separate from the cell IMEI value set above.
            if (prefs.getDecryptedString(PrefKeys.deviceIdKey()) != null && prefs.getDecryptedString(PrefKeys.deviceIdKey()).length()>0)
            responsePayload.setDeviceID(prefs.getDecryptedString(PrefKeys.deviceIdKey()));
            else
                responsePayload.setDeviceID("abc");


            // The whole request object goes to JSON first. The string returned by desENC is what
            // travels, wrapped as the input data of an EncodedRequestt.
            String requestString = new com.google.gson.Gson().toJson(responsePayload);

            EncodedRequestt encodedRequest = new EncodedRequestt();

            AY nat = new AY();


            String encrypted = nat.desENC(requestString);

            encodedRequest.setInputData(encrypted);

            // subscribeOn(io) keeps the network work off the UI thread, and observeOn(mainThread)
            // lets the callbacks touch views and show dialogs directly.
            ApiClientFactory.createApiCallClientAltHttps(dashboardActivity)
                    .create(TradeAppService.class)
                    .resetPassword(encodedRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<String>() {
                                   @Override
                                   public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                   }

                                   @Override
                                   public void onNext(String responseBody) {

                                       // Dismissed before any branching, so every outcome below,
                                       // including the early return, leaves no progress indicator.
                                       dialogHelper2.dismissProgress();


                                       // A null or empty body is rejected here, before desDC or
                                       // Gson ever see it.
                                       if (responseBody == null || responseBody.isEmpty()) {
                                           new ErrorDialog().showErrorDialog(hostActivity,EprsSettingsFragment.this.getResources().getString(R.string.something_wrong));
                                           return;
                                       }


                                       AY ns = new AY();

                                       responseBody = new String(ns.desDC(responseBody));

                                       com.google.gson.Gson mapper = new com.google.gson.Gson();


                                       ResetPasswordMainResponse response = mapper.fromJson(responseBody, ResetPasswordMainResponse.class);


                                       // Full success needs three things: errorCode 0, a result
                                       // whose responseCode is 200, and non-null data. Each level
                                       // that fails shows the most specific server message it has,
                                       // and falls back to the something_wrong string.
                                       if (response != null && response.getErrorCode().intValue() == 0) {

                                           if(response.getResult() != null && response.getResult().getResponseCode() == 200)
                                            {
                                                if (response.getResult().getData() != null) {

                                                    // Count goes back to "0" and the stored EPRS
                                                    // password is blanked. The user then has to enter
                                                    // the new password through Update Password, as the
                                                    // confirmation text describes.
                                                    prefs.putString(PrefKeys.resetCountKey(), Integer.toString(0));
                                                    prefs.putString(PrefKeys.eprsPasswordKey(), "");

                                                    new ErrorDialog().showErrorDialog(hostActivity,response.getResult().getData().getMessage());
                                                } else {
                                                    new ErrorDialog().showErrorDialog(hostActivity,response.getResult().getResponseMessage());
                                                }
                                            }
                                            else {
                                               // errorCode is 0 but responseCode is not 200: the
                                               // result's responseMessage is shown, or the generic
                                               // string when there is no result.
                                               new ErrorDialog().showErrorDialog(hostActivity, response.getResult() != null ? response.getResult().getResponseMessage() : EprsSettingsFragment.this.getResources().getString(R.string.something_wrong));
                                           }
                                       } else {

                                           // Reached for a null parsed response or a non-zero
                                           // errorCode. A non-empty resultDesc is preferred over
                                           // the generic resource string.
                                           String errorMessage = (response != null && response.getResultDesc() != null && !response.getResultDesc().isEmpty()) ?
                                                   response.getResultDesc() : EprsSettingsFragment.this.getResources().getString(R.string.something_wrong);

                                           new ErrorDialog().showErrorDialog(hostActivity,errorMessage);

                                       }

                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       dialogHelper2.dismissProgress();
                                       // Transport or parse failures show the throwable's message
                                       // when it is non-empty, otherwise the generic string. This
                                       // uses DialogHelper2's static dialog on dashboardActivity,
                                       // not ErrorDialog.
                                       DialogHelper2.showErrorDialog(
                                               (e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : EprsSettingsFragment.this.getResources().getString(R.string.something_wrong), dashboardActivity);
                                   }

                                   @Override
                                   public void onComplete() {
                                   }
                               }

                    );
        } else {
            // Offline path: nothing is sent, and the message appears only while dashboardActivity
            // is still attached.
            if(dashboardActivity != null)
            DialogHelper2.showErrorDialog("Please connect to internet.",dashboardActivity);
        }
    }

    /**
     * Called once per cached root view from onCreateView. It finds every view and sets the initial
     * visibility from PIN and EPRS state. It then attaches every listener, so later state lives in
     * those listeners and the fields they change.
     */
    private void setupViews(View rootView) {
        boolean isLauncher;
        Bundle arguments = this.arguments;
        // With arguments present, a missing "appEntry" counts as true, giving the "EPRS Login"
        // title. With no arguments at all, the title is "Settings".
        if (arguments != null) {
            isLauncher = arguments.getBoolean("appEntry", true);
        } else {
            isLauncher = false;
        }

        this.eprsHelper = new PinStore();

        final Button submitBtn = (Button) rootView.findViewById(R.id.btnSubmit);
        final Button cancelBtn = (Button) rootView.findViewById(R.id.btnCancel);
        this.editEprsButton = (Button) rootView.findViewById(R.id.btnEditEPRSChange);
        Button validateBtn = (Button) rootView.findViewById(R.id.btnValidate);
        Button validateCancelBtn = (Button) rootView.findViewById(R.id.btnValidateCancel);
        Button changePinBtn = (Button) rootView.findViewById(R.id.btnChangePin);
        Button resetPinBtn = (Button) rootView.findViewById(R.id.btnResetPin);
        showPasswordCheckbox = (CheckBox) rootView.findViewById(R.id.showpswCheckbox);
        showPinCheckbox = (CheckBox) rootView.findViewById(R.id.showpinCheckbox);
        this.validateBox = (LinearLayout) rootView.findViewById(R.id.validateBox);
        this.confirmPassBox = (LinearLayout) rootView.findViewById(R.id.confrmPassBox);
        this.passBox = (LinearLayout) rootView.findViewById(R.id.passBox);
        this.epinBox = (LinearLayout) rootView.findViewById(R.id.epinBox);
        TextView hinthead = (TextView) rootView.findViewById(R.id.hintlHeader);

        AppCompatButton resetPassword = (AppCompatButton) rootView.findViewById(R.id.newresetpassword);

        editHelpIcon = (ImageView) rootView.findViewById(R.id.editeprshelp);
        ImageView changePinHelpIcon = (ImageView) rootView.findViewById(R.id.changepinhelp);
        ImageView resetPinHelpIcon = (ImageView) rootView.findViewById(R.id.resetpinhelp);

        hinthead.setVisibility(View.VISIBLE);
        resetPassword.setVisibility(View.VISIBLE);

        // The confirmation only runs onResetPasswordClick (through self) when the user accepts.
        // Dismissing it sends nothing.
        resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2 dialogHelper2=new DialogHelper2(context);

                dialogHelper2.showConfirmDialog("This will reset your EPRS password. The new password will be sent on your registered mobile number. Once you receive your new password on SMS, you need to update it in \"EPRS Settings\" using \"Update Password\" option. Do you want to proceed?",self::onResetPasswordClick);
            }
        });

        editHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.showInfoDialog("Update Password/Set EPRS",  "If you have changed or reset your password, use this option to update it in the app.",context);

            }
        });
        changePinHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.showInfoDialog("Change PIN",  "If you want to change your transaction PIN, use this option. You need to know your current PIN.", context);

            }
        });
        resetPinHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.showInfoDialog("Reset PIN",  "If you have forgotten your transaction PIN, use this option. You need to know your EPRS password to reset your PIN.", context);

            }
        });




        this.pinChangeBox = (LinearLayout) rootView.findViewById(R.id.pinChangeBox);
        this.oldPinBox = (LinearLayout) rootView.findViewById(R.id.oldPinBox);
        this.showPasswordLayout = (LinearLayout) rootView.findViewById(R.id.showpswlayout);
        this.mainBox = (ScreenLinearLayout) rootView.findViewById(R.id.mainBox);
        this.loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        this.accountNoInput = (EditText) rootView.findViewById(R.id.txtEPRSAccNo);
        this.passwordInput = (EditText) rootView.findViewById(R.id.txtEPRSPassword);
        final EditText oldPinInput = (EditText) rootView.findViewById(R.id.txtOldEPRSPIN);
        final EditText pinInput = (EditText) rootView.findViewById(R.id.txtEPRSPIN);
        final EditText confirmPinInput = (EditText) rootView.findViewById(R.id.txtEPRSConfirmPIN);
        final EditText confirmPassInput = (EditText) rootView.findViewById(R.id.txtCnfrmEPRSPassword);

        this.pinLabel = (TextView) rootView.findViewById(R.id.lebelPin);
        TextView smsTextView = (TextView) rootView.findViewById(R.id.smsheading);
        this.smsHeading = smsTextView;
        // The existing paint flags are OR-ed with UNDERLINE_TEXT_FLAG, so the underline is added
        // without clearing other flags.
        smsTextView.setPaintFlags(smsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        this.setPinButton = (Button) rootView.findViewById(R.id.btnSetPin);

        this.loginStatus = getLoginStatus();

        // hasEprs is fixed here for the life of the view; nothing later in the class updates it,
        // even after a successful validation.
        this.hasEprs = PinStore.hasSavedIndex(dashboardActivity);




        // Set PIN opens the new-PIN box without the old-PIN box and leaves changingPin unchanged.
        // From a fresh screen it is false, so Submit asks only for the new PIN and its
        // confirmation.
        this.setPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EprsSettingsFragment.this.setPinButton.setVisibility(View.GONE);
                EprsSettingsFragment.this.pinLabel.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.epinBox.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
            }
        });
        // Prefills "001" followed by the stored int, e.g. 4521 gives "0014521", and locks the
        // field grey and disabled. When a PIN already exists the value is replaced further down.
        this.accountNoInput.setText("001" + PreferenceReader.getStoredInt(dashboardActivity));
        this.accountNoInput.setClickable(false);
        this.accountNoInput.setFocusableInTouchMode(false);
        this.accountNoInput.setEnabled(false);
        this.accountNoInput.setBackgroundColor(Color.parseColor("#CCCCCC"));



        if (!isLauncher)
            dashboardActivity.toolbarTitle.setText("Settings");
        else
            dashboardActivity.toolbarTitle.setText("EPRS Login");


        // With no PIN yet, the login form opens at once and the edit button reads "Set EPRS".
        // Otherwise the button reads "Update Password", and the layout is chosen by whether an
        // EPRS index exists and loginStatus is "1".
        if (!this.eprsHelper.isPinSet(dashboardActivity)) {
            showLoginForm();
            this.editEprsButton.setText("Set EPRS");
            this.epinBox.setVisibility(View.GONE);
        } else {
            try {
                    this.editEprsButton.setText("Update Password");
                // In this branch only the Set PIN button is hidden; every other box keeps the
                // visibility it was given earlier or by the layout.
                if(hasEprs && this.loginStatus.equalsIgnoreCase("1")){
                    this.setPinButton.setVisibility(View.GONE);

                }else{
                    // Collapsed state: all input boxes are hidden, leaving only the Set PIN and
                    // Update Password buttons.
                    this.setPinButton.setVisibility(View.VISIBLE);
                    this.validateBox.setVisibility(View.GONE);
                    this.confirmPassBox.setVisibility(View.GONE);
                    this.passBox.setVisibility(View.GONE);
                    this.showPasswordLayout.setVisibility(View.GONE);
                    this.pinChangeBox.setVisibility(View.GONE);
                    this.pinLabel.setVisibility(View.GONE);
                    this.setPinButton.setVisibility(View.VISIBLE);
                    this.editEprsButton.setVisibility(View.VISIBLE);
                    this.pinLabel.setVisibility(View.GONE);
                    this.epinBox.setVisibility(View.GONE);
                    this.oldPinBox.setVisibility(View.GONE);
                }
                // Shows the stored account value from PinStore. Any exception from this block is
                // only printed, and the prefilled "001…" text then stays.
                this.accountNoInput.setText(PinStore.getPinPartOne(dashboardActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.accountNoInput.setFocusable(false);
        }


        // A null transformation method shows plain text. A new PasswordTransformationMethod masks
        // the password and confirm fields again.
        this.showPasswordCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean status) {
                if (status) {
                    EprsSettingsFragment.this.passwordInput.setTransformationMethod(null);
                    confirmPassInput.setTransformationMethod(null);

                } else {
                    EprsSettingsFragment.this.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPassInput.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });
        // Same masking toggle as the password checkbox, applied to the new-PIN and confirm-PIN
        // fields.
        this.showPinCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean status) {
                if (status) {
                    pinInput.setTransformationMethod(null);
                    confirmPinInput.setTransformationMethod(null);

                } else {
                    pinInput.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPinInput.setTransformationMethod(new PasswordTransformationMethod());

                }
            }
        });
        // Checks run in order and the first failure stops with its own dialog: account (trimmed)
        // not blank, password not empty, confirm not empty, then an exact, case-sensitive match.
        // The password is not trimmed, so spaces count.
        validateBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Re-read on every tap, so a markPinSet from an earlier successful login affects
                // the layout chosen after this validation.
                EprsSettingsFragment.this.loginStatus = EprsSettingsFragment.this.getLoginStatus();
                if (EprsSettingsFragment.this.accountNoInput.getText().toString().trim().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Account no.");
                } else if (EprsSettingsFragment.this.passwordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Password.");
                } else if (EprsSettingsFragment.this.passwordInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Password.");
                } else if (confirmPassInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Confirm Password.");
                } else if (!EprsSettingsFragment.this.passwordInput.getText().toString().equals(confirmPassInput.getText().toString())) {
                    new ErrorDialog().showErrorDialog(context, "Password and Confirm Password are not matching.");
                } else {
                    // The progress box is shown and mainBox.isConsumeTouch is set true before the
                    // request. The success, error-code and onError paths of both request methods
                    // set it back to false.
                    EprsSettingsFragment.this.loadProgressBox.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.mainBox.isConsumeTouch = true;
                    // FOS entities go to checkFosEntity with the trimmed account number. All other
                    // entities use validateEprsAccount with the untrimmed text and a version that
                    // falls back to "1.0.0".
                    if (EprsSettingsFragment.this.entityType.equalsIgnoreCase("FOS")) {

                        EprsSettingsFragment.this.checkFosEntity(EprsSettingsFragment.this.accountNoInput.getText().toString().trim(), EprsSettingsFragment.this.passwordInput.getText().toString());

                    } else {
                        String version;
                        try {
                            version = EprsSettingsFragment.this.dashboardActivity.getPackageManager().getPackageInfo(EprsSettingsFragment.this.dashboardActivity.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            version = "1.0.0";
                        }
                        EprsSettingsFragment.this.validateEprsAccount(EprsSettingsFragment.this.accountNoInput.getText().toString(), EprsSettingsFragment.this.passwordInput.getText().toString(), version, EprsSettingsFragment.this.getActivity());
                    }
                }
            }
        });
        // Three outcomes: without an EPRS index, the screen collapses to the Set PIN and Update
        // Password buttons; with an index but no PIN, the fragment is popped off the back stack;
        // otherwise the PIN-change options return with the account field disabled.
        validateCancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!EprsSettingsFragment.this.hasEprs) {
                    EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                    EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.pinChangeBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.pinLabel.setVisibility(View.GONE);
                    EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.editHelpIcon.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.pinLabel.setVisibility(View.GONE);
                    EprsSettingsFragment.this.epinBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
                } else if (!EprsSettingsFragment.this.hasEprs || !EprsSettingsFragment.this.eprsHelper.isPinSet(context)) {
                    EprsSettingsFragment.this.dashboardActivity.getSupportFragmentManager().popBackStack();
                } else {
                    EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                    EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.accountNoInput.setEnabled(false);
                    EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.editHelpIcon.setVisibility(View.VISIBLE);

                    EprsSettingsFragment.this.pinChangeBox.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.pinLabel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows both the old-PIN and new-PIN boxes and hides the edit controls. changingPin goes
        // true so Submit parses the old PIN and verifies it.
        changePinBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EprsSettingsFragment.this.pinChangeBox.setVisibility(View.GONE);
                EprsSettingsFragment.this.epinBox.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.editEprsButton.setVisibility(View.GONE);
                EprsSettingsFragment.this.editHelpIcon.setVisibility(View.GONE);
                EprsSettingsFragment.this.oldPinBox.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.changingPin = true;
            }
        });
        // Reset asks for the EPRS password and compares it exactly with PinStore.getPinPartTwo. A
        // match opens the new-PIN box without the old-PIN box and sets changingPin false, so no
        // old PIN is checked. A mismatch shows "Wrong password.", and any exception, such as a
        // null stored value, is only printed.
        resetPinBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(EprsSettingsFragment.this.context);
                alert.setTitle("Enter EPRS Password");
                final EditText input = new EditText(EprsSettingsFragment.this.context);
                alert.setView(input);
                alert.setPositiveButton("Check", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            if (PinStore.getPinPartTwo(EprsSettingsFragment.this.context).equals(input.getText().toString())) {
                                EprsSettingsFragment.this.pinChangeBox.setVisibility(View.GONE);
                                EprsSettingsFragment.this.epinBox.setVisibility(View.VISIBLE);
                                EprsSettingsFragment.this.editEprsButton.setVisibility(View.GONE);
                                EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
                                EprsSettingsFragment.this.changingPin = false;
                                return;
                            }
                            new ErrorDialog().showErrorDialog(EprsSettingsFragment.this.context, "Wrong password.");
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
        // Shows the validation form so the password can be re-entered.
        this.editEprsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EprsSettingsFragment.this.showLoginForm();

            }
        });
        // Without an EPRS index the screen collapses and the method returns. Otherwise it goes
        // back to the PIN-change options, and changingPin is set true even though no Change PIN
        // tap happened.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!EprsSettingsFragment.this.hasEprs) {
                    EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                    EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.pinChangeBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.pinLabel.setVisibility(View.GONE);
                    EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                    EprsSettingsFragment.this.editHelpIcon.setVisibility(View.VISIBLE);

                    EprsSettingsFragment.this.pinLabel.setVisibility(View.GONE);
                    EprsSettingsFragment.this.epinBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
                    EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                    return;
                }
                EprsSettingsFragment.this.pinChangeBox.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.epinBox.setVisibility(View.GONE);
                EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.editHelpIcon.setVisibility(View.VISIBLE);

                EprsSettingsFragment.this.changingPin = true;

            }
        });
        // Submit first proves that the PIN fields parse as ints, then runs the text checks below
        // and stores the PIN through PinStore. On success it shows a dialog whose Ok pops this
        // fragment.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int oldPin;
                int pin;
                try {
                    // The old PIN is parsed only when changingPin is true, otherwise it is 0. The
                    // new PIN is parsed here only to test it; its real value is read again after
                    // this block.
                    oldPin = EprsSettingsFragment.this.changingPin ? Integer.parseInt(oldPinInput.getText().toString().trim()) : 0;
                    Integer.parseInt(pinInput.getText().toString());
                    pin = 0;
                } catch (NumberFormatException e) {
                    if (EprsSettingsFragment.this.changingPin && oldPinInput.getText().toString().trim().isEmpty()) {
                        new ErrorDialog().showErrorDialog(context, "Please enter old pin.");
                    } else if (pinInput.getText().toString().isEmpty()) {
                        new ErrorDialog().showErrorDialog(context, "Please enter Pin.");
                    }
                    return;
                }

                try {
                    // The new PIN is read again as an int, so leading zeros drop: "0123" is stored
                    // as 123, while the length check below still sees four characters.
                    pin = Integer.parseInt(pinInput.getText().toString());
                } catch (Exception e) {
                }
                // Covers the old-PIN box being visible while changingPin is false and an index
                // already exists: a blank old PIN is refused here.
                if (EprsSettingsFragment.this.oldPinBox.getVisibility() == View.VISIBLE
                        && new PinStore().hasSavedIndex(EprsSettingsFragment.this.dashboardActivity)
                        && oldPinInput.getText().toString().trim().equalsIgnoreCase("")) {
                    new ErrorDialog().showErrorDialog(EprsSettingsFragment.this.context, "Please enter old pin.");
                    return;
                }
                // Validation order: at least four characters after trimming, PIN not empty,
                // confirm not empty, PIN and confirm equal (case-insensitive), the old PIN
                // matching when changingPin, and finally storeVerifiedIndex returning true. Each
                // failing step shows its own dialog.
                if (pinInput.getText().toString().trim().length() < 4) {
                    new ErrorDialog().showErrorDialog(context, "Eprs pin should be minimum 4 character.");
                } else if (pinInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Pin.");
                } else if (confirmPinInput.getText().toString().contentEquals("")) {
                    new ErrorDialog().showErrorDialog(context, "Please enter Confirm Pin.");
                } else if (!confirmPinInput.getText().toString().equalsIgnoreCase(pinInput.getText().toString())) {
                    new ErrorDialog().showErrorDialog(context, "Pin and Confirm Pin are not matching.");
                } else if (EprsSettingsFragment.this.changingPin && !PinStore.matchesSavedIndex(oldPin, context)) {
                    new ErrorDialog().showErrorDialog(context, "Wrong old pin.");
                } else if (EprsSettingsFragment.this.eprsHelper.storeVerifiedIndex(pin, context)) {
                    // The success dialog cannot be cancelled, so the user must press Ok. That
                    // hides the keyboard and pops this fragment off the back stack.
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(EprsSettingsFragment.this.dashboardActivity);
                    alertBuilder.setMessage("EPRS PIN is set successfully.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            EprsSettingsFragment.this.dashboardActivity.HidekeyBoard(pinInput);
                            dialog.cancel();
                            EprsSettingsFragment.this.dashboardActivity.getSupportFragmentManager().popBackStack();
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    new ErrorDialog().showErrorDialog(context, "Epin cannot be set.");
                }
            }
        });
    }

    /**
     * Validates a non-FOS account with the server. On a "0" status it saves the account number and
     * password in SessionManager and switches the layout. Any other status shows the server
     * message.
     */
    private void validateEprsAccount(String accountNo, String accountPin, String appVersion, Context context) {
        this.loadProgressBox.setVisibility(View.VISIBLE);
        String imei = null;
        try {
            // When DeviceIdUtil throws, a SecureRandom int from 0 to 9999999 is sent instead. A
            // null return is sent unchanged.
            imei = DeviceIdUtil.getDeviceId(context);
        } catch (Exception e) {
            imei = String.valueOf(new SecureRandom().nextInt(10000000));
        }
        String str = imei;


        ValidateEprsAcctRequest validateEprsAcctRequest = new ValidateEprsAcctRequest();
        validateEprsAcctRequest.setItzAccountNo(accountNo);
        validateEprsAcctRequest.setPassword(accountPin);
        // Login id, entity type and bizOps are all sent as text, built by concatenating "" with
        // the stored int, the stored string and AppSession's pageCount.
        validateEprsAcctRequest.setLoginId("" + PreferenceReader.getStoredInt(context));
        validateEprsAcctRequest.setVersionNo(appVersion);
        validateEprsAcctRequest.setCellIMEINo(str);
        validateEprsAcctRequest.setEntityType("" + PreferenceReader.getStoredStringThree(context));
        validateEprsAcctRequest.setBizOps("" + AppSession.getInstance().pageCount);

        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String postValue = mapper.toJson(validateEprsAcctRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();

        AY nat = new AY();

        String encrypted = nat.desENC(postValue);

        encodedRequest.setInputData(encrypted);

        ApiClientFactory.createSvcClientAlt(context)
                .create(TradeAppService.class)
                .validateEprsAccount(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    // context here is the method parameter, the activity captured at click time,
                    // not the field. The null check therefore reflects that value, not whether the
                    // fragment is still attached.
                    public void onNext( String o) {
                        try {
                            if (context != null) {
                                EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                                AY ns = new AY();

                                String result = new String(ns.desDC(o));

                                ValidateEprsAcctResponse encodedResponse = mapper.fromJson(result, ValidateEprsAcctResponse.class);


                                // Needs errorCode 0 and a non-null result. A null errorCode throws
                                // on intValue and ends in the catch below.
                                if (encodedResponse != null && encodedResponse.getErrorCode().intValue() == 0) {
                                    if (encodedResponse.getResult() != null) {
                                        // Result is "status|message"; status "0" means the account was validated.
                                        String[] resp = encodedResponse.getResult().split("\\|");
                                        EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                                        EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                                        if (resp.length > 1) {
                                            String errorMsg = resp[1];
                                            if (resp[0].trim().equalsIgnoreCase("0")) {
                                                // The account number and password are kept for later
                                                // use; any exception while storing them is
                                                // swallowed.
                                                SessionManager sessionManager = SessionManager.obtain(EprsSettingsFragment.this.requireActivity());
                                                try {
                                                    sessionManager.putString(PrefKeys.eprsAccountKey(), accountNo);
                                                    sessionManager.putString(PrefKeys.eprsPasswordKey(), accountPin);
                                                } catch (Exception e) {

                                                }

                                                EprsSettingsFragment.this.changingPin = false;
                                                // With loginStatus "1" the layout changes in place
                                                // according to hasEprs. Otherwise showMessageDialog
                                                // announces the login, and its Ok button calls
                                                // markPinSet, so the next validation takes this
                                                // branch.
                                                if (EprsSettingsFragment.this.loginStatus.equalsIgnoreCase("1")) {
                                                    if (!EprsSettingsFragment.this.hasEprs) {
                                                        EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                                                        EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                                                    } else {

                                                        EprsSettingsFragment.this.setPinButton.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.pinLabel.setVisibility(View.VISIBLE);
                                                        EprsSettingsFragment.this.pinChangeBox.setVisibility(View.VISIBLE);
                                                        EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                                                        EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                                                    }
                                                } else {

                                                    EprsSettingsFragment.this.showMessageDialog(context, "EPRS is successfully Login.");
                                                }
                                                EprsSettingsFragment.this.editEprsButton.setText("Update Password");
                                                EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
                                                return;
                                            }
                                            new ErrorDialog().showErrorDialog(context, errorMsg.trim());
                                        }
                                    }
                                } else {
                                    // A null response or non-zero error code releases touch and
                                    // shows the generic message. The progress box was already
                                    // hidden above.
                                    EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                                    new ErrorDialog().showErrorDialog(context, context.getString(R.string.something_wrong));
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in decoding, parsing or view updates is only printed.
                            e.printStackTrace();
                        }

                    }

                    // Network or stream failure hides progress, releases touch and shows the
                    // generic message, but only while the captured context is non-null.
                    public void onError(Throwable e) {
                        if (context != null) {
                            EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                            EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                            new ErrorDialog().showErrorDialog(context, context.getString(R.string.something_wrong));
                        }
                    }

                    // Hides the progress box again once the stream completes, in case a path above
                    // left it visible.
                    public void onComplete() {
                        if (context != null) {
                            EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Keeps the Activity for resetPassword's package lookup and dialogs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.dashboardActivity = (BaseDashboardActivity) context;
    }


    /**
     * Runs after onAttach, so dashboardActivity is set and can become the context. It also reads
     * the EntityType argument and obtains the SessionManager that setupViews needs through
     * getLoginStatus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = dashboardActivity;
        Bundle args = getArguments();
        this.arguments = args;
        if (args != null) {
            this.entityType = args.getString("EntityType", "");
        }
        prefs=SessionManager.obtain(dashboardActivity);
    }

    /**
     * Target of the self::onResetPasswordClick reference handed to the confirmation dialog; it
     * starts the reset request.
     */
    public void onResetPasswordClick() {
        resetPassword();
    }

    /**
     * FOS counterpart of validateEprsAccount, using a different request type and API client. On a
     * non-"1" login status it also saves the typed password under its own key.
     */
    public void checkFosEntity(String accountNo, String accountPin) {
        this.loadProgressBox.setVisibility(View.VISIBLE);
        // The id stays "" when getSubscriberOrDeviceId throws.
        String imei = "";
        try {
            imei = DeviceIdUtil.getSubscriberOrDeviceId(EprsSettingsFragment.this.getActivity());
        } catch (Exception e) {

        }

        // A missing package falls back to version "1.0.0", the same value the Validate listener
        // uses.
        String appVersion = "";
        try {
            appVersion = EprsSettingsFragment.this.getActivity().getPackageManager().getPackageInfo(EprsSettingsFragment.this.getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersion = "1.0.0";
        }


        CheckValidFOSEntityRequest checkValidFOSEntityRequest = new CheckValidFOSEntityRequest(accountNo, accountPin, imei, appVersion);

        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String postValue = mapper.toJson(checkValidFOSEntityRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();

        AY nat = new AY();

        String encrypted = nat.desENC(postValue);

        encodedRequest.setInputData(encrypted);


        ApiClientFactory.createApiClientWithSvc(getActivity())
                .create(TradeAppService.class)
                .checkValidFosEntity(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String o) {

                        try {
                            String[] resp;
                            String errorMsg;

                            // Work is skipped once dashboardActivity is null; the progress box is
                            // then left as it was.
                            if (EprsSettingsFragment.this.dashboardActivity != null) {


                                EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);

                                AY ns = new AY();


                                String result = new String(ns.desDC(o));


                                ValidFosResposne encodedResponse = mapper.fromJson(result, ValidFosResposne.class);


                                // A null result or data throws inside this try and is only
                                // printed; in that case the progress box stays visible and touch
                                // stays blocked.
                                if (encodedResponse.getErrorCode() == 0) {

                                    // Data is "status|message"; status "0" means the entity was validated.
                                    resp = encodedResponse.getResult().getData().split("\\|");
                                    EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                                    EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                                    if (resp.length > 1) {
                                        errorMsg = resp[1];
                                        if (resp[0].trim().equalsIgnoreCase("0")) {
                                            SessionManager sessionManager = SessionManager.obtain(EprsSettingsFragment.this.requireActivity());
                                            try {
                                                sessionManager.putString(PrefKeys.eprsAccountKey(), accountNo);
                                                sessionManager.putString(PrefKeys.eprsPasswordKey(), accountPin);
                                            } catch (Exception e) {

                                            }


                                            EprsSettingsFragment.this.changingPin = false;
                                            if (EprsSettingsFragment.this.loginStatus.equalsIgnoreCase("1")) {
                                                if (!EprsSettingsFragment.this.hasEprs) {
                                                    EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                                                    EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                                                } else {

                                                    EprsSettingsFragment.this.setPinButton.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.pinLabel.setVisibility(View.VISIBLE);
                                                    EprsSettingsFragment.this.pinChangeBox.setVisibility(View.VISIBLE);
                                                    EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                                                    EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                                                }
                                            } else {

                                                // Unlike validateEprsAccount, this branch also
                                                // stores the password field's current text through
                                                // saveEprsPassword.
                                                EprsSettingsFragment.this.showMessageDialog(context, "EPRS is successfully Login.");
                                                EprsSettingsFragment.this.saveEprsPassword();
                                            }
                                            EprsSettingsFragment.this.editEprsButton.setText("Update Password");
                                            EprsSettingsFragment.this.oldPinBox.setVisibility(View.GONE);
                                            return;
                                        }
                                        new ErrorDialog().showErrorDialog(context, errorMsg.trim());

                                    }
                                } else {
                                    EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                                    new ErrorDialog().showErrorDialog(context, context.getString(R.string.something_wrong));
                                }


                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    // Hides progress, releases touch and shows the generic message. Unlike
                    // validateEprsAccount, this does not check context for null first.
                    @Override
                    public void onError(Throwable e) {
                        EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                        EprsSettingsFragment.this.mainBox.isConsumeTouch = false;
                        new ErrorDialog().showErrorDialog(context, context.getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {
                        EprsSettingsFragment.this.loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });

    }

    /**
     * Returns the stored pinSetKey value, or "" when it is missing, so callers can call
     * equalsIgnoreCase("1") without a null check.
     */
    public String getLoginStatus() {
        return prefs.getDecryptedString(PrefKeys.pinSetKey()) !=null ? prefs.getDecryptedString(PrefKeys.pinSetKey()):"";
    }



    /**
     * The inflated view is cached in rootView. A second call, such as returning from the back
     * stack, reuses it without running setupViews again, so listeners and visibility state carry
     * over.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
            this.rootView = inflate;
            setupViews(inflate);
        }
        return this.rootView;
    }

    /**
     * Writes "1" under pinSetKey, which getLoginStatus returns from then on, so later validations
     * take the in-place layout branch.
     */
    public void markPinSet() {
        this.prefs.putString(PrefKeys.pinSetKey(), "1");
    }



    /**
     * Shows the validation form (password, confirm and show-password boxes) and hides the PIN
     * controls and the edit and Set PIN buttons. It also makes the account field focusable but
     * does not re-enable it.
     */
    protected void showLoginForm() {
        this.validateBox.setVisibility(View.VISIBLE);
        this.confirmPassBox.setVisibility(View.VISIBLE);
        this.passBox.setVisibility(View.VISIBLE);
        this.showPasswordLayout.setVisibility(View.VISIBLE);
        this.epinBox.setVisibility(View.GONE);
        this.accountNoInput.setFocusable(true);
        this.accountNoInput.setSelected(true);
        this.accountNoInput.setFocusableInTouchMode(true);
        this.editEprsButton.setVisibility(View.GONE);
        this.editHelpIcon.setVisibility(View.GONE);
        this.pinChangeBox.setVisibility(View.GONE);
        this.pinLabel.setVisibility(View.GONE);
        this.setPinButton.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Saves whatever the password field holds when called, under a key separate from
     * eprsPasswordKey.
     */
    public void saveEprsPassword() {
        prefs.putString(PrefKeys.eprsPasswordInputKey(),this.passwordInput.getText().toString());
    }


    /**
     * The dialog is cancelable. Only its Ok button collapses the form to the Set PIN and Update
     * Password buttons and calls markPinSet; dismissing it any other way skips both. An exception
     * from show() is only printed.
     */
    public void showMessageDialog(Context context, String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                EprsSettingsFragment.this.setPinButton.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.validateBox.setVisibility(View.GONE);
                EprsSettingsFragment.this.confirmPassBox.setVisibility(View.GONE);
                EprsSettingsFragment.this.passBox.setVisibility(View.GONE);
                EprsSettingsFragment.this.showPasswordLayout.setVisibility(View.GONE);
                EprsSettingsFragment.this.editEprsButton.setVisibility(View.VISIBLE);
                EprsSettingsFragment.this.markPinSet();
                dialog.cancel();

            }
        });
        AlertDialog alert = alertBuilder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreateView on every resume. It refreshes context from dashboardActivity and
     * sets the toolbar content to "EPRS Settings".
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseDashboardActivity baseDashboardActivity = this.dashboardActivity;
        this.context = baseDashboardActivity;
        baseDashboardActivity.setToolbarContent("EPRS Settings");
    }
}
