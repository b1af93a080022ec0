/*
 * Keeps a PIN stored as two parts, plus a saved index, in the decrypted preferences reached
 * through SessionManager; the class has no fields of its own. migrateSavedPin moves the parts from
 * legacy keys to the current ones. isPinSet and storeVerifiedIndex both require the two current
 * parts to be non-empty, and storeVerifiedIndex then writes the index and a verified flag. The
 * index readers parse that stored decimal string and treat a missing value as 0.
 */
package app.session;

import android.content.Context;

import app.util.DebugLog;
import util.PrefKeys;
import app.util.SessionManager;

public class PinStore {

  public static void migrateSavedPin(Context context) throws Exception {
    SessionManager sm = SessionManager.obtain(context);

    String partOne = sm.getDecryptedString(PrefKeys.legacyPinPartOneKey()) != null
        ? sm.getDecryptedString(PrefKeys.legacyPinPartOneKey()) : "";

    String partTwo = sm.getDecryptedString(PrefKeys.legacyPinPartTwoKey()) != null
        ? sm.getDecryptedString(PrefKeys.legacyPinPartTwoKey()) : "";

    // When both legacy parts are empty or absent there is nothing to migrate, and the legacy keys
    // are left untouched. If only one part is set, the missing one is carried over as "", so
    // isPinSet stays FALSE after the move.
    if (partOne.equalsIgnoreCase("") && partTwo.equalsIgnoreCase("")) {
      return;
    }

    // With the legacy keys removed, a second call finds both parts empty and returns at the check
    // above, so it does not overwrite the migrated parts.
    sm.remove(PrefKeys.legacyPinPartOneKey());
    sm.remove(PrefKeys.legacyPinPartTwoKey());

    sm.putString(PrefKeys.pinPartOneKey(), partOne);
    sm.putString(PrefKeys.pinPartTwoKey(), partTwo);
  }

  public Boolean isPinSet(Context context) {
    SessionManager sm = SessionManager.obtain(context);

    String partOne = sm.getDecryptedString(PrefKeys.pinPartOneKey()) != null
        ? sm.getDecryptedString(PrefKeys.pinPartOneKey()) : "";

    String partTwo = sm.getDecryptedString(PrefKeys.pinPartTwoKey()) != null
        ? sm.getDecryptedString(PrefKeys.pinPartTwoKey()) : "";

    // A PIN counts as set only when both parts are non-empty; storeVerifiedIndex applies the same
    // test before it saves anything.
    if (partTwo.contentEquals("") || partOne.contentEquals("")) {
      return Boolean.FALSE;
    }

    return Boolean.TRUE;
  }

  public static Boolean matchesSavedIndex(int index, Context context) {
    SessionManager sm = SessionManager.obtain(context);

    // A missing index counts as 0, so matchesSavedIndex(0, ctx) is TRUE when nothing is stored. A
    // stored value that is not an integer makes Integer.parseInt throw NumberFormatException, and
    // unlike in hasSavedIndex it is not caught here.
    int savedIndex = sm.getDecryptedString(PrefKeys.savedIndexKey()) != null
        ? Integer.parseInt(sm.getDecryptedString(PrefKeys.savedIndexKey())) : 0;

    if (savedIndex != index) {
      return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }

  public static String getPinPartOne(Context context) throws Exception {
    String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.pinPartOneKey());
    return s == null ? "" : s;
  }

  public static String getPinPartTwo(Context context) throws Exception {
    String s = SessionManager.obtain(context).getDecryptedString(PrefKeys.pinPartTwoKey());
    return s == null ? "" : s;
  }

  public static int getSavedIndex(Context context) {
    SessionManager sm = SessionManager.obtain(context);

    // The "0" default makes the result 0 when nothing is stored; a non-numeric stored value still
    // throws NumberFormatException from the parse.
    String raw = sm.getDecryptedString(PrefKeys.savedIndexKey()) != null
        ? sm.getDecryptedString(PrefKeys.savedIndexKey()) : "0";

    return Integer.parseInt(raw != null ? raw : "0");
  }

  public static String getSavedLabel(Context context) {
    SessionManager sm = SessionManager.obtain(context);

    // Returns "" when nothing is stored under PrefKeys.rmn().
    String raw = sm.getDecryptedString(PrefKeys.rmn()) != null
        ? sm.getDecryptedString(PrefKeys.rmn()) : "";

    return raw != null ? raw : "";
  }

  public static Boolean hasSavedIndex(Context context) {
    try {
      SessionManager sm = SessionManager.obtain(context);

      // A missing index and a stored 0 both give FALSE, and an unparsable value is caught below
      // and also gives FALSE, so this method does not throw NumberFormatException.
      int index = sm.getDecryptedString(PrefKeys.savedIndexKey()) != null
          ? Integer.parseInt(sm.getDecryptedString(PrefKeys.savedIndexKey())) : 0;

      if (index == 0) {
        return Boolean.FALSE;
      }
      return Boolean.TRUE;
    } catch (NumberFormatException ignored) {
      return Boolean.FALSE;
    }
  }

  public Boolean storeVerifiedIndex(int index, Context context) {
    SessionManager sm = SessionManager.obtain(context);

    String partOne = sm.getDecryptedString(PrefKeys.pinPartOneKey()) != null
        ? sm.getDecryptedString(PrefKeys.pinPartOneKey()) : "";

    String partTwo = sm.getDecryptedString(PrefKeys.pinPartTwoKey()) != null
        ? sm.getDecryptedString(PrefKeys.pinPartTwoKey()) : "";

    // Log only whether each part is present, never the values themselves.
    DebugLog.logInfo("check_pin_data", !partTwo.isEmpty() + "    " + !partOne.isEmpty());

    if (partTwo.contentEquals("") || partOne.contentEquals("")) {
      return Boolean.FALSE;
    }

    // Example: storeVerifiedIndex(3, ctx) with both parts present stores "3". After that,
    // hasSavedIndex is TRUE, getSavedIndex returns 3 and matchesSavedIndex(3, ctx) is TRUE.
    // Storing 0 instead makes hasSavedIndex report FALSE.
    sm.putString(PrefKeys.savedIndexKey(), Integer.toString(index));
    // The verified flag is stored as the string "1", written only after the index.
    sm.putString(PrefKeys.verifiedFlagKey(), Integer.toString(1));

    return Boolean.TRUE;
  }
}
