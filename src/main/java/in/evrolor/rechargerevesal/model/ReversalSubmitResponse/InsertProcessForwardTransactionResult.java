/*
 * Holds a response result decoded from JSON by Gson, where each @SerializedName key maps to the
 * field below it, and lets that result travel between Android components as a Parcelable. Its
 * state is seven lists plus an error code and its description. The getters and setters hand the
 * stored references out and take them in without copying. writeToParcel and the Parcel constructor
 * must walk the nine fields in the same order, and CREATOR is how Android reaches that
 * constructor.
 */
package in.evrolor.rechargerevesal.model.ReversalSubmitResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertProcessForwardTransactionResult implements Parcelable
{
    /**
     * A key missing from the JSON leaves its list null, so callers of the getters must allow for
     * null as well as empty.
     */
    @Expose
    @SerializedName("Last5TransactionsList")
    private List<Object> last5TransactionsList = null;

    @Expose
    @SerializedName("EntityAccountBalanceInfoList")
    private List<Object> entityAccountBalanceInfoList = null;

    @Expose
    @SerializedName("EntityDetailsList")
    private List<Object> entityDetailsList = null;

    @Expose
    @SerializedName("ForgotPasswordList")
    private List<Object> forgotPasswordList = null;

    @Expose
    @SerializedName("DealerDetailsList")
    private List<Object> dealerDetailsList = null;

    @Expose
    @SerializedName("ProcessTransactionList")
    private List<ProcessTransactionList> processTransactionList = null;

    @Expose
    @SerializedName("WatchoDetailsList")
    private List<Object> watchoDetailsList = null;

    /**
     * Defaults to 0 when the JSON omits ErrorCode.
     */
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;

    @Expose
    @SerializedName("ErrorDescription")
    private String errorDescription;

    protected InsertProcessForwardTransactionResult(Parcel in) {
        // Lists are read as new instances; a list written as null stays null
        last5TransactionsList = in.readArrayList(Object.class.getClassLoader());
        entityAccountBalanceInfoList = in.readArrayList(Object.class.getClassLoader());
        entityDetailsList = in.readArrayList(Object.class.getClassLoader());
        forgotPasswordList = in.readArrayList(Object.class.getClassLoader());
        dealerDetailsList = in.readArrayList(Object.class.getClassLoader());
        // Unlike the Object lists, this one is given its element class's loader, so elements of
        // that type written by writeList can be rebuilt.
        processTransactionList = in.readArrayList(ProcessTransactionList.class.getClassLoader());
        watchoDetailsList = in.readArrayList(Object.class.getClassLoader());
        // writeValue boxed the int into an Integer, so the value read back is never null and the
        // cast unboxes it.
        errorCode = (int) in.readValue(int.class.getClassLoader());
        // A null description was written as a null value and comes back as null.
        errorDescription = (String) in.readValue(String.class.getClassLoader());
    }
    /**
     * Gives Gson a no-argument constructor to build the object before it fills the fields, so
     * every field starts as null or 0.
     */
    public InsertProcessForwardTransactionResult(){}

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<InsertProcessForwardTransactionResult> CREATOR = new Creator<InsertProcessForwardTransactionResult>() {
        @Override
        public InsertProcessForwardTransactionResult createFromParcel(Parcel in) {
            return new InsertProcessForwardTransactionResult(in);
        }

        @Override
        public InsertProcessForwardTransactionResult[] newArray(int size) {
            return new InsertProcessForwardTransactionResult[size];
        }
    };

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

    public List<ProcessTransactionList> getProcessTransactionList() {
        return processTransactionList;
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

    public void setProcessTransactionList(List<ProcessTransactionList> processTransactionList) {
        this.processTransactionList = processTransactionList;
    }

    public void setWatchoDetailsList(List<Object> watchoDetailsList) {
        this.watchoDetailsList = watchoDetailsList;
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. Swapping the last
        // two writes, for example, would make the (int) cast there meet a String and throw
        // ClassCastException.
        dest.writeList(last5TransactionsList);
        dest.writeList(entityAccountBalanceInfoList);
        dest.writeList(entityDetailsList);
        dest.writeList(forgotPasswordList);
        dest.writeList(dealerDetailsList);
        dest.writeList(processTransactionList);
        dest.writeList(watchoDetailsList);
        dest.writeValue(errorCode);
        dest.writeValue(errorDescription);
    }
}
