/*
 * Holds one locality returned for a pincode lookup, parsed from JSON and passed between Android
 * components by Java serialization or as a Parcelable. Only the id and name are renamed, from
 * LocalityId and LocalityName; every other field matches a JSON key spelled exactly like the
 * field. writeToParcel and the Parcel constructor move fields in the same fixed order, and
 * toString yields the locality name for display.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetLocalityByPinCodeResult implements Serializable, Parcelable {

    /**
     * These unannotated fields take their JSON key from the field name, capitals included, so
     * renaming Email to email would stop Gson filling it from a response keyed Email.
     */
    private String Name;
    private String DCCType;
    private String Address;
    private String Email;
    private String ItemCode;

    /**
     * The JSON LocalityId lands here, so getItemID returns the locality id; it stays 0 when the
     * key is missing.
     */
    @SerializedName("LocalityId")
    private int ItemID;

    @SerializedName("LocalityName")
    private String ItemName;
    private String IsODU;
    private int CityID;
    private int PinId;
    private String IsUniversal;
    private String IsFilled;
    /**
     * Held as a plain String, as are KittyBal and TaxPercent; none of them is parsed or validated
     * here.
     */
    private String insertDateTime;
    private String KittyBal;
    private String TaxPercent;

    public GetLocalityByPinCodeResult() {
    }

    public String getAddress() {
        return Address;
    }

    public int getCityID() {
        return CityID;
    }

    public String getDCCType() {
        return DCCType;
    }

    public String getEmail() {
        return Email;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public String getIsFilled() {
        return IsFilled;
    }

    public String getIsODU() {
        return IsODU;
    }

    public String getIsUniversal() {
        return IsUniversal;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public int getItemID() {
        return ItemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getKittyBal() {
        return KittyBal;
    }

    public String getName() {
        return Name;
    }

    public int getPinId() {
        return PinId;
    }

    public String getTaxPercent() {
        return TaxPercent;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setDCCType(String DCCType) {
        this.DCCType = DCCType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public void setIsFilled(String isFilled) {
        IsFilled = isFilled;
    }

    public void setIsODU(String isODU) {
        IsODU = isODU;
    }

    public void setIsUniversal(String isUniversal) {
        IsUniversal = isUniversal;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setKittyBal(String kittyBal) {
        KittyBal = kittyBal;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPinId(int pinId) {
        PinId = pinId;
    }

    public void setTaxPercent(String taxPercent) {
        TaxPercent = taxPercent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved, and the Parcel constructor must read each with the
        // matching type at the same position, or every later field is misread.
        dest.writeString(this.Name);
        dest.writeString(this.DCCType);
        dest.writeString(this.Address);
        dest.writeString(this.Email);
        dest.writeString(this.ItemCode);
        dest.writeInt(this.ItemID);
        dest.writeString(this.ItemName);
        dest.writeString(this.IsODU);
        dest.writeInt(this.CityID);
        dest.writeInt(this.PinId);
        dest.writeString(this.IsUniversal);
        dest.writeString(this.IsFilled);
        dest.writeString(this.insertDateTime);
        dest.writeString(this.KittyBal);
        dest.writeString(this.TaxPercent);
    }

    /**
     * Rebuilds the object in the order writeToParcel used, for CREATOR; strings written as null
     * come back as null.
     */
    protected GetLocalityByPinCodeResult(Parcel in) {
        this.Name = in.readString();
        this.DCCType = in.readString();
        this.Address = in.readString();
        this.Email = in.readString();
        this.ItemCode = in.readString();
        this.ItemID = in.readInt();
        this.ItemName = in.readString();
        this.IsODU = in.readString();
        this.CityID = in.readInt();
        this.PinId = in.readInt();
        this.IsUniversal = in.readString();
        this.IsFilled = in.readString();
        this.insertDateTime = in.readString();
        this.KittyBal = in.readString();
        this.TaxPercent = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when reading one of these objects, or an array
     * of them, from a Parcel.
     */
    public static final Creator<GetLocalityByPinCodeResult> CREATOR = new Creator<GetLocalityByPinCodeResult>() {
        @Override
        public GetLocalityByPinCodeResult createFromParcel(Parcel source) {
            return new GetLocalityByPinCodeResult(source);
        }

        @Override
        public GetLocalityByPinCodeResult[] newArray(int size) {
            return new GetLocalityByPinCodeResult[size];
        }
    };

    /**
     * Returns the locality name, so adapters that render items through toString, such as
     * ArrayAdapter, show it. The result is null if no name was parsed or set.
     */
    @Override
    public String toString() {
        return ItemName;
    }
}
