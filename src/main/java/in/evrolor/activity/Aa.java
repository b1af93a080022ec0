/*
 * Loads "native-lib" and then "testnative-lib" when the class initializes, and declares one native
 * method, aaa2, which takes an int and returns a string array.
 */
package in.evrolor.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Aa {
    public static final Companion Companion = new Companion(null);
    static
    {
        System.loadLibrary("native-lib");

        System.loadLibrary("testnative-lib");
    }

    public final native String[] aaa2(int p0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
