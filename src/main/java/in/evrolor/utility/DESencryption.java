package in.evrolor.utility;

import android.util.Base64;

import in.evrolor.activity.AY;

/**
 * DES encryption of request parameters through the app's native cipher (AY). The native call
 * returns the cipher text as Base64; encryptString gives the raw cipher bytes so the caller can
 * choose the Base64 flavour (URL-safe for query parameters).
 */
public class DESencryption {

    public static byte[] encryptString(String plainText) {
        return Base64.decode(new AY().desENC(plainText), Base64.DEFAULT);
    }
}
