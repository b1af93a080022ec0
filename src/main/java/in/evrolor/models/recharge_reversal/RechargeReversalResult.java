/*
 * Holds one recharge reversal outcome that Gson fills from the JSON keys named by @SerializedName,
 * and that Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fourteen fields in the same order and with matching types.
 * Thirteen of the fields are strings, and paymentRequiredAmount is the only float. The only
 * declared constructor is the protected Parcel one, so instances come from Gson or from CREATOR.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReversalResult implements Parcelable {

    @Expose
    @SerializedName("EntityType")
    private String entityType;
    @Expose
    @SerializedName("EntityID")
    private String entityID;
    @Expose
    @SerializedName("VoucherID")
    private String voucherID;
    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;
    @Expose
    @SerializedName("TransactionID")
    private String transactionID;
    @Expose
    @SerializedName("ItemNo")
    private String itemNo;
    /**
     * Amounts here stay as the JSON strings, except paymentRequiredAmount below.
     */
    @Expose
    @SerializedName("TransactionAmount")
    private String transactionAmount;
    @Expose
    @SerializedName("EntityTypeTo")
    private String entityTypeTo;
    @Expose
    @SerializedName("EntityIDTo")
    private String entityIDTo;
    @Expose
    @SerializedName("EntitytoName")
    private String entitytoName;
    @Expose
    @SerializedName("OutStandingAmount")
    private String outStandingAmount;
    /**
     * A primitive float, so it stays 0.0f when the PaymentRequiredAmount key is absent, rather
     * than null.
     */
    @Expose
    @SerializedName("PaymentRequiredAmount")
    private float paymentRequiredAmount;
    @Expose
    @SerializedName("BounceFlag")
    private String bounceFlag;
    @Expose
    @SerializedName("ReturnMessage")
    private String returnMessage;

    /**
     * Reads the values in exactly the order that writeToParcel writes them. Parcel data carries no
     * field names, so reordering either side, or adding a field to only one side, shifts every
     * later value into the wrong field.
     */
    protected RechargeReversalResult(Parcel in) {
        entityType = in.readString();
        entityID = in.readString();
        voucherID = in.readString();
        transactionDate = in.readString();
        transactionID = in.readString();
        itemNo = in.readString();
        transactionAmount = in.readString();
        entityTypeTo = in.readString();
        entityIDTo = in.readString();
        entitytoName = in.readString();
        outStandingAmount = in.readString();
        // The float sits between strings at the twelfth position, so this readFloat must line up
        // with the writeFloat in writeToParcel.
        paymentRequiredAmount = in.readFloat();
        bounceFlag = in.readString();
        returnMessage = in.readString();
    }

    /**
     * Android calls createFromParcel when it rebuilds an instance from a Parcel. newArray only
     * allocates an empty array of the given size, for typed-array reads.
     */
    public static final Creator<RechargeReversalResult> CREATOR = new Creator<RechargeReversalResult>() {
        @Override
        public RechargeReversalResult createFromParcel(Parcel in) {
            return new RechargeReversalResult(in);
        }

        @Override
        public RechargeReversalResult[] newArray(int size) {
            return new RechargeReversalResult[size];
        }
    };

    public String getBounceFlag() {
        return bounceFlag;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getEntityIDTo() {
        return entityIDTo;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityTypeTo() {
        return entityTypeTo;
    }

    public String getEntitytoName() {
        return entitytoName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getOutStandingAmount() {
        return outStandingAmount;
    }

    public float getPaymentRequiredAmount() {
        return paymentRequiredAmount;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Built from paymentRequiredAmount, not from the string transactionAmount. The int cast drops
     * the fraction toward zero: 149.75f gives "149" and -2.5f gives "-2". NaN gives "0", and
     * values above Integer.MAX_VALUE clamp to "2147483647".
     */
    public String getTransactionAmountIntString() {
        return (int) paymentRequiredAmount + "";
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setBounceFlag(String bounceFlag) {
        this.bounceFlag = bounceFlag;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setEntityIDTo(String entityIDTo) {
        this.entityIDTo = entityIDTo;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setEntityTypeTo(String entityTypeTo) {
        this.entityTypeTo = entityTypeTo;
    }

    public void setEntitytoName(String entitytoName) {
        this.entitytoName = entitytoName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setOutStandingAmount(String outStandingAmount) {
        this.outStandingAmount = outStandingAmount;
    }

    public void setPaymentRequiredAmount(float paymentRequiredAmount) {
        this.paymentRequiredAmount = paymentRequiredAmount;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    /**
     * Lists every field for logging and quotes even the float, which appears in Float.toString
     * form such as '149.75'.
     */
    @Override
    public String toString() {
        return "RechargeReversalResult{" +
                "entityType='" + entityType + '\'' +
                ", entityID='" + entityID + '\'' +
                ", voucherID='" + voucherID + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", itemNo='" + itemNo + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", entityTypeTo='" + entityTypeTo + '\'' +
                ", entityIDTo='" + entityIDTo + '\'' +
                ", entitytoName='" + entitytoName + '\'' +
                ", outStandingAmount='" + outStandingAmount + '\'' +
                ", paymentRequiredAmount='" + paymentRequiredAmount + '\'' +
                ", bounceFlag='" + bounceFlag + '\'' +
                ", returnMessage='" + returnMessage + '\'' +
                '}';
    }

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused, since every value written is a plain string or float with no
     * nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(entityType);
        parcel.writeString(entityID);
        parcel.writeString(voucherID);
        parcel.writeString(transactionDate);
        parcel.writeString(transactionID);
        parcel.writeString(itemNo);
        parcel.writeString(transactionAmount);
        parcel.writeString(entityTypeTo);
        parcel.writeString(entityIDTo);
        parcel.writeString(entitytoName);
        parcel.writeString(outStandingAmount);
        parcel.writeFloat(paymentRequiredAmount);
        parcel.writeString(bounceFlag);
        parcel.writeString(returnMessage);
    }
}
