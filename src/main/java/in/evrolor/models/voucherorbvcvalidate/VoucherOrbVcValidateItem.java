/*
 * Holds one record of a voucher or VC validation answer as Gson reads it from JSON. Each field is
 * filled by matching its @SerializedName key, and the getters and setters only read or replace the
 * stored value, with no checks. A key missing from the JSON leaves an int at 0 and a string at
 * null. Callers therefore cannot tell an absent flag from one sent as 0.
 */
package in.evrolor.models.voucherorbvcvalidate;

import com.google.gson.annotations.SerializedName;

public class VoucherOrbVcValidateItem {

    @SerializedName("Address")
    String Address;

    /**
     * Read as an int flag. Only a JSON number, or a string holding a number, maps to an int, so a
     * JSON true/false here makes Gson fail the whole parse instead of defaulting the field.
     */
    @SerializedName("AllignmentRequired")
    int AllignmentRequired;

    @SerializedName("AllignmentRequiredMessage")
    String AllignmentRequiredMessage;

    @SerializedName("CityID")
    int CityID;

    @SerializedName("DCCType")
    String DCCType;

    @SerializedName("Email")
    String Email;

    @SerializedName("ExcludeKittyValidate")
    int ExcludeKittyValidate;

    /**
     * This key starts with a lower-case letter, unlike its neighbours. Gson matches keys exactly,
     * so a reply sending "InsertDateTime" would leave this field null. The value is kept as raw
     * text and nothing here parses it as a date.
     */
    @SerializedName("insertDateTime")
    String insertDateTime;

    @SerializedName("IsFilled")
    int IsFilled;

    @SerializedName("IsODU")
    int IsODU;

    @SerializedName("IsUniversal")
    int IsUniversal;

    @SerializedName("ItemCode")
    String ItemCode;

    @SerializedName("ItemID")
    int ItemID;

    @SerializedName("ItemName")
    String ItemName;

    /**
     * Kept as a String, not a number. Any arithmetic on the balance needs the caller to parse it
     * and to handle null or non-numeric text.
     */
    @SerializedName("KittyBal")
    String KittyBal;

    @SerializedName("Name")
    String Name;

    @SerializedName("PinId")
    int PinId;

    @SerializedName("STBReplacementReqMessage")
    String STBReplacementReqMessage;

    @SerializedName("STBReplacementRequired")
    int STBReplacementRequired;

    @SerializedName("SubsIsOnST2")
    int SubsIsOnST2;

    /**
     * Whole numbers only. A fractional JSON value such as 18.5 cannot be read into this int and
     * makes Gson throw, while an absent key gives 0.
     */
    @SerializedName("TaxPercent")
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

    /**
     * Each setter stores its argument as given, null included, with no trimming or validation.
     * They let code build or adjust an item after parsing.
     */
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
