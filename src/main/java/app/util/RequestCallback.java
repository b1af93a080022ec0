package app.util;

import network.ApiResponse;

public interface RequestCallback {
    void onSuccess2(ApiResponse<String> response);
    void onFailure3(Throwable t);
}
