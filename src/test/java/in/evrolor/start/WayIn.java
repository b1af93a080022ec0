package in.evrolor.start;

import android.app.Activity;
import android.content.Intent;

import app.util.SessionManager;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.MLMDashboardActivity;
import util.PrefKeys;

/**
 * Runs begin behind the launcher's tamper check: after the login, this starts the screen that
 * IntroLoginActivity's "Go inside" picks for the session's user, with the extras it gives
 * (MLMDashboardActivity for TransactingDealer "4", else BaseDashboardActivity). Drive: `exec in.evrolor.start.WayIn dashboard`, then `follow`.
 * `exec in.evrolor.start.WayIn device` gives the device what a phone has at that point: the permissions that the intro
 * screen asked the user for, an ANDROID_ID, and Picasso's content provider made as the system makes the manifest's
 * providers at the process start (Robolectric leaves both undone).
 */
public final class WayIn {
    private WayIn() {
    }

    public static void device(Activity any) {
        org.robolectric.Shadows.shadowOf(any.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.provider.Settings.Secure.putString(any.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4a60");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "in.evrolor.activity.com.squareup.picasso");
    }

    public static void dashboard(Activity from) {
        SessionManager session = SessionManager.obtain(from);
        String type = session.getDecryptedString(PrefKeys.entityTypeKey());
        int id = Integer.parseInt(session.getDecryptedString(PrefKeys.entityIdKey()));
        Intent intent;
        if ("4".equals(session.getDecryptedString(PrefKeys.transactingDealerKey()))) {
            intent = new Intent(from, MLMDashboardActivity.class).putExtra("EntityId", id).putExtra("EntityType", type);
        } else if ("FOS".equalsIgnoreCase(type)) {
            intent = new Intent(from, BaseDashboardActivity.class).putExtra("EntityType", type).putExtra("EntityId", id)
                    .putExtra("SecAllow", flag(session, PrefKeys.secAllowKey()))
                    .putExtra("UTLAllow", flag(session, PrefKeys.utlAllowKey()))
                    .putExtra("SVCAllow", flag(session, PrefKeys.svcAllowKey()));
        } else {
            intent = new Intent(from, BaseDashboardActivity.class).putExtra("EntityId", id).putExtra("EntityType", type)
                    .putExtra("isFrmLogin", true);
        }
        from.startActivity(intent);
    }

    private static int flag(SessionManager session, String key) {
        String value = session.getDecryptedString(key);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
