package network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit {@link Call} as the app's services hand it out: enqueue and execute report through
 * {@link ApiCallback} and {@link ApiResponse}. Service methods declared to return ApiCall need
 * {@link #FACTORY} among the call adapters of their Retrofit instance.
 */
public final class ApiCall<T> {

    /** Lets a Retrofit service method return ApiCall&lt;T&gt;. */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("ApiCall must be declared as ApiCall<T>");
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    };

    private final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public ApiResponse<T> execute() throws IOException {
        return new ApiResponse<>(call.execute());
    }

    public void enqueue(final ApiCallback<T> callback) {
        final ApiCall<T> self = this;
        enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.onResponse(self, new ApiResponse<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.onFailure(self, t);
            }
        });
    }

    /** For callers written against Retrofit's own callback. */
    public void enqueue(Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                onMain(() -> callback.onResponse(c, response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                onMain(() -> callback.onFailure(c, t));
            }
        });
    }

    /**
     * Callbacks run on the main thread, as Retrofit's Android callback executor runs them; a custom
     * adapter gets the bare call, which would answer on OkHttp's thread.
     */
    private static void onMain(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public ApiCall<T> clone() {
        return new ApiCall<>(call.clone());
    }

    public Request request() {
        return call.request();
    }
}
