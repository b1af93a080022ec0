/*
 * Outer JSON envelope for the reversal transaction list. ErrorCode, ResultType and ResultDesc
 * describe the call itself, while Result holds a RechargeReversalTransactionsResponse that has its
 * own code, message and Data list.
 */
package in.evrolor.models.recharge_reversal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalTransactionsMainResponse {

    /**
     * A boxed Integer rather than an int, like resultType, so a missing key leaves null instead of
     * 0; callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("Result")
    private RechargeReversalTransactionsResponse result;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public RechargeReversalTransactionsResponse getResult() {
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

    public void setResult(RechargeReversalTransactionsResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
