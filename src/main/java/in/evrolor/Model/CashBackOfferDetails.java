/*
 * Carries one subscriber record of eight values and can be passed between Android components as a
 * Parcelable. The no-argument constructor sets every field to empty or zero, and setters fill it
 * in. writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CashBackOfferDetails implements Parcelable{
    private String vCNumber;
    private int sMSID;
    private String subscriberName;
    private String subscriberMobileNo;
    private int pincode;
    /**
     * Written with writeDouble, so the parcel keeps its exact value.
     */
    private double pkgAmount;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String last_FTA_Date;
    private int bounsPoint;


    /**
     * Every string starts at "" and every number at 0, so getters return null only after a setter
     * or a parcel stores one.
     */
    public CashBackOfferDetails() {
        this.vCNumber = "";
        this.sMSID = 0;
        this.subscriberName = "";
        this.subscriberMobileNo = "";
        this.pincode = 0;
        this.pkgAmount = 0;
        this.last_FTA_Date = "";
        this.bounsPoint = 0;
    }

    public int getBounsPoint() {
        return bounsPoint;
    }

    public String getLast_FTA_Date() {
        return last_FTA_Date;
    }

    public int getPincode() {
        return pincode;
    }

    public double getPkgAmount() {
        return pkgAmount;
    }

    public String getSubscriberMobileNo() {
        return subscriberMobileNo;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public int getsMSID() {
        return sMSID;
    }

    public String getvCNumber() {
        return vCNumber;
    }

    public void setBounsPoint(int bounsPoint) {
        this.bounsPoint = bounsPoint;
    }

    public void setLast_FTA_Date(String last_FTA_Date) {
        this.last_FTA_Date = last_FTA_Date;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setPkgAmount(double pkgAmount) {
        this.pkgAmount = pkgAmount;
    }

    public void setSubscriberMobileNo(String subscriberMobileNo) {
        this.subscriberMobileNo = subscriberMobileNo;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public void setsMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setvCNumber(String vCNumber) {
        this.vCNumber = vCNumber;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the contract with the Parcel constructor; a field added here must be added
        // at the same position there.
        dest.writeString(this.vCNumber);
        dest.writeInt(this.sMSID);
        dest.writeString(this.subscriberName);
        dest.writeString(this.subscriberMobileNo);
        dest.writeInt(this.pincode);
        dest.writeDouble(this.pkgAmount);
        dest.writeString(this.last_FTA_Date);
        dest.writeInt(this.bounsPoint);
    }

    /**
     * Reads in the same order writeToParcel wrote, and a string written as null reads back as
     * null.
     */
    protected CashBackOfferDetails(Parcel in) {
        this.vCNumber = in.readString();
        this.sMSID = in.readInt();
        this.subscriberName = in.readString();
        this.subscriberMobileNo = in.readString();
        this.pincode = in.readInt();
        this.pkgAmount = in.readDouble();
        this.last_FTA_Date = in.readString();
        this.bounsPoint = in.readInt();
    }

    /**
     * Android finds this static field by name; newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<CashBackOfferDetails> CREATOR = new Creator<CashBackOfferDetails>()
    {
        @Override
        public CashBackOfferDetails createFromParcel(Parcel source) {
            return new CashBackOfferDetails(source);
        }

        @Override
        public CashBackOfferDetails[] newArray(int size) {
            return new CashBackOfferDetails[size];
        }
    };
}
