/*
 * Receives the feedback insert reply: an error code, a nested result object from this package, a
 * description and a type, decoded by Gson from the matching keys.
 */
package in.evrolor.models.InsertFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertFeedbackResponse {

    /**
     * Boxed Integer, so an absent ErrorCode reads as null.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    /**
     * A single nested object, not a list; it is null when the reply lacks a Result key.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("ResultType")
    @Expose
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
