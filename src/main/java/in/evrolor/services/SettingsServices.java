/*
 * Keeps wallet account credentials and an e-PIN in the "settings" SharedPreferences file. Two
 * validation methods send an account number, a password and a device identifier to a SOAP service.
 * When the reply starts with "0", they store both values AES-encrypted through SimpleCryptoAES
 * under WltAccNo and WltPass. setEPin and checkAccDetails need those two keys to be non-empty, and
 * getAccNo and getPasswrd decrypt them. UpdateWalletAccNo moves values from older keys into the
 * same pair, and getRMN reads from a separate "login" file.
 */
package in.evrolor.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.SimpleCryptoAES;

public class SettingsServices {


    /**
     * Returns the raw reply text, or "" when the call yields null. Only a reply whose first
     * character is 0 causes the credentials to be stored.
     */
    public String setAccDetails(String accNo, String password, String versionNo, Context context) {

        SharedPreferences pref = context.getSharedPreferences("settings", 0);
        int userId = pref.getInt("userId", 0);
        String response = "";
        String imeiNo = "";
        TelephonyManager telephonyManager = null;
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Any exception from the phone service, including a missing service, falls back to an
        // empty CellIMEINo so validation still goes ahead.
        try {
            imeiNo = telephonyManager.getDeviceId();
        } catch (Exception e) {
            imeiNo = "";
        }
        // The "" + prefix means a null account number or password is sent as the text "null".
        SoapHelper sh = new SoapHelper(Configuration.RECHARGE_URL,
                Configuration.USERNAME, "SERVICE_PASSWORD_PLACEHOLDER", "ValidateEPRSAccount",
                new String[][]{

                        {"ItzAccountNo", "" + accNo}, {"Password", "" + password},
                        {"LoginId", "" + LoginServices.getUserId(context)},
                        {"VersionNo", versionNo},
                        {"CellIMEINo", imeiNo},
                        {"EntityType", "" + LoginServices.getUserType(context)},
                        {"BizOps", "" + ApplicationProperties.getInstance().SWITCH_APP},

                });

        Object result = sh.callMethod();
        response = result == null ? "" : result.toString();

        // startsWith is false on "", so a failed call never stores anything.
        if (response.startsWith("0")) {
            SharedPreferences.Editor editor = pref.edit();
            // If encryption throws, the values put so far are never committed, yet the success
            // reply is still returned to the caller.
            try {
                String encryptedAccNo = SimpleCryptoAES.encrypt(accNo);
                Log.d("encryptdaccNo", encryptedAccNo);
                editor.putString("WltAccNo", encryptedAccNo);
                String encryptedPassword = SimpleCryptoAES.encrypt(password);
                editor.putString("WltPass", encryptedPassword);
                editor.commit();
            } catch (Exception ex) {
                Log.e("Encription error", ex.getMessage());
            }
        }
        return response;
    }

    /**
     * Follows the same flow as setAccDetails, but against a different endpoint with the subscriber
     * ID. It writes the same WltAccNo and WltPass keys, so whichever validation succeeds last
     * overwrites the other's credentials.
     */
    public String setAccDetailsFOS(String accNo, String password, String versionNo, Context context) {

        SharedPreferences pref = context.getSharedPreferences("settings", 0);
        String response = "";
        String imsiNo = "";
        TelephonyManager telephonyManager = null;
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imsiNo = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            imsiNo = "";
        }
        SoapHelper sh = new SoapHelper(Configuration.EPRS_MOBILEAPP_URL,
                Configuration.EPRS_MOBILEAPP_USERNAME, "EPRS_PASSWORD_PLACEHOLDER", "CheckValidFOSEntity",
                new String[][]{

                        {"EntityIDWithCompanyPrefix", "" + accNo}, {"EntityPassword", "" + password},
                        {"CellIMSINo", "" + imsiNo},
                        {"AppVersion", versionNo},

                });

        Object result = sh.callMethod();
        response = result == null ? "" : result.toString();

        if (response.startsWith("0")) {
            SharedPreferences.Editor editor = pref.edit();
            try {
                String encryptedAccNo = SimpleCryptoAES.encrypt(accNo);
                Log.d("encryptdaccNo", encryptedAccNo);
                editor.putString("WltAccNo", encryptedAccNo);
                String encryptedPassword = SimpleCryptoAES.encrypt(password);
                editor.putString("WltPass", encryptedPassword);
                editor.commit();
            } catch (Exception ex) {
                Log.e("Encription error", ex.getMessage());
            }
        }
        return response;
    }

    /**
     * Refuses to store a PIN until both credentials are present. It writes the PIN and the flag
     * value 1 in one commit and returns the commit's outcome.
     */
    public Boolean setEPin(int ePin, Context ctx) {

        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        String accNo = pref.getString("WltAccNo", "");
        String password = pref.getString("WltPass", "");

        if (!password.contentEquals("") && !accNo.contentEquals("")) {
            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("epin", ePin);
            editor.putInt("isEpinSet", 1);
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * Reads WltAccNo and returns SimpleCryptoAES's decryption of it. Any decryption exception
     * passes to the caller.
     */
    public static String getAccNo(Context ctx) throws Exception {
        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        String encryptedAccNo = pref.getString("WltAccNo", "");
        Log.d("Encrypted Acc No", encryptedAccNo);
        String decryptedAccNo = SimpleCryptoAES.decrypt(encryptedAccNo);


        return decryptedAccNo;
    }

    /**
     * Returns early only when both older keys are empty. Decrypting and re-encrypting happen
     * before any key is removed, so a crypto exception leaves the older values in place for a
     * later call.
     */
    public static void UpdateWalletAccNo(Context ctx) throws Exception {
        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);

        // Migrate legacy DES-encrypted wallet credentials to AES if they exist
        String encryptedAccNo = pref.getString("accNo", "");
        String encryptedPass = pref.getString("password", "");
        if(encryptedAccNo.equalsIgnoreCase("") && encryptedPass.equalsIgnoreCase("")){
            return;
        }

        String decryptedAccNo = SimpleCryptoAES.decryptDES(pref.getString("accNo", ""));
        String decryptedPass = SimpleCryptoAES.decryptDES(pref.getString("password", ""));
        String encryptedAccNo2 = SimpleCryptoAES.encrypt(decryptedAccNo);
        String encryptedPass2 = SimpleCryptoAES.encrypt(decryptedPass);
        // The old keys are removed in their own commits, before the new pair is written and
        // committed below.
        pref.edit().remove("accNo").commit();
        pref.edit().remove("password").commit();
        SharedPreferences.Editor editor = pref.edit();
        Log.d("encryptdaccNo", encryptedAccNo2);
        editor.putString("WltAccNo", encryptedAccNo2);
        editor.putString("WltPass", encryptedPass2);
        editor.commit();

    }

    /**
     * Returns 0 when no PIN has been saved.
     */
    public static int getPin(Context ctx) {

        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);

        int epin = pref.getInt("epin", 0);

        return epin;
    }

    public static String getPasswrd(Context ctx) throws Exception {
        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        String decryptedAccNo = SimpleCryptoAES.decrypt(pref.getString("WltPass", ""));

        return decryptedAccNo;
    }

    /**
     * Compares the argument with the value saved by setEPin. With nothing saved, the stored value
     * read is 0.
     */
    public static Boolean checkEPin(int epin, Context ctx) {

        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        int p_epin = pref.getInt("epin", 0);
        if (p_epin == epin) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks only that both stored strings are non-empty. Nothing is decrypted or sent to the
     * service.
     */
    public Boolean checkAccDetails(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        String accNo = pref.getString("WltAccNo", "");
        String password = pref.getString("WltPass", "");

        if (!password.contentEquals("") && !accNo.contentEquals("")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Any non-zero flag counts as set, and setEPin writes 1.
     */
    public static Boolean isEpinSet(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("settings", 0);
        int isEpinSet = pref.getInt("isEpinSet", 0);
        if (isEpinSet == 0)
            return false;
        else
            return true;
    }


    /**
     * Reads from the "login" preferences file, not "settings", and returns "" when RMN is absent.
     */
    public static String getRMN(Context ctx) {
        SharedPreferences pref = ctx.getSharedPreferences("login", 0);
        String ep = pref.getString("RMN", "");
        Log.i("RMN==", ep + "");
        return ep;
    }
}
