/*
 * Outer envelope of a recharge-reversal processing reply. Gson fills the top-level ErrorCode,
 * ResultDesc and ResultType keys and nests the Result object as a
 * ProcessTransactionRechargeReversalResponse. The status fields are boxed Integers, so they stay
 * null when the JSON omits them instead of defaulting to zero.
 */
package in.evrolor.models.recharge_reversal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessTransactionRechargeReversalMainResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    /**
     * Null when the reply has no Result key, so a chain such as getResult().getResult() needs a
     * null check first.
     */
    @SerializedName("Result")
    @Expose
    private ProcessTransactionRechargeReversalResponse result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public ProcessTransactionRechargeReversalResponse getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(ProcessTransactionRechargeReversalResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
