/*
 * Click handler for the OTP dialog on the tagging screen. When the OTP field holds text, it builds
 * a ValidateServiceRequestOtp from fixed codes, the host's OTP mobile number and SMS id, the
 * session's decrypted user id and type, and the device id. It serialises this with Gson, wraps the
 * output of new AY().desENC in an EncodedRequestt, and posts it through TradeAppService.
 * FragmentTaggingActivityOtpVerifyCallback handles the reply and reads this listener's fields to
 * finish the tagging.
 */
package in.evrolor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.config2.ChannelIds;

import app.util.DeviceIdUtil;
import util.PrefKeys;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.ValidateServiceRequestOtp;
import in.evrolor.Model.taggingFR.Result;

class FragmentTaggingActivityOtpVerifyClickListener implements View.OnClickListener {

    final FragmentTaggingActivity host;
    final EditText otpInput;
    /**
     * Alternate mobile field; the callback validates it and sends its text as the tag mobile
     * number.
     */
    final EditText mobileInput;
    final Dialog dialog;
    /**
     * Selected tagging entry; the callback reads its service-related flag and passes it to
     * submitTagging.
     */
    final Result result;

    FragmentTaggingActivityOtpVerifyClickListener(FragmentTaggingActivity host, EditText otpInput, EditText mobileInput, Dialog dialog, Result result) {
        this.host = host;
        this.otpInput = otpInput;
        this.mobileInput = mobileInput;
        this.dialog = dialog;
        this.result = result;
    }


    @Override
    public void onClick(View v) {
        // An empty OTP only shows a toast and sends nothing; the text is not trimmed, so spaces
        // count as input.
        if (!otpInput.getText().toString().isEmpty()) {
            String smsId =String.valueOf(host.subscriber.smsId);



            ValidateServiceRequestOtp validateServiceRequestOtp = new ValidateServiceRequestOtp();
            validateServiceRequestOtp.setAppTypeId(ChannelIds.retryLimit);
            // Uses the number the host stored when the OTP was generated, not the alternate number
            // typed into the dialog.
            validateServiceRequestOtp.setMobileNo(host.otpGeneratedMobileNo);
            validateServiceRequestOtp.setOrgType("1");
            validateServiceRequestOtp.setOtp(otpInput.getText().toString());
            validateServiceRequestOtp.setProcessID("9");
            validateServiceRequestOtp.setSmsAutoRead("1");
            validateServiceRequestOtp.setSource("m");

            validateServiceRequestOtp.setUserId(host.sessionManager.getDecryptedString(PrefKeys.userIdKey()));
            validateServiceRequestOtp.setUserType(host.sessionManager.getDecryptedString(PrefKeys.userTypeKey()));
            validateServiceRequestOtp.setsMSId(smsId);
            validateServiceRequestOtp.setDeviceId(DeviceIdUtil.getDeviceId(host));

            // The same Gson instance is handed to the callback, which uses it to parse the reply.
            Gson jsonMapper=new Gson();

            String jsonString=  jsonMapper.toJson(validateServiceRequestOtp);

            EncodedRequestt encodedRequest=new EncodedRequestt();
            encodedRequest.setInputData(new AY().desENC(jsonString));
            // Progress is shown only when commonUtils exists; the callback dismisses it on a reply
            // or an error.
            if (host.commonUtils != null) host.commonUtils.showProgress();


            TradeAppService service = ApiClientFactory.createApiCallClientHttps(host).create(TradeAppService.class);

            // The request runs on the io scheduler and the callback runs on the main thread, where
            // it can touch dialogs, views and toasts.
            service.validateServiceRequestOtp(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FragmentTaggingActivityOtpVerifyCallback(this,jsonMapper));

        } else {
            Toast.makeText(host, "Please enter Dish Key", Toast.LENGTH_SHORT).show();
        }
    }

}
