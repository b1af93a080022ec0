package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import g9.a_2;
import g9.c_2;

/**
 * Holds one subscriber's values with no validation, and every setter stores its argument as given.
 * Nested objects such as account, scheme, subscriberPackages and zone stay null until set, so a
 * chained call like getScheme().getSchemeID() needs a null check first. Int fields left unset read
 * as 0.
 */
public class Subscriber_old {

    @c_2("Account")
    @a_2
    private Account_old account;
    @c_2("ActivationHWSchemeID")
    @a_2
    private int activationHWSchemeID;
    @c_2("ActivationID")
    @a_2
    private int activationID;
    @c_2("AreaID")
    @a_2
    private int areaID;
    @c_2("AssociatedSubscribers")
    @a_2
    private String associatedSubscribers;
    @c_2("Communication")
    @a_2
    private Communication_old communication;
    @c_2("CorporateFlag")
    @a_2
    private int corporateFlag;
    @c_2("CorporateID")
    @a_2
    private int corporateID;
    /**
     * CreatedOn and WarrantyAMCValidUpTo are plain Strings with no parsing or format check here.
     * Comparing them as text may not order them by date.
     */
    @c_2("CreatedOn")
    @a_2
    private String createdOn;
    @c_2("DealerID")
    @a_2
    private int dealerID;
    @c_2("HMID")
    @a_2
    private int hMID;
    @c_2("HWVoucherNo")
    @a_2
    private String hWVoucherNo;
    @c_2("IDU")
    @a_2
    private IDU_old iDU;
    @c_2("INTLCountryName")
    @a_2
    private String iNTLCountryName;
    /**
     * INTLSubsFlag and INTLSubscriberStatus are Strings, while IsINTLSubscribers is an int. This
     * class does not keep the three consistent with one another.
     */
    @c_2("INTLSubsFlag")
    @a_2
    private String iNTLSubsFlag;
    @c_2("INTLSubscriberStatus")
    @a_2
    private String iNTLSubscriberStatus;
    /**
     * IsChild and IsLcoSub are booleans, while ToBeChild, IsHDSub and IsINTLSubscribers are ints.
     * The two kinds cannot be compared directly, and the ints carry no fixed meaning in this
     * class.
     */
    @c_2("IsChild")
    @a_2
    private boolean isChild;
    @c_2("IsHDSub")
    @a_2
    private int isHDSub;
    @c_2("IsINTLSubscribers")
    @a_2
    private int isINTLSubscribers;
    @c_2("IsLcoSub")
    @a_2
    private boolean isLcoSub;
    @c_2("OperationTyperID")
    @a_2
    private int operationTyperID;
    @c_2("PrefferedCustomer")
    @a_2
    private int prefferedCustomer;
    @c_2("RechargeDLCode")
    @a_2
    private int rechargeDLCode;
    /**
     * This sMSID and the one inside SubscriberPackages_old are separate fields, and this class
     * does not keep them equal.
     */
    @c_2("SMSID")
    @a_2
    private int sMSID;
    @c_2("Scheme")
    @a_2
    private Scheme_old scheme;
    @c_2("StatusID")
    @a_2
    private int statusID;
    @c_2("StatusName")
    @a_2
    private String statusName;
    @c_2("SubscriberName")
    @a_2
    private String subscriberName;
    @c_2("SubscriberPackages")
    @a_2
    private SubscriberPackages_old subscriberPackages;
    @c_2("ToBeChild")
    @a_2
    private int toBeChild;
    /**
     * Only this field starts with an upper-case letter, which is why its setter assigns it without
     * this. The parameter differs only in case, so the assignment still reaches the field.
     * Renaming the parameter to match the field would make the setter assign the parameter to
     * itself.
     */
    @c_2("TraiMigrationStatus")
    @a_2
    private String TraiMigrationStatus;
    @c_2("TypeOfDealer")
    @a_2
    private int typeOfDealer;
    @c_2("VoucherNo")
    @a_2
    private String voucherNo;
    @c_2("WarrantyAMCValidUpTo")
    @a_2
    private String warrantyAMCValidUpTo;
    @c_2("Zone")
    @a_2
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
     * The boolean getters are named isIsChild and isIsLcoSub, repeating the Is from the field.
     * Code that looks for isChild() or isLcoSub() will not find them.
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

    public void setZone(Zone_old zone) {
        this.zone = zone;
    }

}
