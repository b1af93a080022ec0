/*
 * Has the same envelope as DealerFailedCaseResponse, with result type, description and code. Here
 * the Result array maps to a list of WobDealerSummaryResult entries.
 */
package in.evrolor.Model.dealerfailedcase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WobDealerSummaryResponse {
    /**
     * ResultType and ResultCode are ints, so keys missing from the JSON read as 0.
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
     * Gson builds an ArrayList for this field, but with no Result key it stays null, so a loop
     * over it needs a null check first.
     */
    @Expose
    @SerializedName("Result")
    private ArrayList<WobDealerSummaryResult> wobDealerSummaryResults;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public ArrayList<WobDealerSummaryResult> getWobDealerSummaryResults() {
        return wobDealerSummaryResults;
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

    public void setWobDealerSummaryResults(ArrayList<WobDealerSummaryResult> wobDealerSummaryResults) {
        this.wobDealerSummaryResults = wobDealerSummaryResults;
    }
}
