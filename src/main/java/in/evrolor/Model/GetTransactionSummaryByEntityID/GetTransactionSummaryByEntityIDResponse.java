/*
 * Maps the top-level JSON of a transaction summary reply: a numeric error code, a nested Result
 * holding the rows, and two descriptive Strings. errorCode is a primitive int, so a missing key
 * reads as 0, the same as an explicit 0. result is null when its key is absent or JSON null, so
 * check it before calling getResult().getData().
 */
package in.evrolor.model.GetTransactionSummaryByEntityID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTransactionSummaryByEntityIDResponse {
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private String resultType;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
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

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }


}
