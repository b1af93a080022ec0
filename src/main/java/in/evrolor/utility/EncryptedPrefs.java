package in.evrolor.utility;

import android.content.Context;

import app.util.SessionManager;

/**
 * Reads the app's encrypted preference entries by key and returns them decrypted.
 */
public final class EncryptedPrefs {

    private final SessionManager sessionManager;

    private EncryptedPrefs(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public static EncryptedPrefs getInstance(Context context) {
        return new EncryptedPrefs(SessionManager.getOrCreate(context));
    }

    /** The decrypted value stored under key, or null when nothing is stored. */
    public String decrypt(String key) {
        return sessionManager.getDecryptedString(key);
    }
}
