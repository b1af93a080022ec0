/*
 * Maps a subscriber record from JSON through Gson, binding each field to the key in its
 * @SerializedName and pulling nested objects into Account_old, Communication_old, IDU_old,
 * Scheme_old, SubscriberPackages_old and Zone_old. Gson fills the fields by reflection, so the
 * accessors serve only code that reads or builds a Subscriber_old afterwards. Missing int keys
 * become 0, missing booleans false, and missing strings and nested objects null. Dates and
 * compound values such as CreatedOn or AssociatedSubscribers stay as raw strings. Nothing here
 * checks one field against another.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscriber_old {

    /**
     * Each nested object is null when its key is absent or null in the JSON, so a chain such as
     * getAccount() followed by a call on the result needs a null check first.
     */
    @SerializedName("Account")
    @Expose
    private Account_old account;
    @SerializedName("ActivationHWSchemeID")
    @Expose
    private int activationHWSchemeID;
    @SerializedName("ActivationID")
    @Expose
    private int activationID;
    @SerializedName("AreaID")
    @Expose
    private int areaID;
    /**
     * AssociatedSubscribers is a plain String; any structure inside it is not parsed here, and a
     * JSON array or object under this key would make Gson throw.
     */
    @SerializedName("AssociatedSubscribers")
    @Expose
    private String associatedSubscribers;
    @SerializedName("Communication")
    @Expose
    private Communication_old communication;
    @SerializedName("CorporateFlag")
    @Expose
    private int corporateFlag;
    @SerializedName("CorporateID")
    @Expose
    private int corporateID;
    /**
     * CreatedOn and WarrantyAMCValidUpTo are kept as the text sent; no date parsing or format
     * check is applied.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("DealerID")
    @Expose
    private int dealerID;
    @SerializedName("HMID")
    @Expose
    private int hMID;
    @SerializedName("HWVoucherNo")
    @Expose
    private String hWVoucherNo;
    @SerializedName("IDU")
    @Expose
    private IDU_old iDU;
    @SerializedName("INTLCountryName")
    @Expose
    private String iNTLCountryName;
    @SerializedName("INTLSubsFlag")
    @Expose
    private String iNTLSubsFlag;
    @SerializedName("INTLSubscriberStatus")
    @Expose
    private String iNTLSubscriberStatus;
    /**
     * IsChild and IsLcoSub are booleans: Gson accepts a JSON true or false or a string it parses
     * as a boolean, but a number such as 0 or 1 under these keys makes the parse throw.
     */
    @SerializedName("IsChild")
    @Expose
    private boolean isChild;
    /**
     * IsHDSub, IsINTLSubscribers, CorporateFlag and ToBeChild are int flags, the reverse of
     * IsChild, so a JSON boolean under these keys cannot be read.
     */
    @SerializedName("IsHDSub")
    @Expose
    private int isHDSub;
    @SerializedName("IsINTLSubscribers")
    @Expose
    private int isINTLSubscribers;
    @SerializedName("IsLcoSub")
    @Expose
    private boolean isLcoSub;
    /**
     * The JSON key is spelled "OperationTyperID", and PrefferedCustomer below also keeps its own
     * spelling; each must match the payload exactly or the field silently stays 0.
     */
    @SerializedName("OperationTyperID")
    @Expose
    private int operationTyperID;
    @SerializedName("PrefferedCustomer")
    @Expose
    private int prefferedCustomer;
    @SerializedName("RechargeDLCode")
    @Expose
    private int rechargeDLCode;
    /**
     * SMSID is also a field of SubscriberPackages_old; Gson fills the two separately, so they hold
     * whatever each part of the JSON sent and nothing keeps them equal.
     */
    @SerializedName("SMSID")
    @Expose
    private int sMSID;
    @SerializedName("Scheme")
    @Expose
    private Scheme_old scheme;
    @SerializedName("StatusID")
    @Expose
    private int statusID;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    /**
     * The package list of this subscriber sits one level down, inside SubscriberPackages_old, so
     * reaching the packages takes two null checks.
     */
    @SerializedName("SubscriberPackages")
    @Expose
    private SubscriberPackages_old subscriberPackages;
    @SerializedName("ToBeChild")
    @Expose
    private int toBeChild;
    /**
     * This field name begins with a capital letter, unlike the rest, which matters for the setter
     * further down.
     */
    @SerializedName("TraiMigrationStatus")
    @Expose
    private String TraiMigrationStatus;
    @SerializedName("TypeOfDealer")
    @Expose
    private int typeOfDealer;
    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;
    @SerializedName("WarrantyAMCValidUpTo")
    @Expose
    private String warrantyAMCValidUpTo;
    @SerializedName("Zone")
    @Expose
    private Zone_old zone;

    public Account_old getAccount() {
        return account;
    }

    public void setAccount(Account_old account) {
        this.account = account;
    }

    public int getActivationHWSchemeID() {
        return activationHWSchemeID;
    }

    public void setActivationHWSchemeID(int activationHWSchemeID) {
        this.activationHWSchemeID = activationHWSchemeID;
    }

    public int getActivationID() {
        return activationID;
    }

    public void setActivationID(int activationID) {
        this.activationID = activationID;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getAssociatedSubscribers() {
        return associatedSubscribers;
    }

    public void setAssociatedSubscribers(String associatedSubscribers) {
        this.associatedSubscribers = associatedSubscribers;
    }

    public Communication_old getCommunication() {
        return communication;
    }

    public void setCommunication(Communication_old communication) {
        this.communication = communication;
    }

    public int getCorporateFlag() {
        return corporateFlag;
    }

    public void setCorporateFlag(int corporateFlag) {
        this.corporateFlag = corporateFlag;
    }

    public int getCorporateID() {
        return corporateID;
    }

    public void setCorporateID(int corporateID) {
        this.corporateID = corporateID;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getDealerID() {
        return dealerID;
    }

    public void setDealerID(int dealerID) {
        this.dealerID = dealerID;
    }

    public int getHMID() {
        return hMID;
    }

    public void setHMID(int hMID) {
        this.hMID = hMID;
    }

    public String getHWVoucherNo() {
        return hWVoucherNo;
    }

    public void setHWVoucherNo(String hWVoucherNo) {
        this.hWVoucherNo = hWVoucherNo;
    }

    public IDU_old getIDU() {
        return iDU;
    }

    public void setIDU(IDU_old iDU) {
        this.iDU = iDU;
    }

    public String getINTLCountryName() {
        return iNTLCountryName;
    }

    public void setINTLCountryName(String iNTLCountryName) {
        this.iNTLCountryName = iNTLCountryName;
    }

    public String getINTLSubsFlag() {
        return iNTLSubsFlag;
    }

    public void setINTLSubsFlag(String iNTLSubsFlag) {
        this.iNTLSubsFlag = iNTLSubsFlag;
    }

    public String getINTLSubscriberStatus() {
        return iNTLSubscriberStatus;
    }

    public void setINTLSubscriberStatus(String iNTLSubscriberStatus) {
        this.iNTLSubscriberStatus = iNTLSubscriberStatus;
    }

    /**
     * The accessor is named isIsChild because the field itself is called isChild; the same holds
     * for isIsLcoSub.
     */
    public boolean isIsChild() {
        return isChild;
    }

    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
    }

    public int getIsHDSub() {
        return isHDSub;
    }

    public void setIsHDSub(int isHDSub) {
        this.isHDSub = isHDSub;
    }

    public int getIsINTLSubscribers() {
        return isINTLSubscribers;
    }

    public void setIsINTLSubscribers(int isINTLSubscribers) {
        this.isINTLSubscribers = isINTLSubscribers;
    }

    public boolean isIsLcoSub() {
        return isLcoSub;
    }

    public void setIsLcoSub(boolean isLcoSub) {
        this.isLcoSub = isLcoSub;
    }

    public int getOperationTyperID() {
        return operationTyperID;
    }

    public void setOperationTyperID(int operationTyperID) {
        this.operationTyperID = operationTyperID;
    }

    public int getPrefferedCustomer() {
        return prefferedCustomer;
    }

    public void setPrefferedCustomer(int prefferedCustomer) {
        this.prefferedCustomer = prefferedCustomer;
    }

    public int getRechargeDLCode() {
        return rechargeDLCode;
    }

    public void setRechargeDLCode(int rechargeDLCode) {
        this.rechargeDLCode = rechargeDLCode;
    }

    public int getSMSID() {
        return sMSID;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public Scheme_old getScheme() {
        return scheme;
    }

    public void setScheme(Scheme_old scheme) {
        this.scheme = scheme;
    }

    public int getStatusID() {
        return statusID;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    /**
     * The getter returns the stored reference, so changes made through it to the packages object
     * are seen by this subscriber as well.
     */
    public SubscriberPackages_old getSubscriberPackages() {
        return subscriberPackages;
    }

    public void setSubscriberPackages(SubscriberPackages_old subscriberPackages) {
        this.subscriberPackages = subscriberPackages;
    }

    public int getToBeChild() {
        return toBeChild;
    }

    public void setToBeChild(int toBeChild) {
        this.toBeChild = toBeChild;
    }

    public String getTraiMigrationStatus() {
        return TraiMigrationStatus;
    }

    /**
     * The parameter starts lower-case and the field upper-case, so this plain assignment reaches
     * the field; if the parameter were renamed to TraiMigrationStatus it would shadow the field
     * and the assignment would change nothing.
     */
    public void setTraiMigrationStatus(String traiMigrationStatus) {
        TraiMigrationStatus = traiMigrationStatus;
    }

    public int getTypeOfDealer() {
        return typeOfDealer;
    }

    public void setTypeOfDealer(int typeOfDealer) {
        this.typeOfDealer = typeOfDealer;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getWarrantyAMCValidUpTo() {
        return warrantyAMCValidUpTo;
    }

    public void setWarrantyAMCValidUpTo(String warrantyAMCValidUpTo) {
        this.warrantyAMCValidUpTo = warrantyAMCValidUpTo;
    }

    public Zone_old getZone() {
        return zone;
    }

    /**
     * The setter stores the reference given, null included; Zone_old is not copied, so later
     * changes to it show through getZone.
     */
    public void setZone(Zone_old zone) {
        this.zone = zone;
    }

}
