/*
 * Builds the Retrofit client used for authenticated calls, run once by the lazy in
 * ApiServiceProvider. It reads five stored values through the SessionManager, wraps them in a
 * HeaderInterceptor, and sets up an OkHttp client with a single-request dispatcher and one-minute
 * timeouts. That client is then placed behind a Gson-converting Retrofit pointed at the host that
 * HostOverride gives.
 */
package app.api2;

import app.config2.HostOverride;

import util.PrefKeys;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class HeaderRetrofitProvider extends Lambda<Retrofit>
        implements kotlin.jvm.functions.Function0<Retrofit> {

    public static final HeaderRetrofitProvider instance = new HeaderRetrofitProvider();

    @Override
    public final Retrofit invoke() {
        // The five values are read once here and fixed inside HeaderInterceptor. The client built
        // by this call keeps sending them even after the stored values change. The login stores the
        // app type under ClientCode and the token under AccessToken.
        String appTypeId = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.clientCode());
        String entityId = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.entityIdKey());
        String otp = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.otpKey());
        String authorization = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.accessTokenKey());
        String appVersion = ApiServiceProvider.getCipher().getDecryptedString(PrefKeys.appVersionKey());
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes traffic through and writes nothing.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        Dispatcher dispatcher = new Dispatcher();
        int maxRequest = 1;

        // Only one request runs at a time on this client. Further calls wait in the dispatcher's
        // queue until the running one finishes.
        dispatcher.setMaxRequests(maxRequest);
        Interceptor.Companion interceptorCompanion = Interceptor.Companion;
        // Any of these five values may be null here. That only fails later, inside intercept, on
        // each request.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(appTypeId, entityId, otp, authorization, appVersion);

        // This single value drives the connect, write and read timeouts alike, so each is one
        // minute.
        long timeOut = 1;
        TimeUnit unit = TimeUnit.MINUTES;

        OkHttpClient client = (new OkHttpClient.Builder())
                .connectTimeout(timeOut, unit)
                .writeTimeout(timeOut, unit)
                .readTimeout(timeOut, unit)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .dispatcher(dispatcher).build();

        return (new Retrofit.Builder())
                .baseUrl(HostOverride.rebase("https://backend.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client).build();
    }

    HeaderRetrofitProvider() {
        super(0);
    }
}
