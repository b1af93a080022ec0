/*
 * A callback for a request: onSuccess receives the string ApiResponse and onFailure the thrown
 * error.
 */
package app.util;

import network.ApiResponse;

public interface RequestCallback {
    void onSuccess(ApiResponse<String> response);
    void onFailure(Throwable t);
}
