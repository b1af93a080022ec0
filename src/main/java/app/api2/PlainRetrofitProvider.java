package app.api2;

import java.util.concurrent.TimeUnit;

import kd.c0_2;
import kd.r_2;
import kd.z_2;

import qc.m_2;

import sf.t_2;

final class PlainRetrofitProvider extends m_2<t_2>
        implements pc.a_2<t_2> {

    public static final PlainRetrofitProvider instance = new PlainRetrofitProvider();

    /**
     * Each call builds a new logging interceptor, dispatcher and client.
     */
    @Override
    public final t_2 invoke() {
        wd.a_2 loggingInterceptor = new wd.a_2();
        loggingInterceptor.d(wd.a_2.a_3.NONE);
        r_2 dispatcher = new r_2();

        int maxRequest = 1;
        dispatcher.j(maxRequest);
        z_2.b_2 interceptorCompanion = z_2.a;

        // Passes each request on unchanged.
        RequestBuildInterceptor requestInterceptor = new RequestBuildInterceptor();

        // One minute, that is 60 seconds, is passed to each of the builder calls g, N and L.
        long timeOut = 1;
        TimeUnit unit = TimeUnit.MINUTES;

        c0_2 client = (new c0_2.a_2())
                .g(timeOut,unit)
                .N(timeOut,unit)
                .L(timeOut,unit)
                .a(loggingInterceptor)
                .a(requestInterceptor)
                .h(dispatcher).c();

        return new t_2.b_2()
                .c("https://backend.example/")
                .b(uf.a_2.f())
                .g(client).e();
    }

    PlainRetrofitProvider() {
        super(0);
    }
}
