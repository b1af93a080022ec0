/*
 * Mutable request body of thirty-eight String fields that callers fill through setters before Gson
 * writes them as JSON under each SerializedName key. Every value is a String, amounts and flags
 * included, so callers must format numbers and flags as text themselves. Key casing is mixed, for
 * example "amountWishToPay" beside "BasePackPrice". Gson matches keys case-sensitively, so
 * recasing a key changes the JSON the receiver sees. There is no logic or validation. Unset fields
 * stay null, and default Gson leaves null fields out of its output.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestSubmitRechargeV7 {
    /**
     * Its getter and setter sit next to it rather than with the other accessors further down.
     * Moving them does not affect the JSON key, which comes only from the annotation.
     */
    @SerializedName("additionalPackageID")
    @Expose
    private String additionalPackageID;

    public String getAdditionalPackageID() {
        return additionalPackageID;
    }

    public void setAdditionalPackageID(String additionalPackageID) {
        this.additionalPackageID = additionalPackageID;
    }

    @SerializedName("alaCarteID")
    @Expose
    private String alaCarteID;

    /**
     * The amount fields (amountWishToPay, BasePackPrice, freeAmountValue, TotalAmount) are text,
     * and nothing here parses or checks them. A value set as "499" is sent exactly as "499".
     */
    @SerializedName("amountWishToPay")
    @Expose
    private String amountWishToPay;

    /**
     * The field name happens to equal the key. Gson uses the SerializedName, so renaming the field
     * alone keeps the JSON unchanged, while editing the annotation changes it.
     */
    @SerializedName("BasePackPrice")
    @Expose
    private String BasePackPrice;

    @SerializedName("BizOps")
    @Expose
    private String BizOps;

    /**
     * Also held as text, so any numeric meaning is up to the caller who formats it.
     */
    @SerializedName("BonusPoint")
    @Expose
    private String BonusPoint;

    @SerializedName("CellIMEINo")
    @Expose
    private String CellIMEINo;

    /**
     * This flag and the is* fields below are Strings, not booleans. Whatever text the caller sets
     * is sent verbatim, with no mapping to true or false.
     */
    @SerializedName("downgradeRequestFlag")
    @Expose
    private String downgradeRequestFlag;

    @SerializedName("entityType")
    @Expose
    private String entityType;

    @SerializedName("freeAmountValue")
    @Expose
    private String freeAmountValue;

    @SerializedName("internalID")
    @Expose
    private String internalID;

    /**
     * The key is spelled "isAnuualPackSub". The getter and setter use the same spelling, and Gson
     * looks for exactly this key.
     */
    @SerializedName("isAnuualPackSub")
    @Expose
    private String isAnuualPackSub;

    @SerializedName("isEMI")
    @Expose
    private String isEMI;

    @SerializedName("isHDSubs")
    @Expose
    private String isHDSubs;

    @SerializedName("isOutSideIndiaSubs")
    @Expose
    private String isOutSideIndiaSubs;

    /**
     * Like the other ID and number fields, it is passed through as given, with no format check.
     */
    @SerializedName("itzAccountNo")
    @Expose
    private String itzAccountNo;

    @SerializedName("loginID")
    @Expose
    private String loginID;

    /**
     * Lower-case "mobileNo" key. A second field below uses "MobileNo". Gson treats the two keys as
     * distinct, so both can appear in one JSON object.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("moduleType")
    @Expose
    private String moduleType;

    /**
     * This field has no getter or setter. From Java it can only be filled by Gson while
     * deserialising or by reflection. While it is null, default Gson omits the "MobileNo" key when
     * serialising.
     */
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

    @SerializedName("offerID")
    @Expose
    private String offerID;

    @SerializedName("offerPackageID")
    @Expose
    private String offerPackageID;

    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Capitalised key "PayTermID", while paymentMode and paymentType below use lower-case keys.
     */
    @SerializedName("PayTermID")
    @Expose
    private String PayTermID;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    @SerializedName("paymentType")
    @Expose
    private String paymentType;

    @SerializedName("processType")
    @Expose
    private String processType;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("schemeID")
    @Expose
    private String schemeID;

    /**
     * Key "smsID" here. Other request models in this package use "SMSID" or "SmsID", so the casing
     * must match the receiver of this particular body.
     */
    @SerializedName("smsID")
    @Expose
    private String smsID;

    /**
     * Capitalised key, as with TotalAmount, VersionNo and WinBackSubs. The Java field names follow
     * the same casing.
     */
    @SerializedName("SubsStatus")
    @Expose
    private String SubsStatus;

    /**
     * The key is spelled "tobeFreealaCarteID", and the JSON must match it character for character.
     */
    @SerializedName("tobeFreealaCarteID")
    @Expose
    private String tobeFreealaCarteID;

    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    @SerializedName("vcNo")
    @Expose
    private String vcNo;

    @SerializedName("VersionNo")
    @Expose
    private String VersionNo;

    @SerializedName("WinBackSubs")
    @Expose
    private String WinBackSubs;

    @SerializedName("zonalPackageID")
    @Expose
    private String zonalPackageID;

    @SerializedName("zoneID")
    @Expose
    private String zoneID;

    public String getAlaCarteID() {
        return this.alaCarteID;
    }

    public String getAmountWishToPay() {
        return this.amountWishToPay;
    }

    public String getBasePackPrice() {
        return this.BasePackPrice;
    }

    public String getBizOps() {
        return this.BizOps;
    }

    public String getBonusPoint() {
        return this.BonusPoint;
    }

    public String getCellIMEINo() {
        return this.CellIMEINo;
    }

    public String getDowngradeRequestFlag() {
        return this.downgradeRequestFlag;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public String getFreeAmountValue() {
        return this.freeAmountValue;
    }

    public String getInternalID() {
        return this.internalID;
    }

    public String getIsAnuualPackSub() {
        return this.isAnuualPackSub;
    }

    public String getIsEMI() {
        return this.isEMI;
    }

    public String getIsHDSubs() {
        return this.isHDSubs;
    }

    public String getIsOutSideIndiaSubs() {
        return this.isOutSideIndiaSubs;
    }

    public String getItzAccountNo() {
        return this.itzAccountNo;
    }

    public String getLoginID() {
        return this.loginID;
    }

    /**
     * Returns the lower-case "mobileNo" field, not the one keyed "MobileNo".
     */
    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getModuleType() {
        return this.moduleType;
    }

    public String getOfferID() {
        return this.offerID;
    }

    public String getOfferPackageID() {
        return this.offerPackageID;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPayTermID() {
        return this.PayTermID;
    }

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getProcessType() {
        return this.processType;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getSchemeID() {
        return this.schemeID;
    }

    public String getSmsID() {
        return this.smsID;
    }

    public String getSubsStatus() {
        return this.SubsStatus;
    }

    public String getTobeFreealaCarteID() {
        return this.tobeFreealaCarteID;
    }

    public String getTotalAmount() {
        return this.TotalAmount;
    }

    public String getVcNo() {
        return this.vcNo;
    }

    public String getVersionNo() {
        return this.VersionNo;
    }

    public String getWinBackSubs() {
        return this.WinBackSubs;
    }

    public String getZonalPackageID() {
        return this.zonalPackageID;
    }

    public String getZoneID() {
        return this.zoneID;
    }

    public void setAlaCarteID(String alaCarteID) {
        this.alaCarteID = alaCarteID;
    }

    public void setAmountWishToPay(String amountWishToPay) {
        this.amountWishToPay = amountWishToPay;
    }

    public void setBasePackPrice(String BasePackPrice) {
        this.BasePackPrice = BasePackPrice;
    }

    public void setBizOps(String BizOps) {
        this.BizOps = BizOps;
    }

    public void setBonusPoint(String BonusPoint) {
        this.BonusPoint = BonusPoint;
    }

    public void setCellIMEINo(String CellIMEINo) {
        this.CellIMEINo = CellIMEINo;
    }

    public void setDowngradeRequestFlag(String downgradeRequestFlag) {
        this.downgradeRequestFlag = downgradeRequestFlag;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFreeAmountValue(String freeAmountValue) {
        this.freeAmountValue = freeAmountValue;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setIsAnuualPackSub(String isAnuualPackSub) {
        this.isAnuualPackSub = isAnuualPackSub;
    }

    public void setIsEMI(String isEMI) {
        this.isEMI = isEMI;
    }

    public void setIsHDSubs(String isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setIsOutSideIndiaSubs(String isOutSideIndiaSubs) {
        this.isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public void setItzAccountNo(String itzAccountNo) {
        this.itzAccountNo = itzAccountNo;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    /**
     * Sets only the "mobileNo" key and leaves the "MobileNo" field as it was.
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }

    public void setOfferPackageID(String offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayTermID(String PayTermID) {
        this.PayTermID = PayTermID;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setSubsStatus(String SubsStatus) {
        this.SubsStatus = SubsStatus;
    }

    public void setTobeFreealaCarteID(String tobeFreealaCarteID) {
        this.tobeFreealaCarteID = tobeFreealaCarteID;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public void setVersionNo(String VersionNo) {
        this.VersionNo = VersionNo;
    }

    public void setWinBackSubs(String WinBackSubs) {
        this.WinBackSubs = WinBackSubs;
    }

    public void setZonalPackageID(String zonalPackageID) {
        this.zonalPackageID = zonalPackageID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}
