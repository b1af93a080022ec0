/*
 * Runs a tamper check for one activity and reports the result through TamperListener. runChecks
 * first reads a persisted flag from SessionManager; if it is set, it shows alert 304 and fails
 * without checking the signature again. Otherwise it verifies the signature, and an invalid one
 * shows alert 305 and stores the flag, so every later run fails at the first step. Each run calls
 * exactly one of onSuccess or onFailure2, synchronously.
 */
package app.integrity;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.util.SessionManager;
import app.util.SignatureVerifier;

import logging.SecurityLogger;

public class TamperChecker {

    private final Activity activity;
    private final TamperListener callback;
    private final SessionManager prefs;

    public interface TamperListener {
        void onSuccess();
        void onFailure2(String message);
    }

    public TamperChecker(Activity activity, TamperListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.prefs = SessionManager.obtain(activity);
    }

    private boolean isDeviceTampered() {
        // A null value means the key was never written and counts as not tampered; the key
        // spelling must match the one in markDeviceTampered.
        Boolean tampered = prefs.getBoolean("device_tempered");
        return tampered != null && tampered;
    }

    /**
     * Returns false for an invalid signature. If the package lookup throws, this also returns
     * false.
     */
    private boolean checkIntegrity() {
        SignatureVerifier verifier = new SignatureVerifier();
        try {
            // When the lookup throws, no alert is shown and no flag is stored, so the next run
            // tries the check again.
            if (!verifier.isSignatureValid(activity)) {
                ChecksUtilKt.showAlertCloseApp(activity, "305", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
                markDeviceTampered();
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Nothing in this class ever clears this flag once it is written.
     */
    private void markDeviceTampered() {
        prefs.putBoolean("device_tempered", true);
    }

    public void runChecks() {
        if (isDeviceTampered()) {
            ChecksUtilKt.showAlertCloseApp(activity, "304", CryptoStrings.decryptPayload(), CryptoStrings.getTokenKey());
            this.callback.onFailure2(CryptoStrings.decryptPayload());
            return;
        }

        if (!checkIntegrity()) {
            new SecurityLogger().logTamper("SecurityChecks.TempdChck");
            this.callback.onFailure2(CryptoStrings.decryptPayload());
            return;
        }

        callback.onSuccess();
    }
}
