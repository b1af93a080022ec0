/*
 * Maps a no-sale-reason reply. Gson fills the status fields and the nested Result, which holds
 * Data and its EntityDetailsList. ErrorCode and ResultType are boxed Integers, so unlike primitive
 * ints they stay null when the reply omits them. Callers comparing either with an int must check
 * for null first, or unboxing throws NullPointerException.
 */
package in.evrolor.model.InsertNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertNoSaleReasonResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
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
