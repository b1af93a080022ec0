package in.evrolor.models.configs;

import app.util.SessionManager;

import in.evrolor.activity.MyApplicationLib;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfigs {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. This overload only lets the static Companion field be
         * created.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Throws on a null key, and reads through the shared session with the application
         * context. A null or empty decrypted value becomes "", so callers never receive null.
         */
        public final String getVerifyKeysConfigs(String key) {
            Intrinsics.checkNotNullParameter(key, "Key");
            String decryptedString = SessionManager.obtain(MyApplicationLib.Companion.getAppContext()).getDecryptedString(key);
            return !(decryptedString == null || decryptedString.length() == 0) ? decryptedString : "";
        }
    }
}
