package in.evrolor.services;

import android.content.Context;

import app.session.PreferenceReader;
import app.util.SessionManager;
import util.PrefKeys;

/**
 * The signed-in user's identity as the SOAP-era screens read it. The values are the ones the login
 * stored in the session: the user id and user type are PreferenceReader's stored int and third
 * stored string (the same pair NotificationFetcher sends as userId / userType).
 */
public class LoginServices {

    public static int getUserId(Context context) {
        return PreferenceReader.getStoredInt(context);
    }

    public static String getUserType(Context context) {
        return PreferenceReader.getStoredStringThree(context);
    }

    /** The stored IMEI, or "" when none was stored. */
    public static String getIMEINo(Context context) {
        String imei = SessionManager.obtain(context).getDecryptedString(PrefKeys.imeiKey());
        return imei == null ? "" : imei;
    }

    /** The entity sub-type stored at login, or "". */
    public static String getEntitySubType(Context context) {
        String subType = SessionManager.obtain(context).getDecryptedString(PrefKeys.entitySubType());
        return subType == null ? "" : subType;
    }
}
