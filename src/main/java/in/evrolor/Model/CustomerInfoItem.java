/*
 * Holds one customer connection record as mutable fields with getters and setters, and moves it
 * between Android components either through Java serialization or as a Parcelable. For the parcel
 * path, writeToParcel writes every field in a fixed sequence and the protected Parcel constructor
 * reads them back in that same sequence, with CREATOR calling that constructor. The two public
 * constructors each fill only a subset of fields, and the remaining fields keep their declaration
 * defaults. Two getters, getOnBehalfId and getOnBehalfType, replace missing values on read and
 * store the replacement back into the field.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Every field is non-transient and of a serializable type, so the Serializable path carries the
 * same data as the parcel path without any custom code.
 */
public class CustomerInfoItem implements Serializable,Parcelable {
    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * class, so it must keep that exact name and modifiers.
     */
    public static final Creator<CustomerInfoItem> CREATOR = new Creator<CustomerInfoItem>() {
        @Override
        public CustomerInfoItem createFromParcel(Parcel in) {
            return new CustomerInfoItem(in);
        }

        @Override
        public CustomerInfoItem[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, which Parcel uses when
            // reading typed arrays of this class.
            return new CustomerInfoItem[size];
        }
    };
    /**
     * These initializers are what any constructor leaves in place; for example, the ten-argument
     * constructor leaves custName as "" and promoterID as 0.
     */
    private int connectionType = 0;
    private int parentOfferPackID = 0;
    private int promoterID = 0;
    private String installationType = "";
    private String boxType = "";

    private String parentType = "";
    private String parentNo = "";

    private String itemNoValue = "";
    private String voucherPinCode = "";
    private String stbNo = "";
    private String spokenWith = "";
    private String custName = "";
    private String houseNo = "";
    private String mobileNo = "";
    private String altMNo = "";
    private String officeNo = "";
    private String locality = "";
    private String pinCode = "";
    /**
     * isODU is a String flag defaulting to "0" and is kept separately from the boolean
     * isODUAvailable; nothing here keeps the two in step.
     */
    private String isODU="0";

    private int localityId = 0;
    private String parentHWType = "";
    private int excludeKittyValidate = 0;
    private int hardwareSchemeId = 0;
    private String landmark = "";
    private int IsParentHD = 0;
    private boolean isODUAvailable = false;

    /**
     * These two fields have no initializer, so they start as false and 0; neither public
     * constructor sets them, only their setters or the Parcel constructor.
     */
    private boolean ISInstlByCustAvlbl;
    private int ISInstlByCustAmount;
    /**
     * The default "0" matches the value getOnBehalfId falls back to for null or blank input.
     */
    private String onBehalfId = "0";
    private String onBehalfType = "";
    private boolean isWhatsAppConsent = false;
    private String languageName = "";

    /**
     * Sets ten fields; installationType comes after stbNo in this signature, so positional callers
     * must follow the parameter list and not the field order.
     */
    public CustomerInfoItem(int connectionType, String boxType, String parentType, String parentNo, String itemNoValue, String voucherPinCode, String stbNo, String installationType, String isODU, int hardwareSchemeId) {
        this.connectionType = connectionType;
        this.boxType = boxType;
        this.parentType = parentType;
        this.parentNo = parentNo;
        this.itemNoValue = itemNoValue;
        this.voucherPinCode = voucherPinCode;
        this.stbNo = stbNo;
        this.installationType = installationType;
        this.isODU = isODU;
        this.hardwareSchemeId = hardwareSchemeId;
    }

    /**
     * Takes 23 arguments in an order unlike the field order (parentOfferPackID is eighth, pinCode
     * comes before locality); it leaves excludeKittyValidate, hardwareSchemeId, isODUAvailable,
     * the two ISInstlByCust fields, onBehalfId, onBehalfType, isWhatsAppConsent and languageName
     * at their defaults.
     */
    public CustomerInfoItem(int connectionType, String boxType, String parentType, String parentNo, String itemNoValue, String voucherPinCode, String stbNo, int parentOfferPackID, String installationType, String spokenWith, String custName, String houseNo, String mobileNo, String pinCode, String locality, String isODU, int promoterID, String altMNo, String officeNo, int localityId, String parentHWType, String landmark, int IsParentHD) {
        this.connectionType = connectionType;
        this.parentOfferPackID = parentOfferPackID;
        this.installationType = installationType;
        this.boxType = boxType;
        this.parentType = parentType;
        this.parentNo = parentNo;
        this.itemNoValue = itemNoValue;
        this.voucherPinCode = voucherPinCode;
        this.stbNo = stbNo;
        this.spokenWith = spokenWith;
        this.custName = custName;
        this.houseNo = houseNo;
        this.mobileNo = mobileNo;
        this.altMNo = altMNo;
        this.officeNo = officeNo;
        this.locality = locality;
        this.pinCode = pinCode;
        this.isODU = isODU;
        this.promoterID = promoterID;
        this.localityId = localityId;
        this.parentHWType = parentHWType;
        this.landmark = landmark;
        this.IsParentHD = IsParentHD;
    }

    /**
     * Must read in exactly the order writeToParcel writes; if a field is added, removed or moved
     * in one method without the same change in the other, every later value lands in the wrong
     * field or the wrong type is read.
     */
    protected CustomerInfoItem(Parcel in) {
        connectionType = in.readInt();
        parentOfferPackID = in.readInt();
        promoterID = in.readInt();
        // A null written with writeString comes back as null here, so the "" field defaults are
        // not restored for strings that were null when parceled.
        installationType = in.readString();
        boxType = in.readString();
        parentType = in.readString();
        parentNo = in.readString();
        itemNoValue = in.readString();
        voucherPinCode = in.readString();
        stbNo = in.readString();
        spokenWith = in.readString();
        custName = in.readString();
        houseNo = in.readString();
        mobileNo = in.readString();
        altMNo = in.readString();
        officeNo = in.readString();
        locality = in.readString();
        pinCode = in.readString();
        isODU = in.readString();
        localityId = in.readInt();
        parentHWType = in.readString();
        excludeKittyValidate = in.readInt();
        hardwareSchemeId = in.readInt();
        landmark = in.readString();
        IsParentHD = in.readInt();
        // Booleans travel as single bytes; any nonzero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        isODUAvailable = in.readByte() != 0;
        ISInstlByCustAvlbl = in.readByte() != 0;
        ISInstlByCustAmount = in.readInt();
        onBehalfId = in.readString();
        onBehalfType = in.readString();
        isWhatsAppConsent = in.readByte() != 0;
        languageName = in.readString();
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getAltMNo() {
        return altMNo;
    }

    public void setAltMNo(String altMNo) {
        this.altMNo = altMNo;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getExcludeKittyValidate() {
        return excludeKittyValidate;
    }

    public void setExcludeKittyValidate(int excludeKittyValidate) {
        this.excludeKittyValidate = excludeKittyValidate;
    }

    public int getHardwareSchemeId() {
        return hardwareSchemeId;
    }

    public void setHardwareSchemeId(int hardwareSchemeId) {
        this.hardwareSchemeId = hardwareSchemeId;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public int getISInstlByCustAmount() {
        return ISInstlByCustAmount;
    }

    public void setISInstlByCustAmount(int ISInstlByCustAmount) {
        this.ISInstlByCustAmount = ISInstlByCustAmount;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public String getIsODU() {
        return isODU;
    }

    public void setIsODU(String isODU) {
        this.isODU = isODU;
    }

    public int getIsParentHD() {
        return IsParentHD;
    }

    /**
     * The parameter differs from the field IsParentHD only in case, so the bare name on the left
     * is the field.
     */
    public void setIsParentHD(int isParentHD) {
        IsParentHD = isParentHD;
    }

    public String getItemNoValue() {
        return itemNoValue;
    }

    public void setItemNoValue(String itemNoValue) {
        this.itemNoValue = itemNoValue;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public int getLocalityId() {
        return localityId;
    }

    public void setLocalityId(int localityId) {
        this.localityId = localityId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public String getParentHWType() {
        return parentHWType;
    }

    public void setParentHWType(String parentHWType) {
        this.parentHWType = parentHWType;
    }

    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public int getParentOfferPackID() {
        return parentOfferPackID;
    }

    public void setParentOfferPackID(int parentOfferPackID) {
        this.parentOfferPackID = parentOfferPackID;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public int getPromoterID() {
        return promoterID;
    }

    public void setPromoterID(int promoterID) {
        this.promoterID = promoterID;
    }

    public String getSpokenWith() {
        return spokenWith;
    }

    public void setSpokenWith(String spokenWith) {
        this.spokenWith = spokenWith;
    }

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public String getVoucherPinCode() {
        return voucherPinCode;
    }

    public void setVoucherPinCode(String voucherPinCode) {
        this.voucherPinCode = voucherPinCode;
    }

    public boolean isODUAvailable() {
        return isODUAvailable;
    }

    /**
     * The setter name drops the "is" prefix, while the field it writes is isODUAvailable.
     */
    public void setODUAvailable(boolean ODUAvailable) {
        isODUAvailable = ODUAvailable;
    }

    public boolean isISInstlByCustAvlbl() {
        return ISInstlByCustAvlbl;
    }

    public void setISInstlByCustAvlbl(boolean ISInstlByCustAvlbl) {
        this.ISInstlByCustAvlbl = ISInstlByCustAvlbl;
    }

    public String getOnBehalfId() {
        // Null, empty and whitespace-only values are replaced with "0" and stored, so calling this
        // getter changes state; for example "  " becomes "0". Non-blank values are returned
        // untrimmed, so " 12 " stays " 12 ".
        if (this.onBehalfId == null || this.onBehalfId.trim().length() == 0)
            this.onBehalfId = "0";
        return onBehalfId;
    }

    /**
     * Stores the value as given, including null or blank; the replacement with "0" happens only on
     * a later getOnBehalfId call.
     */
    public void setOnBehalfId(String onBehalfId) {
        this.onBehalfId = onBehalfId;
    }

    public String getOnBehalfType() {

        // Only null is replaced; an empty or whitespace-only value is returned unchanged, which
        // differs from getOnBehalfId.
        if(this.onBehalfType == null){
            this.onBehalfType = "";
        }

        return onBehalfType;
    }

    public void setOnBehalfType(String onBehalfType) {
        this.onBehalfType = onBehalfType;
    }

    public boolean isWhatsAppConsent() {
        return isWhatsAppConsent;
    }

    public void setWhatsAppConsent(boolean whatsAppConsent) {
        isWhatsAppConsent = whatsAppConsent;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(connectionType);
        dest.writeInt(parentOfferPackID);
        dest.writeInt(promoterID);
        // writeString accepts null, so strings set to null through setters are written without
        // error and read back as null.
        dest.writeString(installationType);
        dest.writeString(boxType);
        dest.writeString(parentType);
        dest.writeString(parentNo);
        dest.writeString(itemNoValue);
        dest.writeString(voucherPinCode);
        dest.writeString(stbNo);
        dest.writeString(spokenWith);
        dest.writeString(custName);
        dest.writeString(houseNo);
        dest.writeString(mobileNo);
        dest.writeString(altMNo);
        dest.writeString(officeNo);
        dest.writeString(locality);
        dest.writeString(pinCode);
        dest.writeString(isODU);
        dest.writeInt(localityId);
        dest.writeString(parentHWType);
        dest.writeInt(excludeKittyValidate);
        dest.writeInt(hardwareSchemeId);
        dest.writeString(landmark);
        dest.writeInt(IsParentHD);
        // Each boolean is encoded as a byte, 1 for true and 0 for false, because the Parcel
        // constructor decodes them with readByte.
        dest.writeByte((byte) (isODUAvailable ? 1 : 0));
        dest.writeByte((byte) (ISInstlByCustAvlbl ? 1 : 0));
        dest.writeInt(ISInstlByCustAmount);
        // These write the raw fields, not the getter results, so a null or blank onBehalfId is
        // parceled as is unless getOnBehalfId was called first.
        dest.writeString(onBehalfId);
        dest.writeString(onBehalfType);
        dest.writeByte((byte) (isWhatsAppConsent ? 1 : 0));
        // languageName is the last value written and must stay the last value read in the Parcel
        // constructor.
        dest.writeString(languageName);
    }
}
