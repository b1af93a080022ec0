/*
 * Builds the app's TradeApi services lazily and shares them process-wide. Two chains exist: a
 * plain Retrofit client feeds the unauthenticated service, and a header-adding Retrofit client
 * feeds the authenticated one. Class initialization obtains the SessionManager and wraps each of
 * the four provider objects in a Kotlin lazy, so no client is built until a getter first asks for
 * it. Callers go through the companion ServiceAccess, whose typed getters read the lazies and cast
 * the values; the providers reach the Retrofit lazies through its static bridge methods.
 */
package app.api2;

import app.util.SessionManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import in.evrolor.activity.MyApplicationLib;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ApiServiceProvider {
    /**
     * The one ServiceAccess instance. The marker constructor lets it be created here while the
     * no-argument constructor stays private.
     */
    public static final ServiceAccess companion = new ServiceAccess((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private static final SessionManager cipher;
    private static final Lazy<Retrofit> plainRetrofit$delegate;
    private static final Lazy<Retrofit> headerRetrofit$delegate;
    private static final Lazy<TradeApi> unauthServices$delegate;
    private static final Lazy<TradeApi> authServices$delegate;

    public static final Lazy getUnauthServices() {
        return unauthServices$delegate;
    }

    public static final Lazy getAuthServices() {
        return authServices$delegate;
    }

    public static final Lazy getPlainRetrofit() {
        return plainRetrofit$delegate;
    }

    public static final Lazy getHeaderRetrofit() {
        return headerRetrofit$delegate;
    }

    public static final SessionManager getCipher() {
        return cipher;
    }

    static {
        // This runs during class initialization, so the application context must already be
        // available the first time anything touches ApiServiceProvider. HeaderRetrofitProvider
        // later reads its stored header values through this instance.
        cipher = SessionManager.obtain(MyApplicationLib.Companion.getAppContext());
        // Kotlin's lazy with no mode argument is synchronized. The first getValue runs the
        // provider once, and every later call from any thread gets that same object.
        plainRetrofit$delegate = LazyKt.lazy(PlainRetrofitProvider.instance);
        headerRetrofit$delegate = LazyKt.lazy(HeaderRetrofitProvider.instance);
        unauthServices$delegate = LazyKt.lazy(UnauthServicesProvider.instance);
        authServices$delegate = LazyKt.lazy(AuthServicesProvider.instance);
    }

    public static final class ServiceAccess {
        private ServiceAccess() {
        }

        public final TradeApi getUnauthServices() {
            return this.loadUnauthServices();
        }

        public final TradeApi getAuthServices() {
            return this.loadAuthServices();
        }

        private final TradeApi loadUnauthServices() {
            // The first call builds the plain Retrofit through UnauthServicesProvider and then
            // creates the proxy. The check throws if the lazy produced null.
            Object value = ApiServiceProvider.getUnauthServices().getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-apiServices>(...)");
            return (TradeApi) value;
        }

        private final TradeApi loadAuthServices() {
            // The first call here builds the header Retrofit, which fixes the header values that
            // were stored at that moment.
            Object value = ApiServiceProvider.getAuthServices().getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-apiServicesWithAuth>(...)");
            return (TradeApi) value;
        }

        private final Retrofit loadPlainRetrofit() {
            return (Retrofit) ApiServiceProvider.getPlainRetrofit().getValue();
        }

        private final Retrofit loadHeaderRetrofit() {
            return (Retrofit) ApiServiceProvider.getHeaderRetrofit().getValue();
        }

        /**
         * These static bridges let same-package providers reach the private loaders through the
         * companion instance.
         */
        public static final Retrofit accessPlainRetrofit(ServiceAccess access) {
            return access.loadPlainRetrofit();
        }

        public static final Retrofit accessHeaderRetrofit(ServiceAccess access) {
            return access.loadHeaderRetrofit();
        }

        public ServiceAccess(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
