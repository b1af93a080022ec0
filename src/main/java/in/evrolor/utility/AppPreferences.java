package in.evrolor.utility;

/**
 * Names of the stored (encrypted) preference entries read through EncryptedPrefs. They are the
 * same entries SessionManager writes under util.PrefKeys.
 */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static String getEntityType() {
        return util.PrefKeys.entityTypeKey();
    }

    public static String getEntityId() {
        return util.PrefKeys.entityIdKey();
    }

    public static String getEntityPassword() {
        return util.PrefKeys.entityPasswordKey();
    }

    public static String getImeiNumber() {
        return util.PrefKeys.imeiKey();
    }

    public static String getAppVersion() {
        return util.PrefKeys.appVersionKey();
    }

    public static String getAppType() {
        return util.PrefKeys.appTypeKey();
    }
}
