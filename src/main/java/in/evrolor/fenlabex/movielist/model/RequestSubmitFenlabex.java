/*
 * Request model carried two ways: Gson maps each field to the key in its SerializedName, and
 * Android's Parcelable support copies all seventeen strings through writeToParcel and the Parcel
 * constructor. Parcel data is matched by position, not by key, so those two methods must list the
 * fields in the same sequence, which differs from the declaration order here.
 */
package in.evrolor.fenlabex.movielist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestSubmitFenlabex implements Parcelable {
    /**
     * Every field carries Expose, so a Gson instance that skips fields without it still writes all
     * of them; a new field added without Expose would be dropped by such an instance.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("EntitySubType")
    @Expose
    private String entitySubType;
    @SerializedName("EntityUserType")
    @Expose
    private String entityUserType;
    @SerializedName("EventCode")
    @Expose
    private String eventCode;
    @SerializedName("InternalUserID")
    @Expose
    private String internalUserID;
    @SerializedName("Isd2h")
    @Expose
    private String isd2h;
    /**
     * Key casing is mixed, with "itzAccountNo" and "password" starting lowercase and the rest
     * capitalised; JSON key matching is case-sensitive, so each key must stay as spelled.
     */
    @SerializedName("itzAccountNo")
    @Expose
    private String itzAccountNo;
    @SerializedName("PGEntityID")
    @Expose
    private String pGEntityID;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("SwitchOffDate")
    @Expose
    private String switchOffDate;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel, and newArray builds typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<RequestSubmitFenlabex> CREATOR =
            new Creator<RequestSubmitFenlabex>() {
                @Override
                public RequestSubmitFenlabex createFromParcel(Parcel source) {
                    return new RequestSubmitFenlabex(source);
                }

                @Override
                public RequestSubmitFenlabex[] newArray(int size) {
                    return new RequestSubmitFenlabex[size];
                }
            };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; every field is a plain string.
        return 0;
    }

    /**
     * The no-argument constructor leaves every field null; callers fill it through the setters.
     */
    public RequestSubmitFenlabex() {
    }

    /**
     * Getters return whatever was last set or read from a parcel, which may be null.
     */
    public String getAmount() {
        return amount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public String getEntityUserType() {
        return entityUserType;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getInternalUserID() {
        return internalUserID;
    }

    public String getIsd2h() {
        return isd2h;
    }

    public String getItzAccountNo() {
        return itzAccountNo;
    }

    public String getPGEntityID() {
        return pGEntityID;
    }

    public String getPassword() {
        return password;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSMSID() {
        return sMSID;
    }

    public String getSource() {
        return source;
    }

    public String getSwitchOffDate() {
        return switchOffDate;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setCouponCode(final String couponCode) {
        this.couponCode = couponCode;
    }

    public void setDiscount(final String discount) {
        this.discount = discount;
    }

    public void setEntitySubType(final String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public void setEntityUserType(final String entityUserType) {
        this.entityUserType = entityUserType;
    }

    public void setEventCode(final String eventCode) {
        this.eventCode = eventCode;
    }

    public void setInternalUserID(final String internalUserID) {
        this.internalUserID = internalUserID;
    }

    public void setIsd2h(final String isd2h) {
        this.isd2h = isd2h;
    }

    public void setItzAccountNo(final String itzAccountNo) {
        this.itzAccountNo = itzAccountNo;
    }

    public void setPGEntityID(final String pGEntityID) {
        this.pGEntityID = pGEntityID;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public void setSMSID(final String sMSID) {
        this.sMSID = sMSID;
    }

    public void setSource(final String source) {
        this.source = source;
    }

    public void setSwitchOffDate(final String switchOffDate) {
        this.switchOffDate = switchOffDate;
    }

    public void setTransactionID(final String transactionID) {
        this.transactionID = transactionID;
    }

    public void setVCNo(final String vCNo) {
        this.vCNo = vCNo;
    }

    /**
     * Writes strings by position only, and the Parcel constructor reads them back in this exact
     * sequence. Moving one line, for example writing amount first, would make the reader store the
     * amount in sMSID and shift every later field. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so unset fields travel as null and come back as null.
        parcel.writeString(sMSID);
        parcel.writeString(vCNo);
        parcel.writeString(itzAccountNo);
        parcel.writeString(password);
        parcel.writeString(entityUserType);
        parcel.writeString(entitySubType);
        parcel.writeString(internalUserID);
        parcel.writeString(productCode);
        parcel.writeString(eventCode);
        parcel.writeString(amount);
        parcel.writeString(discount);
        parcel.writeString(couponCode);
        parcel.writeString(transactionID);
        parcel.writeString(pGEntityID);
        parcel.writeString(switchOffDate);
        parcel.writeString(isd2h);
        parcel.writeString(source);
    }

    /**
     * Reads must mirror writeToParcel line for line; a field added to one method but not the other
     * misaligns every field after it.
     */
    protected RequestSubmitFenlabex(Parcel parcel) {
        sMSID = parcel.readString();
        vCNo = parcel.readString();
        itzAccountNo = parcel.readString();
        password = parcel.readString();
        entityUserType = parcel.readString();
        entitySubType = parcel.readString();
        internalUserID = parcel.readString();
        productCode = parcel.readString();
        eventCode = parcel.readString();
        amount = parcel.readString();
        discount = parcel.readString();
        couponCode = parcel.readString();
        transactionID = parcel.readString();
        pGEntityID = parcel.readString();
        switchOffDate = parcel.readString();
        isd2h = parcel.readString();
        source = parcel.readString();
    }
}
