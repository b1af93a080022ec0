package in.evrolor.activity;

import app.integrity.TamperChecker;
import app.integrity.CryptoStrings;
import app.integrity.ChecksUtilKt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;


import app.databinding.CustomOsUpdateDialogBinding;

import app.api.NotificationFetcher;
import api.ErrorReporter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;

import provider.ApiProvider;

import packages.PackageUtil;

import app.util.AppDialogs;
import app.util.SmartBharatRequester;
import app.util.SignatureVerifier;
import app.util.DeviceIdUtil;
import util.PrefKeys;
import app.util.MockLocationGuard;
import app.util.LocationHelper;
import app.util.DialogHelper2;
import app.util.SessionManager;
import app.util.AttestationVerifier;

import app.viewmodel.AppConfigViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import logging.SecurityLogger;

import com.google.gson.Gson;

import app.session.PreferenceReader;

import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetCurrentTimeVersionResponse;
import in.evrolor.Model.SecondDLSubmitRequest;
import in.evrolor.Model.SecondDLSubmitResponse;
import in.evrolor.gsb_data.ui.view.GSBSignupActivity;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.AlternetCompDealerStatusResponse;
import in.evrolor.model.EntityStatusByEntIdResponse;
import in.evrolor.model.MobileDeviceStatusV2Response;
import in.evrolor.models.CurrentOsLocationRequest;
import in.evrolor.models.CurrentOsLocationResponse;
import in.evrolor.models.OsVersionUpdateModel;
import in.evrolor.models.configs.GetAppDataResponse;
import in.evrolor.rechargerevesal.module.AppmoduleKt;
import in.evrolor.userValidation.activity.UserValidationActivity;
import in.evrolor.userValidation.model.ForceMigrateTradeRequest;
import in.evrolor.userValidation.model.ForceMigrateTradeResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three listener interfaces so the checker, attestation and location helpers can
 * call back into this activity; each later step reads what earlier steps left in the fields below
 * or in preferences rather than receiving it as a parameter.
 */
public class IntroLoginActivity extends GenActionBarActivity implements AttestationVerifier.AttestationListener, TamperChecker.TamperListener, MockLocationGuard.LocationCallback {

    /**
     * Stays 0.0 until onLocationReceived stores a fix; the register-click handlers and
     * proceedWithoutRemoteConfig treat a zero on either axis as no location yet.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * checkDeviceStatus acts on the device status only when this equals getMobileDeviceStatus,
     * which setupLoginScreen and the phone-state permission result set for a stored session; with
     * the initial value the reply only updates AppSession.pageIndex.
     */
    public String pendingAction = "checkLogin";
    int versionCode = 0;
    private int entityId = 0;
    private int dealerId;
    private String entityName;
    String deviceModel = "";
    String deviceBrand = "";
    int mode = 1;
    Context appContext = this;
    /**
     * Last value computed by hoursSince, returned again when a stored date fails to parse; it
     * starts at 0.
     */
    long elapsedHours;
    /**
     * Counts forced location retries from the location snackbar; onRetryLocationClick allows two
     * before giving up.
     */
    private int locationRetryCount = 0;
    private int utlAllow;
    private int svcAllow;
    private int secAllow;
    private String osVersion = "0";
    /**
     * Preference flag set to true by onTrustedDeviceChecked; once set, onSuccess skips attestation
     * even when the integrity check is switched on.
     */
    private final String trustedDeviceKey = "isCheckedTrustedDevice";
    private AY cipherHelper;
    private String entityType = "";
    Activity hostActivity;
    private Snackbar snackbar;
    private SessionManager prefs;
    private PreferenceReader appPreferences;
    private AppConfigViewModel loginViewModel;
    private DialogHelper2 dialogHelper;
    /**
     * Created during field initialisation on the main thread, so posts run on the UI thread; it
     * only carries animationRunnable, which stopAnimation removes.
     */
    private Handler handler = new Handler();
    /**
     * Page status ("1" or "2") saved by showSecondDlDialog so that submitSecondDl can resume
     * fetchEntityStatus with the same page after the dialog closes.
     */
    private String pendingEntityId = "";
    private ProgressBar progressBar;
    private TextView statusText, statusMoreText, userIdText, forgotPwdText;
    private Button registerButton;
    Button registerNowButton;
    private Button goInsideButton, quickRechargeButton;
    private ConstraintLayout goButtonLayout, mainViewLayout;
    private ConstraintLayout smartBharatLayout;
    private ConstraintLayout quickRechargeLayout;
    private Guideline guideline;
    /**
     * Splash variables JSON from Remote Config, set in setupLoginScreen before
     * applyRemoteConfigVisibility reads its keys; a missing key throws there and that method falls
     * back to proceedWithoutRemoteConfig.
     */
    private JSONObject appConfig;
    /**
     * Keeps showGpsDisabledDialog from stacking dialogs; it is set when the dialog appears and
     * cleared by either of its buttons.
     */
    private boolean gpsDialogShown = false;
    private View signUpLayout, watchoMlmLayout;
    private ImageView smartBharatImage;
    /**
     * Latest non-mocked fix; the Go button continues straight on when it is set instead of
     * requesting a new location.
     */
    private Location lastLocation;
    private String remoteVersion = "0";
    private ImageView animationImage1, animationImage2;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Starts at -1 and rises by one each time the user accepts the location prompt;
     * checkPhonePermission shows the prompt only while it is negative, and
     * onRequestPermissionsResult switches to the settings snackbar once it is above 0.
     */
    int rationaleCount = -1;
    TextView signUpText;
    TextView mlmSignUpText;
    /**
     * Set when the intro pager has been built; onRegisterNowClick opens UserLoginActivity only
     * once it is true and otherwise reruns the checks.
     */
    private boolean loginReady = false;
    ImageView searchDealerImage;
    ImageView searchRmnImage;
    TextInputEditText dealerIdInput;
    TextInputEditText dealerRmnInput;
    TextInputEditText dealerNameInput;
    /**
     * True only for a stored session whose phone-state permission is granted; handleVersionCheck
     * calls checkDeviceStatus only then and otherwise just hides the progress bar.
     */
    private boolean deviceCheckEnabled = false;
    /**
     * Request code sent with the phone-state request in checkPhonePermission, so that result
     * arrives in the first two branches of onRequestPermissionsResult.
     */
    private int locationPermissionCode = 10;
    /**
     * Request code used by setupLoginScreen for the phone-state request; its result loads the
     * session fields and turns on the device check.
     */
    private int phoneStatePermissionCode = 11;
    private ViewPager viewPager;
    private IntroPagerAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    /**
     * Layouts of the intro slides; updatePageDots and IntroPagerAdapter both size themselves from
     * this array, so it must be set before either runs.
     */
    private int[] slideLayouts;
    private TextView[] dots;
    private String appVersionName = "";
    private int entityStatus = 0;
    private boolean introShown = false;
    private boolean locationPromptShown = false;

    /**
     * Redraws the dots whenever a page is selected; the scroll callbacks are not needed for that.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updatePageDots(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Sets up helpers, picks the layout by session state, starts the checks through
     * fetchLocationUpdate and registers the app-config observer. Every later findViewById depends
     * on the layout chosen here, so a view looked up later must exist in that layout.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays, including
        // the recents preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        hostActivity = this;
        prefs = SessionManager.obtain(this);
        appPreferences = new PreferenceReader();
        cipherHelper = new AY();
        loginViewModel = ViewModelProviders.of(this).get(AppConfigViewModel.class);
        MyApplicationLib.Companion.getAppContext();
        osVersion = android.os.Build.VERSION.RELEASE;
        dialogHelper = new DialogHelper2(this);
        // Registered during onCreate because result launchers must be registered before the
        // activity starts; forceMigrateTrade launches UserValidationActivity through it and
        // onSettingsResult handles the answer.
        activityResultLauncher = registerForActivityResult(
                new StartActivityForResult(),
                this::onSettingsResult
        );

        // A stored session gets the short login layout and a new user gets the intro layout with
        // the register button; both branches start the checks in the same way.
        if (appPreferences.hasActiveSession(this)) {
            setContentView(R.layout.activity_login);
            fetchLocationUpdate();
        } else {
            setContentView(R.layout.intro_login_activity);
            fetchLocationUpdate();

            registerNowButton = (Button) findViewById(R.id.registerNow);
            registerNowButton.setOnClickListener(this::onRegisterNowClick);
        }

        // Build.MODEL and Build.BRAND are copied only when non-empty, so deviceModel and
        // deviceBrand stay empty strings rather than null when sendCurrentLocation uses them.
        String model = android.os.Build.MODEL;
        if (model != null && !model.isEmpty()) {
            deviceModel = model;
        }
        String brand = android.os.Build.BRAND;
        if (brand != null && !brand.isEmpty()) {
            deviceBrand = brand;
        }
        goInsideButton = findViewById(R.id.btn_go_inside);
        quickRechargeButton = findViewById(R.id.btn_quick_recharge);

        progressBar = findViewById(R.id.loadProgressBar);
        smartBharatLayout = findViewById(R.id.lay_smartBharat);
        guideline = findViewById(R.id.gl_40);
        goButtonLayout = findViewById(R.id.lay_gobutton);
        quickRechargeLayout = findViewById(R.id.lay_quickrecharge);
        signUpLayout = findViewById(R.id.sign_up_layout);
        watchoMlmLayout = findViewById(R.id.watcho_mlm_layout);
        mainViewLayout = findViewById(R.id.mainView);
        // getBoolean reads the currently activated Remote Config values, so before any fetch is
        // activated these flags come from defaults (false when none is set); exceptions are
        // ignored and the layout keeps its XML visibility.
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (mFirebaseRemoteConfig.getBoolean(AppConstants.gsbVisibilityKey)) {
                signUpLayout.setVisibility(View.VISIBLE);
            } else {
                signUpLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (mFirebaseRemoteConfig.getBoolean(AppConstants.watchoMlmVisibilityKey)) {
                watchoMlmLayout.setVisibility(View.VISIBLE);
            } else {
                watchoMlmLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }

        animationImage1 = findViewById(R.id.imgAnimation1);
        animationImage2 = findViewById(R.id.imgAnimation2);
        smartBharatImage = findViewById(R.id.ivSmartBharat);

        // Stores the installed version name and a fixed platform value in preferences;
        // reportApiError reads the version back from there.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            prefs.putString(PrefKeys.appVersionKey(), versionName);
            prefs.putString(PrefKeys.platformKey(), "9");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {

            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The device-lock prompt is shown only for a stored session; new users instead get the two
        // sign-up links, which open GSBSignupActivity with different logintype extras.
        if (appPreferences.hasActiveSession(this)) {
            setupBiometric();
        } else {
            signUpText = findViewById(R.id.signUp_text);
            mlmSignUpText = findViewById(R.id.mlmsignUp_text);
            if (signUpText != null) {
                signUpText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(IntroLoginActivity.this, GSBSignupActivity.class);
                        intent.putExtra("logintype", "gsb");
                        startActivity(intent);

                    }
                });
            }

            mlmSignUpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(IntroLoginActivity.this, GSBSignupActivity.class);
                    intent.putExtra("logintype", "mlm");
                    startActivity(intent);
                }
            });


        }
        // Handles replies to loginViewModel.fetchAppConfig. Only errorCode 0 continues to
        // fetchRemoteConfigAndProceed; a null response or any other code logs an analytics event
        // tagged with describeConfigError's suffix and shows a snackbar whose Retry runs
        // onRetryInternetClick.
        loginViewModel.getAppConfig().observe(this, new Observer<GetAppDataResponse>() {
            @Override
            public void onChanged(GetAppDataResponse getAppDataResponse) {
                Log.d("getAppDataResponse", "response: " + getAppDataResponse);

                boolean isStable = getAppDataResponse != null
                        && getAppDataResponse.getErrorCode() != null
                        && getAppDataResponse.getErrorCode() == 0;

                if (isStable) {
                    fetchRemoteConfigAndProceed();
                } else {
                    DialogHelper2.logAnalyticsEvent(appContext, "api config error" + describeConfigError(getAppDataResponse), "api_config_error");
                    showNetworkErrorSnackbar(getString(R.string.app_config_api_error));
                    Log.d("getAppDataResponse", "responsehbwefhb");

                }
            }
        });
        // Runs after the views are set up, since it may request the phone permission or show the
        // full-screen location prompt that later steps rely on.
        checkPhonePermission();

    }

    /**
     * Refreshes the AppSession context and, when both location permissions are granted and GPS is
     * on, asks MockLocationGuard for a fresh fix; the answer arrives in onResult, which hides the
     * progress bar shown here. Returning from location settings therefore retries the fix
     * automatically.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            boolean gpsOn = MockLocationGuard.INSTANCE.isGpsEnabled(this);
            if (gpsOn) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                MockLocationGuard.INSTANCE.requestLocation(this, false, this);
            }
        }
    }

    /**
     * Stops the pulse animation before destruction so animationRunnable is not reposted for a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        stopAnimation();
        super.onDestroy();
    }

    /**
     * Checks only the GPS provider, so a device with network location alone counts as disabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * Starts TamperChecker with this activity as listener; it does not request a location itself,
     * and the flow continues in the listener callbacks.
     */
    private void fetchLocationUpdate() {
        TamperChecker tamperChecker = new TamperChecker(hostActivity, this);
        tamperChecker.runChecks();
    }

    /**
     * Asks the server for the current version and compares only the major and minor parts with
     * appVersionName. Example: reply "9.10~x" against installed "9.9.59" gives 9 == 9 and 9 < 10,
     * so an update is required; "9.9~x" gives false. Any parse failure, such as an empty
     * appVersionName or a one-part version, lands in the catch and continues as not required, and
     * a network error does the same.
     */
    public void fetchVersionInfo() {
        JSONObject params = new JSONObject();
        try {
            params.put("appType", 9);
            params.put("Brand", "Northwind");
            params.put("osVersion", osVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY desEncryptor = new AY();
        encryptedRequest.setInputData(desEncryptor.desENC(params.toString()));

        // Each call builds a fresh client; observeOn the main thread lets the callbacks touch
        // views directly.
        ApiClientFactory.createPrimaryClientAlt(this).create(TradeAppService.class)
                .getCurrentTimeVersion(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // method not in use
                    }

                    @Override
                    public void onNext(String response) {
                        boolean isUpdateRequired = false;
                        try {
                            byte[] responseBytes = desEncryptor.desDC(response);
                            String  responseString = new String(responseBytes);
                            Log.d("'check_entitiy_res", "" + responseString);

                            GetCurrentTimeVersionResponse currentTimeVersionResponse = jsonMapper.fromJson(responseString, GetCurrentTimeVersionResponse.class);
                            if (currentTimeVersionResponse.getErrorCode() == 0 && currentTimeVersionResponse.getResult() != null) {

                                // Only the text before the first "~" is used as the version; the
                                // rest of the result is ignored here.
                                String[] parts = currentTimeVersionResponse.getResult().split("~");
                                String versionValue = parts[0];
                                String[] versionArray = versionValue.split("\\.");
                                Integer[] serverVersion = new Integer[versionArray.length];
                                for (int i = 0; i < versionArray.length; i++)
                                    serverVersion[i] = Integer.parseInt(versionArray[i]);

                                String[] currentArray = appVersionName.split("\\.");
                                Integer[] currrentVersion = new Integer[currentArray.length];
                                for (int i = 0; i < currentArray.length; i++)
                                    currrentVersion[i] = Integer.parseInt(currentArray[i]);
                                // Patch parts are never compared, so 9.9.58 against a server "9.9"
                                // counts as current.
                                isUpdateRequired = currrentVersion[0] < serverVersion[0] || (currrentVersion[0] == serverVersion[0] && currrentVersion[1] < serverVersion[1]);
                            }
                            handleVersionCheck(isUpdateRequired);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleVersionCheck(isUpdateRequired);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleVersionCheck(false);
                    }

                    @Override
                    public void onComplete() {
                        //method not in use
                    }
                });
    }

    /**
     * A required update opens ApplicationUpdate and finishes this activity. Otherwise a stored
     * session (deviceCheckEnabled) goes on to checkDeviceStatus when online or gets a no-internet
     * alert, and a new user only has the progress bar hidden, since the intro screen is already
     * showing.
     */
    private void handleVersionCheck(boolean isUpdateRequired) {
        String appModel = isUpdateRequired ? "5" : "";

        if (!appModel.isEmpty()) {
            if ("5".equalsIgnoreCase(appModel)) {
                if (!isDestroyed() && !isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                }
                Intent notificaton = new Intent(IntroLoginActivity.this, ApplicationUpdate.class);
                startActivity(notificaton);
                finish();
            } else {
                if (deviceCheckEnabled) {
                    if (checkInternet()) {
                        checkDeviceStatus();
                    } else {
                        showAlert(getString(R.string.msg_no_Internet));
                    }
                } else {
                    if (!isDestroyed() && !isFinishing()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (deviceCheckEnabled) {
                if (checkInternet()) {
                    checkDeviceStatus();
                } else {
                    showAlert(getString(R.string.msg_no_Internet));
                }
            } else {
                if (!isDestroyed() && !isFinishing()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reports this device and build to the server and branches on MobileDeviceStatus. Status 1
     * with bizOps 3 continues with page "1" and status 1 with other bizOps with page "2". Status 0
     * shows the pending-authorisation text, -1 and 3 go to showSessionExpired, 2 shows an alert
     * and 5 opens ApplicationUpdate. Errors while building the body are swallowed, so a partial
     * body is still sent.
     */
    private void checkDeviceStatus() {
        JSONObject params = new JSONObject();
        try {
            int entityId = PreferenceReader.getStoredInt(appContext);
            AppConstants.currentEntityId = String.valueOf(entityId);
            new Aa().aaa2(0);
            String androidId = DeviceIdUtil.getDeviceId(appContext);
            params.put("UserID", "" + entityId);
            params.put("UserType", PreferenceReader.getStoredStringThree(appContext));
            params.put("CellIMEINo", androidId);
            params.put("AppVersionNo", appVersionName);
            params.put("Brand", "NORTHWIND");
            params.put("AppType", ChannelIds.retryLimit);
            SignatureVerifier signatureVerifier = new SignatureVerifier();
            params.put("AppSignature", signatureVerifier.getValidSignature());
            params.put("AppVersion", "9.9.59");
            params.put("DeviceModel", SessionManager.factory.getDeviceModel());
        } catch (Exception ex) {
        }


        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();

        encryptedRequest.setInputData(des.desENC(params.toString()));


        ApiClientFactory.createApiClientWithSvc(this).create(TradeAppService.class)
                .getMobileDeviceStatus(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        progressBar.setVisibility(View.GONE);
                        byte[] jsondata = des.desDC(s);
                        String result = new String(jsondata);
                        MobileDeviceStatusV2Response response = jsonMapper.fromJson(result, MobileDeviceStatusV2Response.class);
                        Log.d("check_entitiy", "" + entityType);
                        if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {

                            // pageIndex is stored before the pendingAction check;
                            // fetchEntityStatus later copies it into pageCount for page "2".
                            AppSession.getInstance().pageIndex = response.getResult().getBizOps();

                            if (pendingAction.equalsIgnoreCase("getMobileDeviceStatus")) {
                                if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("1") && AppSession.getInstance().pageIndex == 3) { // status 1 and biz ops 3
                                    // A FOS user with no isForcedLogout value is sent to
                                    // showSessionExpired instead of continuing; the bizOps-not-3
                                    // branch below repeats the same check.
                                    if (entityType.equalsIgnoreCase("FOS") && prefs.getDecryptedString("isForcedLogout") == null) {
                                        DialogHelper2.logAnalyticsEvent(appContext, "logout reason FOS isForcedLogout null", "dish_trade_logout_occurrence");
                                        reportApiError("User type is FOS and isForcedLogout = null Line : 875");
                                        DialogHelper2.showSessionExpired(IntroLoginActivity.this,"These Credentials are not valid. Please use valid credentials. ");

                                    } else {
                                        if (prefs.getDecryptedString(PrefKeys.userIdKey()) != null) {
                                            if ((dialogHelper != null && dialogHelper.isConnected())) {
                                                // With a saved second-DL time, hoursSince decides: 0
                                                // or more goes to checkDealerStatus, which may show
                                                // the dealer prompt again, and a negative result
                                                // skips straight to fetchEntityStatus. No saved time
                                                // also goes to checkDealerStatus.
                                                String storedTime = prefs.getDecryptedString(PrefKeys.secondDlTimeKey());
                                                if (storedTime != null) {
                                                    if ((hoursSince(storedTime)) >= 0) {
                                                        checkDealerStatus("1");
                                                    } else {
                                                        fetchEntityStatus("1");
                                                    }
                                                } else {
                                                    checkDealerStatus("1");
                                                }
                                            } else {
                                                Toast.makeText(IntroLoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("1") && AppSession.getInstance().pageIndex != 3) { // status 1 and biz ops not 3
                                    if (entityType.equalsIgnoreCase("FOS") && prefs.getDecryptedString("isForcedLogout") == null) {
                                        DialogHelper2.logAnalyticsEvent(appContext, "IntroLoginActivity FOS ForcedLogout null", "dish_trade_logout_occurrence");
                                        reportApiError("User type is FOS and isForcedLogout = null Line : 916");
                                        DialogHelper2.showSessionExpired(appContext,"");
                                    } else {
                                        if (prefs.getDecryptedString(PrefKeys.userIdKey()) != null) {
                                            if ((dialogHelper != null && dialogHelper.isConnected())) {
                                                String storedTime = prefs.getDecryptedString(PrefKeys.secondDlTimeKey());
                                                if (storedTime != null) {
                                                    if ((hoursSince(storedTime)) >= 0) {
                                                        checkDealerStatus("2");
                                                    } else {
                                                        fetchEntityStatus("2");
                                                    }
                                                } else {
                                                    checkDealerStatus("2");
                                                }
                                            } else {
                                                Toast.makeText(IntroLoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("0")) { // status 0
                                    // Uses the status views of the session layout when
                                    // setupLoginScreen has found them, and otherwise shows the
                                    // same text in an alert.
                                    progressBar.setVisibility(View.GONE);
                                    if (statusText != null) {
                                        statusText.setText("Registered, Pending to be Authorized.");
                                        statusMoreText.setText("To Authorize, visit www.partner-portal.example and go to Utilities > Device Management.");
                                        statusMoreText.setVisibility(View.VISIBLE);
                                        userIdText.setVisibility(View.VISIBLE);
                                        statusText.setVisibility(View.VISIBLE);
                                    } else {
                                        showAlert("Registered, Pending to be Authorized. To Authorize, visit www.partner-portal.example and go to Utilities > Device Management.");
                                    }
                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("-1")) { // status -1
                                    DialogHelper2.logAnalyticsEvent(appContext, "logout reason api loginResponseStr-1" , "dish_trade_logout_occurrence");
                                    reportApiError("class : IntroLoginActivity Method : GetEntityStatusByEntityID,  MobileDeviceStatus = -1 Line : 960");
                                    DialogHelper2.showSessionExpired(appContext, "Unable to validate request. Please re-log in.");
                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("2")) {
                                    showAlert("Device is unauthorized.");
                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("3")) {
                                    DialogHelper2.logAnalyticsEvent(appContext,"logout reason api loginResponseStr3", "dish_trade_logout_occurrence");
                                    reportApiError("class : IntroLoginActivity Method : GetEntityStatusByEntityID,  IsActive = 3 Line : 967");
                                    DialogHelper2.showSessionExpired(appContext,"Device is terminated.");
                                } else if (response.getResult().getMobileDeviceStatus().equalsIgnoreCase("5")) { // status 5
                                    Intent notificaton = new Intent(IntroLoginActivity.this, ApplicationUpdate.class);
                                    startActivity(notificaton);
                                    finish();
                                }
                            }
                        } else {
                            // An error reply only shows the server message; the progress bar was
                            // already hidden above.
                            if (response != null && response.getErrorMsg() != null) {
                                dialogHelper.showDialogBox(response.getErrorMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        showNoInternetSnackbar(getString(R.string.server_communication));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reruns the whole check chain from fetchLocationUpdate when online; the delayed Retry of
     * showNoInternetSnackbar ends here.
     */
    private void retryLogin() {
        if (!checkInternet()) {
            showNoInternetSnackbar(getString(R.string.no_internet));
        } else {
            fetchLocationUpdate();
        }
    }

    /**
     * Loads entity flags, stores them in preferences and opens the next screen. The loop writes
     * the same keys for every row, so the last row wins. Transacting-dealer value "4" opens
     * MLMDashboardActivity without finishing this one; otherwise BaseDashboardActivity opens with
     * pageCount 1 (and the entity id saved) for page "1", or AppSession.pageIndex for any other
     * page. FOS users get the three allow flags as extras. The catch repeats the dashboard choice
     * without the "4" check.
     */
    private void fetchEntityStatus(String pageStatus) {

        JSONObject params = new JSONObject();
        try {

            int entityId = PreferenceReader.getStoredInt(appContext);

            AppConstants.currentEntityId = String.valueOf(entityId);
            params.put("EntityType", "" + PreferenceReader.getStoredStringThree(appContext));
            params.put("EntityID", "" + entityId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();
        encryptedRequest.setInputData(des.desENC(params.toString()));

        ApiClientFactory.createApiClientWithSvc(this).create(TradeAppService.class)
                .getEntityStatusByEntityId(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //Method not in use
                    }

                    @Override
                    public void onNext(String encryptedResponse) {
                        progressBar.setVisibility(View.GONE);
                        byte[] decryptedBytes = des.desDC(encryptedResponse);
                        String decryptedotp = new String(decryptedBytes);
                        Log.d("'check_entitiy_res", "" + decryptedotp);
                        EntityStatusByEntIdResponse  response = jsonMapper.fromJson(decryptedotp, EntityStatusByEntIdResponse.class);

                        if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {

                            for (int i = 0; i < response.getResult().getData().size(); i++) {

                                prefs.putString(PrefKeys.transactingDealerKey(),"" + response.getResult().getData().get(i).getIsTransactingDealer());
                                prefs.putString(PrefKeys.transactingDealerMsgKey(),response.getResult().getData().get(i).getTransactingDealerMessage());
                                prefs.putBoolean(app.util.DialogUtils.getBidEligibilityKey(), response.getResult().getData().get(i).getIsEligibleForBid() == 1);
                                // A null IsSSOEligibile becomes the text "null" through
                                // String.valueOf, so that case is stored as "0" instead.
                                if (!String.valueOf(response.getResult().getData().get(i).getIsSSOEligibile()).equalsIgnoreCase("null")) {
                                    prefs.putString(PrefKeys.ssoEligibleKey(),String.valueOf(response.getResult().getData().get(i).getIsSSOEligibile()));
                                } else {
                                    prefs.putString(PrefKeys.ssoEligibleKey(),"0");
                                }
                            }
                            if (!isDestroyed() && !isFinishing()) {
                                try {
                                    if (prefs.getDecryptedString(PrefKeys.transactingDealerKey()) != null && prefs.getDecryptedString(PrefKeys.transactingDealerKey()).equalsIgnoreCase("4")) {
                                        Intent intent = new Intent(IntroLoginActivity.this, MLMDashboardActivity.class);
                                        // entityId here is the field loaded in setupLoginScreen;
                                        // the local read from PreferenceReader above is scoped to
                                        // the outer try block and is no longer visible.
                                        intent.putExtra("EntityId", entityId);
                                        intent.putExtra("EntityType", entityType);
                                        startActivity(intent);
                                    } else if (pageStatus.equals("1")) {
                                        prefs.putString(PrefKeys.entityIdKey(), String.valueOf(entityId));
                                        AppSession.getInstance().pageCount = 1;
                                        Intent intent = new Intent(IntroLoginActivity.this, BaseDashboardActivity.class);

                                        if (entityType.equalsIgnoreCase("FOS")) {
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("SecAllow", secAllow);
                                            intent.putExtra("UTLAllow", utlAllow);
                                            intent.putExtra("SVCAllow", svcAllow);
                                            intent.putExtra("EntityId", entityId);
                                        } else {
                                            intent.putExtra("EntityId", entityId);
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("isFrmLogin", true);
                                        }
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AppSession.getInstance().pageCount = AppSession.getInstance().pageIndex;
                                        Intent intent = new Intent(IntroLoginActivity.this, BaseDashboardActivity.class);

                                        if (entityType.equalsIgnoreCase("FOS")) {
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("SecAllow", secAllow);
                                            intent.putExtra("UTLAllow", utlAllow);
                                            intent.putExtra("SVCAllow", svcAllow);
                                            intent.putExtra("EntityId", entityId);
                                        } else {
                                            intent.putExtra("EntityId", entityId);
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("isFrmLogin", true);
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    if (pageStatus.equals("1")) {
                                        prefs.putString(PrefKeys.entityIdKey(), String.valueOf(entityId));
                                        AppSession.getInstance().pageCount = 1;
                                        Intent intent = new Intent(IntroLoginActivity.this, BaseDashboardActivity.class);
                                        if (entityType.equalsIgnoreCase("FOS")) {
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("SecAllow", secAllow);
                                            intent.putExtra("UTLAllow", utlAllow);
                                            intent.putExtra("SVCAllow", svcAllow);
                                            intent.putExtra("EntityId", entityId);
                                        } else {
                                            intent.putExtra("EntityId", entityId);
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("isFrmLogin", true);
                                        }
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AppSession.getInstance().pageCount = AppSession.getInstance().pageIndex;
                                        Intent intent = new Intent(IntroLoginActivity.this, BaseDashboardActivity.class);
                                        if (entityType.equalsIgnoreCase("FOS")) {
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("SecAllow", secAllow);
                                            intent.putExtra("UTLAllow", utlAllow);
                                            intent.putExtra("SVCAllow", svcAllow);
                                            intent.putExtra("EntityId", entityId);
                                        } else {
                                            intent.putExtra("EntityId", entityId);
                                            intent.putExtra("EntityType", entityType);
                                            intent.putExtra("isFrmLogin", true);
                                        }
                                        startActivity(intent);
                                        finish();
                                    }
                                    Log.e("", "onPostExecute: " + e);
                                }
                            }

                        } else {
                            if (response.getResultDesc() != null) {
                                IntroLoginActivity.this.dialogHelper.showDialogBox(response.getResultDesc());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns whole hours from the stored "MM-dd-yyyy HH:mm:ss" time to now, truncated toward
     * zero. Example: stored 10:00:00 and now 13:30:00 on the same day gives 12,600,000 ms, so 3; a
     * stored time 30 minutes ahead gives -1,800,000 ms, which also truncates to 0. Now is
     * formatted and re-parsed, so both sides have whole-second precision. A string that cannot be
     * parsed returns the previous elapsedHours.
     */
    public long hoursSince(String storedDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        String endDate = "";
        try {
            Calendar localCal = Calendar.getInstance();
            SimpleDateFormat currentDate = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
            endDate = currentDate.format(localCal.getTime());

            Date d1 = sdf.parse(storedDate);
            Date d2 = sdf.parse(endDate);
            long diffInMillies = d2.getTime() - d1.getTime();
            elapsedHours = TimeUnit.MILLISECONDS.toHours(diffInMillies);
            return elapsedHours;
        } catch (ParseException e) {
            e.printStackTrace();
            // falls back to the last computed value
            return elapsedHours;
        }
    }

    /**
     * Asks whether the alternate dealer link is active. IsActive 0 opens showSecondDlDialog for
     * the page; any other value, an error reply or an exception while reading the result goes
     * straight to fetchEntityStatus.
     */
    private void checkDealerStatus(String page) {
        JSONObject params = new JSONObject();
        try {

            int entityId = PreferenceReader.getStoredInt(appContext);
            AppConstants.currentEntityId = String.valueOf(entityId);
            new Aa().aaa2(0);
            DeviceIdUtil.getDeviceId(appContext);
            params.put("EntityID", "" + entityId);
            params.put("EntityType", PreferenceReader.getStoredStringThree(appContext));
            params.put("Source", "MT");
        } catch (Exception e) {
        }

        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();
        encryptedRequest.setInputData(des.desENC(params.toString()));

        ApiClientFactory.createApiClientWithSvc(this).create(TradeAppService.class)
                .getAlternetCompDealerStatus(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //Method not in use
                    }

                    @Override
                    public void onNext(final String encryptedResponse) {
                        progressBar.setVisibility(View.GONE);
                        byte[] decryptedBytes = des.desDC(encryptedResponse);
                        String decryptedotp = new String(decryptedBytes);
                        Log.d("'check_dealer_res", "" + decryptedotp);

                        AlternetCompDealerStatusResponse  response = jsonMapper.fromJson(decryptedotp, AlternetCompDealerStatusResponse.class);
                        if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {

                            // Nothing proceeds once the activity is finishing, so a late reply
                            // cannot open a dialog on a closed window.
                            if (!isDestroyed() && !isFinishing()) {
                                try {
                                    if (response.getResult().getData().getIsActive() == 0) {

                                        showSecondDlDialog(page); // inactive: show second dl UI
                                    } else {
                                        fetchEntityStatus(page); // active: continue with the flow
                                    }
                                } catch (Exception e) {
                                    fetchEntityStatus(page); // on any error continue with the flow
                                }

                            }
                        } else {

                            fetchEntityStatus(page); // on any error continue with the flow
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //Method not in use
                    }

                    @Override
                    public void onComplete() {
                        //Method not in use
                    }
                });
    }

    /**
     * Maps a config failure to the suffix used in the analytics event: "201" for no response,
     * "202" for no error code, the code itself when non-zero, and "203" otherwise.
     */
    private String describeConfigError(GetAppDataResponse response) {
        if (response == null) {
            return "201";
        } else if (response.getErrorCode() == null) {
            return "202";
        } else if (response.getErrorCode() != 0) {
            return response.getErrorCode().toString();
        } else {
            return "203";
        }
    }

    /**
     * Stores the FCM token, then reads contact fields back from preferences, with each defaulting
     * to an empty string when absent. The value read back from the session key is passed to
     * PackageUtil.isPackageInstalled, and only a true result registers the user with
     * NotificationFetcher. Any exception is printed and ignored.
     */
    private void saveSession(String token) {
        String androidId = "";
        try {
            prefs.putString(PrefKeys.sessionKey(),token);
            if (prefs.getDecryptedString(PrefKeys.sessionKey())!= null)
                androidId = prefs.getDecryptedString(PrefKeys.sessionKey());

            String mobileNumber = "";
            if (prefs.getDecryptedString(PrefKeys.mobileKey())!= null)
                mobileNumber = prefs.getDecryptedString(PrefKeys.mobileKey());

            String altMobileNumber = "";
            if (prefs.getDecryptedString(PrefKeys.alternateKey())!= null)
                altMobileNumber = prefs.getDecryptedString(PrefKeys.alternateKey());

            String entityName = "";
            if (prefs.getDecryptedString(PrefKeys.entityNameKey())!= null)
                entityName = prefs.getDecryptedString(PrefKeys.entityNameKey());

            boolean isInstalled = PackageUtil.isPackageInstalled(this, androidId);
            if (isInstalled) {
                String userName = "";
                if (prefs.getDecryptedString(PrefKeys.sessionKey())!= null)
                    userName = prefs.getDecryptedString(PrefKeys.sessionKey());
                NotificationFetcher notificationFetcher = new NotificationFetcher(this, null);
                notificationFetcher.registerDevice(userName, mobileNumber, altMobileNumber, entityName);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The request is asynchronous and only success is handled; if the token request fails, nothing
     * is saved.
     */
    private void fetchFcmToken() {

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                saveSession(token);
            }
        });
    }

    /**
     * Runs the first pulse right away; the runnable then reposts itself every 1500 ms until
     * stopAnimation.
     */
    private void startAnimation() {
        animationRunnable.run();
    }

    /**
     * Removes pending reposts only; a pulse already running still finishes its 1000 ms animation.
     */
    private void stopAnimation() {
        handler.removeCallbacks(animationRunnable);
    }

    /**
     * Needs the phone-state permission first, then a location fix. With no fix (either coordinate
     * 0) it starts getLocation, and the user must tap again once onResult has stored one. With a
     * fix it opens UserLoginActivity when loginReady is set, else reruns the checks.
     */
    private void onRegisterNowClick(View view) {
        if (ContextCompat.checkSelfPermission(IntroLoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (latitude == 0.0 || longitude == 0.0) {
                getLocation();
            } else {
                if (loginReady) {
                    Intent loginIntent = new Intent(IntroLoginActivity.this, UserLoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                } else {
                    fetchLocationUpdate();
                }
            }
        } else {
            checkPhonePermission();
        }
    }
    /**
     * Same as onRegisterNowClick, but it is attached only once the intro pager is ready, so it
     * skips the loginReady check.
     */
    private void onIntroRegisterClick(View view) {
        if (ContextCompat.checkSelfPermission(IntroLoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (latitude == 0.0 || longitude == 0.0) {
                getLocation();
            } else {
                Intent loginIntent = new Intent(IntroLoginActivity.this, UserLoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        } else {
            checkPhonePermission();
        }
    }

    /**
     * Requests phone state first and handles location only once that is granted. When Android says
     * a rationale is due, a dialog is shown instead of the system request. With phone granted but
     * location missing, the location prompt appears only while rationaleCount is negative and no
     * prompt is showing. Below API 23 permissions are granted at install, so it goes straight to
     * getLocation.
     */
    private void checkPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            int phonePermission = ContextCompat.checkSelfPermission(IntroLoginActivity.this, Manifest.permission.READ_PHONE_STATE);
            if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    ActivityCompat.requestPermissions(IntroLoginActivity.this, permissions, locationPermissionCode);
                } else {
                    AppDialogs.showPermissionDialog(IntroLoginActivity.this, getString(R.string.phonePermissionAlert));
                }
            } else {
                boolean allLocationGran = hasAllLocationPermissions();
                if (!allLocationGran) {
                    if (rationaleCount < 0 && !locationPromptShown) {
                        showLocationPromptDialog(1);
                    }

                } else {
                    getLocation();
                }
            }
        } else {
            getLocation();
        }
    }

    /**
     * Also requires READ_PHONE_STATE, so it returns false whenever the phone permission is
     * missing, even if both location permissions are granted.
     */
    private boolean hasAllLocationPermissions() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends an API error report with the stored user name and app version, each passed through
     * getEmptyValue first.
     */
    private void reportApiError(String api) {
        String user = AppmoduleKt.getEmptyValue(prefs.getDecryptedString(PrefKeys.userNameKey()));
        String ver = AppmoduleKt.getEmptyValue(prefs.getDecryptedString(PrefKeys.appVersionKey()));
        ErrorReporter reporter = new ErrorReporter(hostActivity);
        reporter.report(appContext, "Northwind Partner", ver, user, "API", api);
    }

    /**
     * Shows or hides the register, Go, quick-recharge and banner areas from appConfig flags and
     * the session state, and wires their click handlers. Any exception, including a missing key in
     * appConfig or a view absent from the current layout, falls back to
     * proceedWithoutRemoteConfig. The animation is started at the end in every case.
     */
    private void applyRemoteConfigVisibility() {
        try {
            // The register button shows only for a new user and only when the view exists in the
            // current layout.
            if (registerNowButton != null && appConfig.getBoolean("LoginButtonVisibility") && !appPreferences.hasActiveSession(this)) {
                registerNowButton.setVisibility(View.VISIBLE);
            } else if (registerNowButton != null) {
                registerNowButton.setVisibility(View.GONE);
            }

            // The Go area needs both the flag and a stored session; showing it also dismisses a
            // pending location-error snackbar.
            if (appConfig.getBoolean("GoAheadLinkVisibility") && appPreferences.hasActiveSession(this)) {
                goButtonLayout.setVisibility(View.VISIBLE);
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                goInsideButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Go button order: GPS must be on, then fine location granted. With a
                        // stored fix it continues to proceedWithoutRemoteConfig; otherwise it
                        // requests a fix, and the user taps again once one arrives.
                        if (!isLocationEnabled()) {
                            showLocationPromptDialog(0);
                        } else {
                            boolean allLocationGran = hasFineLocationPermission();
                            if (allLocationGran) {
                                if (lastLocation != null) {
                                    proceedWithoutRemoteConfig();
                                } else {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.VISIBLE);
                                    }
                                    MockLocationGuard.INSTANCE.requestLocation(IntroLoginActivity.this, false, IntroLoginActivity.this);
                                }
                                // SSO-eligible users also send their location through
                                // SmartBharatRequester, whichever branch ran above.
                                if (Objects.equals(prefs.getDecryptedString(PrefKeys.ssoEligibleKey()), "1")) {
                                    LocationHelper helper = new LocationHelper(appContext);
                                    helper.requestLocation(new LocationHelper.LocationCallback() {
                                        @Override
                                        public void onLocation(double lat, double lng) {
                                            SmartBharatRequester.sendLocationRequest(appContext, lat, lng, progressBar);
                                        }

                                        @Override
                                        public void onLocationDisabled() {
                                            Toast.makeText(appContext, "Please turn on location", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onError(String error) {
                                            Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                showLocationPromptDialog(1);
                            }
                        }

                    }
                });
            } else {
                goButtonLayout.setVisibility(View.GONE);
            }
            if (appConfig.getBoolean("QuickRechangeLinkVisibility")) {
                // Hidden for MLM login mode even when the flag is on; the click handler is
                // attached either way.
                if (prefs.getDecryptedString(PrefKeys.loginModeKey()) != null && prefs.getDecryptedString(PrefKeys.loginModeKey()).equalsIgnoreCase("MLM"))
                    quickRechargeLayout.setVisibility(View.GONE);
                else
                    quickRechargeLayout.setVisibility(View.VISIBLE);
                quickRechargeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(IntroLoginActivity.this, QuickRechargeActivity.class);
                        startActivity(intent);

                    }
                });
            } else {
                quickRechargeLayout.setVisibility(View.GONE);
            }
            // The guideline at 25% makes room for the banner, whose layout becomes visible only
            // when applyBannerImage loads an image. Without SSO eligibility the guideline goes to
            // 40% and the banner is hidden.
            if (appPreferences.hasActiveSession(this) && Objects.equals(prefs.getDecryptedString(PrefKeys.ssoEligibleKey()), "1")) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                params.guidePercent = 0.25f;
                guideline.setLayoutParams(params);
                FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(fetchResult -> applyBannerImage(mFirebaseRemoteConfig, fetchResult));
                smartBharatLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isLocationEnabled()) {
                            showLocationPromptDialog(0);
                        } else {
                            boolean allLocationGran = hasFineLocationPermission();
                            if (allLocationGran) {
                                progressBar.setVisibility(View.VISIBLE);
                                LocationHelper helper = new LocationHelper(appContext);
                                helper.requestLocation(new LocationHelper.LocationCallback() {
                                    @Override
                                    public void onLocation(double lat, double lng) {

                                        // Each callback checks isDestroyed because LocationHelper
                                        // may answer after the activity is gone.
                                        if (!isDestroyed()) {
                                            SmartBharatRequester.sendLocationRequest(appContext, lat, lng, progressBar);
                                            launchShopzopWithSso();
                                            progressBar.setVisibility(View.GONE);
                                        }


                                    }

                                    @Override
                                    public void onLocationDisabled() {
                                        if (!isDestroyed()) {
                                            Toast.makeText(appContext, "Please turn on location", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            progressBar.setVisibility(View.GONE);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        if (!isDestroyed()) {

                                            Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            } else {
                                showLocationPromptDialog(1);
                            }
                        }
                    }
                });

            } else {
                smartBharatLayout.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                params.guidePercent = 0.4f;
                guideline.setLayoutParams(params);
            }

        } catch (Exception ex) {
            proceedWithoutRemoteConfig();
        }
        startAnimation();

    }

    /**
     * With fine location granted, GPS off opens location settings and GPS on requests a fix.
     * Without it, the settings snackbar appears when Android says a rationale is due; otherwise
     * fine location is requested with request code 101.
     */
    private void requestLocationPermission() {
        if (hasFineLocationPermission()) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            } else {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                MockLocationGuard.INSTANCE.requestLocation(IntroLoginActivity.this, false, IntroLoginActivity.this);
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionSnackbar();
            } else {
                ActivityCompat.requestPermissions(IntroLoginActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }
    }

    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Continues the flow without the optional buttons. It stops the animation, hides the Go,
     * quick-recharge and banner areas, and logs the device location if one is known. It then runs
     * forceMigrateTrade for a stored session or fetchVersionInfo for a new user, and finally
     * requests the FCM token. Each step checks connectivity on its own.
     */
    private void proceedWithoutRemoteConfig() {
        stopAnimation();
        goButtonLayout.setVisibility(View.GONE);
        quickRechargeLayout.setVisibility(View.GONE);
        smartBharatLayout.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (checkInternet()) {
            if (latitude != 0 && longitude != 0) {
                sendCurrentLocation(latitude, longitude);
            }
        } else {
            showAlert(getString(R.string.msg_no_Internet));
        }
        if (checkInternet()) {
            if (appPreferences.hasActiveSession(this)) {
                String mobileNumber = prefs.getDecryptedString(PrefKeys.mobileNumberKey());
                // The stored mobile number may be null; forceMigrateTrade's try block then falls
                // back to fetchVersionInfo.
                forceMigrateTrade(mobileNumber);
            } else {
                fetchVersionInfo();
            }
        } else {
            showAlert(getString(R.string.msg_no_Internet));
        }
        if (checkInternet()) {
            try {
                fetchFcmToken();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Indefinite snackbar; Retry runs onRetryInternetClick, which re-checks connectivity and asks
     * for a location again.
     */
    private void showNetworkErrorSnackbar(String s) {
        Snackbar.make((ConstraintLayout) findViewById(R.id.mainView), s, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", this::onRetryInternetClick)
                .show();
    }


    /**
     * Runs after the version checks. A notification extra MessageRowID above 0 forwards the
     * notification extras to NotificationDetailsActivity and finishes. Otherwise it reads the
     * installed version, then prepares either the stored-session status view (once phone state is
     * granted) or the intro pager. Last, it fetches the splash variables from Remote Config to
     * choose between applyRemoteConfigVisibility and proceedWithoutRemoteConfig.
     */
    public void setupLoginScreen() {
        String msgRowID = "0";
        String linkType = "";
        String moduleName = "";
        if (IntroLoginActivity.this.getIntent().getExtras() != null) {
            msgRowID = IntroLoginActivity.this.getIntent().getExtras().getString("MessageRowID", "0");
            linkType = IntroLoginActivity.this.getIntent().getExtras().getString("LinkType", "");
            moduleName = IntroLoginActivity.this.getIntent().getExtras().getString("ModuleName", "");
        }
        int actualMsgRowID = 0;
        try {
            // A non-numeric MessageRowID keeps actualMsgRowID at 0, so it counts as no
            // notification.
            actualMsgRowID = Integer.parseInt(msgRowID);
        } catch (Exception e) {

        }
        if (!msgRowID.trim().equalsIgnoreCase("") && actualMsgRowID > 0) {
            Intent appInfo = new Intent(IntroLoginActivity.this, NotificationDetailsActivity.class);
            appInfo.putExtra("Location", "FromNotificationBar");
            appInfo.putExtra("msgRowID", msgRowID);
            appInfo.putExtra("LinkType", linkType);
            appInfo.putExtra("ModuleName", moduleName);
            appInfo.putExtra("Title", getIntent().getExtras().getString("Title", ""));
            appInfo.putExtra("Message", getIntent().getExtras().getString("Message", ""));
            startActivity(appInfo);
            finish();
        } else {
            try {
                PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersionName = pinfo.versionName;
                versionCode = pinfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Fallback version when the package lookup fails, so fetchVersionInfo still has a
                // version to split.
                appVersionName = "1.0.0";
                versionCode = 1;
            }
            if (appPreferences.hasActiveSession(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                    int phonePermission = ContextCompat.checkSelfPermission(IntroLoginActivity.this, Manifest.permission.READ_PHONE_STATE);
                    if (phonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Without the phone permission the session fields are not loaded here; the
                        // permission result for this request code loads them later.
                        ActivityCompat.requestPermissions(IntroLoginActivity.this, permissions, phoneStatePermissionCode);
                    } else {
                        pendingAction = "getMobileDeviceStatus";
                        ((TextView) findViewById(R.id.lblVNo)).setText("" + appVersionName);
                        userIdText = findViewById(R.id.txtUserID);
                        statusText = findViewById(R.id.txtStatus);
                        statusMoreText = findViewById(R.id.txtStatusMore);
                        registerButton = findViewById(R.id.btnRegister);
                        progressBar = findViewById(R.id.loadProgressBar);
                        forgotPwdText = findViewById(R.id.txtForgotPwd);
                        userIdText.setText("User ID: " + PreferenceReader.getStoredInt(IntroLoginActivity.this));
                        userIdText.setVisibility(View.VISIBLE);
                        registerButton.setVisibility(View.GONE);
                        forgotPwdText.setVisibility(View.GONE);
                        try {
                            // Missing keys become 0. A non-numeric stored value throws, and the
                            // catch sets the allow flags to -1 and clears the type and id, leaving
                            // entityStatus unchanged.
                            secAllow = prefs.getDecryptedString(PrefKeys.secAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.secAllowKey())) : 0;
                            utlAllow = prefs.getDecryptedString(PrefKeys.utlAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.utlAllowKey())) : 0;
                            svcAllow = prefs.getDecryptedString(PrefKeys.svcAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.svcAllowKey())) : 0;
                            entityType = prefs.getDecryptedString(PrefKeys.entityTypeKey()) != null ? prefs.getDecryptedString(PrefKeys.entityTypeKey()) : "";
                            entityId = prefs.getDecryptedString(PrefKeys.entityIdKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityIdKey())) : 0;
                            entityStatus = prefs.getDecryptedString(PrefKeys.entityStatusKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityStatusKey())) : 0;
                        } catch (Exception e) {
                            secAllow = -1;
                            utlAllow = -1;
                            svcAllow = -1;
                            entityType = "";
                            entityId = 0;
                        }
                        // Lets handleVersionCheck continue to checkDeviceStatus.
                        deviceCheckEnabled = true;
                    }
                } else {
                    pendingAction = "getMobileDeviceStatus";
                    ((TextView) findViewById(R.id.lblVNo)).setText(appVersionName);
                    userIdText = findViewById(R.id.txtUserID);
                    statusText = findViewById(R.id.txtStatus);
                    statusMoreText = findViewById(R.id.txtStatusMore);
                    registerButton = findViewById(R.id.btnRegister);
                    progressBar = findViewById(R.id.loadProgressBar);
                    forgotPwdText = findViewById(R.id.txtForgotPwd);
                    userIdText.setText("User ID: " + PreferenceReader.getStoredInt(IntroLoginActivity.this));
                    userIdText.setVisibility(View.VISIBLE);
                    registerButton.setVisibility(View.GONE);
                    forgotPwdText.setVisibility(View.GONE);
                    try {
                        secAllow = prefs.getDecryptedString(PrefKeys.secAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.secAllowKey())) : 0;
                        utlAllow = prefs.getDecryptedString(PrefKeys.utlAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.utlAllowKey())) : 0;
                        svcAllow = prefs.getDecryptedString(PrefKeys.svcAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.svcAllowKey())) : 0;
                        entityType = prefs.getDecryptedString(PrefKeys.entityTypeKey()) != null ? prefs.getDecryptedString(PrefKeys.entityTypeKey()) : "";
                        entityId = prefs.getDecryptedString(PrefKeys.entityIdKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityIdKey())) : 0;
                        entityStatus = prefs.getDecryptedString(PrefKeys.entityStatusKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityStatusKey())) : 0;
                    } catch (Exception e) {
                        secAllow = -1;
                        utlAllow = -1;
                        svcAllow = -1;
                        entityType = "";
                        entityId = 0;
                    }
                    deviceCheckEnabled = true;
                }
            } else {
                if (progressBar == null) {
                    progressBar = findViewById(R.id.loadProgressBar);
                }
                deviceCheckEnabled = false;
                viewPager = findViewById(R.id.view_pager);
                dotsLayout = findViewById(R.id.layoutDots);
                TextView lblVNo = findViewById(R.id.lblVNo);
                lblVNo.setText(appVersionName);
                slideLayouts = new int[]{
                        R.layout.intro_slide2,
                        R.layout.intro_slide3,
                        R.layout.intro_slide4
                };
                // Draws the dots for page 0 before the adapter exists, which works only because
                // slideLayouts was set just above.
                updatePageDots(0);
                pagerAdapter = new IntroPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                viewPager.addOnPageChangeListener(pageChangeListener);
                registerNowButton = findViewById(R.id.registerNow);
                loginReady = true;
                registerNowButton.setOnClickListener(this::onIntroRegisterClick);
                introShown = true;
            }
        }
        // A minimum fetch interval of 0 makes each fetchAndActivate go to the network instead of
        // reusing cached values.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        try {
                            appConfig = new JSONObject(FirebaseRemoteConfig.getInstance().getString(AppConstants.splashVariablesKey));
                            // DirectGoFlag skips the optional buttons; a parse error in the splash
                            // JSON or a failed fetch leads to the same fallback.
                            if (appConfig.getBoolean("DirectGoFlag")) {
                                proceedWithoutRemoteConfig();
                            } else {
                                applyRemoteConfigVisibility();
                            }

                        } catch (JSONException e) {
                            proceedWithoutRemoteConfig();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        proceedWithoutRemoteConfig();
                    }
                });
    }


    /**
     * Logs what canAuthenticate reports but shows the prompt regardless. Allowing
     * DEVICE_CREDENTIAL lets the screen-lock PIN, pattern or password stand in when no biometric
     * is enrolled. Only a user cancel closes the task with finishAffinity; success and failed
     * attempts are only logged, so the rest of the flow does not wait for this prompt.
     */
    private void setupBiometric() {
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("BIO_METRIC", "App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("BIO_METRIC", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("BIO_METRIC", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("BIO_METRIC", "Biometric features are  not enro");
                break;
        }

        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.e("BIO_METRIC", "Authentication error: " + errString);
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                    try {
                        finishAffinity();
                    } catch (Exception e) {
                        finish();
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.e("BIO_METRIC", "Authentication failed");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Log.e("BIO_METRIC", "Authentication succeeded!");
            }
        });

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Kindly enter screen lock credentials")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * One pulse: both images grow to 1.8 by 1.5 and fade out over 1000 ms, then snap back to full
     * size and opacity. Reposting every 1500 ms leaves a 500 ms pause between pulses.
     */
    Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Animate image 1
            animationImage1.animate()
                    .scaleX(1.8f)
                    .scaleY(1.5f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            animationImage1.setScaleX(1f);
                            animationImage1.setScaleY(1f);
                            animationImage1.setAlpha(1f);
                        }
                    })
                    .start();

            // Animate image 2
            animationImage2.animate()
                    .scaleX(1.8f)
                    .scaleY(1.5f)
                    .alpha(0f)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            animationImage2.setScaleX(1f);
                            animationImage2.setScaleY(1f);
                            animationImage2.setAlpha(1f);
                        }
                    })
                    .start();

            handler.postDelayed(this, 1500);
        }
    };

    /**
     * Code 10, sent with the phone-state request, checks fine location first. With location and
     * the phone grant it records phoneStateGranted; with location but no phone grant it shows the
     * permission dialog. Without location it shows the settings snackbar once Android stops
     * offering a rationale and the prompt was accepted before or is showing, and otherwise shows
     * the location prompt again. Code 11 repeats the session setup from setupLoginScreen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean locationGran = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if ((requestCode == locationPermissionCode) && locationGran) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChannelIds.phoneStateGranted = true;
                if (!checkInternet()) {
                    showAlert(getString(R.string.msg_no_Internet));
                }
            } else {
                AppDialogs.showPermissionDialog(IntroLoginActivity.this, getString(R.string.phonePermissionAlert));
            }
        } else if (requestCode == locationPermissionCode) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION) && (rationaleCount > 0 || locationPromptShown)) {
                showPermissionSnackbar();
            } else {
                showLocationPromptDialog(1);

            }
        } else if (requestCode == phoneStatePermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChannelIds.phoneStateGranted = true;
                pendingAction = "getMobileDeviceStatus";
                ((TextView) findViewById(R.id.lblVNo)).setText(appVersionName);
                userIdText = findViewById(R.id.txtUserID);
                statusText = findViewById(R.id.txtStatus);
                statusMoreText = findViewById(R.id.txtStatusMore);
                registerButton = findViewById(R.id.btnRegister);
                forgotPwdText = findViewById(R.id.txtForgotPwd);
                userIdText.setText("User ID: " + PreferenceReader.getStoredInt(IntroLoginActivity.this));
                userIdText.setVisibility(View.VISIBLE);
                registerButton.setVisibility(View.GONE);
                forgotPwdText.setVisibility(View.GONE);
                try {
                    secAllow = prefs.getDecryptedString(PrefKeys.secAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.secAllowKey())) : 0;
                    utlAllow = prefs.getDecryptedString(PrefKeys.utlAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.utlAllowKey())) : 0;
                    svcAllow = prefs.getDecryptedString(PrefKeys.svcAllowKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.svcAllowKey())) : 0;
                    entityType = prefs.getDecryptedString(PrefKeys.entityTypeKey()) != null ? prefs.getDecryptedString(PrefKeys.entityTypeKey()) : "";
                    entityId = prefs.getDecryptedString(PrefKeys.entityIdKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityIdKey())) : 0;
                    entityStatus = prefs.getDecryptedString(PrefKeys.entityStatusKey()) != null ? Integer.parseInt(prefs.getDecryptedString(PrefKeys.entityStatusKey())) : 0;
                } catch (Exception e) {
                    secAllow = -1;
                    utlAllow = -1;
                    svcAllow = -1;
                    entityType = "";
                    entityId = 0;
                }
                deviceCheckEnabled = true;
            } else {
                AppDialogs.showPermissionDialog(IntroLoginActivity.this, getString(R.string.phonePermissionAlert));
            }
        }
    }

    /**
     * An allowed result continues like onTrustedDeviceChecked: through the app-config call for a
     * stored session or fetchRemoteConfigAndProceed otherwise. A refusal is logged and passed to
     * showAlertCloseApp with code "301".
     */
    @Override
    public void onVerificationResult(String result, boolean allowed) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (allowed) {
            if (appPreferences.hasActiveSession(this)) {
                loginViewModel.fetchAppConfig();
            } else {
                fetchRemoteConfigAndProceed();
            }

        } else {
            new SecurityLogger().log(result);
            ChecksUtilKt.showAlertCloseApp(this, "301", CryptoStrings.decryptPayload(), result);
        }
    }

    /**
     * Pulls the first integer, sign included, out of the error text. Example: "Error -8 from
     * check" yields "-8", which is in the retry list, so a something-wrong snackbar with a delayed
     * Retry appears; "-3" shows the no-internet text instead. "code 12" yields "12", which is not
     * in the list, and goes to showAlertCloseApp with code 303. Text without digits also uses 303,
     * except exactly PLAY_UNRECOGNIZED, which uses 302.
     */
    @Override
    public void onIntegrityError(String error) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        new SecurityLogger().log(error);
        List<String> retryCodes = Arrays.asList("-3", "-8", "-12", "-18", "-100", "-102");
        Matcher matcher = Pattern.compile("-?\\d+").matcher(error);
        if (matcher.find()) {
            String code = matcher.group();
            if (retryCodes.contains(code)) {
                if (code.equalsIgnoreCase("-3")) {
                    showNoInternetSnackbar(getResources().getString(R.string.no_internet));
                } else {
                    showNoInternetSnackbar(getResources().getString(R.string.something_wrong));
                }
            } else {
                ChecksUtilKt.showAlertCloseApp(this, "303",
                        "Due to security reason, you can't use the application from unknown source. Please install the application from Google play store.",
                        error);
            }
        } else if (!error.equals("PLAY_UNRECOGNIZED")) {
            ChecksUtilKt.showAlertCloseApp(this, "303", CryptoStrings.decryptNotice(), error);
        } else {
            ChecksUtilKt.showAlertCloseApp(this, "302", CryptoStrings.decryptNotice(), error);
        }
    }

    /**
     * Refreshes Remote Config, stores the integrity-check flag and picks the next step. With the
     * flag on and the device not yet marked trusted, it shows progress and starts attestation
     * after 2000 ms. Otherwise a stored session triggers fetchAppConfig, whose observer continues,
     * and a new user runs VersionCheckTask. A failed fetch shows a retry snackbar, and exceptions
     * are swallowed.
     */
    @Override
    public void onSuccess() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
        config.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    try {
                        boolean trustedCheckEnabled = FirebaseRemoteConfig.getInstance().getBoolean(AppConstants.integrityCheckKey);
                        prefs.setTemperCheckStatus(trustedCheckEnabled);
                        if (trustedCheckEnabled && (prefs == null || !prefs.getBoolean(trustedDeviceKey))) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            // The posted runnable runs on the main looper after the delay; the
                            // attestation answer returns through the listener callbacks.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> new AttestationVerifier().startAttestation(IntroLoginActivity.this, IntroLoginActivity.this), 2000L);
                        } else if (appPreferences.hasActiveSession(IntroLoginActivity.this)) {
                            loginViewModel.fetchAppConfig();
                        } else {
                            new VersionCheckTask().execute("");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    showNetworkErrorSnackbar(getString(R.string.server_communication));
                }
            }
        });
    }

    /**
     * Parses the OS-update JSON and shows showOsUpdateDialog only when the required SDK level is
     * higher than this device's. Example: supportedOsVersion 29 on an SDK 28 device shows the
     * dialog, and on SDK 29 it does not. An empty value, a failed fetch or a parse error all
     * continue to VersionCheckTask.
     */
    private void onVersionConfigFetched(Task task) {
        if (task.isSuccessful()) {
            try {
                FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                String jsonVersionDetails = mFirebaseRemoteConfig.getString(AppConstants.osUpdateKey);
                if (!jsonVersionDetails.isEmpty()) {
                    OsVersionUpdateModel params = new Gson().fromJson(jsonVersionDetails, OsVersionUpdateModel.class);
                    if (params.getSupportedOsVersion() > Build.VERSION.SDK_INT) {
                        showOsUpdateDialog(params);
                    } else {
                        new VersionCheckTask().execute("");
                    }
                } else {
                    new VersionCheckTask().execute("");
                }
            } catch (Exception e) {
                new VersionCheckTask().execute("");
            }
        } else {
            new VersionCheckTask().execute("");
        }
    }

    /**
     * The non-forced message is a format string filled with the device's release string. A forced
     * update replaces it, hides Continue and logs a different event. The dialog cannot be
     * cancelled, so only its buttons move on, and any failure while building it falls back to
     * VersionCheckTask.
     */
    private void showOsUpdateDialog(OsVersionUpdateModel params) {
        try {
            CustomOsUpdateDialogBinding binding = CustomOsUpdateDialogBinding.inflate(LayoutInflater.from(this));
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setView(binding.getRoot());

            String content = String.format(params.getNonForcedOsVersionMsg(), osVersion);
            if (params.isForced()) {
                content = params.getForcedOsVersionMsg();
                binding.btnContinue.setVisibility(View.GONE);
                DialogHelper2.logAnalyticsEvent(appContext,"OS_UPDATE_PROMPT","OS_UPGRADE_FORCED");
            } else {
                DialogHelper2.logAnalyticsEvent(appContext,"OS_UPDATE_PROMPT","OS_UPGRADE_PROMPT_SHOWN");
            }
            binding.updateMessageText.setText(content);

            androidx.appcompat.app.AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
            dialog.setCancelable(false);
            dialog.show();
            binding.btnViewMore.setOnClickListener(view -> onUpdateDetailsClick(params, dialog, view));
            binding.btnContinue.setOnClickListener(view -> onUpdateLaterClick(dialog, view));

        } catch (Exception e) {
            e.printStackTrace();
            new VersionCheckTask().execute("");

        }
    }

    /**
     * Closes the non-forced prompt and resumes the version check.
     */
    private void onUpdateLaterClick(androidx.appcompat.app.AlertDialog dialog, View view) {
        dialog.cancel();
        new VersionCheckTask().execute("");
    }

    private void onUpdateDetailsClick(OsVersionUpdateModel params, androidx.appcompat.app.AlertDialog dialog, View v) {
        try {
            Intent intent = new Intent(IntroLoginActivity.this, WebViewTextContentActivity.class);
            intent.putExtra("title", params.getTitle());
            intent.putExtra("isUrlEnabled", params.isUrlEnabled());
            intent.putExtra("url", params.getUrl());
            intent.putExtra("webContent", params.getWebContent());
            startActivity(intent);

        } catch (Exception e) {
            String url = params.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://" + url;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        if (params.isForced()) {
            dialog.cancel();
            finishAffinity();
        }

    }

    /**
     * Failure path of fetchRemoteConfigAndProceed; it continues with VersionCheckTask.
     */
    private void onConfigFetchFailed(Exception e) {
        new VersionCheckTask().execute("");
    }

    /**
     * Asks the server whether the stored user must go through UserValidationActivity. needToForce
     * "0" with flexi "1" launches it with extra "0" set to "0", and needToForce "1" launches it
     * with "1". Any other answer, error code, null field or exception continues with
     * fetchVersionInfo. Offline, it only shows a toast and the flow stops there. The launched
     * activity's result returns through onSettingsResult.
     */
    public void forceMigrateTrade(String mobileNo) {
        TradeAppService apiService = new ApiClientFactory().createApiCallClientFromContext(this)
                .create(TradeAppService.class);

        DialogHelper2 dialogHelper = new DialogHelper2(this);
        final boolean isOnline = dialogHelper.isConnected();

        if (isOnline) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                mobileNo = mobileNo.trim();
                mobileNo = mobileNo.trim();
                ForceMigrateTradeRequest request = new ForceMigrateTradeRequest();
                request.setMobileNo(mobileNo);
                request.setOrganization("1");
                request.setSource("MT");
                request.setUserID(prefs.getDecryptedString(PrefKeys.userIdKey()));
                request.setUserType(prefs.getDecryptedString(PrefKeys.userTypeKey()));

                Gson jsonMapper = new Gson();
                String message = jsonMapper.toJson(request);
                EncodedRequestt requestt = new EncodedRequestt();
                AY des = new AY();
                requestt.setInputData(des.desENC(message));
                apiService.forceMigrateTradeApp(requestt)
                        .enqueue(new ApiCallback<String>() {

                            @Override
                            public void onFailure(ApiCall<String> call, Throwable t) {
                                progressBar.setVisibility(View.GONE);
                                fetchVersionInfo();
                            }

                            @Override
                            public void onResponse(ApiCall<String> call_, ApiResponse<String> response_) {
                                String response = dialogHelper.decryptString(response_.body());
                                progressBar.setVisibility(View.GONE);
                                try {
                                    if (response != null) {
                                        ForceMigrateTradeResponse loginResponse = new Gson().fromJson(response, ForceMigrateTradeResponse.class);

                                        try {
                                            if (loginResponse != null) {
                                                if (loginResponse.getErrorCode() != null) {
                                                    if (loginResponse.getErrorCode() == 0) {
                                                        ForceMigrateTradeResponse.Result result = loginResponse.getResult();

                                                        if (result != null) {
                                                            if (result.getData() != null) {
                                                                String needToForce = result.getData().isNeedToForce();
                                                                String isFlexi = result.getData().getFlexi();

                                                                if (needToForce.equalsIgnoreCase("0") && isFlexi.equalsIgnoreCase("1")) {

                                                                    Intent userValidationIntent = new Intent(IntroLoginActivity.this, UserValidationActivity.class)
                                                                            .putExtra("0", "0")
                                                                            ;
                                                                    activityResultLauncher.launch(userValidationIntent);

                                                                } else if (needToForce.equalsIgnoreCase("1")) {

                                                                    Intent intent = new Intent(IntroLoginActivity.this, UserValidationActivity.class)
                                                                            .putExtra("0", "1")
                                                                            ;
                                                                    activityResultLauncher.launch(intent);
                                                                } else {
                                                                    fetchVersionInfo();
                                                                }
                                                            } else {
                                                                fetchVersionInfo();
                                                            }
                                                        } else {
                                                            fetchVersionInfo();
                                                        }
                                                    } else {
                                                        fetchVersionInfo();
                                                    }
                                                } else {
                                                    fetchVersionInfo();
                                                }
                                            } else {
                                                fetchVersionInfo();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            fetchVersionInfo();
                                        }

                                    } else {
                                        fetchVersionInfo();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fetchVersionInfo();
                                }

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                fetchVersionInfo();
            }
        } else {
            Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Only RESULT_OK continues with fetchVersionInfo; any other result leaves the screen as it is.
     */
    private void onSettingsResult(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            fetchVersionInfo();
        }

    }

    /**
     * Accepting the prompt raises rationaleCount (the first time from -1 to 0, the next from 0 to
     * 1) and then asks for the permission or a GPS fix.
     */
    private void onLocationEnabled(Dialog dialog, View view) {
        locationPromptShown = false;
        rationaleCount++;
        dialog.dismiss();
        requestLocationPermission();
    }

    /**
     * Declining the location prompt closes this activity.
     */
    private void onLocationDeclined(Dialog dialog, View view) {
        locationPromptShown = false;
        dialog.dismiss();
        finish();
    }

    /**
     * Full-screen prompt without a title. locationPromptShown is set before show and cleared by
     * either button, so checkPhonePermission does not open a second copy meanwhile.
     */
    private void showLocationPromptDialog(int flag) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_prompt);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Button btnNo = dialog.findViewById(R.id.Button_NoThanks);
        Button btnYes = dialog.findViewById(R.id.Button_TurnOn);

        btnNo.setOnClickListener(v -> onLocationDeclined(dialog, v));
        btnYes.setOnClickListener(v -> onLocationEnabled(dialog, v));
        locationPromptShown = true;
        dialog.show();
    }

    /**
     * Hands the stored SSO token to another installed app. With no token it first fetches a
     * location, sends it through SmartBharatRequester and calls this method again. When the app is
     * installed it starts with the raw token as an extra in a fresh task. Otherwise the store
     * listing opens with the URL-encoded token as referrer, using the market: scheme and then the
     * web store page when no app handles that scheme.
     */
    private void launchShopzopWithSso() {

        final String PACKAGE_NAME = "com.shopzop";
        String ssoToken = prefs.getDecryptedString(PrefKeys.ssoTokenKey());
        if (ssoToken == null || ssoToken.isEmpty()) {
            Log.e("SSOTokenError", "SSO Token is empty. Cannot proceed.");
            fetchLocationAndLaunchSso();
            return;
        }
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(PACKAGE_NAME);

        try {
            // Encoding happens before the installed check so both store URLs carry the encoded
            // token, while the launch extra keeps the raw token.
            String encodedToken = URLEncoder.encode(ssoToken, "UTF-8");

            if (launchIntent != null) {

                launchIntent.putExtra("sso_token", ssoToken);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(launchIntent);

            } else {

                try {

                    Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME + "&referrer=sso_token=" + encodedToken);

                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                } catch (ActivityNotFoundException anfe) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "&referrer=sso_token=" + encodedToken);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(intent);

                }

            }

        } catch (UnsupportedEncodingException e) {

            Log.e("URLEncodingError", "Error encoding SSO token: " + e.getMessage());

        }

    }

    /**
     * Location step for the SSO launch: after sending the fix it retries launchShopzopWithSso, and
     * when location is disabled it opens the location settings.
     */
    private void fetchLocationAndLaunchSso() {

        LocationHelper helper = new LocationHelper(appContext);

        helper.requestLocation(new LocationHelper.LocationCallback() {

            @Override

            public void onLocation(double lat, double lng) {

                SmartBharatRequester.sendLocationRequest(appContext, lat, lng, progressBar);
                launchShopzopWithSso();
                progressBar.setVisibility(View.GONE);

            }

            @Override

            public void onLocationDisabled() {

                Toast.makeText(appContext, "Please turn on location", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                progressBar.setVisibility(View.GONE);

                startActivity(intent);

            }

            @Override

            public void onError(String error) {

                Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();

                progressBar.setVisibility(View.GONE);

            }

        });

    }

    /**
     * Reads the banner JSON and loads the first Data item's ImageURL into the banner with 20 px
     * rounded corners, then shows the banner layout. An empty, missing or "null" URL, an empty
     * array or bad JSON leaves the layout's visibility unchanged.
     */
    private void applyBannerImage(FirebaseRemoteConfig config, Task task) {
        if (task.isSuccessful()) {
            String json = config.getString(AppConstants.ssoBannerDataKey);

            Log.d("RemoteConfig", "Fetched: " + json);

            try {
                JSONObject obj = new JSONObject(json);

                JSONArray dataArray = obj.optJSONArray("Data");

                if (dataArray != null && dataArray.length() > 0) {

                    JSONObject item = dataArray.optJSONObject(0);

                    if (item != null) {

                        String imageUrl = item.optString("ImageURL", "");

                        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equalsIgnoreCase("null")) {

                            ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(imageUrl)
                                    .transform(new RoundedCorners(20))).into(smartBharatImage);
                            smartBharatLayout.setVisibility(View.VISIBLE);
                        } else {

                            Log.e("ImageLoad", "ImageURL is empty or null");

                        }

                    }

                }

            } catch (JSONException e) {

                e.printStackTrace();

                Log.e("ImageLoad", "JSON parsing error: " + e.getMessage());

            }

        } else {

            Log.e("RemoteConfig", "Fetch failed");

        }

    }

    /**
     * Rebuilds one bullet per slide. Every bullet gets the inactive colour picked by the current
     * page index, then the current one gets the active colour, so both colour arrays need at least
     * as many entries as there are slides. Example: page 1 of 3 colours all three bullets with
     * inactiveColors[1], then the middle one with activeColors[1].
     */
    private void updatePageDots(int currentPage) {
        dots = new TextView[slideLayouts.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);
        if (dotsLayout != null) {
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(this);
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(45);
                dots[i].setTextColor(inactiveColors[currentPage]);
                dotsLayout.addView(dots[i]);
            }
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(activeColors[currentPage]);
        }
    }

    /**
     * Logs device details, location, Wi-Fi state and the mobile-data carrier to the server; the
     * reply is only logged. The carrier is looked up only with the phone-state permission,
     * otherwise "NA" is sent.
     */
    public void sendCurrentLocation(double latitude, double longitude) {
        String androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
        Context context = ApiProvider.getInstance().getContext();
        boolean isAppConnectedToWifi = GenActionBarActivity.isWifiConnected(this);
        int dataSubscriptionId = -1;
        // Below API 24 the id stays -1, so only a subscription with that id could set the provider
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        }
        String networkProvider = "NA";
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                SubscriptionManager manager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subsInfoList = manager.getActiveSubscriptionInfoList();
                if (!(subsInfoList == null || subsInfoList.size() <= 0)) {
                    // the last active data subscription decides the provider name
                    String strNetworkProvider = "NA";
                    Iterator<SubscriptionInfo> it = subsInfoList.iterator();
                    while (it.hasNext()) {
                        SubscriptionInfo subscrInfo = it.next();
                        if (subscrInfo != null) {
                            String isDataEnabled;
                            // Only the default data subscription sets the name, using the carrier
                            // name first, then the display name, else "NA".
                            if (dataSubscriptionId == subscrInfo.getSubscriptionId()) {
                                isDataEnabled = "YES";
                            } else {
                                isDataEnabled = "NO";
                            }
                            if (isDataEnabled.equalsIgnoreCase("YES")) {
                                if (subscrInfo.getCarrierName() != null && subscrInfo.getCarrierName().length() > 0) {
                                    strNetworkProvider = subscrInfo.getCarrierName().toString();
                                } else if (subscrInfo.getDisplayName() != null && subscrInfo.getDisplayName().length() > 0) {
                                    strNetworkProvider = subscrInfo.getDisplayName().toString();
                                } else {
                                    strNetworkProvider = "NA";
                                }
                            }
                        }
                    }
                    networkProvider = strNetworkProvider;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CurrentOsLocationRequest commonRequest = new CurrentOsLocationRequest();
        commonRequest.setUserID(PreferenceReader.getStoredInt(appContext));
        commonRequest.setUserType("" + PreferenceReader.getStoredStringThree(appContext));
        commonRequest.setAPPType("" + ChannelIds.retryLimit);
        commonRequest.setDeviceID(androidId);
        // Both OS version fields carry the device's release string.
        commonRequest.setCurrentOSVersion(String.valueOf(osVersion));
        commonRequest.setMinOSVersion(String.valueOf(osVersion));
        commonRequest.setBrand("1");
        commonRequest.setSource("MT");
        commonRequest.setLatitude(latitude);
        commonRequest.setLongitude(longitude);
        commonRequest.setMACAddress("");
        commonRequest.setRemark("Northwind Partner App");
        commonRequest.setDeviceName(deviceBrand);
        commonRequest.setDeviceModel(deviceModel);
        // Sent as "1" on Wi-Fi and "0" otherwise.
        commonRequest.setIsWifiConnected(!isAppConnectedToWifi ? "0" : "1");
        commonRequest.setMobileDataProvider(networkProvider);
        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(commonRequest);
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();
        encryptedRequest.setInputData(des.desENC(json));
        ApiClientFactory.createActivationClientPinnedAltThree().create(TradeAppService.class).logUserDeviceDetails(encryptedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onNext(String s) {
                IntroLoginActivity.this.progressBar.setVisibility(View.GONE);
                try {
                    String decryptedotp = new String(new AY().desDC(s));
                    Log.d("'check_entitiy_res", "" + decryptedotp);
                    CurrentOsLocationResponse response = jsonMapper.fromJson(decryptedotp, CurrentOsLocationResponse.class);
                    if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {
                        Log.d("LogUserDeviceDetails", "Log user device details saved successfully");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                IntroLoginActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                IntroLoginActivity.this.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens location settings; when the user comes back, onResume asks for a fix if GPS is now on.
     */
    private void onGpsEnableYes(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        gpsDialogShown = false;
    }

    /**
     * Choosing No closes this activity.
     */
    private void onGpsEnableNo(DialogInterface dialog, int which) {
        dialog.cancel();
        gpsDialogShown = false;
        finish();
    }

    /**
     * Not cancelable, so the user must choose a button; gpsDialogShown blocks a second copy while
     * this one is up.
     */
    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (it, id) -> {
                    onGpsEnableYes(it, id);
                })
                .setNegativeButton("No", (it, id) -> {
                    onGpsEnableNo(it, id);
                });

        AlertDialog alert = builder.create();
        gpsDialogShown = true;
        alert.show();
    }

    /**
     * Both buttons finish this activity; Update first calls rateAppAndFinish. The window size 350
     * by 200 is set before show.
     */
    private void showUpdateDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str).setIcon(R.drawable.icon_dish_logo).setCancelable(false).setPositiveButton("Update", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                DialogHelper2.rateAppAndFinish(hostActivity);
                dialog.cancel();
                finish();
            }
        }).setNegativeButton("Cancel", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog exitDialog = builder.create();
        try {
            exitDialog.getWindow().setLayout(350, 200);
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings opens this app's details page and closes the task, so the app restarts from the
     * beginning after the user grants the permission.
     */
    private void showPermissionSnackbar() {
        Snackbar.make(mainViewLayout, "Please allow permissions from the setting to use this application.", Snackbar.LENGTH_INDEFINITE)
                .setAction("Setting", v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finishAffinity();
                })
                .show();
    }

    /**
     * Retry waits 5000 ms and then reruns the checks through retryLogin.
     */
    private void showNoInternetSnackbar(String str) {
        Snackbar.make((ConstraintLayout) findViewById(R.id.mainView), str, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", this::onDelayedRetryClick)
                .show();
    }


    /**
     * Kept in the snackbar field so onLocationReceived and the Go area can dismiss it once a fix
     * arrives or the buttons appear.
     */
    private void showLocationErrorSnackbar(String str) {
        snackbar = Snackbar.make((ConstraintLayout) findViewById(R.id.mainView), str, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Retry", this::onRetryLocationClick);
        snackbar.show();
    }

    /**
     * Offline, it shows the network snackbar. Online with GPS on, clicks made while
     * locationRetryCount is 0 or 1 force a fix request and raise it to 2. The next online click
     * shows the dialog that finishes the task. With GPS off it shows the GPS dialog without
     * counting the click.
     */
    private void onRetryLocationClick(View view) {
        boolean connected = checkInternet();

        if (!connected) {
            showNetworkErrorSnackbar(getString(R.string.msg_no_Internet));
        } else {
            if (locationRetryCount < 2) {
                boolean gpsOn = MockLocationGuard.INSTANCE.isGpsEnabled(this);
                if (gpsOn) {
                    MockLocationGuard.INSTANCE.requestLocation(this, true, this);
                    locationRetryCount++;
                } else {
                    if (!gpsDialogShown) {
                        showGpsDisabledDialog();
                    }
                }
            } else {
                dialogHelper.showDialogFinishAffinity(this.getResources().getString(R.string.locationnotfetch), this);
            }
        }
    }


    /**
     * A fresh Handler carries the 5000 ms delay, so stopAnimation does not cancel it.
     */
    private void onDelayedRetryClick(final View view) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> retryLogin(), 5000);
    }

    private void onRetryInternetClick(View view) {
        boolean connected = checkInternet();
        if (!connected) {
            showNetworkErrorSnackbar(getString(R.string.msg_no_Internet));
        } else {
            boolean gpsOn = MockLocationGuard.INSTANCE.isGpsEnabled(this);

            if (gpsOn) {
                MockLocationGuard.INSTANCE.requestLocation(this, false, this);

            } else {
                if (!gpsDialogShown) {
                    showGpsDisabledDialog();
                }
            }
        }

    }

    private void openLocationSettings(View view) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Shows the reason with an Enable action that opens location settings.
     */
    @Override
    public void onError2(String reason) {
        Snackbar.make(mainViewLayout, reason, Snackbar.LENGTH_INDEFINITE)
                .setAction("Enable", this::openLocationSettings)
                .show();
    }

    /**
     * Only logs the failure; the flow does not continue from here.
     */
    @Override
    public void onFailure2(String reason) {
        Log.e("APP SECURITY",
                "onFailed():: FAILED !");
    }

    /**
     * Marks the device trusted in preferences so onSuccess skips attestation on later runs, then
     * continues like an allowed attestation result.
     */
    public void onTrustedDeviceChecked(boolean hasRooted) {
        prefs.putBoolean(trustedDeviceKey, true);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (appPreferences.hasActiveSession(this)) {
            loginViewModel.fetchAppConfig();
        } else {
            fetchRemoteConfigAndProceed();
        }

    }

    /**
     * Location answer from MockLocationGuard. A mocked or unusable fix stops the flow: the Retry
     * snackbar appears only when the reason matches one of the five known messages, and any other
     * reason is silent. A fix with both coordinates non-zero is stored; a null fix or a zero
     * coordinate opens the GPS dialog once.
     */
    @Override
    public void onResult(boolean isMocked, String mockReason, Location location) {
        // If mocked, show the reason and stop further flow.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (isMocked) {
            if (mockReason.equals(getString(R.string.pleaseEnableLocationMsg)) || mockReason.equals(getString(R.string.enableLocationPermissionMsg)) || mockReason.equals(getString(R.string.weAreNotIdentifyYorLocationMsg)) || mockReason.equals(getString(R.string.weAreUnableToIdentifyYorLocationMsg)) || mockReason.equals(getString(R.string.fakeLocationAlertMessageMessage))) {
                showLocationErrorSnackbar(mockReason);
            }
            return;
        }
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            onLocationReceived(location);

        } else {
            if (!gpsDialogShown) {
                showGpsDisabledDialog();
            }
        }
    }

    /**
     * Dismisses the location-error snackbar because a usable fix now exists; lastLocation lets the
     * Go button skip a new request.
     */
    private void onLocationReceived(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Log.d("myCurrentLocation", "location: " + latitude + " , " + longitude);
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        lastLocation = location;

    }


    /**
     * Needs both location permissions and the phone permission. With them and GPS on it requests a
     * fix; with GPS off it opens the GPS dialog once. Missing permissions go to
     * requestLocationPermission.
     */
    private void getLocation() {
        if (hasAllLocationPermissions()) {
            boolean gpsOn = MockLocationGuard.INSTANCE.isGpsEnabled(this);
            if (gpsOn) {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                MockLocationGuard.INSTANCE.requestLocation(this, false, this);

            } else {
                if (!gpsDialogShown) {
                    showGpsDisabledDialog();
                }
            }

        } else {
            requestLocationPermission();
        }

    }

    /**
     * Forces a fresh Remote Config fetch and hands the completed task to onVersionConfigFetched; a
     * failure also reaches onConfigFetchFailed.
     */
    private void fetchRemoteConfigAndProceed() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settings =
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        config.setConfigSettingsAsync(settings);
        config.fetchAndActivate()
                .addOnCompleteListener(task -> onVersionConfigFetched(task))
                .addOnFailureListener(e -> onConfigFetchFailed(e));
    }

    /**
     * Submits the dealer id typed in the second-DL dialog together with the device id; the stored
     * user id (held in the local named pageStatus) fills EntityID. Whatever the reply, it
     * continues with fetchEntityStatus for the page saved in pendingEntityId, showing the server
     * message first when the error code is non-zero. Transport errors call nothing.
     */
    public void submitSecondDl(String entityId, String androidId) {

        int pageStatus = PreferenceReader.getStoredInt(appContext);
        AppConstants.currentEntityId = String.valueOf(pageStatus);
        SecondDLSubmitRequest commonRequest = new SecondDLSubmitRequest();

        commonRequest.setMapEntityID(entityId);
        commonRequest.setDeviceId(androidId);
        commonRequest.setEntityID(pageStatus);

        Gson jsonMapper = new Gson();
        String message = jsonMapper.toJson(commonRequest);
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();

        Log.d("check_json", "" + message);
        encryptedRequest.setInputData(des.desENC(message));

        ApiClientFactory.createApiClientWithSvc(this).create(TradeAppService.class)
                .submitSecondDl(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //Method not in use
                    }

                    @Override
                    public void onNext(String encryptedResponse) {
                        try {
                            byte[] decryptedBytes = des.desDC(encryptedResponse);
                            String decryptedotp = new String(decryptedBytes);
                            SecondDLSubmitResponse  response = jsonMapper.fromJson(decryptedotp, SecondDLSubmitResponse.class);
                            try {
                                if (response.getErrorCode() != 0) {
                                    Toast.makeText(getApplicationContext(), response.getErrorMsg(), Toast.LENGTH_LONG).show();
                                    fetchEntityStatus(pendingEntityId);
                                } else {
                                    fetchEntityStatus(pendingEntityId);
                                }
                            } catch (Exception ex) {
                                fetchEntityStatus(pendingEntityId);
                                Log.e("", "onPostExecute: " + ex);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Method not in use
                    }

                    @Override
                    public void onComplete() {
                        //Method not in use
                    }
                });
    }

    /**
     * Compares the installed version code with the remote version key. doInBackground starts a
     * fetch with a 600 s minimum interval but reads the value straight away, so it gets the
     * previously activated value, not this fetch's result. onPostExecute treats an empty or
     * non-numeric value as 0. Example: remote "120" with installed 118 shows the update dialog,
     * while "118" or "" continues to setupLoginScreen.
     */
    private class VersionCheckTask extends AsyncTask<String, Void, String> {

        String taskParam = "";

        @Override
        protected String doInBackground(String... params) {
            taskParam = params[0];
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600L).build());
            remoteConfig.fetch().addOnSuccessListener(unused -> FirebaseRemoteConfig.getInstance().fetchAndActivate());
            com.google.firebase.FirebaseApp.initializeApp(hostActivity);
            remoteVersion = FirebaseRemoteConfig.getInstance().getString("DISH_TRADE_VERSION_PROD");
            return remoteVersion;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            int currentVersion = DialogHelper2.getAppVersionCode(hostActivity);
            int latestVersion = 0;
            if (result.length() > 0) {
                try {
                    latestVersion = Integer.parseInt(result);
                } catch (NumberFormatException e) {
                }
            }
            // Equal codes count as current.
            if (latestVersion <= currentVersion) {
                setupLoginScreen();
            } else {
                showUpdateDialog("We have added new features to Northwind Partner app. Please update now for an enhanced experience.");
            }
        }

        @Override
        protected void onPreExecute() {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates one intro slide per position from slideLayouts and adds it to the pager. The view
     * itself is the page key, so isViewFromObject compares identity and destroyItem removes that
     * same view.
     */
    public class IntroPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

    }

    /**
     * Shown when checkDealerStatus gets IsActive 0; page is saved in pendingEntityId for
     * submitSecondDl. The dialog cannot be cancelled. Ok submits a non-empty dealer id, and Close
     * records the time for hoursSince and asks whether to exit. The search icons look up a dealer
     * by id or by a mobile number of at least 10 characters, and the checkbox fills placeholder
     * values and locks the fields.
     */
    private void showSecondDlDialog(String page) {
        LayoutInflater li = LayoutInflater.from(appContext);
        View alertLayout = li.inflate(R.layout.second_id_submit_dialog, null, false);

        // Built on appContext, which is this activity, so the dialog gets an activity window.
        AlertDialog.Builder alert = new AlertDialog.Builder(this.appContext);
        Button buttonOk;
        TextView tvClose;

        dealerIdInput = alertLayout.findViewById(R.id.edittxt_dealerid);
        dealerRmnInput = alertLayout.findViewById(R.id.edittxt_dealerrmn);
        dealerNameInput = alertLayout.findViewById(R.id.edittxt_dealername);
        tvClose = alertLayout.findViewById(R.id.tv_close);
        TextView header = alertLayout.findViewById(R.id.tv_header);
        CheckBox checkBox = alertLayout.findViewById(R.id.checkBox);

        //for getting second dl message from remote config
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        String msg = mFirebaseRemoteConfig.getString("Secondry_DL_Message");
                        if (msg != null && !msg.equalsIgnoreCase("")) {
                            header.setVisibility(View.VISIBLE);
                            header.setText(msg);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        header.setVisibility(View.GONE);
                    }
                });

        // The listener uses the search icons, which are assigned a few lines below; this works
        // because the checkbox can only change after the dialog is shown.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked: dealer id "0", mobile "0" and name "NA" are filled in and every input
                // and search icon is disabled, so Ok then submits dealer id "0". Unchecked: the
                // fields are cleared and enabled again.
                if (b == true) {
                    dealerNameInput.setText("NA");
                    dealerNameInput.setEnabled(false);
                    dealerRmnInput.setEnabled(false);
                    dealerRmnInput.setText("0");
                    searchRmnImage.setEnabled(false);
                    searchDealerImage.setEnabled(false);
                    dealerIdInput.setEnabled(false);
                    searchDealerImage.setBackground(appContext.getResources().getDrawable(R.drawable.ic_search_gray));
                    searchRmnImage.setBackground(appContext.getResources().getDrawable(R.drawable.ic_search_gray));
                    dealerIdInput.setText("0");

                } else if (b == false) {
                    dealerNameInput.setText("");
                    dealerRmnInput.setText("");
                    dealerIdInput.setText("");
                    dealerNameInput.setEnabled(true);
                    dealerRmnInput.setEnabled(true);
                    dealerIdInput.setEnabled(true);
                    searchRmnImage.setEnabled(true);
                    searchDealerImage.setEnabled(true);
                    searchDealerImage.setBackground(appContext.getResources().getDrawable(R.drawable.ic_search_orange));
                    searchRmnImage.setBackground(appContext.getResources().getDrawable(R.drawable.ic_search_orange));
                }
            }
        });

        buttonOk = alertLayout.findViewById(R.id.buttonOk);
        searchDealerImage = alertLayout.findViewById(R.id.image_getdetails);
        searchRmnImage = alertLayout.findViewById(R.id.image_getdetails_rmn);
        pendingEntityId = page;
        alert.setView(alertLayout);

        final AlertDialog exitDialog = alert.create();

        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();
        searchDealerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogHelper != null && dialogHelper.isConnected()) {
                    if (dealerIdInput.length() > 0) {
                        searchDealer(dealerIdInput.getText().toString(), "");
                    } else {
                        Toast.makeText(IntroLoginActivity.this, getString(R.string.userId_blank_msz), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(IntroLoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat dateFormat;
                Date date;
                Calendar cal = Calendar.getInstance();
                dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
                date = cal.getTime();
                // Uses the same pattern that hoursSince parses, so checkDeviceStatus can compare
                // this time on a later run.
                String CurrentDate = dateFormat.format(date);
                prefs.putString(PrefKeys.secondDlTimeKey(),CurrentDate);
                showExitDialog(appContext.getResources().getString(R.string.seconddl_msg), exitDialog);
            }
        });
        searchRmnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogHelper != null && dialogHelper.isConnected()) {
                    // length() > 9 means at least 10 characters.
                    if (dealerRmnInput.length() > 9) {
                        searchDealer("0", dealerRmnInput.getText().toString());
                    } else {
                        Toast.makeText(IntroLoginActivity.this, getString(R.string.rmn_blank_msz), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(IntroLoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The dialog closes only after submitSecondDl has been started while online;
                // otherwise it stays open with a toast.
                if (dealerIdInput.getText().length() > 0) {
                    if (dialogHelper != null && dialogHelper.isConnected()) {
                        submitSecondDl(dealerIdInput.getText().toString(), androidId);
                        exitDialog.dismiss();
                    } else {
                        Toast.makeText(IntroLoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(appContext, getString(R.string.userId_blank_msz), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Ok closes only this question and leaves the second-DL dialog open; Cancel dismisses both and
     * ends the process with System.exit(0).
     */
    private void showExitDialog(String message, AlertDialog exitdialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                (DialogInterface.OnClickListener) (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(
                "Cancel",
                (DialogInterface.OnClickListener) (dialog, id) -> {
                    exitdialog.dismiss();
                    System.exit(0);
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Looks up a dealer by id or by mobile number, with the other passed as "0" or empty. On
     * success the inputs are filled from the arguments and the entityName field rather than from
     * the reply. An error reply shows the server message, and transport errors are ignored.
     */
    private void searchDealer(String dealerId, String rmn) {

        JSONObject params = new JSONObject();
        try {

            int entityId = PreferenceReader.getStoredInt(appContext);
            AppConstants.currentEntityId = String.valueOf(entityId);
            new Aa().aaa2(0);
            DeviceIdUtil.getDeviceId(appContext);
            params.put("EntityID", "" + dealerId);
            params.put("RMN", rmn);
            params.put("Source", "MA");
        } catch (Exception e) {
        }

        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY des = new AY();
        encryptedRequest.setInputData(des.desENC(params.toString()));
        ApiClientFactory.createApiClientWithSvc(this).create(TradeAppService.class)
                .getAlternetCompDealerDetails(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String encryptedResponse) {
                        progressBar.setVisibility(View.GONE);
                        byte[] decryptedBytes = des.desDC(encryptedResponse);
                        String decryptedotp = new String(decryptedBytes);

                        AlternetCompDealerStatusResponse  response = jsonMapper.fromJson(decryptedotp, AlternetCompDealerStatusResponse.class);
                        if (response != null && response.getErrorCode() == 0 && response.getResult() != null) {

                            dealerNameInput.setText(entityName);
                            dealerRmnInput.setText(rmn.toString());
                            dealerIdInput.setText("" + dealerId);

                        } else {
                            if (response != null && response.getErrorMsg() != null) {
                                dialogHelper.showDialogBox(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
