/*
 * Creates the unauthenticated TradeApi when the lazy in ApiServiceProvider first runs it, taking
 * the plain Retrofit, which forces that client to be built first.
 */
package app.api2;

import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class UnauthServicesProvider extends Lambda<TradeApi>
        implements kotlin.jvm.functions.Function0<TradeApi> {

    public static final UnauthServicesProvider instance = new UnauthServicesProvider();

    @Override
    public final TradeApi invoke() {
        Retrofit retrofit = ApiServiceProvider.ServiceAccess.accessPlainRetrofit(ApiServiceProvider.companion);
        return retrofit.create(TradeApi.class);
    }

    UnauthServicesProvider() {
        super(0);
    }
}
