package app.api2;

import java.io.IOException;

import kd.f0_2;
import kd.h0_2;
import kd.z_2;

import qc.l_2;

public final class RequestBuildInterceptor implements z_2 {
    @Override
    public h0_2 intercept(z_2.a_2 chain) throws IOException {
        l_2.g(chain, "chain");
        // Rebuilds the request from its own builder without changes and passes it on.
        f0_2.a_2 builder = chain.e().i();
        f0_2 request = builder.b();
        return chain.f(request);
    }
}
