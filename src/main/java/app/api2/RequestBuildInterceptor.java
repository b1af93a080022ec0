/*
 * Passes each request on as a copy built from a fresh builder with no changes, so requests keep
 * exactly the headers and body the caller set.
 */
package app.api2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class RequestBuildInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        Request request = builder.build();
        return chain.proceed(request);
    }
}
