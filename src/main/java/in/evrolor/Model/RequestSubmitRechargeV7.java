package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Recharge submission body. Every value is a String, including amounts, flags and IDs. The caller
 * does all number and boolean formatting, because nothing here converts or checks it.
 */
public class RequestSubmitRechargeV7 {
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
     * amountWishToPay, BasePackPrice, freeAmountValue and TotalAmount are independent strings.
     * This class does no arithmetic and checks no consistency between them.
     */
    @SerializedName("amountWishToPay")
    @Expose
    private String amountWishToPay;

    @SerializedName("BasePackPrice")
    @Expose
    private String BasePackPrice;

    @SerializedName("BizOps")
    @Expose
    private String BizOps;

    @SerializedName("BonusPoint")
    @Expose
    private String BonusPoint;

    @SerializedName("CellIMEINo")
    @Expose
    private String CellIMEINo;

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
     * The annotation string is the wire key and must keep its exact spelling. Renaming the Java
     * field alone does not change the payload.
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

    @SerializedName("itzAccountNo")
    @Expose
    private String itzAccountNo;

    @SerializedName("loginID")
    @Expose
    private String loginID;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("moduleType")
    @Expose
    private String moduleType;

    /**
     * JSON keys are case-sensitive, so mobileNo and MobileNo are two separate keys. getMobileNo
     * and setMobileNo touch only the lowercase field, and this capitalised one has no accessor
     * here.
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

    /**
     * The password is part of the JSON body, so any serialized copy of this object contains it.
     */
    @SerializedName("password")
    @Expose
    private String password;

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

    @SerializedName("smsID")
    @Expose
    private String smsID;

    @SerializedName("SubsStatus")
    @Expose
    private String SubsStatus;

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

    public void setAlaCarteID(String str) {
        this.alaCarteID = str;
    }

    public void setAmountWishToPay(String str) {
        this.amountWishToPay = str;
    }

    public void setBasePackPrice(String str) {
        this.BasePackPrice = str;
    }

    public void setBizOps(String str) {
        this.BizOps = str;
    }

    public void setBonusPoint(String str) {
        this.BonusPoint = str;
    }

    public void setCellIMEINo(String str) {
        this.CellIMEINo = str;
    }

    public void setDowngradeRequestFlag(String str) {
        this.downgradeRequestFlag = str;
    }

    public void setEntityType(String str) {
        this.entityType = str;
    }

    public void setFreeAmountValue(String str) {
        this.freeAmountValue = str;
    }

    public void setInternalID(String str) {
        this.internalID = str;
    }

    public void setIsAnuualPackSub(String str) {
        this.isAnuualPackSub = str;
    }

    public void setIsEMI(String str) {
        this.isEMI = str;
    }

    public void setIsHDSubs(String str) {
        this.isHDSubs = str;
    }

    public void setIsOutSideIndiaSubs(String str) {
        this.isOutSideIndiaSubs = str;
    }

    public void setItzAccountNo(String str) {
        this.itzAccountNo = str;
    }

    public void setLoginID(String str) {
        this.loginID = str;
    }

    public void setMobileNo(String str) {
        this.mobileNo = str;
    }

    public void setModuleType(String str) {
        this.moduleType = str;
    }

    public void setOfferID(String str) {
        this.offerID = str;
    }

    public void setOfferPackageID(String str) {
        this.offerPackageID = str;
    }

    public void setPassword(String str) {
        this.password = str;
    }

    public void setPayTermID(String str) {
        this.PayTermID = str;
    }

    public void setPaymentMode(String str) {
        this.paymentMode = str;
    }

    public void setPaymentType(String str) {
        this.paymentType = str;
    }

    public void setProcessType(String str) {
        this.processType = str;
    }

    public void setRemarks(String str) {
        this.remarks = str;
    }

    public void setSchemeID(String str) {
        this.schemeID = str;
    }

    public void setSmsID(String str) {
        this.smsID = str;
    }

    public void setSubsStatus(String str) {
        this.SubsStatus = str;
    }

    public void setTobeFreealaCarteID(String str) {
        this.tobeFreealaCarteID = str;
    }

    public void setTotalAmount(String str) {
        this.TotalAmount = str;
    }

    public void setVcNo(String str) {
        this.vcNo = str;
    }

    public void setVersionNo(String str) {
        this.VersionNo = str;
    }

    public void setWinBackSubs(String str) {
        this.WinBackSubs = str;
    }

    public void setZonalPackageID(String str) {
        this.zonalPackageID = str;
    }

    public void setZoneID(String str) {
        this.zoneID = str;
    }
}
