/*
 * Reply to an OTP validation: an error code and message, with the validated user's ID nested in
 * ValidateOTPResult.
 */
package in.evrolor.models.validateVASOTP;

import com.google.gson.annotations.SerializedName;

public class ValidateVASOTPResponse {

    @SerializedName("ErrorCode")
    private int mErrorCode;
    @SerializedName("ErrorMsg")
    private String mErrorMsg;
    @SerializedName("Result")
    private ValidateOTPResult mResult;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public ValidateOTPResult getResult() {
        return mResult;
    }

    public void setResult(ValidateOTPResult result) {
        mResult = result;
    }

}
