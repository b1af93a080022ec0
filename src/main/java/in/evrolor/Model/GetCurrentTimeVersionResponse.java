/*
 * Holds a response whose Result is a plain String, along with ErrorCode and ErrorMsg. It has only
 * getters, so only Gson's reflection fills it, and ErrorCode reads 0 when absent.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class GetCurrentTimeVersionResponse {
    @SerializedName("ErrorMsg")
    String ErrorMsg;
    @SerializedName("Result")
    String Result;
    @SerializedName("ErrorCode")
    int ErrorCode;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResult() {
        return Result;
    }
}
