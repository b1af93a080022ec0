package in.evrolor.Model.InstallationSubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the installation submit: connection, customer, address, offer and payment details.
 */
public class RequestSubmitInstallation {

    @SerializedName("AddMore")
    @Expose
    private String addMore;

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("AdvanceAddOnId")
    @Expose
    private String advanceAddOnId;

    @SerializedName("AdvancePackageId")
    @Expose
    private String advancePackageId;

    @SerializedName("AllignmentRequired")
    @Expose
    private String allignmentRequired;

    @SerializedName("AltMNo")
    @Expose
    private String altMNo;

    @SerializedName("BizOps")
    @Expose
    private String bizOps;

    @SerializedName("BoxType")
    @Expose
    private String boxType;

    @SerializedName("CellIMEINo")
    @Expose
    private String cellIMEINo;

    @SerializedName("CityId")
    @Expose
    private String cityId;

    @SerializedName("ConnectionType")
    @Expose
    private String connectionType;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("DealerName")
    @Expose
    private String dealerName;

    @SerializedName("EWCAmount")
    @Expose
    private float eWCAmount;

    @SerializedName("FlagOptNonStopoffer")
    @Expose
    private String flagOptNonStopoffer;

    @SerializedName("InternalID")
    @Expose
    private String internalID;

    @SerializedName("IsAutoActivation")
    @Expose
    private String isAutoActivation;

    @SerializedName("IsEMI")
    @Expose
    private String isEMI;

    @SerializedName("IsODU")
    @Expose
    private String isODU;

    @SerializedName("KittyAmount")
    @Expose
    private float kittyAmount;

    @SerializedName("Landmark")
    @Expose
    private String landmark;

    @SerializedName("LocalityRowId")
    @Expose
    private String localityRowId;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("NonStopKittyPrice")
    @Expose
    private String nonStopKittyPrice;

    @SerializedName("NonStopOfferPrice")
    @Expose
    private String nonStopOfferPrice;

    @SerializedName("OfferCategory")
    @Expose
    private String offerCategory;

    @SerializedName("OfferPackageID")
    @Expose
    private String offerPackageID;

    @SerializedName("Offerdesc")
    @Expose
    private String offerdesc;

    @SerializedName("Offerid")
    @Expose
    private String offerid;

    @SerializedName("OutletID")
    @Expose
    private String outletID;

    @SerializedName("ParentOfferPackageID")
    @Expose
    private String parentOfferPackageID;

    @SerializedName("ParentType")
    @Expose
    private String parentType;

    @SerializedName("ParentVCTokenNo")
    @Expose
    private String parentVCTokenNo;

    @SerializedName("PayTermId")
    @Expose
    private String payTermId;

    @SerializedName("PayTermName")
    @Expose
    private String payTermName;

    @SerializedName("PinCode")
    @Expose
    private String pinCode;

    @SerializedName("PromoterID")
    @Expose
    private String promoterID;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("ReqAmount")
    @Expose
    private int reqAmount;

    @SerializedName("SKUNo")
    @Expose
    private String sKUNo;

    @SerializedName("STBNo")
    @Expose
    private String sTBNo;

    @SerializedName("Schemeid")
    @Expose
    private String schemeid;

    @SerializedName("SelectedAdvanceAddOns")
    @Expose
    private String selectedAdvanceAddOns;

    @SerializedName("SelectedAlacartePrice")
    @Expose
    private String selectedAlacartePrice;

    @SerializedName("SpokenWith")
    @Expose
    private String spokenWith;

    @SerializedName("StbNo")
    @Expose
    private String stbNo;

    @SerializedName("TaggedEntityId")
    @Expose
    private int taggedEntityId;

    @SerializedName("TaggedEntityType")
    @Expose
    private String taggedEntityType;

    @SerializedName("TelOff")
    @Expose
    private String telOff;

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("VcNo")
    @Expose
    private String vcNo;

    @SerializedName("VersionNo")
    @Expose
    private String versionNo;

    @SerializedName("VoucherFlag")
    @Expose
    private String voucherFlag;

    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;

    @SerializedName("VoucherPin")
    @Expose
    private String voucherPin;

    @SerializedName("WhatsAppConcentLang")
    @Expose
    private String whatsAppConcentLang;

    @SerializedName("ZoneId")
    @Expose
    private String zoneId;

    @SerializedName("BSPVoucherCode")
    @Expose
    private String mBSPVoucherCode;

    @SerializedName("BSPVoucherNo")
    @Expose
    private String mBSPVoucherNo;

    public String getAddMore() {
        return addMore;
    }

    public void setAddMore(String addMore) {
        this.addMore = addMore;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAdvanceAddOnId() {
        return advanceAddOnId;
    }

    public void setAdvanceAddOnId(String advanceAddOnId) {
        this.advanceAddOnId = advanceAddOnId;
    }

    public String getAdvancePackageId() {
        return advancePackageId;
    }

    public void setAdvancePackageId(String advancePackageId) {
        this.advancePackageId = advancePackageId;
    }

    public String getAllignmentRequired() {
        return allignmentRequired;
    }

    public void setAllignmentRequired(String allignmentRequired) {
        this.allignmentRequired = allignmentRequired;
    }

    public String getAltMNo() {
        return altMNo;
    }

    public void setAltMNo(String altMNo) {
        this.altMNo = altMNo;
    }

    public String getBizOps() {
        return bizOps;
    }

    public void setBizOps(String bizOps) {
        this.bizOps = bizOps;
    }

    public String getBoxType() {
        return boxType;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public String getCellIMEINo() {
        return cellIMEINo;
    }

    public void setCellIMEINo(String cellIMEINo) {
        this.cellIMEINo = cellIMEINo;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public float getEWCAmount() {
        return eWCAmount;
    }

    public void setEWCAmount(float eWCAmount) {
        this.eWCAmount = eWCAmount;
    }

    public String getFlagOptNonStopoffer() {
        return flagOptNonStopoffer;
    }

    public void setFlagOptNonStopoffer(String flagOptNonStopoffer) {
        this.flagOptNonStopoffer = flagOptNonStopoffer;
    }

    public String getInternalID() {
        return internalID;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public String getIsAutoActivation() {
        return isAutoActivation;
    }

    public void setIsAutoActivation(String isAutoActivation) {
        this.isAutoActivation = isAutoActivation;
    }

    public String getIsEMI() {
        return isEMI;
    }

    public void setIsEMI(String isEMI) {
        this.isEMI = isEMI;
    }

    public String getIsODU() {
        return isODU;
    }

    public void setIsODU(String isODU) {
        this.isODU = isODU;
    }

    public float getKittyAmount() {
        return kittyAmount;
    }

    public void setKittyAmount(float kittyAmount) {
        this.kittyAmount = kittyAmount;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLocalityRowId() {
        return localityRowId;
    }

    public void setLocalityRowId(String localityRowId) {
        this.localityRowId = localityRowId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNonStopKittyPrice() {
        return nonStopKittyPrice;
    }

    public void setNonStopKittyPrice(String nonStopKittyPrice) {
        this.nonStopKittyPrice = nonStopKittyPrice;
    }

    public String getNonStopOfferPrice() {
        return nonStopOfferPrice;
    }

    public void setNonStopOfferPrice(String nonStopOfferPrice) {
        this.nonStopOfferPrice = nonStopOfferPrice;
    }

    public String getOfferCategory() {
        return offerCategory;
    }

    public void setOfferCategory(String offerCategory) {
        this.offerCategory = offerCategory;
    }

    public String getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(String offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setOfferdesc(String offerdesc) {
        this.offerdesc = offerdesc;
    }

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public String getOutletID() {
        return outletID;
    }

    public void setOutletID(String outletID) {
        this.outletID = outletID;
    }

    public String getParentOfferPackageID() {
        return parentOfferPackageID;
    }

    public void setParentOfferPackageID(String parentOfferPackageID) {
        this.parentOfferPackageID = parentOfferPackageID;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getParentVCTokenNo() {
        return parentVCTokenNo;
    }

    public void setParentVCTokenNo(String parentVCTokenNo) {
        this.parentVCTokenNo = parentVCTokenNo;
    }

    public String getPayTermId() {
        return payTermId;
    }

    public void setPayTermId(String payTermId) {
        this.payTermId = payTermId;
    }

    public String getPayTermName() {
        return payTermName;
    }

    public void setPayTermName(String payTermName) {
        this.payTermName = payTermName;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPromoterID() {
        return promoterID;
    }

    public void setPromoterID(String promoterID) {
        this.promoterID = promoterID;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getReqAmount() {
        return reqAmount;
    }

    public void setReqAmount(int reqAmount) {
        this.reqAmount = reqAmount;
    }

    public String getSKUNo() {
        return sKUNo;
    }

    public void setSKUNo(String sKUNo) {
        this.sKUNo = sKUNo;
    }

    public String getSTBNo() {
        return sTBNo;
    }

    public void setSTBNo(String sTBNo) {
        this.sTBNo = sTBNo;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getSelectedAdvanceAddOns() {
        return selectedAdvanceAddOns;
    }

    public void setSelectedAdvanceAddOns(String selectedAdvanceAddOns) {
        this.selectedAdvanceAddOns = selectedAdvanceAddOns;
    }

    public String getSelectedAlacartePrice() {
        return selectedAlacartePrice;
    }

    public void setSelectedAlacartePrice(String selectedAlacartePrice) {
        this.selectedAlacartePrice = selectedAlacartePrice;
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

    public void setTaggedEntityId(int taggedEntityId) {
        this.taggedEntityId = taggedEntityId;
    }

    public void setTaggedEntityType(String taggedEntityType) {
        this.taggedEntityType = taggedEntityType;
    }

    public String getTelOff() {
        return telOff;
    }

    public void setTelOff(String telOff) {
        this.telOff = telOff;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVoucherFlag() {
        return voucherFlag;
    }

    public void setVoucherFlag(String voucherFlag) {
        this.voucherFlag = voucherFlag;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherPin() {
        return voucherPin;
    }

    public void setVoucherPin(String voucherPin) {
        this.voucherPin = voucherPin;
    }

    public void setWhatsAppConcentLang(String whatsAppConcentLang) {
        this.whatsAppConcentLang = whatsAppConcentLang;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setmBSPVoucherCode(String mBSPVoucherCode) {
        this.mBSPVoucherCode = mBSPVoucherCode;
    }

    public void setmBSPVoucherNo(String mBSPVoucherNo) {
        this.mBSPVoucherNo = mBSPVoucherNo;
    }
}
