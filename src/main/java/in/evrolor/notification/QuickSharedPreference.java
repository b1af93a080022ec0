/*
 * Keeps the device registration token in the private DeviceRegistration preferences and returns
 * whether it should go to the server. A matching stored token is left alone. A different one
 * replaces the stored value. The stored value is trimmed, and the comparison ignores case.
 */
package in.evrolor.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class QuickSharedPreference {

    public static boolean saveTokenInSharedPreference(Context context, String Registrationtoken) {
        boolean sendRegistrationToServer = false;

        SharedPreferences prefs = context.getSharedPreferences("DeviceRegistration", Context.MODE_PRIVATE);
        String registeredTokenID = prefs.getString("DeviceRegistrationID", "");

        if (registeredTokenID.trim().equalsIgnoreCase(Registrationtoken)) {
            if (registeredTokenID.trim().equalsIgnoreCase(Registrationtoken)) {
                sendRegistrationToServer = true;
            } else {
                sendRegistrationToServer = false;
            }
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            // The old entries are wiped only when a non-empty token was stored. The clear is
            // committed before the new token is put and committed.
            if (!registeredTokenID.trim().equalsIgnoreCase("")) {
                editor.clear();
                editor.commit();
            }

            editor.putString("DeviceRegistrationID", Registrationtoken);
            editor.commit();
            sendRegistrationToServer = true;

        }

        Log.i("registeredTokenID", "registeredTokenID==" + registeredTokenID);
        Log.i("registeredTokenID", "token==" + Registrationtoken);
        return sendRegistrationToServer;

    }
}
