/*
 * Payload of a processed recharge reversal, made of fourteen string fields. They name the source
 * and target entities, the voucher, the transaction id and date, the amounts, the outstanding and
 * required payment amounts, a bounce flag and a return message. Gson fills them from the Data
 * object by their SerializedName keys. Parcelable lets the object travel inside
 * ProcessTransactionRechargeReversalResponse's parcel. Every value, amounts and flag included, is
 * kept as raw text, so any arithmetic or comparison needs parsing by the caller.
 */
package in.evrolor.models.recharge_reversal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessTransactionRechargeReversalResult implements Parcelable {
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    /**
     * The key is EntityID with a capital D, while the outgoing request uses EntityId. Gson matches
     * keys case-sensitively, so each class must keep its own spelling.
     */
    @SerializedName("EntityID")
    @Expose
    private String entityID;
    @SerializedName("VoucherID")
    @Expose
    private String voucherID;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("ItemNo")
    @Expose
    private String itemNo;
    /**
     * Amounts arrive as text, exactly as the server sent them. No number format is enforced here,
     * so a caller parsing them must handle null and non-numeric input.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("EntityTypeTo")
    @Expose
    private String entityTypeTo;
    @SerializedName("EntityIDTo")
    @Expose
    private String entityIDTo;
    /**
     * The key is EntitytoName with a lowercase t. Changing the annotation to any other casing
     * would leave this field null after parsing.
     */
    @SerializedName("EntitytoName")
    @Expose
    private String entitytoName;
    /**
     * Also plain text, like paymentRequiredAmount below. Neither is computed from
     * transactionAmount in this class; both hold whatever the reply contained.
     */
    @SerializedName("OutStandingAmount")
    @Expose
    private String outStandingAmount;
    @SerializedName("PaymentRequiredAmount")
    @Expose
    private String paymentRequiredAmount;
    @SerializedName("BounceFlag")
    @Expose
    private String bounceFlag;
    @SerializedName("ReturnMessage")
    @Expose
    private String returnMessage;

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. A new field must
     * go in at the same position in both methods, or every later field shifts into the wrong slot.
     */
    protected ProcessTransactionRechargeReversalResult(Parcel in) {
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
        paymentRequiredAmount = in.readString();
        bounceFlag = in.readString();
        returnMessage = in.readString();
    }

    /**
     * The parent response calls this through readParcelable when it rebuilds its Data field;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ProcessTransactionRechargeReversalResult> CREATOR = new Creator<ProcessTransactionRechargeReversalResult>() {
        @Override
        public ProcessTransactionRechargeReversalResult createFromParcel(Parcel in) {
            return new ProcessTransactionRechargeReversalResult(in);
        }

        @Override
        public ProcessTransactionRechargeReversalResult[] newArray(int size) {
            return new ProcessTransactionRechargeReversalResult[size];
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

    public String getPaymentRequiredAmount() {
        return paymentRequiredAmount;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getTransactionAmount() {
        return transactionAmount;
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

    public void setPaymentRequiredAmount(String paymentRequiredAmount) {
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

    @Override
    public String toString() {
        // Every field is wrapped in quotes, so a null value prints as the text null inside quotes,
        // for example itemNo='null'. This is not the same as an absent field.
        return "ProcessTransactionRechargeReversalResult{" +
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout that the Parcel constructor reads back.
        // Reorder both methods together or neither.
        dest.writeString(entityType);
        dest.writeString(entityID);
        dest.writeString(voucherID);
        dest.writeString(transactionDate);
        dest.writeString(transactionID);
        dest.writeString(itemNo);
        dest.writeString(transactionAmount);
        dest.writeString(entityTypeTo);
        dest.writeString(entityIDTo);
        dest.writeString(entitytoName);
        dest.writeString(outStandingAmount);
        dest.writeString(paymentRequiredAmount);
        dest.writeString(bounceFlag);
        dest.writeString(returnMessage);
    }
}
