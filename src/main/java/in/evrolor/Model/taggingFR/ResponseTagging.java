/*
 * Receives a Gson-decoded reply holding an integer error code, an error message and a list of
 * Result entries.
 */
package in.evrolor.Model.taggingFR;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTagging {

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Stays null when the reply has no Result key or sends null, so callers must check before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("Result")
    private List<Result> result = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

}
