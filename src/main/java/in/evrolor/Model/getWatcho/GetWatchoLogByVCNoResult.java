/*
 * Holds the inner result of a Watcho log lookup: an error code and description, six more values
 * taken as raw JSON strings, and a nested WatchoDetailsList object. Gson fills each field from the
 * JSON key in its SerializedName. writeToParcel and the Parcel constructor copy the same nine
 * values in one fixed order, so the object can be rebuilt after passing between Android
 * components. The eight strings go first and the nested list goes last.
 */
package in.evrolor.model.getWatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWatchoLogByVCNoResult implements Parcelable {

    /**
     * Held as a String, so callers must compare it as text rather than as a number.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorDescription")
    @Expose
    private String errorDescription;
    /**
     * This and the next five list fields are typed as plain String, so they parse only when the
     * JSON value is a string, boolean or null. A JSON object or array under these keys makes
     * Gson's string adapter throw.
     */
    @SerializedName("Last5TransactionsList")
    @Expose
    private String last5TransactionsList;
    @SerializedName("EntityAccountBalanceInfoList")
    @Expose
    private String entityAccountBalanceInfoList;
    @SerializedName("EntityDetailsList")
    @Expose
    private String entityDetailsList;
    @SerializedName("ForgotPasswordList")
    @Expose
    private String forgotPasswordList;
    @SerializedName("DealerDetailsList")
    @Expose
    private String dealerDetailsList;
    @SerializedName("ProcessTransactionList")
    @Expose
    private String processTransactionList;
    /**
     * The field name matches its type name. Inside this class, WatchoDetailsList.class still means
     * the type, while a bare WatchoDetailsList in an expression, as in the setter, means this
     * field.
     */
    @SerializedName("WatchoDetailsList")
    @Expose
    private WatchoDetailsList WatchoDetailsList;

    public String getDealerDetailsList() {
        return dealerDetailsList;
    }

    public String getEntityAccountBalanceInfoList() {
        return entityAccountBalanceInfoList;
    }

    public String getEntityDetailsList() {
        return entityDetailsList;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getForgotPasswordList() {
        return forgotPasswordList;
    }

    public String getLast5TransactionsList() {
        return last5TransactionsList;
    }

    public String getProcessTransactionList() {
        return processTransactionList;
    }

    public WatchoDetailsList getWatchoDetailsList() {
        return WatchoDetailsList;
    }

    public void setDealerDetailsList(String dealerDetailsList) {
        this.dealerDetailsList = dealerDetailsList;
    }

    public void setEntityAccountBalanceInfoList(String entityAccountBalanceInfoList) {
        this.entityAccountBalanceInfoList = entityAccountBalanceInfoList;
    }

    public void setEntityDetailsList(String entityDetailsList) {
        this.entityDetailsList = entityDetailsList;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setForgotPasswordList(String forgotPasswordList) {
        this.forgotPasswordList = forgotPasswordList;
    }

    public void setLast5TransactionsList(String last5TransactionsList) {
        this.last5TransactionsList = last5TransactionsList;
    }

    public void setProcessTransactionList(String processTransactionList) {
        this.processTransactionList = processTransactionList;
    }

    public void setWatchoDetailsList(WatchoDetailsList watchoDetailsList) {
        WatchoDetailsList = watchoDetailsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order defines the parcel layout. The constructor below reads the same eight
        // strings and then the nested list in this exact sequence, so reordering either side alone
        // shifts every later value into the wrong field.
        parcel.writeString(this.errorCode);
        parcel.writeString(this.errorDescription);
        parcel.writeString(this.last5TransactionsList);
        parcel.writeString(this.entityAccountBalanceInfoList);
        parcel.writeString(this.entityDetailsList);
        parcel.writeString(this.forgotPasswordList);
        parcel.writeString(this.dealerDetailsList);
        parcel.writeString(this.processTransactionList);
        parcel.writeParcelable(this.WatchoDetailsList, i);
    }

    public GetWatchoLogByVCNoResult() {
    }

    protected GetWatchoLogByVCNoResult(Parcel in) {
        this.errorCode = in.readString();
        this.errorDescription = in.readString();
        this.last5TransactionsList = in.readString();
        this.entityAccountBalanceInfoList = in.readString();
        this.entityDetailsList = in.readString();
        this.forgotPasswordList = in.readString();
        this.dealerDetailsList = in.readString();
        this.processTransactionList = in.readString();
        // If the list was null when written, readParcelable returns null here, so
        // getWatchoDetailsList can still return null after a round trip.
        this.WatchoDetailsList = in.readParcelable(WatchoDetailsList.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetWatchoLogByVCNoResult> CREATOR = new Parcelable.Creator<GetWatchoLogByVCNoResult>() {
        @Override
        public GetWatchoLogByVCNoResult createFromParcel(Parcel source) {
            return new GetWatchoLogByVCNoResult(source);
        }

        @Override
        public GetWatchoLogByVCNoResult[] newArray(int size) {
            return new GetWatchoLogByVCNoResult[size];
        }
    };
}
