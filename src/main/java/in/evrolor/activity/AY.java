/*
 * Declares two native routines from "dishLalanTop", loaded when the class initializes: desENC maps
 * a string to a string, and desDC maps a string to a byte array.
 */
package in.evrolor.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AY {
    public static final Companion Companion = new Companion(null);
    static { System.loadLibrary("dishLalanTop"); }

    public final native byte[] desDC(String p0);

    public final native String desENC(String p0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
