/*
 * Gson response envelope holding an error code, an error message and a result object that wraps
 * the list of non-stop packages.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonStopPackListResponse {

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private NonStopPackListResult mNonStopPackListResult;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public NonStopPackListResult getmNonStopPackListResult() {
        return mNonStopPackListResult;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setmNonStopPackListResult(NonStopPackListResult mNonStopPackListResult) {
        this.mNonStopPackListResult = mNonStopPackListResult;
    }

}
