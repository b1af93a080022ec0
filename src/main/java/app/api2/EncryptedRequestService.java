/*
 * Lets callers depend on an interface for the eight encrypted POST calls, while
 * EncryptedRequestAdapter supplies the behaviour by delegating to a TradeApi.
 */
package app.api2;

import kotlin.coroutines.Continuation;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import retrofit2.Response;

/**
 * Same eight calls as TradeApi. Each takes an EncryptedRequest and a continuation, returns Object,
 * and types the response as Response<String>.
 */
public interface EncryptedRequestService {
    /**
     * These methods follow Kotlin's suspend shape. The continuation resumes with the Response, and
     * the Object return is either that result or the suspension marker.
     */
    Object getPinCodeInfo(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object fillDcrForDstUser(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object resendOtp(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object validateEntity(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object validateEntityOtp(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object getDcrDetails(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object getFollowUpDcrDetails(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);

    Object registerEntity(EncryptedRequest encryptedRequest, Continuation<? super Response<String>> continuation);
}
