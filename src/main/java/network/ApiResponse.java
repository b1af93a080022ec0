package network;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The HTTP reply of an {@link ApiCall}, read the way Retrofit's {@link Response} is. */
public final class ApiResponse<T> {
    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody errorBody() {
        return response.errorBody();
    }

    public Headers headers() {
        return response.headers();
    }

    public okhttp3.Response raw() {
        return response.raw();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
