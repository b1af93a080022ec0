package model;

import com.google.gson.annotations.SerializedName;

/** The answer to the FTA connection request: an error code, its message, and the result text. */
public class StbResponse {
    @SerializedName("ErrorCode") private Integer errorCode;
    @SerializedName("ErrorMsg") private String errorMsg;
    @SerializedName("Result") private String result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }
}
