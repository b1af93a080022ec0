package in.evrolor.notification;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs every request with HTTP Basic authentication for the given login id and password. */
public class HttpAuthInterceptor implements Interceptor {

    private final String credentials;

    public HttpAuthInterceptor(String loginId, String password) {
        this.credentials = Credentials.basic(loginId, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .build();
        return chain.proceed(request);
    }
}
