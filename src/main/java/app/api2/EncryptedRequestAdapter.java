/*
 * Implements EncryptedRequestService by forwarding each call to the TradeApi given at
 * construction. Each method passes the request and continuation straight through, so suspension,
 * the returned Response and any thrown exception all come unchanged from the Retrofit proxy.
 * Whether calls carry the auth headers depends only on which TradeApi the caller hands in.
 */
package app.api2;

import kotlin.coroutines.Continuation;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class EncryptedRequestAdapter implements EncryptedRequestService {
    /**
     * This is either the plain or the header-adding service. The adapter cannot tell which one it
     * holds.
     */
    private final TradeApi apiService;

    @Override
    public Object getPinCodeInfo(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        // The Object returned is the proxy's own value: either the finished Response or Kotlin's
        // suspension marker. It must be returned as is for the coroutine to resume correctly.
        return this.apiService.getPinCodeInfo(request, $completion);
    }

    @Override
    public Object fillDcrForDstUser(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.fillDcrForDstUser(request, $completion);
    }

    @Override
    public Object resendOtp(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.resendOtp(request, $completion);
    }

    @Override
    public Object validateEntity(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.validateEntity(request, $completion);
    }

    @Override
    public Object validateEntityOtp(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.validateEntityOtp(request, $completion);
    }

    @Override
    public Object getDcrDetails(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.getDcrDetails(request, $completion);
    }

    @Override
    public Object getFollowUpDcrDetails(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.getFollowUpDcrDetails(request, $completion);
    }

    @Override
    public Object registerEntity(EncryptedRequest request, Continuation<? super Response<String>> $completion) {
        return this.apiService.registerEntity(request, $completion);
    }

    public EncryptedRequestAdapter(TradeApi apiService) {
        // Null is rejected here at construction rather than on the first call.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
