package app.api2;

import coroutine.context.d_2;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import sf.s_2;

import wf.o_2;

/**
 * Client service component. Contains all Retrofit API service endpoints.
 */
public interface TradeApi {

    /**
     * Each path is relative and sits under api/TradeApp/. The annotation string, not the method
     * name, names the endpoint; for example, fillDcrForDstUser calls FillDCRforDSTUser_V1.
     */
    @o_2("api/TradeApp/GetPinCodeInfoDetails")
    Object getPinCodeInfo(@wf.a_2 EncryptedRequest request,
                          d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/FillDCRforDSTUser_V1")
    Object fillDcrForDstUser(@wf.a_2 EncryptedRequest request,
                             d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/GetFollowUPDCRDetailsByUser")
    Object getFollowUpDcrDetails(@wf.a_2 EncryptedRequest request,
                                 d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/ResendOTP")
    Object resendOtp(@wf.a_2 EncryptedRequest request,
                     d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/ValidateEntity")
    Object validateEntity(@wf.a_2 EncryptedRequest request,
                          d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/EntityRegistration")
    Object registerEntity(@wf.a_2 EncryptedRequest request,
                          d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/GetDCRDetails")
    Object getDcrDetails(@wf.a_2 EncryptedRequest request,
                         d_2<? super s_2<String>> continuation);

    @o_2("api/TradeApp/ValidateEntityOTP")
    Object validateEntityOtp(@wf.a_2 EncryptedRequest request,
                             d_2<? super s_2<String>> continuation);
}
