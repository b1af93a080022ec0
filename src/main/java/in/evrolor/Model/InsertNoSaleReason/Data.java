/*
 * Holds the "Data" object of a no-sale-reason reply; Result carries one instance, and Gson fills
 * it by @SerializedName key. Only EntityDetailsList has a concrete element type, EntityDetails.
 * The other eight lists are typed Object, so Gson stores whatever arrives in its generic form: a
 * JSON array becomes a List, an object a Map, a number a Double. Callers must cast these values
 * before use.
 */
package in.evrolor.model.InsertNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("BOProcessTransactionList")
    @Expose
    private Object bOProcessTransactionList;
    @SerializedName("DealerDetailsList")
    @Expose
    private Object dealerDetailsList;
    @SerializedName("EntityAccountBalanceInfoList")
    @Expose
    private Object entityAccountBalanceInfoList;
    /**
     * Callers see this null initializer when the key is absent or holds JSON null. When the key is
     * present, Gson replaces it with a list whose elements are each read as EntityDetails, so an
     * empty JSON array gives an empty list rather than null.
     */
    @SerializedName("EntityDetailsList")
    @Expose
    private List<EntityDetails> entityDetailsList = null;
    @SerializedName("ForgotPasswordList")
    @Expose
    private Object forgotPasswordList;
    @SerializedName("Last5TransactionsList")
    @Expose
    private Object last5TransactionsList;
    @SerializedName("ProcessTransactionList")
    @Expose
    private Object processTransactionList;
    @SerializedName("SameDayTransactionReversalList")
    @Expose
    private Object sameDayTransactionReversalList;
    @SerializedName("WatchoDetailsList")
    @Expose
    private Object watchoDetailsList;

    public Object getBOProcessTransactionList() {
        return bOProcessTransactionList;
    }

    public void setBOProcessTransactionList(Object bOProcessTransactionList) {
        this.bOProcessTransactionList = bOProcessTransactionList;
    }

    public Object getDealerDetailsList() {
        return dealerDetailsList;
    }

    public void setDealerDetailsList(Object dealerDetailsList) {
        this.dealerDetailsList = dealerDetailsList;
    }

    public Object getEntityAccountBalanceInfoList() {
        return entityAccountBalanceInfoList;
    }

    public void setEntityAccountBalanceInfoList(Object entityAccountBalanceInfoList) {
        this.entityAccountBalanceInfoList = entityAccountBalanceInfoList;
    }

    /**
     * Returns the stored list reference itself, so changes made to the list through it show up in
     * this object.
     */
    public List<EntityDetails> getEntityDetailsList() {
        return entityDetailsList;
    }

    public void setEntityDetailsList(List<EntityDetails> entityDetailsList) {
        this.entityDetailsList = entityDetailsList;
    }

    public Object getForgotPasswordList() {
        return forgotPasswordList;
    }

    public void setForgotPasswordList(Object forgotPasswordList) {
        this.forgotPasswordList = forgotPasswordList;
    }

    public Object getLast5TransactionsList() {
        return last5TransactionsList;
    }

    public void setLast5TransactionsList(Object last5TransactionsList) {
        this.last5TransactionsList = last5TransactionsList;
    }

    public Object getProcessTransactionList() {
        return processTransactionList;
    }

    public void setProcessTransactionList(Object processTransactionList) {
        this.processTransactionList = processTransactionList;
    }

    public Object getSameDayTransactionReversalList() {
        return sameDayTransactionReversalList;
    }

    public void setSameDayTransactionReversalList(Object sameDayTransactionReversalList) {
        this.sameDayTransactionReversalList = sameDayTransactionReversalList;
    }

    /**
     * Returns the raw Gson value like the other Object getters. For example, a JSON array [1]
     * arrives as a List holding the Double 1.0, and an absent key gives null.
     */
    public Object getWatchoDetailsList() {
        return watchoDetailsList;
    }

    public void setWatchoDetailsList(Object watchoDetailsList) {
        this.watchoDetailsList = watchoDetailsList;
    }

}
