/*
 * Hosts the dashboard screens: it picks a theme, inflates a placeholder layout, wires the toolbar
 * and swaps fragments into one container, starting with DashboardFragment built from the intent's
 * entity extras. During onCreate it also asks Google Play for app updates. An automatic check
 * reads a force-update flag from Firebase Remote Config, stores it in SessionManager, and then
 * either starts the immediate flow or marks a prompt for DashboardFragment; a manual check starts
 * the flexible flow instead. onResume reads the stored flag again to resume or finish an update,
 * and onActivityResult handles request codes 123 and 124. The other public methods are helpers
 * that fragments call through the activity: alert dialogs that trim a marker prefix from messages,
 * back-stack navigation with exit confirmation, logout, date and number formatting, view enabling
 * and a retrying connectivity check.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;


import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import app.config2.AppSession;
import app.session.PinStore;
import app.session.PreferenceReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import overlay.ItemOverlay;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import in.evrolor.model.Subscriber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dashboard.DashboardFragment;
import app.dashboard.DlDsSearchFragment;
import app.dashboard.EprsAmountFragment;
import app.dashboard.EprsSettingsFragment;
import app.dashboard.GoDirectStockTypeFragment;
import app.dashboard.NotificationUpdatesFragment;
import app.dashboard.VirtualPackWebFragment;

public class BaseDashboardActivity extends AppCompatActivity implements View.OnClickListener {




    public int lastStatus =-1;
    /**
     * Created in registerInstallListener during onCreate. The update methods below test it for
     * null, but checkUpdateStatusOnResume and checkImmediateUpdateStatus use it directly and rely
     * on onCreate having run first.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Forwards Play install-state changes to onInstallStateChanged. completeUpdate attaches it,
     * and completeUpdate runs on every onStop and whenever an INSTALLED status is seen.
     */
    private InstallStateUpdatedListener installStateListener;
    /**
     * Request code for the immediate update flow. The flexible flow uses the literal 123, and
     * onActivityResult tells the two flows apart by these values.
     */
    public final int immediateUpdateRequestCode = 124;
    /**
     * Root of the placeholder layout; its container_place_holder hosts every fragment this
     * activity swaps in.
     */
    private View contentView;
    public Toolbar toolbar;
    /**
     * Toolbar children looked up in initViews. onBackPressed and setToolbarContent change their
     * text and visibility.
     */
    public TextView toolbarTitle, notificationView, balanceLabel, balanceValue;
    public ImageView logoutButton;
    /** The same toolbar views under the names the older fragments use. */
    public TextView toolbarNotificationCounter, toolbarCurrentBalance, toolbarCurrentBalanceValue;
    public ImageView btnLogout;
    /** The toolbar's notification and logout views, whose clicks the dashboard fragment handles. */
    public View primaryActionView, secondaryActionView;
    /** Position of the pack picked on the optional a-la-carte screen; -1 when none is. */
    public int index = -1;
    /**
     * Starts as an empty Subscriber created in initViews; fragments read and fill it through this
     * public field.
     */
    public Subscriber subscriber;
    /**
     * Sees every touch before the window does; see dispatchTouchEvent.
     */
    ItemOverlay touchInterceptor;
    /**
     * Holds the payment-request dialog so that its "No" button can cancel it through this field.
     */
    AlertDialog currentDialog = null;

    private int mode=0,defaultMode=1;
    /**
     * Session store read with getDecryptedString. The update flow keeps its force-update,
     * update-prompt and update-status values here as the strings "0" or "1".
     */
    private SessionManager preferences;
    /**
     * Value of the "EntityType" extra, or null when the intent has none. It selects the theme,
     * drives the SA-E back-stack rules and is passed in fragment arguments.
     */
    private String entityType = "";
    /**
     * This flag and the ids below are copied from the intent in onCreate, default to 0 when
     * absent, and are handed to DashboardFragment.
     */
    private int secAllow = 0;
    private int utlAllow = 0;
    private int svcAllow = 0;
    private int entityId = 0;
    private int respectiveMasterId = 0;

    public BaseDashboardActivity() {

    }

    /**
     * Polls checkInternet up to ten times and stops as soon as one check succeeds. The one-second
     * sleep follows every check, including a successful one, so a success on the first try still
     * takes about one second and ten failures take about ten. Any exception, including an
     * interrupt during the sleep, yields false.
     */
    class InternetCheckTask implements Callable<Boolean>{

        private boolean isReachable = false;

        @Override
        public Boolean call() {
            try{
                for(int i = 0; i < 10; i++){

                    if(!isReachable){
                        isReachable = checkInternet();
                        //Wait for 1000ms
                        Thread.sleep(1000);
                    }
                    else{
                        //Early exit logic
                        break;
                    }
                }
                return isReachable;
            }
            catch (Exception ex){
                isReachable = false;
            }
            return isReachable;

        }
    }

    /**
     * Writes nothing and skips the superclass call, so the saved bundle carries no fragment or
     * view state from this activity.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; every later use of entityType checks for null first.
        entityType = getIntent().getStringExtra("EntityType");
        preferences =SessionManager.obtain(this);
        // The theme has to be set before setContentView inflates the layout, or the views keep the
        // previous theme. "HM" from the intent, or a stored user role of "ISDRT" or "ISDRO",
        // selects the material theme.
        if((entityType != null && entityType.equalsIgnoreCase("HM")) ||
                (preferences.getDecryptedString(PrefKeys.userRoleKey()) != null && !preferences.getDecryptedString(PrefKeys.userRoleKey()).
                        trim().isEmpty() && (preferences.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT")
                        || preferences.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO")))   )
        {
            setTheme(R.style.AppMaterialTheme);
        }
        else{

            setTheme(R.style.AppTheme);
        }
        // FLAG_SECURE keeps the window's content out of screenshots and recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        // Inflated by hand and kept in contentView before setContentView, so that initViews can
        // find the toolbar inside it.
        contentView = View.inflate(this, R.layout.activity_place_holder, null);
        setContentView(contentView);



        // Creates the update manager and starts an automatic, non-manual update check. The check
        // completes asynchronously, so its callbacks may run after the rest of onCreate.
        registerInstallListener();
        {

            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // fetch(0L) asks for values with a zero cache age. On success, onRemoteConfigFetched
            // runs a further fetchAndActivate so that the fetched values become active.
            firebaseRemoteConfig.fetch(0L)
                    .addOnSuccessListener(result -> onRemoteConfigFetched(result));



        }
        FirebaseApp.initializeApp(this);
            initViews();
        // getIntExtra returns the given default 0 when the extra is missing or has another type.
        secAllow   = getIntent().getIntExtra("SecAllow", 0);
        utlAllow = getIntent().getIntExtra("UTLAllow",0);
        svcAllow = getIntent().getIntExtra("SVCAllow",0);
        entityId = getIntent().getIntExtra("EntityId",0);
        respectiveMasterId =  getIntent().getIntExtra("RespectiveMasterID",0);
        Fragment fragment = new DashboardFragment();
        // With a null or empty entity type, DashboardFragment gets an empty type and zero ids
        // whatever extras the intent holds. Otherwise it gets the values read just above.
        if (entityType == null || !(entityType.length() > 0)){
            Bundle bundle = new Bundle();
            bundle.putString( "EntityType" , "");
            bundle.putInt("SecAllow",0);
            bundle.putInt("UTLAllow",0);
            bundle.putInt("SVCAllow",0);
            bundle.putInt("EntityId",0);
            bundle.putInt("RespectiveMasterID",0);
            fragment.setArguments(bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("EntityType", entityType);
            bundle.putInt("SecAllow", secAllow);
            bundle.putInt("UTLAllow", utlAllow);
            bundle.putInt("SVCAllow", svcAllow);
            bundle.putInt("EntityId", entityId);
            bundle.putInt("RespectiveMasterID", respectiveMasterId);
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager=getSupportFragmentManager();
        // If commit throws, for example because state has already been saved, the replacement is
        // retried in a new transaction with commitAllowingStateLoss.
        try{
            fragmentManager.beginTransaction().replace(R.id.container_place_holder,fragment ).commit();
        }catch (Exception e){
            fragmentManager.beginTransaction().replace(R.id.container_place_holder, fragment).commitAllowingStateLoss();
        }

        // Runs after initViews because it sets the toolbar's background and logo.
        applyToolbarTheme();
    }

    /**
     * Ignores the fetch result and runs fetchAndActivate on the shared Remote Config instance,
     * which fetches again and then activates.
     */
    private static void onRemoteConfigFetched(Void result) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetchAndActivate();
    }

    private void initViews() {

        touchInterceptor = new ItemOverlay(this);
        toolbar = findViewById(R.id.toolbarHeader);
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        notificationView = toolbar.findViewById(R.id.notification);
        balanceLabel = toolbar.findViewById(R.id.current_balance);
        balanceValue = toolbar.findViewById(R.id.current_balance_value);
        logoutButton = toolbar.findViewById(R.id.btnLogout);
        toolbarNotificationCounter = notificationView;
        toolbarCurrentBalance = balanceLabel;
        toolbarCurrentBalanceValue = balanceValue;
        btnLogout = logoutButton;
        primaryActionView = notificationView;
        secondaryActionView = logoutButton;
        // The title stays hidden until setToolbarContent shows it; until then the logo set below
        // shows instead.
        toolbarTitle.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar only after the setSupportActionBar call on the
        // previous line.
        getSupportActionBar().setElevation(10);
        toolbar.setLogo(R.drawable.icon_dish_logo);

        // Only the notification view is wired to this activity; onClick opens
        // NotificationUpdatesFragment for it.
        notificationView.setOnClickListener(this);
        subscriber = new Subscriber();

        if(getIntent().getExtras() != null){
            for(String key : getIntent().getExtras().keySet()){
                getIntent().getExtras().get(key);
            }
        }
    }

    /**
     * Starts the Play flexible flow under request code 123, which onActivityResult matches. If the
     * intent cannot be sent, the error is only printed and no result arrives.
     */
    private void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, AppUpdateType.FLEXIBLE, this, 123
            );
        } catch (IntentSender.SendIntentException e) {

            e.printStackTrace();
        }
    }

    /**
     * Starts the immediate flow under immediateUpdateRequestCode. A send failure is only printed,
     * so neither the activity-result path nor the finish-on-cancel path runs.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, AppUpdateType.IMMEDIATE, this, immediateUpdateRequestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores "1" in the update prompt before the refresh, so the flag is already set when
     * setupUpdatePrompt runs.
     */
    private void deferUpdateCheck() {
        preferences.putString(PrefKeys.updatePromptKey(), "1");
        refreshPlaceholderFragment();
    }

    /**
     * Acts only when the container currently holds DashboardFragment; on any other screen nothing
     * is refreshed.
     */
    private void refreshPlaceholderFragment() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        if(fragment instanceof DashboardFragment){
            ((DashboardFragment)fragment).setupUpdatePrompt();
        }

    }

    /**
     * Calls the manager's completeUpdate, which asks Play to install an update that has already
     * downloaded. onUpdateInfoLoaded, onInstallStateChanged and handleInstallStatus call it when
     * the status is DOWNLOADED.
     */
    private void unregisterInstallListener() {
        if (appUpdateManager != null)
            appUpdateManager.completeUpdate();
    }

    /**
     * Sets a zero minimum fetch interval so this fetch is not served from cache, then stores the
     * fetched force-update value and routes the update. On fetch failure it routes with whatever
     * value an earlier run stored. An exception inside the success listener is dropped, and no
     * routing follows it.
     */
    private void fetchRemoteConfigThenCheck(AppUpdateInfo appUpdateInfo) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build());

        remoteConfig.fetchAndActivate()
                .addOnSuccessListener((OnSuccessListener<Boolean>) activateResult -> {
                    try {
                        // getString returns an empty string for a key missing from Remote Config.
                        // That empty value is stored here and later matches neither branch in
                        // routeUpdateByStoredState.
                        String particularConfig = remoteConfig.getString(PrefKeys.forceUpdateKey());
                        preferences.putString(PrefKeys.forceUpdateKey(), particularConfig);
                        routeUpdateByStoredState(appUpdateInfo);
                    } catch (Exception e) {
                    }
                }).addOnFailureListener(e -> routeUpdateByStoredState(appUpdateInfo));
    }

    /**
     * Routes on the stored flag. "1" clears the prompt and status flags, refreshes the dashboard
     * and starts the immediate flow. "0", or no stored value, defers to the dashboard prompt. Any
     * other string, including the empty one, does nothing.
     */
    private void routeUpdateByStoredState(AppUpdateInfo appUpdateInfo) {
        String configValue = preferences.getDecryptedString(PrefKeys.forceUpdateKey());
        if (configValue != null) {
            if (configValue.equals("1")) {
                clearUpdateFlags();
                refreshPlaceholderFragment();
                startImmediateUpdate(appUpdateInfo);
            } else if (configValue.equals("0")) {
                deferUpdateCheck();
            }
        } else {
            deferUpdateCheck();
        }
    }

    /**
     * Builds the manager from the application context, creates the listener and passes it to
     * unregisterListener, then runs an automatic check. The listener is registered later, by
     * completeUpdate.
     */
    private void registerInstallListener() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        installStateListener = this::onInstallStateChanged;
        appUpdateManager.unregisterListener(installStateListener);
        startUpdateCheck(false);
    }

    /**
     * Trace: if an update is available, a manual check starts the flexible flow and an automatic
     * one consults Remote Config. Otherwise a DOWNLOADED status triggers installation, INSTALLED
     * clears the flags and attaches the listener, and any other status clears the flags only on a
     * manual check.
     */
    private void onUpdateInfoLoaded(Boolean isManualCheck, AppUpdateInfo appUpdateInfo) {
        int availabilityStatus = appUpdateInfo.updateAvailability();
        if (availabilityStatus == UpdateAvailability.UPDATE_AVAILABLE) {
            if (isManualCheck)
                startFlexibleUpdate(appUpdateInfo);
            else
                fetchRemoteConfigThenCheck(appUpdateInfo);
        } else if (appUpdateInfo.installStatus() ==
                InstallStatus.DOWNLOADED) {
            unregisterInstallListener();
        } else if (appUpdateInfo.installStatus() ==
                InstallStatus.INSTALLED) {
            clearUpdateFlags();
            completeUpdate();
        } else if (isManualCheck) {
            clearUpdateFlags();
        }
    }

    /**
     * Registers installStateListener with the manager. It is called on every onStop and after an
     * INSTALLED status.
     */
    private void completeUpdate() {
        if (appUpdateManager != null)
            appUpdateManager.registerListener(installStateListener);
    }

    /**
     * A failed info request resets both update flags to "0", so the dashboard shows no pending
     * prompt.
     */
    private void onUpdateInfoFailed(Exception exception) {
        clearUpdateFlags();
    }

    /**
     * Resets both the prompt and the status flag; every path that finishes, fails or forces an
     * update goes through here.
     */
    private void clearUpdateFlags() {
        preferences.putString(PrefKeys.updatePromptKey(), "0");
        preferences.putString(PrefKeys.updateStatusKey(), "0");
    }

    /**
     * Handles a live install-state change the same way handleInstallStatus handles a polled one.
     */
    private void onInstallStateChanged(InstallState installState) {
        if (installState.installStatus() ==
                InstallStatus.DOWNLOADED) {
            unregisterInstallListener();
        } else if (installState.installStatus() ==
                InstallStatus.INSTALLED) {
            clearUpdateFlags();
            completeUpdate();
        }
    }

    /**
     * The selected item view is switched too, so its text dims or returns along with the spinner.
     * getSelectedView is null on an empty spinner, which the check skips.
     */
    public void setSpinnerEnabled(Spinner spinner, boolean isEnabled) {
        if (spinner.getSelectedView() != null) {
            spinner.getSelectedView().setEnabled(isEnabled);
        }

        spinner.setClickable(isEnabled);
        spinner.setEnabled(isEnabled);
    }



    /**
     * Asks whether to request an amount. "Yes" opens EprsAmountFragment as a dialog, and any
     * exception while doing so is dropped. Nothing is shown once the activity is finishing.
     */
    public void showPaymentRequestDialog(String message)
    {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            try {
                                dialog.cancel();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                EprsAmountFragment.newInstance("Amount Request").show(fragmentManager, "mPaymentRequestDialogFragment");
                            } catch (Exception e) {

                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            // Cancels through the field rather than the callback argument; both
                            // refer to the dialog created below, because the field is assigned
                            // before show.
                            currentDialog.cancel();

                        }
                    });
            // Replaces any earlier dialog reference, so "No" always acts on the most recent
            // payment dialog.
            currentDialog = builder.create();
            try {
                currentDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows an error, then on "Ok" navigates by the stored entity type: ADL goes to
     * GoDirectStockTypeFragment, SA-E to DlDsSearchFragment, and anything else to a new
     * DashboardFragment. Each one is added to the back stack.
     */
    public void showErrorDialogWithRedirect(String errMessage) {
        if (!isFinishing()) {

            // A message containing a marker must hold a '|' after it, and the text after the first
            // '|' is shown. For example, "CustomErrMsg|Low balance" shows "Low balance". Messages
            // with no marker are shown whole.
            if (errMessage.contains("CustomErrMsg")) {
                errMessage = errMessage.split("\\|")[1];
            } else if (errMessage.contains("CustomErrCode")) {
                errMessage = errMessage.split("\\|")[1];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            DashboardFragment dashboardFragment = new DashboardFragment();
            builder.setMessage(errMessage)
                    .setCancelable(true)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            // This local entityType comes from stored preferences and shadows the
                            // field. The SA-E branch below reads the field, set from the intent,
                            // explicitly.
                            String entityType = PreferenceReader.getStoredStringThree(BaseDashboardActivity.this);
                            if (entityType != null && entityType.equalsIgnoreCase("ADL")) {
                                GoDirectStockTypeFragment stockTypeFragment = new GoDirectStockTypeFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entityType", entityType);
                                stockTypeFragment.setArguments(bundle);
                                // commitAllowingStateLoss lets the replacement run even if the
                                // dialog is answered after the activity has saved its state.
                                fragmentManager.beginTransaction().replace(R.id.container_place_holder, stockTypeFragment, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                            } else if (entityType != null && entityType.equalsIgnoreCase("SA-E")) {

                                DlDsSearchFragment dlDsSearchFragment = new DlDsSearchFragment();
                                dlDsSearchFragment.setFilterName(BaseDashboardActivity.this.entityType);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("entityType", BaseDashboardActivity.this.entityType);
                                dlDsSearchFragment.setArguments(bundle);
                                if (fragmentManager != null) {
                                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, dlDsSearchFragment, "FragmentDlDstype").addToBackStack("FragmentDlDstype").commitAllowingStateLoss();
                                }
                            } else {
                                fragmentManager.beginTransaction().replace(R.id.container_place_holder, dashboardFragment, "BaseFragment").addToBackStack("BaseFragment").commitAllowingStateLoss();
                            }
                        }
                    });


            AlertDialog alert = builder.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * Posts showAlert to the main thread so that background work can raise a dialog. When called
     * on the main thread, runOnUiThread runs it at once.
     */
    public void showAlertOnUiThread(final String message){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlert(message);
            }
        });
    }


    /**
     * Does nothing for a null or empty message. Otherwise it trims the marker the same way as
     * showErrorDialogWithRedirect, and "Ok" pops one back-stack entry.
     */
    public void showErrorAndPopBackStack(final String errMessage){
        if (!isFinishing()) {
            if (!isFinishing() && errMessage != null&& !errMessage.isEmpty()) {
                String errorMessage = errMessage;
                if (errMessage.contains("CustomErrMsg")) {
                    errorMessage = errMessage.split("\\|")[1];
                }else if (errMessage.contains("CustomErrCode")) {
                    errorMessage = errMessage.split("\\|")[1];
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(""+errorMessage)
                        .setCancelable(true)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                getSupportFragmentManager().popBackStack();
                            }
                        });

                AlertDialog alert = builder.create();
                try {
                    alert.show();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Hides the soft keyboard using the given view's window token, so the view must be attached to
     * this window.
     */
    public void HidekeyBoard(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) { imm.hideSoftInputFromWindow(view.getWindowToken(), 0); }
    }

    /**
     * Spaces in the message become underscores to form the event name; for example, "In App Update
     * Success Flexible" becomes "In_App_Update_Success_Flexible". A null value becomes an empty
     * string before it is added to the bundle.
     */
    public void logAnalyticsEvent(String screen,String message,String value) {
        String eventName = message.replace(" ","_");
        Bundle params = new Bundle();
        if(value == null)value ="";
        // The event value is used as both the parameter key and its value
        params.putString(value, value);
        FirebaseAnalytics.getInstance(this).logEvent(eventName, params);
        // Collection is switched on again after every logged event.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
    }

    /**
     * Reports false when there is no active network, because getActiveNetworkInfo then returns
     * null and the resulting exception is caught.
     */
    public Boolean checkInternet(){
        try {
            ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs InternetCheckTask on a fresh single-thread executor and blocks the caller on get until
     * it finishes, which can take up to about ten seconds. If the wait is interrupted or the task
     * fails, the result is false.
     */
    public Boolean hasInternetWithRetry() {
        Boolean toReturn = false;
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        Future<Boolean> hasInternet = executorService.submit(new InternetCheckTask());

        try {
            toReturn = hasInternet.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Stops the one-off executor after each call, so no thread outlives the check.
        executorService.shutdownNow();
        return toReturn;
    }

    /**
     * ItemOverlay sees every event first, and when it returns true the normal dispatch is skipped.
     * Any exception from either step makes the event count as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try{

            return touchInterceptor.handleTouchEvent(ev) || super.dispatchTouchEvent(ev);
        }catch (Exception e){
        }
        return false;
    }

    /**
     * manual=true leads to the flexible flow when an update exists; false leads to the Remote
     * Config route. Without a manager, the update flags are simply cleared.
     */
    public void startUpdateCheck(Boolean manual) {
        if (appUpdateManager != null) {
            Task<AppUpdateInfo> appUpdateInfoTask =
                    appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) appUpdateInfo ->
                    onUpdateInfoLoaded(manual, appUpdateInfo));
            appUpdateInfoTask.addOnFailureListener(exception -> onUpdateInfoFailed(exception));
        } else {
            clearUpdateFlags();
        }
    }

    /**
     * On a parse failure the result is the current time, because the Date created before the parse
     * is returned unchanged.
     */
    public Date parseDate(String dateToParse,String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date();
        try {
            date = sdf.parse(dateToParse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns an empty string when formatting throws, for example on a null date.
     */
    public String formatDate(Date date,String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        String strdate = "";
        try { strdate = sdf.format(date); } catch (Exception e) { }
        return strdate;
    }

    /**
     * Walks the view tree depth-first and applies the same enabled state to every descendant.
     */
    public void setViewTreeEnabled(View v, boolean enabled)
    {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup)
        {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++)
            {
                setViewTreeEnabled(vg.getChildAt(i), enabled);
            }
        }

        // Disabling also removes focus from an EditText. Enabling sets focusableInTouchMode, which
        // makes it focusable again.
        if(v instanceof EditText){
            if (!enabled){
                ((EditText)v).setFocusable(false);
            }else{
                ((EditText)v).setFocusableInTouchMode(true);
            }
        }

    }


    /**
     * Pads a single decimal digit with a zero. For example, "12.5" has the tail ".5" of length 2
     * and becomes "12.50", and "12." becomes "12.0". "12.50" and "12" stay as they are.
     */
    public  void appendDecimalZero(TextView textView){
        String strText=textView.getText().toString();
        if (strText.contains(".")&&strText.substring(strText.indexOf(".")).length()<=2)
            textView.setText(strText+"0");
    }


    /**
     * A pageCount of 2 selects the alternate background colour and logo; any other value selects
     * the default ones. The method always returns 0.
     */
    public int applyToolbarTheme() {
        if (AppSession.getInstance().pageCount== 2) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_background_Zing));
            toolbar.setLogo(R.drawable.ic_zing);
        }else{
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
            toolbar.setLogo(R.drawable.icon_dish_logo);
        }
        return 0;
    }
    /**
     * 123 and immediateUpdateRequestCode are the update flows. Any other request code is forwarded
     * to the fragments tagged "FragmentInstCustomerInfo" and "ISDMarkAttendanceFragment".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    break;
                case Activity.RESULT_OK:
                    logAnalyticsEvent("","In App Update Success Flexible","dish_trade_inappupdate_success_flexible");
                    clearUpdateFlags();
                    break;
                // Any other result code, such as Play's in-app update failure, reruns an automatic
                // check.
                default:
                    startUpdateCheck(false);
            }
        } else if(requestCode == immediateUpdateRequestCode){
            switch (resultCode) {
                // Cancelling the immediate flow closes this activity, so the user cannot continue
                // without the update.
                case Activity.RESULT_CANCELED:
                    finish();
                    break;
                case Activity.RESULT_OK:
                    logAnalyticsEvent("","In App Update Success Immediate","dish_trade_inappupdate_success_immediate");
                    clearUpdateFlags();
                    break;
                default:
                    startUpdateCheck(false);
            }
        } else {
            // With null data, only the customer-info fragment is told, and it gets an empty Intent
            // in place of null. The attendance fragment is forwarded results only when data is
            // present.
            if(data == null){
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentInstCustomerInfo");
                if(fragment != null){
                    fragment.onActivityResult(requestCode, resultCode, new Intent());
                }
            }
            else {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentInstCustomerInfo");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("ISDMarkAttendanceFragment");
                if (fragment1 != null) {
                    fragment1.onActivityResult(requestCode, resultCode, data);
                }

            }
        }
    }



    /**
     * With an empty back stack, the user is asked to confirm before leaving. For SA-E, one
     * remaining entry also counts as the first screen and asks for confirmation. Otherwise one
     * entry is popped.
     */
    @Override
    public void onBackPressed() {
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount == 0) {

            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialog.setMessage("Are you sure you want to Exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {

                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.cancel();
                                    BaseDashboardActivity.super.onBackPressed();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int id) {
                                    dialog.cancel();
                                }
                            });

            Dialog alert = dialog.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (entityType != null && entityType.equalsIgnoreCase("SA-E") && entryCount==1)
            {
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                dialog.setMessage("Are you sure you want to Exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                        // super.onBackPressed pops the single entry, and finish
                                        // then closes the activity itself.
                                        BaseDashboardActivity.super.onBackPressed();
                                        finish();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.cancel();
                                    }
                                });

                Dialog alert = dialog.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // popBackStack is asynchronous, so the pop has not run yet when the check below
                // executes.
                getSupportFragmentManager().popBackStack();
                // entryCount was read before popBackStack ran, so 2 here means one entry remains, the
                // SA-E root screen.
                if (entityType != null && entityType.equalsIgnoreCase("SA-E") && entryCount==2)
                {
                    // Restore the default toolbar after returning to the first screen
                    Handler handler = new Handler();
                    // The 500 ms delay lets the queued pop run first. The default title, logo,
                    // colour and logout button then replace what setToolbarContent had set.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toolbarTitle.setText("");
                            logoutButton.setVisibility(View.VISIBLE);
                            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
                            toolbar.setLogo(R.drawable.icon_dish_logo);
                        }
                    }, 500);

                }
            }
        }

    }
    /**
     * Only the notification view is handled. Its fragment is pushed without a back-stack name, so
     * Back returns to the previous screen.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = BaseDashboardActivity.this.getSupportFragmentManager();

        switch (v.getId()) {
            case R.id.notification:
                NotificationUpdatesFragment notificationUpdatesFragment = new NotificationUpdatesFragment();
                fragmentManager.beginTransaction().replace(R.id.container_place_holder,
                        notificationUpdatesFragment, "notificationFragment")
                        .addToBackStack(null)
                        .commit();

                break;

        }
    }


    /**
     * Finishes, then relaunches the same launch intent as a new task with the home category added.
     */
    public void restartApp()
    {
        finish();
        Intent launchIntent = getIntent();
        launchIntent.addCategory(Intent.CATEGORY_HOME);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    /**
     * Whichever branch runs, the lines after the if/else set the end state: the title shows the
     * given text, the logo is removed, and the notification, balance and logout views are hidden.
     * A null argument throws inside the try, and the toolbar is left unchanged.
     */
    public void setToolbarContent(String EntityType) {
        try {
            if (EntityType.equalsIgnoreCase("ADL")) {
                toolbarTitle.setText("");
                logoutButton.setVisibility(View.VISIBLE);
            } else {
                toolbarTitle.setText(EntityType);
                logoutButton.setVisibility(View.GONE);
            }
            toolbar.setLogo(null);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(EntityType);
            notificationView.setVisibility(View.GONE);
            balanceLabel.setVisibility(View.GONE);
            balanceValue.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like showErrorAndPopBackStack, but it also recognises "CustomErrorCode", and "Ok" only
     * closes the dialog. A marker with no '|' throws inside the try, so nothing is shown and the
     * error is printed.
     */
    public void showAlert(String msg) {
        try {
            if (!isFinishing() && msg != null && !msg.equalsIgnoreCase("")) {
                String errorMessage = msg;
                if (msg.contains("CustomErrMsg")) {
                    errorMessage = msg.split("\\|")[1];
                } else if (msg.contains("CustomErrCode")) {
                    errorMessage = msg.split("\\|")[1];
                } else if (msg.contains("CustomErrorCode")) {
                    errorMessage = msg.split("\\|")[1];
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The later setCancelable(true) on the builder overrides this, so Back does
                // dismiss the dialog.
                builder.setCancelable(false);
                builder.setMessage(errorMessage)
                        .setCancelable(true)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                if (alert != null) {
                    alert.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be dismissed with Back or an outside touch, so "Ok" is the only way out,
     * and it runs onBackPressed.
     */
    public void showAlertAndGoBack(String msg) {
        if (!isFinishing() && msg != null && !msg.equalsIgnoreCase("")) {
            String errorMessage = msg;
            if (msg.contains("CustomErrMsg")) {
                errorMessage = msg.split("\\|")[1];
            } else if (msg.contains("CustomErrCode")) {
                errorMessage = msg.split("\\|")[1];
            } else if (msg.contains("CustomErrorCode")) {
                errorMessage = msg.split("\\|")[1];
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(errorMessage)
                    .setCancelable(true)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            // onBackPressed may pop a screen or, on an empty stack, show the exit
                            // confirmation.
                            onBackPressed();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds EprsSettingsFragment with this activity's entity type before the dialog appears. "Ok"
     * then swaps it in under the tag and back-stack name "FragmentSetting".
     */
    public void showAlertEPRSSetting(String msg) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            EprsSettingsFragment eprsSettingsFragment = new EprsSettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EntityType", entityType);
            eprsSettingsFragment.setArguments(bundle);

            builder.setMessage(msg)

                    .setCancelable(true)
                    .setPositiveButton("Ok", (dialog, id) ->
                    {
                        dialog.dismiss();
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder, eprsSettingsFragment, "FragmentSetting").addToBackStack("FragmentSetting").commitAllowingStateLoss();
                    });

            AlertDialog alert = builder.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * "Yes" resets the session through DialogUtils and opens IntroLoginActivity with NEW_TASK and
     * CLEAR_TOP, then finishes this activity. "No" only closes the dialog.
     */
    public void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to logout?")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        DialogUtils.resetSession(BaseDashboardActivity.this);
                        Intent intent = new Intent(BaseDashboardActivity.this, IntroLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts exactly ten digits starting with 6, 7, 8 or 9. For example, "9876543210" matches,
     * while "5876543210" and "+919876543210" do not.
     */
    public boolean isValidMobileNumber(String inputString) {
        Pattern pattern = Pattern.compile("^[6789][0-9]{9}$");
        Matcher matcher = pattern.matcher(inputString);
        return matcher.matches();
    }


    /**
     * A stored "1" resumes an immediate update left in progress, and "0" checks whether a flexible
     * download has finished. An empty or missing flag skips both.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String configValue = preferences.getDecryptedString(PrefKeys.forceUpdateKey());
        if(configValue!=null && !TextUtils.isEmpty(configValue)) {
            if (configValue.equals("1")) {
                checkImmediateUpdateStatus();
            } else if (configValue.equals("0")) {
                checkUpdateStatusOnResume();
            }
        }
        try {
            // Refreshes the shared session's context on each resume; a failure is only printed.
            AppSession.getInstance().setContext(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reapplied on every resume, so the toolbar follows the current value of the shared
        // pageCount.
        applyToolbarTheme();
        try {
            PinStore.migrateSavedPin(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Looks up the install status once on resume and handles it through handleInstallStatus.
     */
    private void checkUpdateStatusOnResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((OnSuccessListener<AppUpdateInfo>)
                this::handleInstallStatus);
    }

    /**
     * DOWNLOADED installs the update. INSTALLED clears the flags and attaches the listener. Any
     * other status is left alone.
     */
    private void handleInstallStatus(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() ==
                InstallStatus.DOWNLOADED) {
            unregisterInstallListener();
        } else if (appUpdateInfo.installStatus() ==
                InstallStatus.INSTALLED) {
            clearUpdateFlags();
            completeUpdate();
        }
    }

    /**
     * Checks on resume whether an immediate update started earlier is still running.
     */
    private void checkImmediateUpdateStatus() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((OnSuccessListener<AppUpdateInfo>)
                this::resumeImmediateUpdateIfNeeded);
    }

    /**
     * Restarts the immediate flow only when Play reports a developer-triggered update in progress,
     * so a forced update that was left unfinished is shown again.
     */
    private void resumeImmediateUpdateIfNeeded(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startImmediateUpdate(appUpdateInfo);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registers the install listener each time the activity stops.
        completeUpdate();
    }



    /** Opens the web page of the subscriber with this SMS ID (VirtualPackWebFragment reads "smsID"). */
    public void openWebview(String smsId) {
        Bundle bundle = new Bundle();
        bundle.putString("smsID", smsId);
        Fragment fragment = new VirtualPackWebFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, fragment, "mFragmentVirtualWebViewPackList")
                .addToBackStack("mFragmentVirtualWebViewPackList").commit();
    }

    /**
     * This method and the one-line methods after it are aliases that forward to the methods above,
     * so both names behave identically.
     */
    public void showAlertFromThread(String message) {
        showAlertOnUiThread(message);
    }

    public void showAlertPopBackStack(String errMessage) {
        showErrorAndPopBackStack(errMessage);
    }

    /**
     * Shows the redirecting error dialog from showErrorDialogWithRedirect; the activity stays
     * open.
     */
    public void showAlertFragmentFinish(String errMessage) {
        showErrorDialogWithRedirect(errMessage);
    }

    public void showAlertCheckBal(String message) {
        showPaymentRequestDialog(message);
    }

    public void showMessage(String msg) {
        showAlert(msg);
    }

    /**
     * Success messages use the same dialog as errors, so a message carrying a marker is trimmed in
     * the same way.
     */
    public void showSuccessAlert(String msg) {
        showAlert(msg);
    }

    public void showSuccessMessage(String msg) {
        showAlert(msg);
    }

    public void enableDisableView(View view, boolean enabled) {
        setViewTreeEnabled(view, enabled);
    }

    public void setEditable(Spinner spinner, boolean isEnabled) {
        setSpinnerEnabled(spinner, isEnabled);
    }

    public void formatAmount(TextView textView) {
        appendDecimalZero(textView);
    }

    public boolean mobiValidate(String mobile) {
        return isValidMobileNumber(mobile);
    }

    public Date convertStringtoDate(String dateToParse, String dateFormat) {
        return parseDate(dateToParse, dateFormat);
    }

    public String covertDateTimetoString(Date date, String dateFormat) {
        return formatDate(date, dateFormat);
    }

    /**
     * Asks for confirmation first, unlike logoutForcefully, which skips the dialog.
     */
    public void logout() {
        confirmLogout();
    }

    /** Ends the session without asking and returns to the login screen. */
    public void logoutForcefully() {
        DialogUtils.resetSession(BaseDashboardActivity.this);
        Intent intent = new Intent(BaseDashboardActivity.this, IntroLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Relaunches the activity through restartApp instead of reloading the current fragment.
     */
    public void refresh() {
        restartApp();
    }

}
