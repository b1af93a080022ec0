package app.integrity;

/**
 * Texts of the security alerts (titles and detail arguments of showAlertCloseApp and the
 * unauthorized-launch dialog). The app kept them encrypted and decrypted them through AY; their
 * encrypted values are not in this source tree, so each getter returns an empty text and the
 * alerts show without it. The alert bodies that the callers decrypt themselves are unaffected.
 */
public final class CryptoStrings {

    private static final String ABSENT = "";

    private CryptoStrings() {
    }

    public static String decryptPayload() {
        return ABSENT;
    }

    public static String decryptNotice() {
        return ABSENT;
    }

    public static String getTokenKey() {
        return ABSENT;
    }

    public static String getUrlScheme() {
        return ABSENT;
    }

    public static String getSessionKey() {
        return ABSENT;
    }

    public static String getApiHost() {
        return ABSENT;
    }

    public static String getPathPrefix() {
        return ABSENT;
    }

    public static String getUserAgent() {
        return ABSENT;
    }
}
