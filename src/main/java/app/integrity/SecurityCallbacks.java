/*
 * Registers itself as activity lifecycle callbacks and checks the runtime environment when each
 * activity is created or resumed. On creation the checks run in a fixed order: an attached
 * debugger, then the ADB setting, then SecurityState and installed-package checks, then a
 * launch-origin check. The first check that matches shows a closing alert through
 * showAlertCloseApp and skips every later check, so at most one alert appears per creation. On
 * resume, devices below API 23 lose their task at once, and newer ones are checked for a tampered
 * session.
 */
package app.integrity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;

import java.nio.charset.StandardCharsets;

import app.util.AppDialogs;
import app.util.DialogUtils;
import app.util.EmulatorDetector;

import logging.SecurityLogger;

import in.evrolor.activity.AY;
import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.IntroLoginActivity;
import in.evrolor.activity.MyApplicationLib;
import in.evrolor.activity.NotificationDetailsActivity;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.activity.WebViewTextContentActivity;

public final class SecurityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The single shared instance, built in the static initializer; the private constructor keeps
     * other code from creating more.
     */
    public static final SecurityCallbacks INSTANCE;

    static {
        SecurityCallbacks securityCallbacks = new SecurityCallbacks();
        INSTANCE = securityCallbacks;
    }

    private SecurityCallbacks() {}

    /**
     * True only when the FLAG_ACTIVITY_NEW_TASK bit (0x10000000) is set, whatever other flags are
     * present; for example, 0x10008000 gives true and 0x00008000 gives false.
     */
    private final boolean hasNewTaskFlag(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    /**
     * No check runs until this is called, and activities created before the call are never seen by
     * these callbacks.
     */
    public final void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        // The debugger check comes first, and the return keeps later checks from showing a second
        // alert over this one.
        if (Debug.isDebuggerConnected()) {
            new SecurityLogger().logDebugger();
            ChecksUtilKt.showAlertCloseApp(activity, "306", CryptoStrings.getUrlScheme(), CryptoStrings.getTokenKey());
            return;
        }

        // ADB gets the same code 306 as a debugger but a different second argument, so the two
        // cases stay apart in the alert.
        if (DialogUtils.Companion.isAdbEnabled(activity)) {
            new SecurityLogger().logDebugger();
            ChecksUtilKt.showAlertCloseApp(activity, "306", CryptoStrings.getSessionKey(), CryptoStrings.getTokenKey());
            return;
        }

        SecurityState securityState = SecurityState.INSTANCE;
        // Code 304 is shared by every environment finding below; only the logged tag tells them
        // apart.
        if (securityState.isFridaDetected()) {
            new SecurityLogger().logCheck("SecurityChecks.Fd()");
            ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
        } else if (isPackageInstalled("com.thirdparty.superuser") ||
                isPackageInstalled("eu.chainfire.supersu") ||
                isPackageInstalled("com.noshufou.android.su") ||
                isPackageInstalled("com.koushikdutta.superuser") ||
                isPackageInstalled("com.zachspong.temprootremovejb") ||
                isPackageInstalled("com.ramdroid.appquarantine")|| isPackageInstalled("com.topjohnwu.magisk")
                || EmulatorDetector.Companion.isEmulator(activity)) {
            // This branch is reached when any listed package is installed or the device is an
            // emulator; the || chain stops at the first hit, so later lookups and the emulator
            // check are skipped.
            new SecurityLogger().logCheck("AppSecure.instrts()");
            ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());

        }else{
            // These SecurityState checks run only when every check above found nothing, and their
            // order decides which log tag is written when several would match.
            if (securityState.hasFridaServer()) {
                new SecurityLogger().logCheck("AppSecure.ckFdS");
                ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
            } else if (securityState.hasRootApps(activity)) {
                new SecurityLogger().logCheck("AppSecure.ckRtaps()");
                ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
            } else if (securityState.hasMagisk(activity)) {
                new SecurityLogger().logCheck("AppSecure.ckMg");
                ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
            } else if (securityState.hasXposed(activity)) {
                new SecurityLogger().logCheck("AppSecure.ckRtXpd()");
                ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
            }else if (!(activity instanceof IntroLoginActivity) &&
                    !(activity instanceof WebViewTextContentActivity) &&
                    !(activity instanceof BaseDashboardActivity) &&
                    !(activity instanceof UserLoginActivity) &&
                    !(activity instanceof ApplicationUpdate) &&
                    !(activity instanceof NotificationDetailsActivity) &&
                    activity.isTaskRoot() &&
                    hasNewTaskFlag(activity.getIntent())) {

                // An inner screen started directly as the root of a new task is treated as an unauthorized launch
                new SecurityLogger().logUnauthorizedLaunch();
                // This branch is reached only when all environment checks passed, the activity is
                // none of the six listed screens, it is the root of its task, and its intent
                // carries NEW_TASK. Both buttons call finishAffinity, which finishes this activity
                // and those below it in the task.
                AppDialogs.Companion.showCustomDialog(
                        activity, 0,
                        CryptoStrings.getPathPrefix(),
                        CryptoStrings.getUserAgent(),
                        new String(new AY().desDC("wxoKG8BNwLY="), StandardCharsets.UTF_8),
                        null,
                        new AppDialogs.ActionListener() {
                            @Override
                            public void onOk() {
                                activity.finishAffinity();
                            }

                            @Override
                            public void onCancel() {
                                activity.finishAffinity();
                            }
                        }
                );

            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onActivityResumed(Activity activity) {
        // Below API 23 the task is finished on every resume, with no dialog and no log entry.
        if (Build.VERSION.SDK_INT < 23) {
            activity.finishAffinity();
        } else {
            SecurityState securityState = SecurityState.INSTANCE;
            // This runs on every resume, so tampering flagged after creation is still caught when
            // the activity returns to the foreground.
            if (securityState.isSessionTampered()) {
                new SecurityLogger().logResumeTamper();
                ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.getApiHost(), CryptoStrings.getTokenKey());
            }

        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * The lookup goes through the application context, not the activity; NameNotFoundException
     * means the package is absent, and any other exception is passed on to the caller.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            PackageManager pm = MyApplicationLib.Companion.getAppContext().getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
