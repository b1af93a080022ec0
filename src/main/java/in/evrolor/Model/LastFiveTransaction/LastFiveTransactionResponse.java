package in.evrolor.model.LastFiveTransaction;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.TransactonDetails;

import java.util.ArrayList;

/**
 * Reply to the last-five-transactions call. errorCode is a boxed Integer, so it reads as null, not
 * 0, when it was never set.
 */
public class LastFiveTransactionResponse {
    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;
    @a_2
    @c_2("ErrorMsg")
    private String errorMsg;
    @a_2
    @c_2("Result")
    private ArrayList<TransactonDetails> transactonDetails;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the held list itself, so any change the caller makes shows up in this object.
     * Returns null until setTransactonDetails runs.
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
