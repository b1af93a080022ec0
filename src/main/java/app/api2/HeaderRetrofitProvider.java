package app.api2;

import app.util.PrefKeys;

import java.util.concurrent.TimeUnit;

import kd.c0_2;
import kd.r_2;
import kd.z_2;

import qc.m_2;

import sf.t_2;

final class HeaderRetrofitProvider extends m_2<t_2>
        implements pc.a_2<t_2> {

    public static final HeaderRetrofitProvider instance = new HeaderRetrofitProvider();

    @Override
    public final t_2 invoke() {
        // The five values are read once here and fixed inside HeaderInterceptor. The client built
        // by this call keeps sending them even after the stored values change.
        String appTypeId = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.appTypeIdKey());
        String entityId = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.entityIdKey());
        String otp = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.otpKey());
        String authorization = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.authorizationKey());
        String appVersion = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.appVersionKey());
        wd.a_2 loggingInterceptor = new wd.a_2();
        loggingInterceptor.d(wd.a_2.a_3.NONE);
        r_2 dispatcher = new r_2();
        int maxRequest = 1;

        dispatcher.j(maxRequest);
        z_2.b_2 interceptorCompanion = z_2.a;
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(appTypeId, entityId, otp, authorization, appVersion);

        // Same one-minute settings and dispatcher value as PlainRetrofitProvider. Only the
        // interceptor differs.
        long timeOut = 1;
        TimeUnit unit = TimeUnit.MINUTES;

        c0_2 client = (new c0_2.a_2())
                .g(timeOut, unit)
                .N(timeOut, unit)
                .L(timeOut, unit)
                .a(loggingInterceptor)
                .a(headerInterceptor)
                .h(dispatcher).c();

        return (new t_2.b_2())
                .c("https://backend.example/")
                .b(uf.a_2.f())
                .g(client).e();
    }

    HeaderRetrofitProvider() {
        super(0);
    }
}
