/*
 * Describes one selectable item, with a code, name, contact details, tax rate and balance values,
 * filled from JSON by Gson and passed between components through a Parcel. Only some fields carry
 * @SerializedName; under Gson's default naming, the rest are matched by their field names.
 * toString returns the item name. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonItem implements Parcelable {

    /**
     * Most string fields default to the empty string, but isODU has no initializer and starts as
     * null, so callers of isODU() can get null.
     */
    private String itemCode = "";
    /**
     * Gson fills itemName from the JSON key "ItemName"; without this annotation the key would have
     * to be "itemName".
     */
    @SerializedName("ItemName")
    private String itemName = "";
    private String name = "";
    private String dccType = "";
    private String address = "";
    private String email = "";
    private String isODU;
    private String userType = "";
    private int pinId;
    /**
     * No annotation, so under default naming Gson fills this only from a key named "itemID"; the
     * JSON key "ItemID" goes to hardwareSchemeId below instead.
     */
    private int itemID;

    @SerializedName("IsUniversal")
    private int isUniversal;

    //Kitty balance value
    @SerializedName("KittyBal")
    private String kittyBal = "";
    private double taxPercent = 0.0;

    //Exclude Kitty balance validation
    @SerializedName("ExcludeKittyValidate")
    private int excludeKittyValidate = 0;
    //Hardware ID
    @SerializedName("ItemID")
    private int hardwareSchemeId= 0;

    public CommonItem() {

    }


    public String getAddress() {
        return address;
    }

    public String getDccType() {
        return dccType;
    }

    public String getEmail() {
        return email;
    }

    public int getExcludeKittyValidate() {
        return excludeKittyValidate;
    }

    public int getHardwareSchemeId() {
        return hardwareSchemeId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getKittyBal() {
        return kittyBal;
    }

    public String getName() {
        return name;
    }

    public int getPinId() {
        return pinId;
    }

    public double getTaxPercent() {
        return taxPercent;
    }


    public String getUserType() {
        return userType;
    }

    /**
     * Returns the raw string as stored, not a boolean, despite the is prefix.
     */
    public String isODU() {
        return isODU;
    }

    public boolean isUniversal() {
        // Only the value 1 counts as true; 0, 2 or any other value gives false.
        return isUniversal == 1;
    }

    public void setUniversal(boolean universal) {
        // Writes only 1 or 0, so setUniversal followed by isUniversal always gives back the same
        // boolean.
        isUniversal = universal ? 1 : 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDccType(String dccType) {
        this.dccType = dccType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExcludeKittyValidate(int excludeKittyValidate) {
        this.excludeKittyValidate = excludeKittyValidate;
    }

    public void setHardwareSchemeId(int hardwareSchemeId) {
        this.hardwareSchemeId = hardwareSchemeId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setKittyBal(String kittyBal) {
        this.kittyBal = kittyBal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setODU(String ODU) {
        isODU = ODU;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public void setTaxPercent(double taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Text display of the object shows just the item name; this returns null if setItemName
        // was given null.
        return itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (seven strings, three ints, userType and kittyBal, a double, two ints)
        // differs from the field declaration order, and the constructor below depends on this
        // exact order.
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeString(this.name);
        dest.writeString(this.dccType);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.isODU);
        dest.writeInt(this.pinId);
        dest.writeInt(this.itemID);
        // Written as the raw int, so a value other than 0 or 1 survives the round trip unchanged.
        dest.writeInt(this.isUniversal);
        dest.writeString(this.userType);
        dest.writeString(this.kittyBal);
        dest.writeDouble(this.taxPercent);
        dest.writeInt(this.excludeKittyValidate);
        dest.writeInt(this.hardwareSchemeId);
    }

    //Parcelable
    protected CommonItem(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them; userType is read right after
        // isUniversal, not in declaration order.
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.name = in.readString();
        this.dccType = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.isODU = in.readString();
        this.pinId = in.readInt();
        this.itemID = in.readInt();
        this.isUniversal = in.readInt();
        this.userType = in.readString();
        this.kittyBal = in.readString();
        this.taxPercent = in.readDouble();
        this.excludeKittyValidate = in.readInt();
        this.hardwareSchemeId = in.readInt();
    }

    /**
     * The platform finds this static field by name; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<CommonItem> CREATOR = new Creator<CommonItem>() {
        @Override
        public CommonItem createFromParcel(Parcel source) {
            return new CommonItem(source);
        }

        @Override
        public CommonItem[] newArray(int size) {
            return new CommonItem[size];
        }
    };
}
