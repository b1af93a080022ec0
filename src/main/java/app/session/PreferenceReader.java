/*
 * Reads login and session values from SessionManager's decrypted preferences, turning missing
 * strings into "" and a missing or unparsable integer into 0. hasActiveSession combines two of
 * these reads: it needs a non-empty value under activeSessionKey and a non-zero getStoredInt.
 */
package app.session;

import android.content.Context;

import util.PrefKeys;
import app.util.SessionManager;

public class PreferenceReader {
	public static String getStoredStringOne(Context context) {
		String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.storedStringOneKey());
		return s == null ? "" : s;
	}

	public static String getStoredStringTwo(Context context) {
		String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.storedStringTwoKey());
		return s == null ? "" : s;
	}

	public static int getStoredInt(Context context) {
		int out = 0;
		// Any exception thrown while obtaining, reading or parsing the value is swallowed, so
		// "abc", "" and a missing key all give 0. Callers cannot tell a stored 0 from a failure.
		try {
			String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.storedIntKey());
			if (s == null || s.isEmpty())
				return 0;
			out = Integer.parseInt(s);
		} catch (Exception ignored) {
		}
		return out;
	}

	public static String getStoredStringThree(Context context) {
		String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.storedStringThreeKey());
		return s == null ? "" : s;
	}

	/** The stored entity type, the same value as getStoredStringThree (sent with getStoredInt's entity ID). */
	public static String getStoredString(Context context) {
		return getStoredStringThree(context);
	}

	/** The user's ID as the login stores it (PrefKeys.userId()); "" when missing. */
	public static String getUserCode(Context context) {
		String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.userId());
		return s == null ? "" : s;
	}

	/** The user's name as the login stores it (PrefKeys.userNameKey()); "" when missing. */
	public static String getUserName(Context context) {
		String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.userNameKey());
		return s == null ? "" : s;
	}

	public Boolean hasActiveSession(Context context) {
		// Because getStoredInt maps failures to 0, an unparsable stored integer makes this FALSE
		// even when the session value is present.
		int pkgId = getStoredInt(context);
		SessionManager sm = SessionManager.obtain(context);
		if (sm.getDecryptedString(PrefKeys.activeSessionKey()) == null
				|| sm.getDecryptedString(PrefKeys.activeSessionKey()).isEmpty()
				|| pkgId == 0) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}
}
