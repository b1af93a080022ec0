/*
 * Declares the eight POST endpoints that Retrofit turns into a proxy. Each one sends an
 * EncryptedRequest as the JSON body and suspends until a Response<String> arrives. The same
 * interface backs both the plain and the header-adding clients, so each endpoint can be reached
 * with or without the session headers.
 */
package app.api2;

import kotlin.coroutines.Continuation;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import retrofit2.Response;

import retrofit2.http.POST;

/**
 * Client service component. Contains all Retrofit API service endpoints.
 */
public interface TradeApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path. Adding a
     * leading slash would drop any path segments the base URL has.
     */
    @POST("api/TradeApp/GetPinCodeInfoDetails")
    Object getPinCodeInfo(@retrofit2.http.Body EncryptedRequest request,
                          Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/FillDCRforDSTUser_V1")
    Object fillDcrForDstUser(@retrofit2.http.Body EncryptedRequest request,
                             Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/GetFollowUPDCRDetailsByUser")
    Object getFollowUpDcrDetails(@retrofit2.http.Body EncryptedRequest request,
                                 Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/ResendOTP")
    Object resendOtp(@retrofit2.http.Body EncryptedRequest request,
                     Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/ValidateEntity")
    Object validateEntity(@retrofit2.http.Body EncryptedRequest request,
                          Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/EntityRegistration")
    Object registerEntity(@retrofit2.http.Body EncryptedRequest request,
                          Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/GetDCRDetails")
    Object getDcrDetails(@retrofit2.http.Body EncryptedRequest request,
                         Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/ValidateEntityOTP")
    Object validateEntityOtp(@retrofit2.http.Body EncryptedRequest request,
                             Continuation<? super Response<String>> continuation);
}
