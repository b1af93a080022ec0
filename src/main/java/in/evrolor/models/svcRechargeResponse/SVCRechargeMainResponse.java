/*
 * Top-level envelope of a recharge reply, mapped by Gson from the keys ErrorCode, Result,
 * ResultDesc and ResultType; the recharge details sit one level down in SVCRechargeResponse.
 */
package in.evrolor.models.svcRechargeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SVCRechargeMainResponse {
    /**
     * Boxed Integer, so it stays null when the key is absent; compare it against an int only after
     * a null check.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("Result")
    @Expose
    private SVCRechargeResponse result;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    /**
     * Also boxed, and null when the key is missing.
     */
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;

    public SVCRechargeMainResponse(){}

    public Integer getErrorCode() {
        return errorCode;
    }

    public SVCRechargeResponse getResult() {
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

    public void setResult(SVCRechargeResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
