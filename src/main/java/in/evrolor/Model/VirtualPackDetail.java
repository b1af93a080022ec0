/*
 * Describes one add-on line inside a virtual pack: ids, a package code, type and name, the
 * selected and associated prices, a minimum offer count with its message and flag, and a price
 * without tax. The object can be passed either by Java serialization or as a Parcelable. The
 * parcel writes and reads all twelve fields in one matching order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implementing both interfaces lets the same object go into an Intent as Serializable or as
 * Parcelable. Only the Parcelable path uses the hand-written field order below.
 */
public class VirtualPackDetail implements Serializable, Parcelable {
    private int virtualPackDetailID;
    private int virtualPackID;
    private int packageCode;
    private String type;
    private String addOnName;
    private double selectedAddOnPrice;
    private int associatedPkgID;
    private double associatedPkgPrice;
    private int minimumOfferMAPCount;
    private String mAPOfferMessage;
    private int isMAPMessage;
    private double asscAlacartePriceWithoutTax;
    /**
     * Sets every field explicitly, with "" for text and 0 for numbers, so getters on a new
     * instance never return a null String.
     */
    public VirtualPackDetail() {
        virtualPackDetailID=0;
        virtualPackID=0;
        packageCode=0;
        type="";
        addOnName="";
        selectedAddOnPrice=0.0;
        associatedPkgID=0;
        associatedPkgPrice=0.0;
        minimumOfferMAPCount=0;
        mAPOfferMessage="";
        isMAPMessage=0;
        asscAlacartePriceWithoutTax=0.0;

    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getVirtualPackDetailID() {
        return virtualPackDetailID;
    }

    public int getVirtualPackID() {
        return virtualPackID;
    }

    public int getPackageCode() {
        return packageCode;
    }

    public String getType() {
        return type;
    }

    public String getAddOnName() {
        return addOnName;
    }

    public double getSelectedAddOnPrice() {
        return selectedAddOnPrice;
    }

    public int getAssociatedPkgID() {
        return associatedPkgID;
    }

    public double getAssociatedPkgPrice() {
        return associatedPkgPrice;
    }

    public int getMinimumOfferMAPCount() {
        return minimumOfferMAPCount;
    }

    public String getmAPOfferMessage() {
        return mAPOfferMessage;
    }

    public int getIsMAPMessage() {
        return isMAPMessage;
    }

    public double getAsscAlacartePriceWithoutTax() {
        return asscAlacartePriceWithoutTax;
    }

    public void setVirtualPackDetailID(int virtualPackDetailID) {
        this.virtualPackDetailID = virtualPackDetailID;
    }

    public void setVirtualPackID(int virtualPackID) {
        this.virtualPackID = virtualPackID;
    }

    public void setPackageCode(int packageCode) {
        this.packageCode = packageCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddOnName(String addOnName) {
        this.addOnName = addOnName;
    }

    public void setSelectedAddOnPrice(double selectedAddOnPrice) {
        this.selectedAddOnPrice = selectedAddOnPrice;
    }

    public void setAssociatedPkgID(int associatedPkgID) {
        this.associatedPkgID = associatedPkgID;
    }

    public void setAssociatedPkgPrice(double associatedPkgPrice) {
        this.associatedPkgPrice = associatedPkgPrice;
    }

    public void setMinimumOfferMAPCount(int minimumOfferMAPCount) {
        this.minimumOfferMAPCount = minimumOfferMAPCount;
    }

    public void setmAPOfferMessage(String mAPOfferMessage) {
        this.mAPOfferMessage = mAPOfferMessage;
    }

    public void setIsMAPMessage(int isMAPMessage) {
        this.isMAPMessage = isMAPMessage;
    }

    public void setAsscAlacartePriceWithoutTax(double asscAlacartePriceWithoutTax) {
        this.asscAlacartePriceWithoutTax = asscAlacartePriceWithoutTax;
    }

    /**
     * Fields are written in this order: three ints, two strings, a double, an int, a double, an
     * int, a string, an int, a double. Reading an int where a double was written would corrupt
     * every later field, so the Parcel constructor must keep the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(virtualPackDetailID);
        dest.writeInt(virtualPackID);
        dest.writeInt(packageCode);
        dest.writeString(type);
        dest.writeString(addOnName);
        dest.writeDouble(selectedAddOnPrice);
        dest.writeInt(associatedPkgID);
        dest.writeDouble(associatedPkgPrice);
        dest.writeInt(minimumOfferMAPCount);
        dest.writeString(mAPOfferMessage);
        dest.writeInt(isMAPMessage);
        dest.writeDouble(asscAlacartePriceWithoutTax);
    }

    /**
     * Android looks up this static field by name to turn a Parcel back into this type. newArray
     * only allocates an array of the given size with null slots.
     */
    public static final Creator<VirtualPackDetail> CREATOR = new Creator<VirtualPackDetail>() {
        @Override
        public VirtualPackDetail createFromParcel(Parcel in) {
            return new VirtualPackDetail(in);
        }

        @Override
        public VirtualPackDetail[] newArray(int size) {
            return new VirtualPackDetail[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field. It does not call the no-argument constructor, so any
     * string written as null comes back as null rather than "".
     */
    protected VirtualPackDetail(Parcel in) {
        virtualPackDetailID = in.readInt();
        virtualPackID = in.readInt();
        packageCode = in.readInt();
        type = in.readString();
        addOnName = in.readString();
        selectedAddOnPrice = in.readDouble();
        associatedPkgID = in.readInt();
        associatedPkgPrice = in.readDouble();
        minimumOfferMAPCount = in.readInt();
        mAPOfferMessage = in.readString();
        isMAPMessage = in.readInt();
        asscAlacartePriceWithoutTax = in.readDouble();
    }
}
