/*
 * Wraps three native routines from "dish-native-lib", which is loaded once when the class
 * initializes, in string-level helpers. getKey passes an integer id to ak and returns its string.
 * encrypt and decrypt turn that string into UTF-8 bytes and pass them as the second argument of
 * ecECB or deECB, Base64-encoding the output of one and Base64-decoding the input of the other.
 * Checked exceptions from the native side are rethrown unchanged through sneakyThrow, not wrapped.
 */
package in.evrolor.activity;

import android.util.Base64;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.Charsets;

public final class AX {
    public static final Companion Companion = new Companion(null);
    static { System.loadLibrary("dish-native-lib"); }

    public final native String ak(int p0) throws Exception;

    public final native byte[] deECB(byte[] p0, byte[] p1) throws Exception;

    public final native byte[] ecECB(byte[] p0, byte[] p1) throws Exception;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Calls ak on every use, so encrypt and decrypt fetch the key string again on each call;
     * nothing is cached here.
     */
    public String getKey(int id) {
        try {
            return this.ak(id);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String encrypt(String origin, int id) {
        try {
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks, and decrypt
            // decodes with the same flag.
            return Base64.encodeToString(this.ecECB(origin.getBytes(Charsets.UTF_8), this.getKey(id).getBytes(Charsets.UTF_8)), 2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String decrypt(String origin, int id) {
        try {
            // The resulting bytes are read as UTF-8, the same charset encrypt applies to its input
            // and to the key.
            return new String(this.deECB(Base64.decode(origin, 2), this.getKey(id).getBytes(Charsets.UTF_8)), Charsets.UTF_8);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the native methods' checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
