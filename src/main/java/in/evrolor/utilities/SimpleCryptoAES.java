/*
 * Provides reversible string encryption keyed by one built-in passphrase. On the AES path, encrypt
 * hashes the passphrase with MD5 into a key, encrypts the text's bytes and hex-encodes the result,
 * and decrypt runs the same steps in reverse. A separate DES path decodes Base64 input with a key
 * taken from the same passphrase. The hex helpers also work as plain text-to-hex converters.
 * Strings become bytes through the platform default charset, except for the DES key, so both ends
 * must share that charset.
 */
package in.evrolor.utilities;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SimpleCryptoAES
{

    private static String cryptoPass = "CRYPTO_PASS_PLACEHOLDER";
    private static final String HEX = "0123456789ABCDEF";

    /**
     * The output is upper-case hex with two characters per ciphertext byte. A null plainText
     * raises NullPointerException.
     */
    public static String encrypt(String plainText) throws Exception {

        return toHex(encrypt(
                getRawKey(SimpleCryptoAES.cryptoPass.getBytes()), plainText.getBytes()));
    }

    /**
     * Expects the hex form that encrypt produces. Non-hex characters make toByte throw
     * NumberFormatException, and any exception from the cipher also reaches the caller.
     */
    public static String decrypt(String cipherText) throws Exception {

        byte[] keyBytes = cryptoPass.getBytes();
        byte[] bytePlainText = decrypt(getRawKey(keyBytes), toByte(cipherText));

        return new String(bytePlainText);
    }

    // AES key is the MD5 digest of the passphrase
    private static byte[] getRawKey(byte[] keyBytes) throws Exception {
        // MD5 yields 16 bytes, so the cipher uses a 128-bit AES key, and the same passphrase
        // always gives the same key.
        byte[] key = null;
        MessageDigest digester = MessageDigest.getInstance("MD5");
        digester.update(keyBytes);
        key = digester.digest();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec.getEncoded();
    }

    private static byte[] encrypt(byte[] key, byte[] plainText) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        // Mode and padding are the provider defaults for "AES", and decrypt requests the same
        // transformation so it can read this output.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(plainText);
    }

    private static byte[] decrypt(byte[] key, byte[] plainText) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(plainText);
    }

    public static String toHex(String s) {
        return toHex(s.getBytes());
    }

    public static String fromHex(String hexString) {
        return new String(toByte(hexString));
    }

    public static byte[] toByte(String hexString) {
        // An odd trailing character is dropped, so "0A1" gives one byte, 0x0A. Each pair is parsed
        // as 0 to 255 and then narrowed, so "FF" becomes -1.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        Log.d("encryptIt", "Encrypted");
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The mask after the shift is needed because bytes are signed. For 0xA5 (-91), -91 >> 4 is
        // -6 and -6 & 0x0f is 10, giving 'A'; the low nibble 5 gives '5'.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    // Returns the input unchanged when decryption fails
    public static  String decryptDES(String encrypt) {
        try {

            // DESKeySpec uses the first 8 bytes of the UTF-8 passphrase and throws
            // InvalidKeyException if there are fewer.
            DESKeySpec keySpec = new DESKeySpec(SimpleCryptoAES.cryptoPass.getBytes("UTF8"));

            SecretKey key = SecretKeyFactory.getInstance("DES")
                    .generateSecret(keySpec);

            // A malformed Base64 string raises IllegalArgumentException, which none of the catch
            // blocks below handle.
            byte[] encrypted = Base64.decode(encrypt,Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decrypted = cipher.doFinal(encrypted);
            String strM =  new String(decrypted);
            Log.d("decryptIt", "Decrypted");
            return strM;
        }catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return  encrypt;
    }
}
