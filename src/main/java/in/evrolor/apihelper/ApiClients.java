/*
 * Builds Retrofit clients that use a Gson converter and an HttpAuthInterceptor. getClient caches
 * its Retrofit in a static field. The other two methods build a fresh one on each call, with
 * one-minute timeouts and a second interceptor that hands each request builder to the agent hook
 * and prints the URL. If building throws, each method returns null, so callers must check for it.
 */
package in.evrolor.apihelper;

import app.config2.HostOverride;

import androidx.annotation.NonNull;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;

import in.evrolor.notification.HttpAuthInterceptor;
import in.evrolor.utilities.Configuration;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClients {
    /**
     * Only getClient reads or writes this field. It stays null after a failed build, so the next
     * call tries again.
     */
    private static Retrofit retrofit = null;


    /**
     * The private constructor leaves the static methods as the only entry point.
     */
    private ApiClients() {

    }

    public static Retrofit getClient() {

        Interceptor interceptor = new HttpAuthInterceptor("YOUR_LOGIN_ID", "YOUR_PASSWORD");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // The Retrofit is built only while the cache is empty; once set, every later call returns
        // the same instance.
        if (retrofit == null)

            try {
                retrofit = new Retrofit.Builder()
                        .client(client)
                        .baseUrl(HostOverride.rebase("https://webapis.example/TradeApp/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } catch (Exception e) {
                Logger.getLogger(e.getMessage());
            }
        return retrofit;
    }


    public static Retrofit getClientAnother() {

        // These credentials come from Configuration, unlike the fixed ones in getClient.
        Interceptor interceptor = new HttpAuthInterceptor(Configuration.LoginID_NTO, Configuration.Password_NTO);

        // Application interceptors run in the order they are added. The second one therefore sees
        // each request after the auth interceptor has handled it.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES).addInterceptor(interceptor).addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        // The request is rebuilt through newBuilder so the agent hook receives the
                        // builder before build. The final URL is printed to stdout for every
                        // request.
                        Request.Builder builder = chain.request().newBuilder();
                        OkHttp3.Request.Builder.build.Enter(builder);
                        Request request = builder.build();
                        System.out.println("Request :" + request.url());
                        return chain.proceed(request);
                    }
                }).build();

        // This local shadows the static field, so the result is never cached and each call creates
        // a new OkHttpClient and Retrofit.
        Retrofit retrofit;
        try {
            // Retrofit's builder throws IllegalArgumentException for a base URL that does not end
            // in '/'. That exception is caught here and null is returned.
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(HostOverride.rebase("https://webapis.example/TradeApp/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (Exception e) {

            Logger.getLogger(e.getMessage());
            retrofit = null;
        }
        return retrofit;
    }

    public static Retrofit getClientforVirualPack() {

        Interceptor interceptor = new HttpAuthInterceptor(Configuration.LoginID_NTO, Configuration.Password_NTO);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES).addInterceptor(interceptor).addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        OkHttp3.Request.Builder.build.Enter(builder);
                        Request request = builder.build();
                        System.out.println("Request :" + request.url());
                        return chain.proceed(request);
                    }
                }).build();


        Retrofit retrofit;
        try {
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(Configuration.VIRTUAL_PACK)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (Exception e) {

            // Unlike the other two methods, this one logs the failure at SEVERE level together
            // with the exception.
            Logger.getLogger(ApiClients.class.getName()).log(Level.SEVERE, "Virtual pack client build failed", e);
            retrofit = null;
        }
        return retrofit;
    }
}
