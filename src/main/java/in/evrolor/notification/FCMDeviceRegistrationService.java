/*
 * Subclass of FCMMessageReceiverService that replaces its token callback. When a new FCM token
 * arrives and both guards pass, it reads four stored strings from the session and registers the
 * device through NotificationFetcher. Message handling is inherited unchanged.
 */
package in.evrolor.notification;

import android.content.Context;

import app.api.NotificationFetcher;
import app.session.PreferenceReader;
import util.PrefKeys;
import app.util.SessionManager;

import fcm.NotificationGuard;

/**
 * Handles FCM token registration lifecycle events in the background.
 */
public class FCMDeviceRegistrationService extends FCMMessageReceiverService {

    /**
     * Does not call super, so the parent's token-refresh log line is not written.
     */
    @Override
    public void onNewToken(String token) {
        logToken(token);

        Context context = this;
        // Stops when NotificationGuard rejects the token or the int stored by PreferenceReader is
        // zero or negative.
        if (!NotificationGuard.isAllowed(context, token) || PreferenceReader.getStoredInt(context) <= 0) {
            return;
        }

        SessionManager sessionManager = SessionManager.obtain(context);
        // Each value is read twice, and a null first read is replaced by an empty string.
        String bizId = null != sessionManager.getDecryptedString(PrefKeys.phoneNumber()) ?
                sessionManager.getDecryptedString(PrefKeys.phoneNumber()) : "";
        String profile = null != sessionManager.getDecryptedString(PrefKeys.deviceId()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceId()) : "";
        String userParentId = null !=
                sessionManager.getDecryptedString(PrefKeys.deviceModel()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceModel()) : "";
        String mobileNo = null != sessionManager.getDecryptedString(PrefKeys.deviceManufacturer()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceManufacturer()) : "";
        // Any exception from building the fetcher or registering is printed and swallowed.
        try {
            NotificationFetcher fetcher = new NotificationFetcher(context, null);
            fetcher.registerDevice(bizId, profile, userParentId, mobileNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void logToken(String token) {
    }
}
