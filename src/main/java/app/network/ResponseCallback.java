package app.network;

import in.evrolor.models.ResponseBuilder;

/** Result of DishApiClient.sendRequest: the status code, message and decrypted reply. */
public interface ResponseCallback {
    void onResponse(ResponseBuilder responseBuilder);
}
