/*
 * Checks the running app's signing certificates: each is hashed with SHA-256, the digest is
 * rendered as uppercase hex, and the result is compared with two reference strings returned by
 * AY's desDC on string constants. getValidSignature scans every signature and reports the outcome
 * as fixed string constants, while isSignatureValid checks only the first signature and returns a
 * boolean. Both read signatures the same way: GET_SIGNING_CERTIFICATES on API 28 and newer, then
 * GET_SIGNATURES if the signatures field is still null.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import in.evrolor.activity.AY;
import in.evrolor.activity.MyApplicationLib;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureVerifier {
    /**
     * Maps each byte to two uppercase hex digits, high nibble first; the 0xFF mask turns byte -1
     * into 255, giving "FF", and 0x0A gives "0A". The output is twice the input length, and an
     * empty array gives "".
     */
    public static String toHex(byte[] bytes) {
        char[] HEX_ARRAY = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * SHA-256 produces 32 bytes, so the result is a 64-character hex string; it is null only when
     * the algorithm is unavailable.
     */
    public static String sha256Hex(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytes);
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public String getValidSignature(){

        try {
            Context context = MyApplicationLib.Companion.getAppContext();
            PackageInfo packageInfo;

            // On API 28 and newer, the signatures field is read even after asking for
            // GET_SIGNING_CERTIFICATES; if it is null, a second lookup with GET_SIGNATURES fills
            // it.
            if (Build.VERSION.SDK_INT >= 28) {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (packageInfo.signatures == null) {
                    packageInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                }
            } else {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }

            for (Signature sig : packageInfo.signatures) {
                String sha256 = sha256Hex(sig.toByteArray());

                // New AY instances run desDC twice for each signature; the comparison is exact and
                // case-sensitive against the uppercase hex from toHex.
                if (sha256 != null && (
                        new String(new AY().desDC("uN2zkKPGSqFmhVCD2ClFguwl/PCMRF7lDvPsuCsCk/Tm/0JZ5CA7KNtWodSF0SvszjZVpLevilKz9wPtV4VmE7lvVJc2Um7Y")).equals(sha256) ||
                        new String(new AY().desDC("AF+w9y1oidR0LbjY0kSkzh/4GImNwHj65d5F93bKuSSbt/IQ+m1WJJkY3cqoVesRl4JqMbxSiHTgEyxbxOb2MrlvVJc2Um7Y")).equals(sha256))) {
                    // A match returns this literal constant rather than the hash. No match returns
                    // null, and any exception returns the other constant, so callers tell the
                    // three outcomes apart by value.
                    return "uN2zkKPGSqFmhVCD2ClFguwl/PCMRF7lDvPsuCsCk/Tm/0JZ5CA7KNtWodSF0SvszjZVpLevilKz9wPtV4VmE7lvVJc2Um7Y";
                }
            }
            return null;
        } catch (Exception e) {
            return "kptj9lpqVsfSrqczYEjYvjACoRBWgS27";
        }

    }

    public boolean isSignatureValid(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;

        if (Build.VERSION.SDK_INT >= 28) {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo.signatures == null) {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            }
        } else {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        }

        // Only signatures[0] is compared, so further signers are ignored, and an empty array gives
        // false; NameNotFoundException from the lookup goes to the caller.
        if (packageInfo.signatures.length > 0) {
            String sha256 = sha256Hex(packageInfo.signatures[0].toByteArray());
            if (sha256 == null) return false;
            return new String(new AY().desDC("uN2zkKPGSqFmhVCD2ClFguwl/PCMRF7lDvPsuCsCk/Tm/0JZ5CA7KNtWodSF0SvszjZVpLevilKz9wPtV4VmE7lvVJc2Um7Y")).equals(sha256) ||
                    new String(new AY().desDC("AF+w9y1oidR0LbjY0kSkzh/4GImNwHj65d5F93bKuSSbt/IQ+m1WJJkY3cqoVesRl4JqMbxSiHTgEyxbxOb2MrlvVJc2Um7Y")).equals(sha256);
        }

        return false;
    }
}
