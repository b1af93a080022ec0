package app.api2;

import qc.m_2;

import sf.t_2;

/**
 * Builds TradeApi on the header client, so every request carries the stored header values.
 */
final class AuthServicesProvider extends m_2<TradeApi>
        implements pc.a_2<TradeApi> {

    public static final AuthServicesProvider instance = new AuthServicesProvider();

    @Override
    public final TradeApi invoke() {
        t_2 retrofit = ApiServiceProvider.ServiceAccess.accessHeaderRetrofit(ApiServiceProvider.companion);
        return retrofit.b(TradeApi.class);
    }

    AuthServicesProvider() {
        super(0);
    }
}
