package in.evrolor.models.voucherorbvcvalidate;

import g9.c_2;

/**
 * Result row of a voucher or VC validation. Its fields have no access modifier, so any class in
 * this package can write them directly without going through the setters.
 */
public class VoucherOrbVcValidateItem {

    @c_2("Address")
    String Address;

    /**
     * Flag-style fields like this one are ints, not booleans. A key absent from the data leaves
     * them at 0, which looks the same as an explicit 0.
     */
    @c_2("AllignmentRequired")
    int AllignmentRequired;

    @c_2("AllignmentRequiredMessage")
    String AllignmentRequiredMessage;

    /**
     * Ids are plain ints, so they cannot be null; an absent CityID reads as 0.
     */
    @c_2("CityID")
    int CityID;

    @c_2("DCCType")
    String DCCType;

    @c_2("Email")
    String Email;

    @c_2("ExcludeKittyValidate")
    int ExcludeKittyValidate;

    /**
     * The timestamp is kept as the raw string. Nothing in this class parses or checks its format.
     */
    @c_2("insertDateTime")
    String insertDateTime;

    @c_2("IsFilled")
    int IsFilled;

    @c_2("IsODU")
    int IsODU;

    @c_2("IsUniversal")
    int IsUniversal;

    @c_2("ItemCode")
    String ItemCode;

    @c_2("ItemID")
    int ItemID;

    @c_2("ItemName")
    String ItemName;

    /**
     * The balance is held as a String. Callers must parse it before any arithmetic and must handle
     * null or non-numeric text.
     */
    @c_2("KittyBal")
    String KittyBal;

    @c_2("Name")
    String Name;

    @c_2("PinId")
    int PinId;

    @c_2("STBReplacementReqMessage")
    String STBReplacementReqMessage;

    @c_2("STBReplacementRequired")
    int STBReplacementRequired;

    @c_2("SubsIsOnST2")
    int SubsIsOnST2;

    /**
     * Whole-number percent only: a value such as 12.5 cannot be held here, and an absent key gives
     * 0.
     */
    @c_2("TaxPercent")
    int TaxPercent;

    public String getAddress() {
        return Address;
    }

    public int getAllignmentRequired() {
        return AllignmentRequired;
    }

    public String getAllignmentRequiredMessage() {
        return AllignmentRequiredMessage;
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

    public int getExcludeKittyValidate() {
        return ExcludeKittyValidate;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public int getIsFilled() {
        return IsFilled;
    }

    public int getIsODU() {
        return IsODU;
    }

    public int getIsUniversal() {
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

    public String getSTBReplacementReqMessage() {
        return STBReplacementReqMessage;
    }

    public int getSTBReplacementRequired() {
        return STBReplacementRequired;
    }


    public int getSubsIsOnST2() {
        return SubsIsOnST2;
    }

    public int getTaxPercent() {
        return TaxPercent;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAllignmentRequired(int allignmentRequired) {
        AllignmentRequired = allignmentRequired;
    }

    public void setAllignmentRequiredMessage(String allignmentRequiredMessage) {
        AllignmentRequiredMessage = allignmentRequiredMessage;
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

    public void setExcludeKittyValidate(int excludeKittyValidate) {
        ExcludeKittyValidate = excludeKittyValidate;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public void setIsFilled(int isFilled) {
        IsFilled = isFilled;
    }

    public void setIsODU(int isODU) {
        IsODU = isODU;
    }

    public void setIsUniversal(int isUniversal) {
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

    public void setSTBReplacementReqMessage(String STBReplacementReqMessage) {
        this.STBReplacementReqMessage = STBReplacementReqMessage;
    }

    public void setSTBReplacementRequired(int STBReplacementRequired) {
        this.STBReplacementRequired = STBReplacementRequired;
    }

    public void setSubsIsOnST2(int subsIsOnST2) {
        SubsIsOnST2 = subsIsOnST2;
    }

    public void setTaxPercent(int taxPercent) {
        TaxPercent = taxPercent;
    }
}
