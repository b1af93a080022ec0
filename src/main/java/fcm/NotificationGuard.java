package fcm;

import android.content.Context;
import android.text.TextUtils;

/**
 * Decides whether an FCM token may be registered with the back end.
 */
public final class NotificationGuard {
    private NotificationGuard() {
    }

    /** A token is accepted only when it is present and not blank. */
    public static boolean isAllowed(Context context, String token) {
        return context != null && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(token.trim());
    }
}
