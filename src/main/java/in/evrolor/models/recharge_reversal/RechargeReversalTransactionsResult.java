/*
 * Describes one transaction row from the Data array, filled by Gson from the @SerializedName keys
 * and carried between Android components as a Parcelable. Nine fields are strings and
 * TransactionAmount is a float, so the Parcel constructor and writeToParcel must agree on the
 * order and on the read and write type at each position. Three getters present the amount: the raw
 * float, its truncated whole-number string and its full Float.toString form.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalTransactionsResult implements Parcelable {

    @Expose
    @SerializedName("EntityType")
    private String EntityType;
    @Expose
    @SerializedName("EntityID")
    private String EntityID;
    @Expose
    @SerializedName("VoucherID")
    private String VoucherID;
    @Expose
    @SerializedName("TransactionDate")
    private String TransactionDate;
    @Expose
    @SerializedName("TransactionID")
    private String TransactionID;
    @Expose
    @SerializedName("ItemNo")
    private String ItemNo;
    /**
     * Unlike RechargeReversalResult, which keeps TransactionAmount as a string, this class parses
     * it into a float. Values beyond float precision are therefore rounded: a JSON 16777217 is
     * stored as 16777216.0f.
     */
    @Expose
    @SerializedName("TransactionAmount")
    private float TransactionAmount;
    @Expose
    @SerializedName("EntityTypeTo")
    private String EntityTypeTo;
    @Expose
    @SerializedName("EntityIDTo")
    private String EntityIDTo;
    @Expose
    @SerializedName("EntitytoName")
    private String EntitytoName;

    /**
     * The Parcel order is six strings, then the float, then three strings, matching writeToParcel
     * one for one. Any mismatch makes the later fields receive the wrong values.
     */
    protected RechargeReversalTransactionsResult(Parcel in) {
        EntityType = in.readString();
        EntityID = in.readString();
        VoucherID = in.readString();
        TransactionDate = in.readString();
        TransactionID = in.readString();
        ItemNo = in.readString();
        TransactionAmount = in.readFloat();
        EntityTypeTo = in.readString();
        EntityIDTo = in.readString();
        EntitytoName = in.readString();
    }

    /**
     * Android uses this for a single instance, and createTypedArrayList in
     * RechargeReversalTransactionsResponse uses it to rebuild each list element.
     */
    public static final Creator<RechargeReversalTransactionsResult> CREATOR = new Creator<RechargeReversalTransactionsResult>() {
        @Override
        public RechargeReversalTransactionsResult createFromParcel(Parcel in) {
            return new RechargeReversalTransactionsResult(in);
        }

        @Override
        public RechargeReversalTransactionsResult[] newArray(int size) {
            return new RechargeReversalTransactionsResult[size];
        }
    };

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityIDTo() {
        return EntityIDTo;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getEntityTypeTo() {
        return EntityTypeTo;
    }

    public String getEntitytoName() {
        return EntitytoName;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public float getTransactionAmount() {
        return TransactionAmount;
    }

    /**
     * Casts toward zero and drops the fraction: 250.9f gives "250" and -0.5f gives "0". NaN gives
     * "0", and values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public String getTransactionAmountIntString() {
        return (int) TransactionAmount + "";
    }

    /**
     * Uses Float.toString, so 250.0f becomes "250.0" and 0.1f stays "0.1". Values of ten million
     * or more switch to exponent form, such as "1.0E7".
     */
    public String getTransactionAmountString() {
        return TransactionAmount + "";
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getVoucherID() {
        return VoucherID;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityIDTo(String entityIDTo) {
        EntityIDTo = entityIDTo;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setEntityTypeTo(String entityTypeTo) {
        EntityTypeTo = entityTypeTo;
    }

    public void setEntitytoName(String entitytoName) {
        EntitytoName = entitytoName;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }

    public void setTransactionAmount(float transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public void setVoucherID(String voucherID) {
        VoucherID = voucherID;
    }

    /**
     * Unlike the string fields, TransactionAmount is printed without quotes.
     */
    @Override
    public String toString() {
        return "RechargeReversalTransactionsResult{" +
                "EntityType='" + EntityType + '\'' +
                ", EntityID='" + EntityID + '\'' +
                ", VoucherID='" + VoucherID + '\'' +
                ", TransactionDate='" + TransactionDate + '\'' +
                ", TransactionID='" + TransactionID + '\'' +
                ", ItemNo='" + ItemNo + '\'' +
                ", TransactionAmount=" + TransactionAmount +
                ", EntityTypeTo='" + EntityTypeTo + '\'' +
                ", EntityIDTo='" + EntityIDTo + '\'' +
                ", EntitytoName='" + EntitytoName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. The writes must stay in step with the reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(EntityType);
        parcel.writeString(EntityID);
        parcel.writeString(VoucherID);
        parcel.writeString(TransactionDate);
        parcel.writeString(TransactionID);
        parcel.writeString(ItemNo);
        parcel.writeFloat(TransactionAmount);
        parcel.writeString(EntityTypeTo);
        parcel.writeString(EntityIDTo);
        parcel.writeString(EntitytoName);
    }
}
