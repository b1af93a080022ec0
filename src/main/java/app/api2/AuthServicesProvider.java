/*
 * Creates the authenticated TradeApi when the lazy in ApiServiceProvider first runs it, taking the
 * header-adding Retrofit, which forces that client to be built first.
 */
package app.api2;

import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class AuthServicesProvider extends Lambda<TradeApi>
        implements kotlin.jvm.functions.Function0<TradeApi> {

    public static final AuthServicesProvider instance = new AuthServicesProvider();

    @Override
    public final TradeApi invoke() {
        Retrofit retrofit = ApiServiceProvider.ServiceAccess.accessHeaderRetrofit(ApiServiceProvider.companion);
        return retrofit.create(TradeApi.class);
    }

    AuthServicesProvider() {
        super(0);
    }
}
