/*
 * Reply to an OTP resend, filled by Gson: a status code and description, plus a ResultResendOtp
 * nested under the Result key that holds the request id and user type.
 */
package in.evrolor.gsb_data.data.model.gsb_details.resend_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Response Use for Otp ResendOtp
public class ResendOtpResponse {

    /**
     * Named errorCode but bound to ResultCode, the key the signup and validate replies call
     * resultCode; being a boxed Integer, it stays null when the key is absent.
     */
    @Expose
    @SerializedName("ResultCode")
    private Integer errorCode;

    @Expose
    @SerializedName("ResultDesc")
    private String errorMsg;

    @Expose
    @SerializedName("Result")
    private ResultResendOtp result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ResultResendOtp getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(ResultResendOtp result) {
        this.result = result;
    }
}
