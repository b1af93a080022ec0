/*
 * Carries the outcome of an instant recharge as three strings: transaction ID, current balance and
 * amount. Gson annotations map them from JSON keys, and the object travels between Android
 * components as a Parcelable. Because all three values stay strings, the caller must parse the
 * balance or amount before any numeric use.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantRechargeResult implements Parcelable {

    /**
     * None of the three fields has an initializer, so each is null until Gson or a setter fills
     * it.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;
    @SerializedName("Amount")
    @Expose
    private String amount;

    /**
     * No args constructor for use in serialization
     * 
     */
    public InstantRechargeResult() {
    }

    /**
     * Uses readValue to match writeValue, which tags each entry with its type so that a null field
     * comes back as null. The reads must keep the order transactionID, currentBalance, amount.
     */
    protected InstantRechargeResult(Parcel in) {
        transactionID = (String) in.readValue(String.class.getClassLoader());
        currentBalance = (String) in.readValue(String.class.getClassLoader());
        amount = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<InstantRechargeResult> CREATOR = new Creator<InstantRechargeResult>() {
        @Override
        public InstantRechargeResult createFromParcel(Parcel in) {
            return new InstantRechargeResult(in);
        }

        @Override
        public InstantRechargeResult[] newArray(int size) {
            return new InstantRechargeResult[size];
        }
    };

    /**
     * 
     * @return
     *     The transactionID
     */
    public String getTransactionID() {
        return transactionID;
    }

    /**
     * 
     * @param transactionID
     *     The TransactionID
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * 
     * @return
     *     The currentBalance
     */
    public String getCurrentBalance() {
        return currentBalance;
    }

    /**
     * 
     * @param currentBalance
     *     The CurrentBalance
     */
    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue puts a type tag before each value. Switching only this side to writeString would
     * break the readValue calls in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionID);
        dest.writeValue(currentBalance);
        dest.writeValue(amount);
    }

}
