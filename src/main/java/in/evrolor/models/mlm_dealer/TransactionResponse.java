package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Response envelope whose Result list holds TransactionItems rows.
 */
public class TransactionResponse {


    @c_2("ResultCode")
    @a_2
    public int ResultCode;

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

    @c_2("ResultDesc")
    @a_2
    public String ResultDesc;



    @c_2("ResultType")
    @a_2
    public int ResultType;


    /**
     * The list is returned by reference, not copied, and is null until set, so check it before
     * iterating.
     */
    @c_2("Result")
    @a_2
    public ArrayList<TransactionItems> transactionItemsArrayList;
}
