/*
 * Encrypts a string's UTF-8 bytes with DES and returns the raw ciphertext. The key text, the key
 * factory algorithm and the cipher transformation come from ChannelIds constants, and the IV is a
 * fixed 8-byte value.
 */
package app.util;

import app.config2.ChannelIds;

import in.evrolor.activity.AY;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtil {
    private final static AY helper = new AY();

    public CryptoUtil() throws Exception {}

    public static byte[] encryptDes(String algoInput) throws Exception {
        // Encrypt using DES algorithm
        DESKeySpec desKeySpec = new DESKeySpec(ChannelIds.desKey.getBytes("UTF-8"));
        SecretKeyFactory desKeyFactory = SecretKeyFactory.getInstance(ChannelIds.desFactory);
        SecretKey desKey = desKeyFactory.generateSecret(desKeySpec);
        Cipher desCipher = Cipher.getInstance(ChannelIds.desPadding);
        // The IV length matches the 8-byte DES block, and the IV is the same on every call, so
        // whoever decrypts must use the same bytes.
        IvParameterSpec iv = new IvParameterSpec(new byte[]{1, 1, 1, 1, 1, 1, 1, 1});
        desCipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
        return desCipher.doFinal(algoInput.getBytes("UTF-8"));
    }


}
