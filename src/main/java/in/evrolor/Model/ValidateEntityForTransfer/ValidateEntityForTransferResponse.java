/*
 * Top-level envelope Gson reads for the entity-transfer check: error code, result description and
 * result type sit beside a nested Result, which in turn holds the list of Datum records.
 */
package in.evrolor.model.ValidateEntityForTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEntityForTransferResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    /**
     * Null when the "Result" key is absent or null, so callers reach the Datum list through
     * getResult().getData() only after checking both levels.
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

    public Result getResult() {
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

    public void setResult(Result result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
