/*
 * Maps a reply with a code, a description and a type, plus a "Result" array that Gson turns into
 * TransactionItems rows.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionResponse {


    @SerializedName("ResultCode")
    @Expose
    public int ResultCode;

    /**
     * Explicit no-argument constructor, which Gson uses to create the instance before it fills the
     * fields from the JSON.
     */
    public TransactionResponse() {
    }



    public String getResultDesc() {
        return ResultDesc;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    public ArrayList<TransactionItems> getTransactionItemsArrayList() {
        return transactionItemsArrayList;
    }

    public void setTransactionItemsArrayList(ArrayList<TransactionItems> transactionItemsArrayList) {
        this.transactionItemsArrayList = transactionItemsArrayList;
    }

    @SerializedName("ResultDesc")
    @Expose
    public String ResultDesc;



    @SerializedName("ResultType")
    @Expose
    public int ResultType;


    @SerializedName("Result")
    @Expose
    public ArrayList<TransactionItems> transactionItemsArrayList;
}
