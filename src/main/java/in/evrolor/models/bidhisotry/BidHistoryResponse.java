/*
 * Gson fills this reply to a bid-history request: a code, a message and an ArrayList of
 * BidHistoryResult rows. It also has setters, so it can be built by hand.
 */
package in.evrolor.models.bidhisotry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class BidHistoryResponse {

    /**
     * The fields are named resultCode and resultDesc but are read from the ErrorCode and ErrorMsg
     * keys. The annotations, not the field names, decide the mapping.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String resultDesc;
    @SerializedName("Result")
    @Expose
    private ArrayList<BidHistoryResult> result;

    public final ArrayList<BidHistoryResult> getResult() {
        return this.result;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }

    public final void setResult(ArrayList<BidHistoryResult> result) {
        this.result = result;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }


}
