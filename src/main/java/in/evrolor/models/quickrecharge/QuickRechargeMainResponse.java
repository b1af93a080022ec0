/*
 * Reply envelope for a recharge that Gson fills from the keys ErrorCode, Result, ResultDesc and
 * ResultType, with Result nesting a QuickRechargeResponse and then a QuickRechargeResult.
 */
package in.evrolor.models.quickrecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRechargeMainResponse {

    /**
     * This is boxed, so an absent key gives null instead of 0, and any comparison against an int
     * must check for null first.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    /**
     * This stays null when the reply carries no Result object, so callers must check it before
     * reaching the nested fields.
     */
    @Expose
    @SerializedName("Result")
    private QuickRechargeResponse result;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public QuickRechargeResponse getResult() {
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

    public void setResult(QuickRechargeResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
