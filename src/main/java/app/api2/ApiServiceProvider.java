package app.api2;

import app.util.SessionManager;

import fc.f_2;
import fc.g_2;

import in.evrolor.activity.MyApplicationLib;

import qc.l_2;

import sf.t_2;

/**
 * Static holder for two TradeApi instances: one built without the stored header values, one built
 * with them.
 */
public final class ApiServiceProvider {
    /**
     * The marker argument is ignored, and the constructor only delegates to the private one.
     */
    public static final ServiceAccess companion = new ServiceAccess((qc.g_2) null);
    private static final SessionManager cipher;
    private static final f_2<t_2> plainRetrofit$delegate;
    private static final f_2<t_2> headerRetrofit$delegate;
    private static final f_2<TradeApi> unauthServices$delegate;
    private static final f_2<TradeApi> authServices$delegate;

    public static final f_2 getUnauthServices() {
        return unauthServices$delegate;
    }

    public static final f_2 getAuthServices() {
        return authServices$delegate;
    }

    public static final f_2 getPlainRetrofit() {
        return plainRetrofit$delegate;
    }

    public static final f_2 getHeaderRetrofit() {
        return headerRetrofit$delegate;
    }

    public static final SessionManager getCipher() {
        return cipher;
    }

    static {
        // Runs on the first use of this class, so the app context must be obtainable by then. It
        // is assigned first because HeaderRetrofitProvider reads it through getCipher().
        cipher = SessionManager.Companion.obtain(MyApplicationLib.Companion.getAppContext());
        plainRetrofit$delegate = g_2.b(PlainRetrofitProvider.instance);
        headerRetrofit$delegate = g_2.b(HeaderRetrofitProvider.instance);
        unauthServices$delegate = g_2.b(UnauthServicesProvider.instance);
        authServices$delegate = g_2.b(AuthServicesProvider.instance);
    }

    public static final class ServiceAccess {
        private ServiceAccess() {
        }

        /**
         * The unauth instance uses the plain client. The auth instance uses the client that adds
         * the stored header values.
         */
        public final TradeApi getUnauthServices() {
            return this.loadUnauthServices();
        }

        public final TradeApi getAuthServices() {
            return this.loadAuthServices();
        }

        private final TradeApi loadUnauthServices() {
            Object value = ApiServiceProvider.getUnauthServices().getValue();
            l_2.e(value, "<get-apiServices>(...)");
            return (TradeApi) value;
        }

        private final TradeApi loadAuthServices() {
            Object value = ApiServiceProvider.getAuthServices().getValue();
            l_2.e(value, "<get-apiServicesWithAuth>(...)");
            return (TradeApi) value;
        }

        private final t_2 loadPlainRetrofit() {
            return (t_2) ApiServiceProvider.getPlainRetrofit().getValue();
        }

        private final t_2 loadHeaderRetrofit() {
            return (t_2) ApiServiceProvider.getHeaderRetrofit().getValue();
        }

        /**
         * Static bridges let the provider classes reach the private loaders.
         */
        public static final t_2 accessPlainRetrofit(ServiceAccess access) {
            return access.loadPlainRetrofit();
        }

        public static final t_2 accessHeaderRetrofit(ServiceAccess access) {
            return access.loadHeaderRetrofit();
        }

        public ServiceAccess(qc.g_2 marker) {
            this();
        }
    }
}
