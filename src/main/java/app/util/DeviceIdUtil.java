/*
 * Produces a string identifier for the device, and picks its source by API level. On API 28 and
 * below it reads telephony identifiers, which need READ_PHONE_STATE, and falls back to the
 * Settings.Secure ANDROID_ID. On newer levels it reads ANDROID_ID directly. When no identifier can
 * be read, a random number string stands in, so two calls can give different results.
 * getSubscriberOrDeviceId hands off to getDeviceId above API 28.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.security.SecureRandom;

public class DeviceIdUtil {

    /**
     * Returns IMEI for API <= 28 (requires READ_PHONE_STATE)
     * Otherwise returns Android ID.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId;

        // P is API 28, so this branch covers Android 9 and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without READ_PHONE_STATE the empty string is returned at once, with no
                // ANDROID_ID or random fallback, so callers must treat "" as no identifier.
                return "";
            }

            try {
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                // Any exception from the telephony call lands here and switches to ANDROID_ID,
                // including one caused by a null TelephonyManager.
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );
            }

        } else {
            try {
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );
            } catch (Exception e) {
                // nextInt(10000000) yields 0 to 9999999, so this fallback is a decimal string of
                // at most seven digits, e.g. "482913".
                deviceId = String.valueOf(new SecureRandom().nextInt(10000000));
            }
        }

        // A null from either lookup is replaced by a fresh random value, so this method never
        // returns null; the value is not stored, so each such call gives a new number.
        return (deviceId != null) ? deviceId : String.valueOf(new SecureRandom().nextInt(10000000));
    }


    /**
     * For API <= 28, returns Subscriber ID if available, else Android ID.
     * For newer versions falls back to getDeviceId.
     */
    public static String getSubscriberOrDeviceId(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            try {
                // getSubscriberId is called up to three times; null and empty both count as
                // missing and fall through to ANDROID_ID.
                if (tm.getSubscriberId() != null && !tm.getSubscriberId().isEmpty()) {
                    return tm.getSubscriberId();
                } else {
                    try {
                        // Unlike getDeviceId, the ANDROID_ID result is returned as is, without the
                        // null replacement.
                        return Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID
                        );
                    } catch (Exception e2) {
                        return String.valueOf(new SecureRandom().nextInt(10000000));
                    }
                }
            } catch (Exception e) {
                try {
                    return Settings.Secure.getString(
                            context.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                    );
                } catch (Exception e2) {
                    return String.valueOf(new SecureRandom().nextInt(10000000));
                }
            }
        } else {
            // Above API 28 no subscriber lookup is tried, so the result is exactly what
            // getDeviceId returns.
            return getDeviceId(context);
        }
    }
}
