/*
 * Adds fixed JSON and session headers to every request that passes through the client. The five
 * session values are given at construction and reused for every request, so changing them needs a
 * new interceptor and client.
 */
package app.api2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    final String appTypeId;
    final String entityId;
    final String otp;
    final String authorization;
    final String appVersion;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // addHeader appends rather than replaces. A request that already carries one of these
        // names goes out with both values.
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json");
        // Each check throws NullPointerException on every request when the stored value was
        // missing. The failure therefore shows when a call is made, not when the client is built.
        Intrinsics.checkNotNull(this.appTypeId);
        builder = builder.addHeader("APP_TYPE_ID", this.appTypeId);
        Intrinsics.checkNotNull(this.entityId);
        builder = builder.addHeader("ENTITYID", this.entityId);
        Intrinsics.checkNotNull(this.otp);
        builder = builder.addHeader("OTP", this.otp);
        Intrinsics.checkNotNull(this.authorization);
        builder = builder.addHeader("Authorization", this.authorization);
        Intrinsics.checkNotNull(this.appVersion);
        builder = builder.addHeader("APP_VERSION", this.appVersion);
        Request request = builder.build();
        // proceed sends the rebuilt request on, so later interceptors and the network only ever
        // see the version with the added headers.
        return chain.proceed(request);
    }

    public HeaderInterceptor(String appTypeId, String entityId, String otp, String authorization, String appVersion) {
        this.appTypeId = appTypeId;
        this.entityId = entityId;
        this.otp = otp;
        this.authorization = authorization;
        this.appVersion = appVersion;
    }
}
