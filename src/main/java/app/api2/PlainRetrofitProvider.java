/*
 * Builds the Retrofit client for unauthenticated calls, run once by the lazy in
 * ApiServiceProvider. It matches the header client in base URL, converter, one-minute timeouts and
 * single-request dispatcher, but adds no session headers. Requests go out with only what the
 * caller set, passed through RequestBuildInterceptor.
 */
package app.api2;

import app.config2.HostOverride;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;

import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

final class PlainRetrofitProvider extends Lambda<Retrofit>
        implements kotlin.jvm.functions.Function0<Retrofit> {

    public static final PlainRetrofitProvider instance = new PlainRetrofitProvider();

    @Override
    public final Retrofit invoke() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // At level NONE the logger writes nothing.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        Dispatcher dispatcher = new Dispatcher();

        int maxRequest = 1;
        // Only one request runs at a time. Later calls queue behind it.
        dispatcher.setMaxRequests(maxRequest);
        Interceptor.Companion interceptorCompanion = Interceptor.Companion;

        RequestBuildInterceptor requestInterceptor = new RequestBuildInterceptor();

        long timeOut = 1;
        TimeUnit unit = TimeUnit.MINUTES;

        OkHttpClient client = (new OkHttpClient.Builder())
                .connectTimeout(timeOut,unit)
                .writeTimeout(timeOut,unit)
                .readTimeout(timeOut,unit)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(requestInterceptor)
                .dispatcher(dispatcher).build();

        // The Gson converter turns each EncryptedRequest body into JSON before sending.
        return new Retrofit.Builder()
                .baseUrl(HostOverride.rebase("https://backend.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client).build();
    }

    PlainRetrofitProvider() {
        super(0);
    }
}
