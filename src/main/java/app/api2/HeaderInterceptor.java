package app.api2;

import java.io.IOException;

import kd.f0_2;
import kd.h0_2;
import kd.z_2;

import qc.l_2;

/**
 * Adds JSON Accept and Content-Type headers, plus the five values given at construction, to every
 * request made through this client.
 */
public final class HeaderInterceptor implements z_2 {
    final String appTypeId;
    final String entityId;
    final String otp;
    final String authorization;
    final String appVersion;

    @Override
    public h0_2 intercept(z_2.a_2 chain) throws IOException {
        l_2.g(chain, "chain");
        f0_2.a_2 builder = chain.e().i()
                .a("Accept", "application/json")
                .a("Content-Type", "application/json");
        l_2.c(this.appTypeId);
        builder = builder.a("APP_TYPE_ID", this.appTypeId);
        l_2.c(this.entityId);
        builder = builder.a("ENTITYID", this.entityId);
        l_2.c(this.otp);
        builder = builder.a("OTP", this.otp);
        l_2.c(this.authorization);
        builder = builder.a("Authorization", this.authorization);
        l_2.c(this.appVersion);
        builder = builder.a("APP_VERSION", this.appVersion);
        f0_2 request = builder.b();
        return chain.f(request);
    }

    /**
     * Values are stored exactly as given and never read again from storage.
     */
    public HeaderInterceptor(String appTypeId, String entityId, String otp, String authorization, String appVersion) {
        this.appTypeId = appTypeId;
        this.entityId = entityId;
        this.otp = otp;
        this.authorization = authorization;
        this.appVersion = appVersion;
    }
}
