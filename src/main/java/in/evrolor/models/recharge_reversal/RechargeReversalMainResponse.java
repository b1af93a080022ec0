/*
 * Outer envelope of a recharge-reversal reply as mapped by Gson. ErrorCode, ResultDesc and
 * ResultType sit at the top level, and Result nests a RechargeReversalResponse. The shape matches
 * ProcessTransactionRechargeReversalMainResponse, but this class points at a different payload
 * type.
 */
package in.evrolor.models.recharge_reversal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalMainResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("Result")
    @Expose
    private RechargeReversalResponse result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public RechargeReversalResponse getResult() {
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

    public void setResult(RechargeReversalResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
