/*
 * Maps a voucher PIN reply into an int error code, an error message and a Result kept as a raw
 * String, all filled by Gson through @SerializedName keys. A missing ErrorCode reads as 0.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class VoucherPinResponse {
    @SerializedName("ErrorCode")
    int ErrorCode;

    @SerializedName("ErrorMsg")
    String ErrorMsg;

    @SerializedName("Result")
    String Result;


    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResult(String result) {
        Result = result;
    }


}
