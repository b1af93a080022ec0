package in.evrolor.services;

import android.content.Context;

import org.ksoap2.serialization.SoapObject;

import app.session.PreferenceReader;
import app.util.SessionManager;
import in.evrolor.model.BOUserRegister;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;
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

    /** When the password was last changed, as stored at login; "" means never. */
    public static String getChangedPasswodON(Context context) {
        String changedOn = SessionManager.obtain(context).getDecryptedString(PASSWORD_CHANGED_ON);
        return changedOn == null ? "" : changedOn;
    }

    // ---- SOAP calls of the user-register service (Configuration.USER_REGISTER_URL) ---------------
    // Operation and parameter names follow the convention of the other SOAP calls (UserID, CellIMEINo,
    // VersionNo ...); a reply carrying "error" becomes a CustomException with its text.

    /** Session key of the password-changed date. */
    private static final String PASSWORD_CHANGED_ON = "PasswordChangedOn";

    /** A user is signed in once a user id has been stored. */
    public boolean isLoggedIn(Context context) {
        return getUserId(context) != 0;
    }

    /**
     * Checks the user's id and password for this device and returns the device status: -1 not
     * registered, 0 waiting for authorisation, 1 active, 2 device not authorised, 3 terminated.
     * An active login stores the user's id, type and password-changed date for the session.
     */
    public int checkLogin(Context context, int userId, String password) throws CustomException {
        Object response = call("CheckLogin", new String[][]{
                {"UserID", "" + userId},
                {"Password", password},
                {"CellIMEINo", getIMEINo(context)}});
        SoapObject reply = response instanceof SoapObject ? (SoapObject) response : null;
        int status = parseStatus(reply != null ? property(reply, "MobileDeviceStatus") : response.toString());
        if (status == 1) {
            SessionManager session = SessionManager.obtain(context);
            session.putString(PrefKeys.storedIntKey(), "" + userId);
            if (reply != null) {
                session.putString(PrefKeys.storedStringThreeKey(), property(reply, "UserType"));
                session.putString(PASSWORD_CHANGED_ON, property(reply, "PasswordChangedOn"));
            }
        }
        return status;
    }

    /** The stored user's registration and device status ("1" active) for this app version. */
    public BOUserRegister getMobileDeviceStatus(Context context, String versionNo) throws CustomException {
        Object response = call("GetMobileDeviceStatus", new String[][]{
                {"UserID", "" + getUserId(context)},
                {"CellIMEINo", getIMEINo(context)},
                {"VersionNo", versionNo}});
        BOUserRegister register = new BOUserRegister((SoapObject) response);
        register.setMobileDeviceStatus(property((SoapObject) response, "MobileDeviceStatus"));
        return register;
    }

    /** The registration of the user id and user type, or null when the service has none. */
    public BOUserRegister getUserDetails(String userId, String userType) throws CustomException {
        Object response = call("GetUserDetails", new String[][]{
                {"UserID", userId},
                {"UserType", userType}});
        SoapObject soapObject = (SoapObject) response;
        return soapObject.getPropertyCount() == 0 ? null : new BOUserRegister(soapObject);
    }

    /** Sends the user's new e-mail and mobile number; the reply is the reference id (0 none). */
    public String updateUserDetails(String userId, String loginId, String subUserType, String oldEmail,
                                    String oldMobileNo, String email, String mobileNo, String aseId,
                                    String aseEmail, String name) throws CustomException {
        return call("UpdateUserDetails", new String[][]{
                {"UserID", userId},
                {"LoginID", loginId},
                {"SubUserType", subUserType},
                {"OldEmail", oldEmail},
                {"OldMobileNo", oldMobileNo},
                {"Email", email},
                {"MobileNo", mobileNo},
                {"ASEID", aseId},
                {"ASEEmail", aseEmail},
                {"Name", name}}).toString();
    }

    /** Asks the service to send the user a new password; the reply is its count/status text. */
    public String forgotPassword(String userId, String email, String userType, String mobileNo) throws CustomException {
        return call("ForgotPassword", new String[][]{
                {"UserID", userId},
                {"Email", email},
                {"UserType", userType},
                {"MobileNo", mobileNo}}).toString();
    }

    /** Changes the user's password; the reply is "-1" on failure. */
    public String ChangPassword(String userId, String oldPassword, String newPassword, String userType) throws CustomException {
        return call("ChangePassword", new String[][]{
                {"UserID", userId},
                {"OldPassword", oldPassword},
                {"NewPassword", newPassword},
                {"UserType", userType}}).toString();
    }

    private static Object call(String method, String[][] params) throws CustomException {
        SoapHelper soapHelper = new SoapHelper(Configuration.USER_REGISTER_URL, Configuration.USERNAME,
                "<soap-password>", method, params);
        Object response = soapHelper.callMethod();
        if (response == null) {
            throw new CustomException("Problem in server response.");
        }
        if (response instanceof SoapObject && ((SoapObject) response).hasProperty("error")) {
            throw new CustomException(((SoapObject) response).getPrimitivePropertyAsString("error"));
        }
        return response;
    }

    private static int parseStatus(String status) {
        try {
            return Integer.parseInt(status == null ? "" : status.trim());
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    /** The property's text, or "" when the reply doesn't carry it. */
    private static String property(SoapObject reply, String name) {
        return reply.hasProperty(name) ? reply.getProperty(name).toString() : "";
    }
}
