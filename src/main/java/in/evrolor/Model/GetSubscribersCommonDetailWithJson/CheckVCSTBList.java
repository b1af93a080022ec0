/*
 * Holds one record of subscriber and dealer details that Gson fills from a JSON object and that
 * Android can pass between components as a Parcel. Gson matches each JSON key named in
 * @SerializedName to a field after creating the object through the public no-argument constructor,
 * so absent keys leave ints at 0 and strings at null. writeToParcel and the protected Parcel
 * constructor move all 49 fields as ints or strings in one fixed order, and CREATOR connects that
 * constructor to Android's unparcelling. Getters and setters only read or replace single fields,
 * with no checks.
 */
package in.evrolor.model.GetSubscribersCommonDetailWithJson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVCSTBList implements Parcelable {
    /**
     * Gson matches the key case-sensitively, and the Java field name may differ from it; the JSON
     * object {"OfferID":5} sets offerID to 5 and leaves every other int field at 0 and every
     * string field null.
     */
    @SerializedName("OfferID")
    @Expose
    private int offerID;
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("ZoneID")
    @Expose
    private int zoneID;
    @SerializedName("SMSID")
    @Expose
    private int sMSID;
    @SerializedName("CustomerTypeID")
    @Expose
    private int customerTypeID;
    @SerializedName("DealerID")
    @Expose
    private int dealerID;
    /**
     * The LoginID address fields are kept as raw strings, pin code included, so leading zeros or
     * formatting sent in the JSON survive unchanged.
     */
    @SerializedName("LoginIDCompany")
    @Expose
    private String loginIDCompany;
    @SerializedName("LoginIDAddress1")
    @Expose
    private String loginIDAddress1;
    @SerializedName("LoginIDAddress2")
    @Expose
    private String loginIDAddress2;
    @SerializedName("LoginIDCity")
    @Expose
    private String loginIDCity;
    @SerializedName("LoginIDState")
    @Expose
    private String loginIDState;
    @SerializedName("LoginIDPinCode")
    @Expose
    private String loginIDPinCode;
    /**
     * WinBackSubs and Status arrive as plain ints; this class gives their values no meaning, so
     * callers compare them against whatever codes the JSON carries.
     */
    @SerializedName("WinBackSubs")
    @Expose
    private int winBackSubs;
    @SerializedName("Status")
    @Expose
    private int status;
    /**
     * These numbers are held as strings rather than ints, which keeps long digit runs and leading
     * zeros intact instead of overflowing or dropping them.
     */
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    @SerializedName("RegisteredMobileNo")
    @Expose
    private String registeredMobileNo;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("CustomerTypeName")
    @Expose
    private String customerTypeName;
    @SerializedName("SubscriberAddress1")
    @Expose
    private String subscriberAddress1;
    @SerializedName("SubscriberCity")
    @Expose
    private String subscriberCity;
    @SerializedName("SubscriberState")
    @Expose
    private String subscriberState;
    @SerializedName("SubscriberStateID")
    @Expose
    private int subscriberStateID;
    @SerializedName("CurrentPackage")
    @Expose
    private String currentPackage;
    /**
     * From here the Is and Allow style fields are ints, not booleans, so a missing key reads as 0
     * and any other value in the JSON, such as 2, is stored as is rather than rejected.
     */
    @SerializedName("DemoToIndividualFlag")
    @Expose
    private int demoToIndividualFlag;
    @SerializedName("IsHDSubs")
    @Expose
    private int isHDSubs;
    @SerializedName("IsPayLaterAllowed")
    @Expose
    private int isPayLaterAllowed;
    @SerializedName("IsFTRAllowed")
    @Expose
    private int isFTRAllowed;
    @SerializedName("IsPkgMigAllowed")
    @Expose
    private int isPkgMigAllowed;
    @SerializedName("IsSamsungHDSubs")
    @Expose
    private int isSamsungHDSubs;
    @SerializedName("IsOutSideIndiaSubs")
    @Expose
    private int isOutSideIndiaSubs;
    @SerializedName("IsFTAPackAllowed")
    @Expose
    private int isFTAPackAllowed;
    @SerializedName("IsSPGSFlag")
    @Expose
    private int isSPGSFlag;
    @SerializedName("RMNText")
    @Expose
    private String rMNText;
    /**
     * Dates stay as the JSON text; nothing here parses them, so their format passes untouched to
     * whichever code formats or compares them.
     */
    @SerializedName("NextRechargeDate")
    @Expose
    private String nextRechargeDate;
    @SerializedName("SubscriptionMode")
    @Expose
    private String subscriptionMode;
    /**
     * The JSON key contains an underscore that the field name drops; renaming the field is
     * harmless, but editing the annotation string breaks the mapping without an error and leaves
     * the field null.
     */
    @SerializedName("Acquisition_ExpiryDate")
    @Expose
    private String acquisitionExpiryDate;
    @SerializedName("IsInD4Cities")
    @Expose
    private int isInD4Cities;
    @SerializedName("IsCAS5Subs")
    @Expose
    private int isCAS5Subs;
    @SerializedName("Flag")
    @Expose
    private int flag;
    @SerializedName("FlagMessage")
    @Expose
    private String flagMessage;
    @SerializedName("IsLCOSubs")
    @Expose
    private int isLCOSubs;
    @SerializedName("IsAmnestyAllowed")
    @Expose
    private int isAmnestyAllowed;
    @SerializedName("BizOperationType")
    @Expose
    private int bizOperationType;
    @SerializedName("IsB2BPGAllowed")
    @Expose
    private int isB2BPGAllowed;
    @SerializedName("IsDishScheme")
    @Expose
    private int isDishScheme;
    @SerializedName("AllowAdvanceDowngrade")
    @Expose
    private int allowAdvanceDowngrade;
    @SerializedName("RentalScheme")
    @Expose
    private int rentalScheme;
    /**
     * The annotation string must match the JSON key letter for letter, including its spelling and
     * its leading lowercase i; any other spelling would no longer match and the field would stay
     * 0.
     */
    @SerializedName("iSDonwgradeAllow")
    @Expose
    private int iSDonwgradeAllow;

    /**
     * Each getter returns the stored field directly, so a string left null by an absent JSON key
     * reaches the caller as null.
     */
    public int getOfferID() {
        return offerID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public int getZoneID() {
        return zoneID;
    }

    public int getSMSID() {
        return sMSID;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public int getDealerID() {
        return dealerID;
    }

    public String getLoginIDCompany() {
        return loginIDCompany;
    }

    public String getLoginIDAddress1() {
        return loginIDAddress1;
    }

    public String getLoginIDAddress2() {
        return loginIDAddress2;
    }

    public String getLoginIDCity() {
        return loginIDCity;
    }

    public String getLoginIDState() {
        return loginIDState;
    }

    public String getLoginIDPinCode() {
        return loginIDPinCode;
    }

    public int getWinBackSubs() {
        return winBackSubs;
    }

    public int getStatus() {
        return status;
    }

    public String getVCNo() {
        return vCNo;
    }

    public String getRegisteredMobileNo() {
        return registeredMobileNo;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public String getSubscriberAddress1() {
        return subscriberAddress1;
    }

    public String getSubscriberCity() {
        return subscriberCity;
    }

    public String getSubscriberState() {
        return subscriberState;
    }

    public int getSubscriberStateID() {
        return subscriberStateID;
    }

    public String getCurrentPackage() {
        return currentPackage;
    }

    public int getDemoToIndividualFlag() {
        return demoToIndividualFlag;
    }

    public int getIsHDSubs() {
        return isHDSubs;
    }

    public int getIsPayLaterAllowed() {
        return isPayLaterAllowed;
    }

    public int getIsFTRAllowed() {
        return isFTRAllowed;
    }

    public int getIsPkgMigAllowed() {
        return isPkgMigAllowed;
    }

    public int getIsSamsungHDSubs() {
        return isSamsungHDSubs;
    }

    public int getIsOutSideIndiaSubs() {
        return isOutSideIndiaSubs;
    }

    public int getIsFTAPackAllowed() {
        return isFTAPackAllowed;
    }

    public int getIsSPGSFlag() {
        return isSPGSFlag;
    }

    public String getRMNText() {
        return rMNText;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public String getSubscriptionMode() {
        return subscriptionMode;
    }

    public String getAcquisitionExpiryDate() {
        return acquisitionExpiryDate;
    }

    public int getIsInD4Cities() {
        return isInD4Cities;
    }

    public int getIsCAS5Subs() {
        return isCAS5Subs;
    }

    public int getFlag() {
        return flag;
    }

    public String getFlagMessage() {
        return flagMessage;
    }

    public int getIsLCOSubs() {
        return isLCOSubs;
    }

    public int getIsAmnestyAllowed() {
        return isAmnestyAllowed;
    }

    public int getBizOperationType() {
        return bizOperationType;
    }

    public int getIsB2BPGAllowed() {
        return isB2BPGAllowed;
    }

    public int getIsDishScheme() {
        return isDishScheme;
    }

    public int getAllowAdvanceDowngrade() {
        return allowAdvanceDowngrade;
    }

    public int getRentalScheme() {
        return rentalScheme;
    }

    public int getISDonwgradeAllow() {
        return iSDonwgradeAllow;
    }

    /**
     * Setters overwrite one field without validation; a change made after the object has been
     * parcelled does not reach a copy already rebuilt from that Parcel, since the copy is a
     * separate object.
     */
    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setCustomerTypeID(int customerTypeID) {
        this.customerTypeID = customerTypeID;
    }

    public void setDealerID(int dealerID) {
        this.dealerID = dealerID;
    }

    public void setLoginIDCompany(String loginIDCompany) {
        this.loginIDCompany = loginIDCompany;
    }

    public void setLoginIDAddress1(String loginIDAddress1) {
        this.loginIDAddress1 = loginIDAddress1;
    }

    public void setLoginIDAddress2(String loginIDAddress2) {
        this.loginIDAddress2 = loginIDAddress2;
    }

    public void setLoginIDCity(String loginIDCity) {
        this.loginIDCity = loginIDCity;
    }

    public void setLoginIDState(String loginIDState) {
        this.loginIDState = loginIDState;
    }

    public void setLoginIDPinCode(String loginIDPinCode) {
        this.loginIDPinCode = loginIDPinCode;
    }

    public void setWinBackSubs(int winBackSubs) {
        this.winBackSubs = winBackSubs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    public void setRegisteredMobileNo(String registeredMobileNo) {
        this.registeredMobileNo = registeredMobileNo;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public void setSubscriberAddress1(String subscriberAddress1) {
        this.subscriberAddress1 = subscriberAddress1;
    }

    public void setSubscriberCity(String subscriberCity) {
        this.subscriberCity = subscriberCity;
    }

    public void setSubscriberState(String subscriberState) {
        this.subscriberState = subscriberState;
    }

    public void setSubscriberStateID(int subscriberStateID) {
        this.subscriberStateID = subscriberStateID;
    }

    public void setCurrentPackage(String currentPackage) {
        this.currentPackage = currentPackage;
    }

    public void setDemoToIndividualFlag(int demoToIndividualFlag) {
        this.demoToIndividualFlag = demoToIndividualFlag;
    }

    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setIsPayLaterAllowed(int isPayLaterAllowed) {
        this.isPayLaterAllowed = isPayLaterAllowed;
    }

    public void setIsFTRAllowed(int isFTRAllowed) {
        this.isFTRAllowed = isFTRAllowed;
    }

    public void setIsPkgMigAllowed(int isPkgMigAllowed) {
        this.isPkgMigAllowed = isPkgMigAllowed;
    }

    public void setIsSamsungHDSubs(int isSamsungHDSubs) {
        this.isSamsungHDSubs = isSamsungHDSubs;
    }

    public void setIsOutSideIndiaSubs(int isOutSideIndiaSubs) {
        this.isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public void setIsFTAPackAllowed(int isFTAPackAllowed) {
        this.isFTAPackAllowed = isFTAPackAllowed;
    }

    public void setIsSPGSFlag(int isSPGSFlag) {
        this.isSPGSFlag = isSPGSFlag;
    }

    public void setRMNText(String rMNText) {
        this.rMNText = rMNText;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }

    public void setSubscriptionMode(String subscriptionMode) {
        this.subscriptionMode = subscriptionMode;
    }

    public void setAcquisitionExpiryDate(String acquisitionExpiryDate) {
        this.acquisitionExpiryDate = acquisitionExpiryDate;
    }

    public void setIsInD4Cities(int isInD4Cities) {
        this.isInD4Cities = isInD4Cities;
    }

    public void setIsCAS5Subs(int isCAS5Subs) {
        this.isCAS5Subs = isCAS5Subs;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagMessage(String flagMessage) {
        this.flagMessage = flagMessage;
    }

    public void setIsLCOSubs(int isLCOSubs) {
        this.isLCOSubs = isLCOSubs;
    }

    public void setIsAmnestyAllowed(int isAmnestyAllowed) {
        this.isAmnestyAllowed = isAmnestyAllowed;
    }

    public void setBizOperationType(int bizOperationType) {
        this.bizOperationType = bizOperationType;
    }

    public void setIsB2BPGAllowed(int isB2BPGAllowed) {
        this.isB2BPGAllowed = isB2BPGAllowed;
    }

    public void setIsDishScheme(int isDishScheme) {
        this.isDishScheme = isDishScheme;
    }

    public void setAllowAdvanceDowngrade(int allowAdvanceDowngrade) {
        this.allowAdvanceDowngrade = allowAdvanceDowngrade;
    }

    public void setRentalScheme(int rentalScheme) {
        this.rentalScheme = rentalScheme;
    }

    public void setISDonwgradeAllow(int iSDonwgradeAllow) {
        this.iSDonwgradeAllow = iSDonwgradeAllow;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the Parcel holds no file descriptors, which matches
        // writeToParcel writing only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor and each field has a
        // fixed slot; dropping the write of schemeID, for example, would make schemeID read
        // zoneID's value and zoneID read sMSID's, and so on to the end.
        dest.writeInt(this.offerID);
        dest.writeInt(this.schemeID);
        dest.writeInt(this.zoneID);
        dest.writeInt(this.sMSID);
        dest.writeInt(this.customerTypeID);
        dest.writeInt(this.dealerID);
        // writeString accepts null, so string fields left null by Gson are written without
        // throwing and read back as null by readString.
        dest.writeString(this.loginIDCompany);
        dest.writeString(this.loginIDAddress1);
        dest.writeString(this.loginIDAddress2);
        dest.writeString(this.loginIDCity);
        dest.writeString(this.loginIDState);
        dest.writeString(this.loginIDPinCode);
        dest.writeInt(this.winBackSubs);
        dest.writeInt(this.status);
        dest.writeString(this.vCNo);
        dest.writeString(this.registeredMobileNo);
        dest.writeString(this.subscriberName);
        dest.writeString(this.statusName);
        dest.writeString(this.customerTypeName);
        dest.writeString(this.subscriberAddress1);
        dest.writeString(this.subscriberCity);
        dest.writeString(this.subscriberState);
        // subscriberStateID is an int written between strings; its writeInt must pair with a
        // readInt in the same position, because reading an int slot as a string misaligns the rest
        // of the stream.
        dest.writeInt(this.subscriberStateID);
        dest.writeString(this.currentPackage);
        dest.writeInt(this.demoToIndividualFlag);
        dest.writeInt(this.isHDSubs);
        dest.writeInt(this.isPayLaterAllowed);
        dest.writeInt(this.isFTRAllowed);
        dest.writeInt(this.isPkgMigAllowed);
        dest.writeInt(this.isSamsungHDSubs);
        dest.writeInt(this.isOutSideIndiaSubs);
        dest.writeInt(this.isFTAPackAllowed);
        dest.writeInt(this.isSPGSFlag);
        dest.writeString(this.rMNText);
        dest.writeString(this.nextRechargeDate);
        dest.writeString(this.subscriptionMode);
        dest.writeString(this.acquisitionExpiryDate);
        dest.writeInt(this.isInD4Cities);
        dest.writeInt(this.isCAS5Subs);
        dest.writeInt(this.flag);
        dest.writeString(this.flagMessage);
        dest.writeInt(this.isLCOSubs);
        dest.writeInt(this.isAmnestyAllowed);
        dest.writeInt(this.bizOperationType);
        dest.writeInt(this.isB2BPGAllowed);
        dest.writeInt(this.isDishScheme);
        dest.writeInt(this.allowAdvanceDowngrade);
        dest.writeInt(this.rentalScheme);
        // This last write pairs with the last read in the constructor; a new field has to be added
        // to both methods at the same position and with the same type.
        dest.writeInt(this.iSDonwgradeAllow);
    }

    /**
     * Gson creates instances through this no-argument constructor, so every field starts at its
     * Java default before the JSON values are assigned.
     */
    public CheckVCSTBList() {
    }

    /**
     * Reads back what writeToParcel stored, in the same order and with the same int or string type
     * for each field; in the shown code it is reached only through CREATOR.
     */
    protected CheckVCSTBList(Parcel in) {
        this.offerID = in.readInt();
        this.schemeID = in.readInt();
        this.zoneID = in.readInt();
        this.sMSID = in.readInt();
        this.customerTypeID = in.readInt();
        this.dealerID = in.readInt();
        this.loginIDCompany = in.readString();
        this.loginIDAddress1 = in.readString();
        this.loginIDAddress2 = in.readString();
        this.loginIDCity = in.readString();
        this.loginIDState = in.readString();
        this.loginIDPinCode = in.readString();
        this.winBackSubs = in.readInt();
        this.status = in.readInt();
        this.vCNo = in.readString();
        this.registeredMobileNo = in.readString();
        this.subscriberName = in.readString();
        this.statusName = in.readString();
        this.customerTypeName = in.readString();
        this.subscriberAddress1 = in.readString();
        this.subscriberCity = in.readString();
        this.subscriberState = in.readString();
        this.subscriberStateID = in.readInt();
        this.currentPackage = in.readString();
        this.demoToIndividualFlag = in.readInt();
        this.isHDSubs = in.readInt();
        this.isPayLaterAllowed = in.readInt();
        this.isFTRAllowed = in.readInt();
        this.isPkgMigAllowed = in.readInt();
        this.isSamsungHDSubs = in.readInt();
        this.isOutSideIndiaSubs = in.readInt();
        this.isFTAPackAllowed = in.readInt();
        this.isSPGSFlag = in.readInt();
        // Strings and ints alternate here exactly as in writeToParcel, so a type mismatch at any
        // step, not only an order mismatch, shifts every later field.
        this.rMNText = in.readString();
        this.nextRechargeDate = in.readString();
        this.subscriptionMode = in.readString();
        this.acquisitionExpiryDate = in.readString();
        this.isInD4Cities = in.readInt();
        this.isCAS5Subs = in.readInt();
        this.flag = in.readInt();
        this.flagMessage = in.readString();
        this.isLCOSubs = in.readInt();
        this.isAmnestyAllowed = in.readInt();
        this.bizOperationType = in.readInt();
        this.isB2BPGAllowed = in.readInt();
        this.isDishScheme = in.readInt();
        this.allowAdvanceDowngrade = in.readInt();
        this.rentalScheme = in.readInt();
        this.iSDonwgradeAllow = in.readInt();
    }

    /**
     * Android finds this field by name when rebuilding the object from a Parcel, so it has to stay
     * public static final and be named CREATOR.
     */
    public static final Creator<CheckVCSTBList> CREATOR = new Creator<CheckVCSTBList>() {
        @Override
        public CheckVCSTBList createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in the fixed order
            // writeToParcel used.
            return new CheckVCSTBList(source);
        }

        @Override
        public CheckVCSTBList[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CheckVCSTBList[size];
        }
    };
}
