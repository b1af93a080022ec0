package app.api2;

import qc.m_2;

import sf.t_2;

/**
 * Builds TradeApi on the plain client, so its requests carry none of the stored header values.
 */
final class UnauthServicesProvider extends m_2<TradeApi>
        implements pc.a_2<TradeApi> {

    public static final UnauthServicesProvider instance = new UnauthServicesProvider();

    @Override
    public final TradeApi invoke() {
        t_2 retrofit = ApiServiceProvider.ServiceAccess.accessPlainRetrofit(ApiServiceProvider.companion);
        return retrofit.b(TradeApi.class);
    }

    UnauthServicesProvider() {
        super(0);
    }
}
