package logging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import in.evrolor.activity.MyApplicationLib;

/**
 * Records which security check stopped the app: each call writes a warning to the log and one
 * "security_check" analytics event whose "type" names the outcome and "detail" the check.
 */
public class SecurityLogger {
    private static final String TAG = "SecurityLogger";
    private static final String EVENT = "security_check";

    /** An integrity (attestation) result or error. */
    public void log(String detail) {
        record("integrity", detail);
    }

    /** A root, hook or instrumentation check that matched; the tag names the check. */
    public void logCheck(String checkTag) {
        record("environment", checkTag);
    }

    /** The app signature check failed. */
    public void logTamper(String checkTag) {
        record("tamper", checkTag);
    }

    public void logDebugger() {
        record("debugger", "debugger attached or USB debugging on");
    }

    /** An inner screen was started as the root of a new task. */
    public void logUnauthorizedLaunch() {
        record("unauthorized_launch", "");
    }

    /** The stored tamper flag was found on resume. */
    public void logResumeTamper() {
        record("session_tampered", "");
    }

    private void record(String type, String detail) {
        String text = detail == null ? "" : detail;
        Log.w(TAG, type + ": " + text);
        Context context = MyApplicationLib.Companion.getContext();
        if (context != null) {
            Bundle params = new Bundle();
            params.putString("type", type);
            params.putString("detail", text);
            FirebaseAnalytics.getInstance(context).logEvent(EVENT, params);
        }
    }
}
