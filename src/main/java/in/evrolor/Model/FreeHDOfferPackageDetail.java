/*
 * Holds one package row of a free HD offer, with its identifiers, name, price, lock-in and
 * regional counts and several selection flags, all read and set through plain getters and setters
 * that do no checks. Every field starts at an empty string, zero or false, and the no-argument
 * constructor keeps those values. The object can be passed on in two ways: Java serialization
 * through Serializable, and Android parceling. For parceling, writeToParcel and the protected
 * Parcel constructor must handle the same fields in the same order, and CREATOR rebuilds
 * instances.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both interfaces are implemented, and every field is a primitive or a String, so default Java
 * serialization covers the whole object with no extra code.
 */
public class FreeHDOfferPackageDetail implements Serializable,Parcelable {

    /**
     * String fields start as empty strings rather than null, so reading a fresh object never gives
     * null; a setter or a parcel can still store null.
     */
    private String offerPackageName ="";
    private int swPackageCodeZT = 0;
    private int offerPackageDetailId = 0;
    private int addtnalRegPackCount = 0;
    private int conaxPackageId = 0;
    private int lockinDays =0;
    private String packageType ="";
    /**
     * price has no initializer, so a fresh object holds 0.0, as Java gives every unset double
     * field.
     */
    private double price;
    private boolean isAlaCarteExists= false;
    private String alaCarteColor="";
    private boolean status = false;
    private boolean isChecked = false;
    /**
     * selected and isCheckedForTamil have no initializer and so start false, like the flags that
     * are set explicitly.
     */
    private boolean selected;
    private String printAlaCarteName="";
    private boolean isToBeSelected = false;
    private boolean isMandatory = false;
    private boolean isCheckedForTamil ;
    private String alaCarteType = "";
    private int cfCountDays =0;
    private String DisplayText= "";
    private String zingRegionalLabel= "";
    /**
     * These is-prefixed fields, and isInLockin below, are ints rather than booleans; they are
     * parceled with writeInt, so any int value, not just 0 or 1, survives a round trip.
     */
    private int isHD = 0;
    private int isSectionHeader = 0;
    private int regionalCount= 0;
    private int isMinimumHDRegionalCount= 0;
    private int isAutoSelected= 0;
    private int isMandatoryFlag= 0;
    /**
     * alacartePriceWithoutTax is separate from price; nothing here derives one from the other, so
     * each must be set on its own.
     */
    private double alacartePriceWithoutTax= 0;
    private String alaCartePackageNameWithoutTax= "";
    private int isInLockin=0;

    public int getAddtnalRegPackCount() {
        return addtnalRegPackCount;
    }

    public void setAddtnalRegPackCount(int addtnalRegPackCount) {
        this.addtnalRegPackCount = addtnalRegPackCount;
    }

    public String getAlaCarteColor() {
        return alaCarteColor;
    }

    public void setAlaCarteColor(String alaCarteColor) {
        this.alaCarteColor = alaCarteColor;
    }

    public String getAlaCartePackageNameWithoutTax() {
        return alaCartePackageNameWithoutTax;
    }

    public void setAlaCartePackageNameWithoutTax(String alaCartePackageNameWithoutTax) {
        this.alaCartePackageNameWithoutTax = alaCartePackageNameWithoutTax;
    }

    public String getAlaCarteType() {
        return alaCarteType;
    }

    public void setAlaCarteType(String alaCarteType) {
        this.alaCarteType = alaCarteType;
    }

    public double getAlacartePriceWithoutTax() {
        return alacartePriceWithoutTax;
    }

    public void setAlacartePriceWithoutTax(double alacartePriceWithoutTax) {
        this.alacartePriceWithoutTax = alacartePriceWithoutTax;
    }

    public int getCfCountDays() {
        return cfCountDays;
    }

    public void setCfCountDays(int cfCountDays) {
        this.cfCountDays = cfCountDays;
    }

    public int getConaxPackageId() {
        return conaxPackageId;
    }

    public void setConaxPackageId(int conaxPackageId) {
        this.conaxPackageId = conaxPackageId;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String displayText) {
        DisplayText = displayText;
    }

    public boolean isAlaCarteExists() {
        return isAlaCarteExists;
    }

    public void setAlaCarteExists(boolean alaCarteExists) {
        isAlaCarteExists = alaCarteExists;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCheckedForTamil() {
        return isCheckedForTamil;
    }

    public void setCheckedForTamil(boolean checkedForTamil) {
        isCheckedForTamil = checkedForTamil;
    }

    public int getIsAutoSelected() {
        return isAutoSelected;
    }

    public void setIsAutoSelected(int isAutoSelected) {
        this.isAutoSelected = isAutoSelected;
    }

    public int getIsHD() {
        return isHD;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public int getIsInLockin() {
        return isInLockin;
    }

    public void setIsInLockin(int isInLockin) {
        this.isInLockin = isInLockin;
    }

    public int getIsMandatoryFlag() {
        return isMandatoryFlag;
    }

    public void setIsMandatoryFlag(int isMandatoryFlag) {
        this.isMandatoryFlag = isMandatoryFlag;
    }

    public int getIsMinimumHDRegionalCount() {
        return isMinimumHDRegionalCount;
    }

    public void setIsMinimumHDRegionalCount(int isMinimumHDRegionalCount) {
        this.isMinimumHDRegionalCount = isMinimumHDRegionalCount;
    }

    public int getIsSectionHeader() {
        return isSectionHeader;
    }

    public void setIsSectionHeader(int isSectionHeader) {
        this.isSectionHeader = isSectionHeader;
    }

    public int getLockinDays() {
        return lockinDays;
    }

    public void setLockinDays(int lockinDays) {
        this.lockinDays = lockinDays;
    }

    /**
     * Leaves every field at its declared initializer.
     */
    public FreeHDOfferPackageDetail() {
    }

    public int getOfferPackageDetailId() {
        return offerPackageDetailId;
    }

    public void setOfferPackageDetailId(int offerPackageDetailId) {
        this.offerPackageDetailId = offerPackageDetailId;
    }

    public String getOfferPackageName() {
        return offerPackageName;
    }

    public void setOfferPackageName(String offerPackageName) {
        this.offerPackageName = offerPackageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPrintAlaCarteName() {
        return printAlaCarteName;
    }

    public void setPrintAlaCarteName(String printAlaCarteName) {
        this.printAlaCarteName = printAlaCarteName;
    }

    public int getRegionalCount() {
        return regionalCount;
    }

    public void setRegionalCount(int regionalCount) {
        this.regionalCount = regionalCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSwPackageCodeZT() {
        return swPackageCodeZT;
    }

    public void setSwPackageCodeZT(int swPackageCodeZT) {
        this.swPackageCodeZT = swPackageCodeZT;
    }

    public boolean isToBeSelected() {
        return isToBeSelected;
    }

    public void setToBeSelected(boolean toBeSelected) {
        isToBeSelected = toBeSelected;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public String getZingRegionalLabel() {
        return zingRegionalLabel;
    }

    public void setZingRegionalLabel(String zingRegionalLabel) {
        this.zingRegionalLabel = zingRegionalLabel;
    }

    /**
     * Returns only the package name, so string concatenation or any display that calls toString
     * shows that name; it returns null if setOfferPackageName was given null.
     */
    @Override
    public String toString() {
        return offerPackageName;
    }

    /**
     * Returns 0 because the parceled fields hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 30 fields. The protected Parcel constructor reads them back by position, so any field
     * added, removed or reordered here must change there at the same position, or every later
     * value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.offerPackageDetailId);
        dest.writeInt(this.swPackageCodeZT);
        dest.writeInt(this.conaxPackageId);
        dest.writeInt(this.lockinDays);
        dest.writeInt(this.addtnalRegPackCount);
        // writeString accepts null, so a null name set through a setter is written and read back
        // as null.
        dest.writeString(this.offerPackageName);
        dest.writeString(this.packageType);
        dest.writeString(this.printAlaCarteName);
        dest.writeString(this.alaCarteColor);
        dest.writeDouble(this.price);
        dest.writeByte(this.isAlaCarteExists ? (byte) 1 : (byte) 0);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isToBeSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMandatory ? (byte) 1 : (byte) 0);
        // isCheckedForTamil ends a run of six boolean bytes; the reader expects exactly this run
        // before alaCarteType.
        dest.writeByte(this.isCheckedForTamil ? (byte) 1 : (byte) 0);
        dest.writeString(this.alaCarteType);
        dest.writeInt(this.cfCountDays);
        dest.writeString(this.DisplayText);
        dest.writeString(this.zingRegionalLabel);
        dest.writeInt(this.isHD);
        dest.writeInt(this.isSectionHeader);
        dest.writeInt(this.regionalCount);
        dest.writeInt(this.isMinimumHDRegionalCount);
        dest.writeInt(this.isAutoSelected);
        dest.writeInt(this.isMandatoryFlag);
        dest.writeDouble(this.alacartePriceWithoutTax);
        dest.writeString(this.alaCartePackageNameWithoutTax);
        // isInLockin is the final value; new fields are safest appended after it in both methods.
        dest.writeInt(this.isInLockin);


    }

    /**
     * Rebuilds an object from a parcel produced by writeToParcel, reading in the identical order.
     * It is protected, so creation from outside the package or subclasses goes through CREATOR.
     */
    protected FreeHDOfferPackageDetail(Parcel in) {
        // Any nonzero byte reads as true, matching the 1/0 encoding on the write side.
        this.selected = in.readByte() != 0;
        this.offerPackageDetailId = in.readInt();
        this.swPackageCodeZT = in.readInt();
        this.conaxPackageId = in.readInt();
        this.lockinDays = in.readInt();
        this.addtnalRegPackCount = in.readInt();
        // Strings are taken as read, so the empty-string defaults do not apply here and null
        // values stay null.
        this.offerPackageName = in.readString();
        this.packageType = in.readString();
        this.printAlaCarteName = in.readString();
        this.alaCarteColor = in.readString();
        this.price = in.readDouble();
        this.isAlaCarteExists = in.readByte() != 0;
        this.status = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.isToBeSelected = in.readByte() != 0;
        this.isMandatory = in.readByte() != 0;
        this.isCheckedForTamil = in.readByte() != 0;
        this.alaCarteType = in.readString();
        this.cfCountDays = in.readInt();
        this.DisplayText = in.readString();
        this.zingRegionalLabel = in.readString();
        this.isHD = in.readInt();
        this.isSectionHeader = in.readInt();
        this.regionalCount = in.readInt();
        this.isMinimumHDRegionalCount = in.readInt();
        this.isAutoSelected = in.readInt();
        this.isMandatoryFlag = in.readInt();
        this.alacartePriceWithoutTax = in.readDouble();
        this.alaCartePackageNameWithoutTax = in.readString();
        this.isInLockin = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<FreeHDOfferPackageDetail> CREATOR = new Creator<FreeHDOfferPackageDetail>() {
        @Override
        public FreeHDOfferPackageDetail createFromParcel(Parcel source) {
            return new FreeHDOfferPackageDetail(source);
        }

        // Gives a typed array of the requested size with every slot null, for code that unparcels
        // arrays of this class.
        @Override
        public FreeHDOfferPackageDetail[] newArray(int size) {
            return new FreeHDOfferPackageDetail[size];
        }
    };
}
