package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Scheme and pack row with its own error code and message, passed between Android components as a
 * Parcelable.
 */
public class SchemeList implements Parcelable {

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
    @a_2
    @c_2("SchemeID")
    private int schemeID;
    @a_2
    @c_2("SchemeName")
    private String schemeName;
    @a_2
    @c_2("SchemePrice")
    private String schemePrice;
    @a_2
    @c_2("SchemeMessage")
    private String schemeMessage;
    @a_2
    @c_2("PackName")
    private String packName;
    /**
     * Pack prices are whole ints while schemePrice is text, so comparing them needs parsing first.
     */
    @a_2
    @c_2("PackPriceWithTax")
    private int packPriceWithTax;
    @a_2
    @c_2("PackPriceWithoutTax")
    private int packPriceWithoutTax;
    @a_2
    @c_2("PkgType")
    private String pkgType;
    @a_2
    @c_2("UpgradeDowngrade")
    private String upgradeDowngrade;
    @a_2
    @c_2("ZoneID")
    private int zoneID;
    @a_2
    @c_2("ZoneName")
    private String zoneName;
    /**
     * The error code and message travel on every row alongside the scheme data.
     */
    @a_2
    @c_2("ErrorCode")
    private int errorCode;
    @a_2
    @c_2("ErrorMsg")
    private String errorMsg;

    public SchemeList() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, four strings, two ints,
     * two strings, int, string, int, string. Changing one side without the other shifts every
     * later read onto the wrong field.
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
        // Lists every field, including the error ones; a null string prints as "null".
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is what the Parcel constructor relies on. A new field must be appended here and
     * read at the same point there.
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
