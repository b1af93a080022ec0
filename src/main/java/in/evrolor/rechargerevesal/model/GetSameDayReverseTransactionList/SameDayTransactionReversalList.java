/*
 * Describes one entry of the same-day reversal list: the entity, the transaction's ID, date and
 * amount, a VCNo, an integer reversal flag and a notice string. Gson fills each field from the
 * JSON key in its SerializedName. On the Parcelable side, writeToParcel writes the eight fields
 * with writeValue and the Parcel constructor reads them back in the same order, so adding or
 * moving a field means changing both methods together.
 */
package in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SameDayTransactionReversalList implements Parcelable
{

    @SerializedName("EntityID")
    @Expose
    private int entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    /**
     * A double here, unlike the TransactionAmount in ReverseRequest, which is held as a String.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private double transactionAmount;
    /**
     * Held as an int, not a boolean, so the JSON gives it as an integer; this class gives its
     * values no meaning.
     */
    @SerializedName("RechargeReversalActive")
    @Expose
    private int rechargeReversalActive;
    @SerializedName("NoticeToUser")
    @Expose
    private String noticeToUser;

    /**
     * Each readValue returns a boxed Integer, String or Double, which is cast and, for the
     * primitives, unboxed. The primitives were written from int and double fields, so they are
     * never null here, while any of the five strings may come back null if it was null when
     * written. The casts rely on the exact order of writeToParcel: reading a value out of place
     * would throw ClassCastException or fill the wrong field.
     */
    protected SameDayTransactionReversalList(Parcel in) {
        this.entityID = (Integer) in.readValue((int.class.getClassLoader()));
        this.entityType = (String) in.readValue((String.class.getClassLoader()));
        this.transactionDate = (String) in.readValue((String.class.getClassLoader()));
        this.transactionID = (String) in.readValue((String.class.getClassLoader()));
        this.vCNo = (String) in.readValue((String.class.getClassLoader()));
        this.transactionAmount = (Double) in.readValue((double.class.getClassLoader()));
        this.rechargeReversalActive = (Integer) in.readValue(int.class.getClassLoader());
        this.noticeToUser = (String) in.readValue((String.class.getClassLoader()));
    }

    public SameDayTransactionReversalList() {
    }

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getNoticeToUser() {
        return noticeToUser;
    }

    public int getRechargeReversalActive() {
        return rechargeReversalActive;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setNoticeToUser(String noticeToUser) {
        this.noticeToUser = noticeToUser;
    }

    public void setRechargeReversalActive(int rechargeReversalActive) {
        this.rechargeReversalActive = rechargeReversalActive;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    /**
     * Android rebuilds the object through this public static field: createFromParcel only
     * delegates to the Parcel constructor, and newArray serves arrays of this type.
     */
    public static final Parcelable.Creator<SameDayTransactionReversalList> CREATOR = new Parcelable.Creator<SameDayTransactionReversalList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SameDayTransactionReversalList createFromParcel(Parcel in) {
            return new SameDayTransactionReversalList(in);
        }

        public SameDayTransactionReversalList[] newArray(int size) {
            return (new SameDayTransactionReversalList[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so the boxed int and double and any null string
     * survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(entityID);
        parcel.writeValue(entityType);
        parcel.writeValue(transactionDate);
        parcel.writeValue(transactionID);
        parcel.writeValue(vCNo);
        parcel.writeValue(transactionAmount);
        parcel.writeValue(rechargeReversalActive);
        parcel.writeValue(noticeToUser);
    }
}
