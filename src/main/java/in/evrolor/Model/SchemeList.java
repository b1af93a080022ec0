/*
 * Holds one scheme or pack entry read from JSON and lets it move between Android components as a
 * Parcel. Gson fills the fields by the JSON keys named in the annotations. The Parcel constructor
 * and writeToParcel copy the same thirteen fields in one fixed order, so a Parcel written by one
 * instance rebuilds the same values in another. Each entry also carries an error code and message
 * alongside its data, and the getters and setters read and replace fields with no checks or
 * conversion.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeList implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to size
     * arrays of this type; newArray leaves every slot null.
     */
    public static final Creator<SchemeList> CREATOR = new Creator<SchemeList>() {
        @Override
        public SchemeList createFromParcel(Parcel in) {
            return new SchemeList(in);
        }

        @Override
        public SchemeList[] newArray(int size) {
            return new SchemeList[size];
        }
    };
    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    @Expose
    @SerializedName("SchemeName")
    private String schemeName;
    /**
     * The scheme price is kept as text, while the two pack prices below are ints, so those two
     * keys must hold whole numbers in the JSON for Gson to parse them.
     */
    @Expose
    @SerializedName("SchemePrice")
    private String schemePrice;
    @Expose
    @SerializedName("SchemeMessage")
    private String schemeMessage;
    @Expose
    @SerializedName("PackName")
    private String packName;
    @Expose
    @SerializedName("PackPriceWithTax")
    private int packPriceWithTax;
    @Expose
    @SerializedName("PackPriceWithoutTax")
    private int packPriceWithoutTax;
    @Expose
    @SerializedName("PkgType")
    private String pkgType;
    @Expose
    @SerializedName("UpgradeDowngrade")
    private String upgradeDowngrade;
    @Expose
    @SerializedName("ZoneID")
    private int zoneID;
    @Expose
    @SerializedName("ZoneName")
    private String zoneName;
    @Expose
    @SerializedName("ErrorCode")
    private int errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    /**
     * Gson builds instances through this empty constructor, so every int starts at 0 and every
     * string at null until a JSON key or setter fills it.
     */
    public SchemeList() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, four strings, two ints, two strings,
     * int, string, int, string. A Parcel carries no field names, so a change to one method must be
     * mirrored in the other or values shift into the wrong fields.
     */
    protected SchemeList(Parcel in) {
        schemeID = in.readInt();
        schemeName = in.readString();
        schemePrice = in.readString();
        schemeMessage = in.readString();
        packName = in.readString();
        packPriceWithTax = in.readInt();
        packPriceWithoutTax = in.readInt();
        pkgType = in.readString();
        upgradeDowngrade = in.readString();
        zoneID = in.readInt();
        zoneName = in.readString();
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getPackName() {
        return packName;
    }

    public int getPackPriceWithTax() {
        return packPriceWithTax;
    }

    public int getPackPriceWithoutTax() {
        return packPriceWithoutTax;
    }

    public String getPkgType() {
        return pkgType;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSchemeMessage() {
        return schemeMessage;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSchemePrice() {
        return schemePrice;
    }

    public String getUpgradeDowngrade() {
        return upgradeDowngrade;
    }

    public int getZoneID() {
        return zoneID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPackPriceWithTax(int packPriceWithTax) {
        this.packPriceWithTax = packPriceWithTax;
    }

    public void setPackPriceWithoutTax(int packPriceWithoutTax) {
        this.packPriceWithoutTax = packPriceWithoutTax;
    }

    public void setPkgType(String pkgType) {
        this.pkgType = pkgType;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeMessage(String schemeMessage) {
        this.schemeMessage = schemeMessage;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSchemePrice(String schemePrice) {
        this.schemePrice = schemePrice;
    }

    public void setUpgradeDowngrade(String upgradeDowngrade) {
        this.upgradeDowngrade = upgradeDowngrade;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null one prints as 'null', for example
        // schemeName='null', while ints print bare.
        return "SchemeList{" +
                "schemeID=" + schemeID +
                ", schemeName='" + schemeName + '\'' +
                ", schemePrice='" + schemePrice + '\'' +
                ", schemeMessage='" + schemeMessage + '\'' +
                ", packName='" + packName + '\'' +
                ", packPriceWithTax=" + packPriceWithTax +
                ", packPriceWithoutTax=" + packPriceWithoutTax +
                ", pkgType='" + pkgType + '\'' +
                ", upgradeDowngrade='" + upgradeDowngrade + '\'' +
                ", zoneID=" + zoneID +
                ", zoneName='" + zoneName + '\'' +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, and flags is not consulted. Null strings
     * survive the round trip because writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(schemeID);
        dest.writeString(schemeName);
        dest.writeString(schemePrice);
        dest.writeString(schemeMessage);
        dest.writeString(packName);
        dest.writeInt(packPriceWithTax);
        dest.writeInt(packPriceWithoutTax);
        dest.writeString(pkgType);
        dest.writeString(upgradeDowngrade);
        dest.writeInt(zoneID);
        dest.writeString(zoneName);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }
}
