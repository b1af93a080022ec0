package in.evrolor.activity;

import qc.g_2;

public final class AY {
    public static final Companion Companion = new Companion(null);
    static { System.loadLibrary("dishLalanTop"); }

    public final native byte[] desDC(String p0);

    public final native String desENC(String p0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
