package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Values of an installation request sent to the SOAP service.
 */
public class InsertInsRequestV7_N {

    @SerializedName("AddMore")
    @Expose
    private long addMore;

    @SerializedName("Address1")
    @Expose
    private String address1;

    @SerializedName("Address2")
    @Expose
    private String address2;

    @SerializedName("AdvanceAddOnId")
    @Expose
    private int advanceAddOnId;

    @SerializedName("AdvancePackageId")
    @Expose
    private int advancePackageId;

    @SerializedName("AllignmentRequired")
    @Expose
    private int allignmentRequired;

    @SerializedName("AltMNo")
    @Expose
    private String altMNo;

    @SerializedName("BizOps")
    @Expose
    private int bizOps;

    @SerializedName("BoxType")
    @Expose
    private String boxType;

    @SerializedName("CellIMEINo")
    @Expose
    private String cellIMEINo;

    @SerializedName("CityId")
    @Expose
    private int cityId;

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
    private int flagOptNonStopoffer;

    @SerializedName("InternalID")
    @Expose
    private int internalID;

    @SerializedName("IsEMI")
    @Expose
    private int isEMI;

    @SerializedName("IsODU")
    @Expose
    private long isODU;

    @SerializedName("KittyAmount")
    @Expose
    private float kittyAmount;

    @SerializedName("Landmark")
    @Expose
    private String landmark;

    @SerializedName("LocalityRowId")
    @Expose
    private int localityRowId;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("NonStopKittyPrice")
    @Expose
    private int nonStopKittyPrice;

    @SerializedName("NonStopOfferPrice")
    @Expose
    private int nonStopOfferPrice;

    @SerializedName("OfferCategory")
    @Expose
    private String offerCategory;

    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;

    @SerializedName("OutletID")
    @Expose
    private int outletID;

    @SerializedName("ParentOfferPackageID")
    @Expose
    private int parentOfferPackageID;

    @SerializedName("ParentType")
    @Expose
    private String parentType;

    @SerializedName("ParentVCTokenNo")
    @Expose
    private String parentVCTokenNo;

    @SerializedName("PayTermId")
    @Expose
    private int payTermId;

    @SerializedName("PayTermName")
    @Expose
    private String payTermName;

    @SerializedName("PinCode")
    @Expose
    private String pinCode;

    @SerializedName("PromoterID")
    @Expose
    private int promoterID;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("ReqAmount")
    @Expose
    private float reqAmount;

    @SerializedName("SelectedAdvanceAddOns")
    @Expose
    private String selectedAdvanceAddOns;

    @SerializedName("SelectedAlacartePrice")
    @Expose
    private int selectedAlacartePrice;

    @SerializedName("SpokenWith")
    @Expose
    private String spokenWith;

    @SerializedName("StbNo")
    @Expose
    private String stbNo;

    @SerializedName("TelOff")
    @Expose
    private String telOff;

    @SerializedName("UserID")
    @Expose
    private int userID;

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
    private long voucherFlag;

    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;

    @SerializedName("VoucherPin")
    @Expose
    private String voucherPin;

    @SerializedName("ZoneId")
    @Expose
    private int zoneId;

    @SerializedName("OfferDesc")
    @Expose
    private String offerDesc;

    @SerializedName("Offerid")
    @Expose
    private int offerid;

    @SerializedName("SchemeCode")
    @Expose
    private int schemeCode;

    public long getAddMore() {
        return addMore;
    }

    public void setAddMore(long addMore) {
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

    public int getAdvanceAddOnId() {
        return advanceAddOnId;
    }

    public void setAdvanceAddOnId(int advanceAddOnId) {
        this.advanceAddOnId = advanceAddOnId;
    }

    public int getAdvancePackageId() {
        return advancePackageId;
    }

    public void setAdvancePackageId(int advancePackageId) {
        this.advancePackageId = advancePackageId;
    }

    public int getAllignmentRequired() {
        return allignmentRequired;
    }

    public void setAllignmentRequired(int allignmentRequired) {
        this.allignmentRequired = allignmentRequired;
    }

    public String getAltMNo() {
        return altMNo;
    }

    public void setAltMNo(String altMNo) {
        this.altMNo = altMNo;
    }

    public int getBizOps() {
        return bizOps;
    }

    public void setBizOps(int bizOps) {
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

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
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

    public int getFlagOptNonStopoffer() {
        return flagOptNonStopoffer;
    }

    public void setFlagOptNonStopoffer(int flagOptNonStopoffer) {
        this.flagOptNonStopoffer = flagOptNonStopoffer;
    }

    public int getInternalID() {
        return internalID;
    }

    public void setInternalID(int internalID) {
        this.internalID = internalID;
    }

    public int getIsEMI() {
        return isEMI;
    }

    public void setIsEMI(int isEMI) {
        this.isEMI = isEMI;
    }

    public long getIsODU() {
        return isODU;
    }

    public void setIsODU(long isODU) {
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

    public int getLocalityRowId() {
        return localityRowId;
    }

    public void setLocalityRowId(int localityRowId) {
        this.localityRowId = localityRowId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getNonStopKittyPrice() {
        return nonStopKittyPrice;
    }

    public void setNonStopKittyPrice(int nonStopKittyPrice) {
        this.nonStopKittyPrice = nonStopKittyPrice;
    }

    public int getNonStopOfferPrice() {
        return nonStopOfferPrice;
    }

    public void setNonStopOfferPrice(int nonStopOfferPrice) {
        this.nonStopOfferPrice = nonStopOfferPrice;
    }

    public String getOfferCategory() {
        return offerCategory;
    }

    public void setOfferCategory(String offerCategory) {
        this.offerCategory = offerCategory;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public int getOutletID() {
        return outletID;
    }

    public void setOutletID(int outletID) {
        this.outletID = outletID;
    }

    public int getParentOfferPackageID() {
        return parentOfferPackageID;
    }

    public void setParentOfferPackageID(int parentOfferPackageID) {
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

    public int getPayTermId() {
        return payTermId;
    }

    public void setPayTermId(int payTermId) {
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

    public int getPromoterID() {
        return promoterID;
    }

    public void setPromoterID(int promoterID) {
        this.promoterID = promoterID;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public float getReqAmount() {
        return reqAmount;
    }

    public void setReqAmount(float reqAmount) {
        this.reqAmount = reqAmount;
    }

    public String getSelectedAdvanceAddOns() {
        return selectedAdvanceAddOns;
    }

    public void setSelectedAdvanceAddOns(String selectedAdvanceAddOns) {
        this.selectedAdvanceAddOns = selectedAdvanceAddOns;
    }

    public int getSelectedAlacartePrice() {
        return selectedAlacartePrice;
    }

    public void setSelectedAlacartePrice(int selectedAlacartePrice) {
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

    public String getTelOff() {
        return telOff;
    }

    public void setTelOff(String telOff) {
        this.telOff = telOff;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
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

    public long getVoucherFlag() {
        return voucherFlag;
    }

    public void setVoucherFlag(long voucherFlag) {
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

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public int getOfferid() {
        return offerid;
    }

    public void setOfferid(int offerid) {
        this.offerid = offerid;
    }

    public int getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(int schemeCode) {
        this.schemeCode = schemeCode;
    }
}
