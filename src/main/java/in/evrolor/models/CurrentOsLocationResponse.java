/*
 * Gson fills this from the reply to that report: "ErrorCode", "ErrorMsg" and "Result" go into
 * same-named fields. ErrorCode is a primitive int, so an absent key leaves 0, which cannot be told
 * apart from an explicit 0.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class CurrentOsLocationResponse {

    @SerializedName("ErrorCode")
    private int ErrorCode;
    @SerializedName("ErrorMsg")
    private String ErrorMsg;
    @SerializedName("Result")
    private String Result;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResult() {
        return Result;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
