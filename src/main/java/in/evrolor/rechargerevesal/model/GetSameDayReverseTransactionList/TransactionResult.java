/*
 * Models the Result object of the reversal reply: eight lists named after different response
 * kinds, plus the result's own error code and description. Only sameDayTransactionReversalList has
 * a concrete element type; the other seven are List<Object>, so Gson fills them with whatever
 * generic values it makes from the JSON. The Parcelable code writes the eight lists with writeList
 * and then the two error fields with writeValue, and the Parcel constructor reads them in that
 * exact order.
 */
package in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionResult implements Parcelable
{

    /**
     * Fields start null and stay null after Gson parsing when their key is missing or null in the
     * JSON, so callers of the getters must check for null on objects built that way.
     */
    @SerializedName("Last5TransactionsList")
    @Expose
    private List<Object> last5TransactionsList = null;
    @SerializedName("EntityAccountBalanceInfoList")
    @Expose
    private List<Object> entityAccountBalanceInfoList = null;
    @SerializedName("EntityDetailsList")
    @Expose
    private List<Object> entityDetailsList = null;
    @SerializedName("ForgotPasswordList")
    @Expose
    private List<Object> forgotPasswordList = null;
    @SerializedName("DealerDetailsList")
    @Expose
    private List<Object> dealerDetailsList = null;
    @SerializedName("ProcessTransactionList")
    @Expose
    private List<Object> processTransactionList = null;
    @SerializedName("WatchoDetailsList")
    @Expose
    private List<Object> watchoDetailsList = null;
    /**
     * The one list read with a concrete type; each of its entries is a
     * SameDayTransactionReversalList, which is Parcelable on its own.
     */
    @SerializedName("SameDayTransactionReversalList")
    @Expose
    private List<SameDayTransactionReversalList> sameDayTransactionReversalList = null;
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorDescription")
    @Expose
    private String errorDescription;

    /**
     * Unlike a Gson-built instance, an object rebuilt here always has all eight lists non-null.
     * Each field is set to a fresh ArrayList that readList then fills, so a list with no elements
     * comes back as an empty ArrayList rather than null.
     */
    protected TransactionResult(Parcel in) {
        // readList fills an existing list, so each one is created first
        this.last5TransactionsList = new ArrayList<>();
        in.readList(this.last5TransactionsList, (java.lang.Object.class.getClassLoader()));
        this.entityAccountBalanceInfoList = new ArrayList<>();
        in.readList(this.entityAccountBalanceInfoList, (java.lang.Object.class.getClassLoader()));
        this.entityDetailsList = new ArrayList<>();
        in.readList(this.entityDetailsList, (java.lang.Object.class.getClassLoader()));
        this.forgotPasswordList = new ArrayList<>();
        in.readList(this.forgotPasswordList, (java.lang.Object.class.getClassLoader()));
        this.dealerDetailsList = new ArrayList<>();
        in.readList(this.dealerDetailsList, (java.lang.Object.class.getClassLoader()));
        this.processTransactionList = new ArrayList<>();
        in.readList(this.processTransactionList, (java.lang.Object.class.getClassLoader()));
        this.watchoDetailsList = new ArrayList<>();
        in.readList(this.watchoDetailsList, (java.lang.Object.class.getClassLoader()));
        this.sameDayTransactionReversalList = new ArrayList<>();
        // The loader of SameDayTransactionReversalList is passed here so that readValue, meeting
        // each element's stored class name, can find that class and call its CREATOR, whereas the
        // loader given for the List<Object> fields comes from java.lang.Object.
        in.readList(this.sameDayTransactionReversalList, (SameDayTransactionReversalList.class.getClassLoader()));
        // The cast from Object to int unboxes the Integer written from the int field; both error
        // fields come after all eight lists, matching writeToParcel.
        this.errorCode = ((int) in.readValue((int.class.getClassLoader())));
        this.errorDescription = ((String) in.readValue((String.class.getClassLoader())));
    }

    public TransactionResult() {
    }

    public List<Object> getDealerDetailsList() {
        return dealerDetailsList;
    }

    public List<Object> getEntityAccountBalanceInfoList() {
        return entityAccountBalanceInfoList;
    }

    public List<Object> getEntityDetailsList() {
        return entityDetailsList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public List<Object> getForgotPasswordList() {
        return forgotPasswordList;
    }

    public List<Object> getLast5TransactionsList() {
        return last5TransactionsList;
    }

    public List<Object> getProcessTransactionList() {
        return processTransactionList;
    }

    public List<SameDayTransactionReversalList> getSameDayTransactionReversalList() {
        return sameDayTransactionReversalList;
    }

    public List<Object> getWatchoDetailsList() {
        return watchoDetailsList;
    }

    public void setDealerDetailsList(List<Object> dealerDetailsList) {
        this.dealerDetailsList = dealerDetailsList;
    }

    public void setEntityAccountBalanceInfoList(List<Object> entityAccountBalanceInfoList) {
        this.entityAccountBalanceInfoList = entityAccountBalanceInfoList;
    }

    public void setEntityDetailsList(List<Object> entityDetailsList) {
        this.entityDetailsList = entityDetailsList;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setForgotPasswordList(List<Object> forgotPasswordList) {
        this.forgotPasswordList = forgotPasswordList;
    }

    public void setLast5TransactionsList(List<Object> last5TransactionsList) {
        this.last5TransactionsList = last5TransactionsList;
    }

    public void setProcessTransactionList(List<Object> processTransactionList) {
        this.processTransactionList = processTransactionList;
    }

    public void setSameDayTransactionReversalList(List<SameDayTransactionReversalList> sameDayTransactionReversalList) {
        this.sameDayTransactionReversalList = sameDayTransactionReversalList;
    }

    public void setWatchoDetailsList(List<Object> watchoDetailsList) {
        this.watchoDetailsList = watchoDetailsList;
    }

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TransactionResult createFromParcel(Parcel in) {
            return new TransactionResult(in);
        }

        public TransactionResult[] newArray(int size) {
            return (new TransactionResult[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each element through writeValue, so every element must be a type a Parcel
     * can write, such as strings, numbers, maps, lists or Parcelables like
     * SameDayTransactionReversalList; the order here is the order the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(last5TransactionsList);
        parcel.writeList(entityAccountBalanceInfoList);
        parcel.writeList(entityDetailsList);
        parcel.writeList(forgotPasswordList);
        parcel.writeList(dealerDetailsList);
        parcel.writeList(processTransactionList);
        parcel.writeList(watchoDetailsList);
        parcel.writeList(sameDayTransactionReversalList);
        parcel.writeValue(errorCode);
        parcel.writeValue(errorDescription);
    }
}
