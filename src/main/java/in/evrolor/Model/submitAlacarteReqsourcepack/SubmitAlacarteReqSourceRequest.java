package in.evrolor.model.submitAlacarteReqsourcepack;

import g9.a_2;
import g9.c_2;

/**
 * Request built through setters only. Every value, AmountWishToPay and the IDs included, is a
 * String with no default, so any field left unset stays null.
 */
public class SubmitAlacarteReqSourceRequest {

    /**
     * AlaCartePackageList and OptedOutList each hold one String, so more than one entry has to be
     * packed into that string by the caller.
     */
    @a_2
    @c_2("AlaCartePackageList")
    private String AlaCartePackageList;

    public void setAlaCartePackageList(String alaCartePackageList) {
        AlaCartePackageList = alaCartePackageList;
    }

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
     * The accessors are spelled VcNo and SmsID, while the field and annotation keep VCNo and
     * SMSID. Renaming one side does not rename the other.
     */
    public void setVcNo(String vcNo) {
        VCNo = vcNo;
    }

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

    /**
     * The fields are declared after the setters. Each one pairs with an annotation that names the
     * same key as the field.
     */
    @a_2
    @c_2("AmountWishToPay")
    private String AmountWishToPay;

    @a_2
    @c_2("ClientIPAddress")
    private String ClientIPAddress;

    @a_2
    @c_2("LoginID")
    private String LoginID;

    @a_2
    @c_2("DealerID")
    private String DealerID;

    @a_2
    @c_2("InternalID")
    private String InternalID;

    @a_2
    @c_2("VCNo")
    private String VCNo;

    @a_2
    @c_2("SMSID")
    private String SMSID;

    @a_2
    @c_2("SchemeID")
    private String SchemeID;

    @a_2
    @c_2("EntityType")
    private String EntityType;

    @a_2
    @c_2("OptedOutList")
    private String OptedOutList;

    @a_2
    @c_2("DownloadDone")
    private String DownloadDone;

    @a_2
    @c_2("Source")
    private String Source;

    @a_2
    @c_2("UpdateFormNo")
    private String UpdateFormNo;

    @a_2
    @c_2("ZoneID")
    private String ZoneID;

    @a_2
    @c_2("ZonalPackageID")
    private String ZonalPackageID;

    @a_2
    @c_2("PaymentMode")
    private String PaymentMode;

    @a_2
    @c_2("Remarks")
    private String Remarks;

    @a_2
    @c_2("ProcessType")
    private String ProcessType;

    @a_2
    @c_2("PaymentType")
    private String PaymentType;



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

    /**
     * Brand is fixed to "Dishtv" and has package access. Unlike every other field here, it carries
     * neither annotation and has no accessor.
     */
    String Brand="Dishtv";
}
