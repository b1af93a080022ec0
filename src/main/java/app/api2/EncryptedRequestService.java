package app.api2;

import coroutine.context.d_2;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import sf.s_2;

/**
 * Same eight calls as TradeApi. Each takes an EncryptedRequest and a continuation, returns Object,
 * and types the response as s_2<String>.
 */
public interface EncryptedRequestService {
    Object getPinCodeInfo(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object fillDcrForDstUser(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object resendOtp(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object validateEntity(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object validateEntityOtp(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object getDcrDetails(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object getFollowUpDcrDetails(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);

    Object registerEntity(EncryptedRequest encryptedRequest, d_2<? super s_2<String>> continuation);
}
