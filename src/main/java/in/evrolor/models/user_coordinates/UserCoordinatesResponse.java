/*
 * Reply to a coordinate update: a Result string plus an error code and message, filled by Gson
 * from those keys.
 */
package in.evrolor.models.user_coordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCoordinatesResponse {
    @Expose
    @SerializedName("Result")
    private String Result;

    @Expose
    @SerializedName("ErrorMsg")
    private String ErrorMsg;

    @Expose
    @SerializedName("ErrorCode")
    private int ErrorCode;

    public String getResult() {
        return Result;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
