package app.api2;

import coroutine.context.d_2;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import qc.l_2;

import sf.s_2;

/**
 * Implements EncryptedRequestService by forwarding each call to TradeApi with the same request and
 * continuation. TradeApi's return value is passed back unchanged.
 */
public final class EncryptedRequestAdapter implements EncryptedRequestService {
    private final TradeApi apiService;

    @Override
    public Object getPinCodeInfo(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.getPinCodeInfo(request, $completion);
    }

    @Override
    public Object fillDcrForDstUser(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.fillDcrForDstUser(request, $completion);
    }

    @Override
    public Object resendOtp(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.resendOtp(request, $completion);
    }

    @Override
    public Object validateEntity(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.validateEntity(request, $completion);
    }

    @Override
    public Object validateEntityOtp(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.validateEntityOtp(request, $completion);
    }

    @Override
    public Object getDcrDetails(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.getDcrDetails(request, $completion);
    }

    @Override
    public Object getFollowUpDcrDetails(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.getFollowUpDcrDetails(request, $completion);
    }

    @Override
    public Object registerEntity(EncryptedRequest request, d_2<? super s_2<String>> $completion) {
        return this.apiService.registerEntity(request, $completion);
    }

    /**
     * apiService is the only state, so each method behaves exactly like the matching TradeApi
     * method.
     */
    public EncryptedRequestAdapter(TradeApi apiService) {
        l_2.f(apiService, "apiService");
        this.apiService = apiService;
    }
}
