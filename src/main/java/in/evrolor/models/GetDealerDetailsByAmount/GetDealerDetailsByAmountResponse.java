/*
 * Top-level Gson envelope for the dealer-details reply. It wraps a nested Result, whose Data list
 * holds dealer Datum entries, along with an error code, a description and a result type.
 */
package in.evrolor.models.GetDealerDetailsByAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDealerDetailsByAmountResponse {

    /**
     * These fields are package-private primitive ints. A missing "ErrorCode" or "ResultType" reads
     * as 0, so absence cannot be told apart from a real zero.
     */
    @SerializedName("ErrorCode")
    @Expose
    int errorCode;
    @SerializedName("Result")
    @Expose
    Result result;
    @SerializedName("ResultDesc")
    @Expose
    String resultDesc;
    @SerializedName("ResultType")
    @Expose
    int resultType;

    public int getErrorCode() {
        return errorCode;
    }

    public Result getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
