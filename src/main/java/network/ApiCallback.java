package network;

/** Result of {@link ApiCall#enqueue(ApiCallback)}, delivered on Retrofit's callback thread. */
public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
