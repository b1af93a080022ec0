/*
 * Receives a result envelope parsed by Gson: a result type, description and code, plus the Result
 * array mapped to a list of DealerFailedCaseResult entries.
 */
package in.evrolor.Model.dealerfailedcase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealerFailedCaseResponse {
    /**
     * Primitive int, so a missing ResultType, like a missing ResultCode, parses as 0 and cannot be
     * told apart from a sent 0.
     */
    @Expose
    @SerializedName("ResultType")
    private int resultType;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ResultCode")
    private int resultCode;
    /**
     * Null when the Result key is absent or null, and an empty list when the array is empty; a
     * caller that iterates it meets these two cases differently.
     */
    @Expose
    @SerializedName("Result")
    private ArrayList<DealerFailedCaseResult> dealerFailedCaseResult;

    public ArrayList<DealerFailedCaseResult> getDealerFailedCaseResult() {
        return dealerFailedCaseResult;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setDealerFailedCaseResult(ArrayList<DealerFailedCaseResult> dealerFailedCaseResult) {
        this.dealerFailedCaseResult = dealerFailedCaseResult;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
