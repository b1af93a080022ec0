/*
 * Top-level envelope of an instant-recharge reply. ErrorCode, ResultType and ResultDesc describe
 * the outcome, and Result holds the nested InstantRechargeResponse with its own code, message and
 * data. The three scalar fields are boxed, so a key missing from the JSON leaves null rather than
 * zero. Callers that unbox getErrorCode or getResultType into an int must check for null first.
 */
package in.evrolor.models.instantrecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantRechargeMainResponse {
    @Expose
    @SerializedName("Result")
    private InstantRechargeResponse result;

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    public Integer getErrorCode() {
        return errorCode;
    }

    public InstantRechargeResponse getResult() {
        return result;
    }

    public Integer getResultType() {
        return resultType;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(InstantRechargeResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
