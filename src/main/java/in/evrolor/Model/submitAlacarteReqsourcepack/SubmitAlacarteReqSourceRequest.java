/*
 * Holds the values for one submission, set one by one and mapped to JSON by Gson annotations.
 * There are twenty string fields, and each carries @Expose and a @SerializedName equal to its own
 * name. Setters may be called in any order. Nothing checks or combines the values, so any field
 * left unset stays null.
 */
package in.evrolor.model.submitAlacarteReqsourcepack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitAlacarteReqSourceRequest {

    @Expose
    @SerializedName("AlaCartePackageList")
    private String AlaCartePackageList;

    public void setAlaCartePackageList(String alaCartePackageList) {
        AlaCartePackageList = alaCartePackageList;
    }

    /**
     * The amount is carried as text; no numeric parsing or range check happens here.
     */
    public void setAmountWishToPay(String amountWishToPay) {
        AmountWishToPay = amountWishToPay;
    }

    public void setClientIPAddress(String clientIPAddress) {
        ClientIPAddress = clientIPAddress;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public void setDealerID(String dealerID) {
        DealerID = dealerID;
    }

    public void setInternalID(String internalID) {
        InternalID = internalID;
    }

    /**
     * setVcNo and getVcNo use different casing from the field VCNo, which is serialized under the
     * key "VCNo".
     */
    public void setVcNo(String vcNo) {
        VCNo = vcNo;
    }

    /**
     * setSmsID and getSmsID likewise map to the field SMSID, which is sent as "SMSID".
     */
    public void setSmsID(String smsID) {
        SMSID = smsID;
    }

    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setOptedOutList(String optedOutList) {
        OptedOutList = optedOutList;
    }

    public void setDownloadDone(String downloadDone) {
        DownloadDone = downloadDone;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUpdateFormNo(String updateFormNo) {
        UpdateFormNo = updateFormNo;
    }

    public void setZoneID(String zoneID) {
        ZoneID = zoneID;
    }

    public void setZonalPackageID(String zonalPackageID) {
        ZonalPackageID = zonalPackageID;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    @Expose
    @SerializedName("AmountWishToPay")
    private String AmountWishToPay;

    @Expose
    @SerializedName("ClientIPAddress")
    private String ClientIPAddress;

    @Expose
    @SerializedName("LoginID")
    private String LoginID;

    @Expose
    @SerializedName("DealerID")
    private String DealerID;

    @Expose
    @SerializedName("InternalID")
    private String InternalID;

    @Expose
    @SerializedName("VCNo")
    private String VCNo;

    @Expose
    @SerializedName("SMSID")
    private String SMSID;

    @Expose
    @SerializedName("SchemeID")
    private String SchemeID;

    @Expose
    @SerializedName("EntityType")
    private String EntityType;

    /**
     * OptedOutList is also one String, so any list it stands for must be flattened by the caller.
     */
    @Expose
    @SerializedName("OptedOutList")
    private String OptedOutList;

    /**
     * DownloadDone is a String rather than a boolean; whatever text is set goes out unchanged.
     */
    @Expose
    @SerializedName("DownloadDone")
    private String DownloadDone;

    @Expose
    @SerializedName("Source")
    private String Source;

    @Expose
    @SerializedName("UpdateFormNo")
    private String UpdateFormNo;

    @Expose
    @SerializedName("ZoneID")
    private String ZoneID;

    @Expose
    @SerializedName("ZonalPackageID")
    private String ZonalPackageID;

    @Expose
    @SerializedName("PaymentMode")
    private String PaymentMode;

    @Expose
    @SerializedName("Remarks")
    private String Remarks;

    @Expose
    @SerializedName("ProcessType")
    private String ProcessType;

    @Expose
    @SerializedName("PaymentType")
    private String PaymentType;



    /**
     * Each getter returns the stored reference as is, which is null if the matching setter was
     * never called.
     */
    public String getAlaCartePackageList() {
        return AlaCartePackageList;
    }

    public String getAmountWishToPay() {
        return AmountWishToPay;
    }

    public String getClientIPAddress() {
        return ClientIPAddress;
    }

    public String getLoginID() {
        return LoginID;
    }

    public String getDealerID() {
        return DealerID;
    }

    public String getInternalID() {
        return InternalID;
    }

    public String getVcNo() {
        return VCNo;
    }

    public String getSmsID() {
        return SMSID;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getOptedOutList() {
        return OptedOutList;
    }

    public String getDownloadDone() {
        return DownloadDone;
    }

    public String getSource() {
        return Source;
    }

    public String getUpdateFormNo() {
        return UpdateFormNo;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public String getZonalPackageID() {
        return ZonalPackageID;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getProcessType() {
        return ProcessType;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    String Brand="Dishtv";
}
