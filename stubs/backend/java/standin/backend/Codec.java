package standin.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stands in for the request/response encoding of the app's native library (AY.desENC / AY.desDC)
 * as the local stand-in contract defines it: the UTF-8 bytes are XORed with the ASCII bytes of
 * "local-stand-in-key" (byte i with key byte i % key length) and carried as standard padded
 * Base64 without line breaks (decoding skips characters outside the alphabet, as the native
 * stand-in does). The native stand-in implements the same contract in C.
 */
public final class Codec {

    private static final byte[] KEY = "local-stand-in-key".getBytes(StandardCharsets.US_ASCII);

    private Codec() {
    }

    public static String encode(String plain) {
        return Base64.getEncoder().encodeToString(xor(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decode(String encoded) {
        return new String(xor(Base64.getMimeDecoder().decode(encoded)), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
