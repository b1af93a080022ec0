package network;

import android.content.Context;

import app.api.ApiClientFactory;

import retrofit2.Retrofit;

/** Builds the Retrofit client of the trade service calls for a screen. */
public class ServiceClientBuilder {

    /** The service client of {@link ApiClientFactory#createApiClientWithSvc}: ApiCall and RxJava2 adapters. */
    public Retrofit build(Context context) {
        return ApiClientFactory.createApiClientWithSvc(context);
    }
}
