package in.evrolor.activity;

import android.util.Base64;

import qc.g_2;

import xc.c_2;

public final class AX {
    public static final Companion Companion = new Companion(null);
    static { System.loadLibrary("dish-native-lib"); }

    public final native String ak(int p0) throws Exception;

    public final native byte[] deECB(byte[] p0, byte[] p1) throws Exception;

    public final native byte[] ecECB(byte[] p0, byte[] p1) throws Exception;

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public String getKey(int id) {
        try {
            return this.ak(id);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String encrypt(String origin, int id) {
        try {
            return Base64.encodeToString(this.ecECB(origin.getBytes(c_2.b), this.getKey(id).getBytes(c_2.b)), 2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String decrypt(String origin, int id) {
        try {
            return new String(this.deECB(Base64.decode(origin, 2), this.getKey(id).getBytes(c_2.b)), c_2.b);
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
