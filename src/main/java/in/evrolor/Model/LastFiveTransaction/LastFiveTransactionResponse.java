/*
 * Receives the reply to the recent-transactions lookup: Gson fills an error code, a message and
 * the "Result" array of TransactonDetails items from the JSON keys shown.
 */
package in.evrolor.model.LastFiveTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.TransactonDetails;

import java.util.ArrayList;

public class LastFiveTransactionResponse {
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private ArrayList<TransactonDetails> transactonDetails;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object; it is null if the
     * reply had no Result key.
     */
    public ArrayList<TransactonDetails> getTransactonDetails() {
        return transactonDetails;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setTransactonDetails(ArrayList<TransactonDetails> transactonDetails) {
        this.transactonDetails = transactonDetails;
    }
}
