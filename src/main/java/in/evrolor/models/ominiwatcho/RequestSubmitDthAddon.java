package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Request to submit DTH add-ons bought through Watcho, paid from the dealer's EPRS account.
 */
public class RequestSubmitDthAddon {

    @SerializedName("SMSID")
    @Expose
    private String sMSID;

    @SerializedName("VCNo")
    @Expose
    private String vCNo;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("ZoneID")
    @Expose
    private String zoneID;

    @SerializedName("ApplicableOfferID")
    @Expose
    private String applicableOfferID;

    @SerializedName("SchemeID")
    @Expose
    private String schemeID;

    @SerializedName("OfferPackageID")
    @Expose
    private String offerPackageID;

    @SerializedName("FormNo")
    @Expose
    private String formNo;

    @SerializedName("PaymentModeID")
    @Expose
    private String paymentModeID;

    @SerializedName("RenewalProcessType")
    @Expose
    private String renewalProcessType;

    @SerializedName("PaymentType")
    @Expose
    private String paymentType;

    @SerializedName("ProcessFlag")
    @Expose
    private String processFlag;

    @SerializedName("ProcessID")
    @Expose
    private String processID;

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("InternalUserID")
    @Expose
    private String internalUserID;

    @SerializedName("BrowserDetail")
    @Expose
    private String browserDetail;

    @SerializedName("CopyToAll")
    @Expose
    private int copyToAll;

    @SerializedName("IsRequestForChild")
    @Expose
    private int isRequestForChild;

    @SerializedName("Packages")
    @Expose
    private ArrayList<Packagee> packages;

    @SerializedName("EntitySubType")
    @Expose
    private String entitySubType;

    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;

    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("SourceFlag")
    @Expose
    private String sourceFlag;

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("D2HCustomerID")
    @Expose
    private String d2HCustomerID;

    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;

    @SerializedName("WishToPayAmount")
    @Expose
    private String wishToPayAmount;

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWishToPayAmount(String wishToPayAmount) {
        this.wishToPayAmount = wishToPayAmount;
    }

    public String getsMSID() {
        return sMSID;
    }

    public void setsMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    public String getvCNo() {
        return vCNo;
    }

    public void setvCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    public String getApplicableOfferID() {
        return applicableOfferID;
    }

    public void setApplicableOfferID(String applicableOfferID) {
        this.applicableOfferID = applicableOfferID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(String offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public String getFormNo() {
        return formNo;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public String getPaymentModeID() {
        return paymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public String getRenewalProcessType() {
        return renewalProcessType;
    }

    public void setRenewalProcessType(String renewalProcessType) {
        this.renewalProcessType = renewalProcessType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getInternalUserID() {
        return internalUserID;
    }

    public void setInternalUserID(String internalUserID) {
        this.internalUserID = internalUserID;
    }

    public String getBrowserDetail() {
        return browserDetail;
    }

    public void setBrowserDetail(String browserDetail) {
        this.browserDetail = browserDetail;
    }

    public int getCopyToAll() {
        return copyToAll;
    }

    public void setCopyToAll(int copyToAll) {
        this.copyToAll = copyToAll;
    }

    public int getIsRequestForChild() {
        return isRequestForChild;
    }

    public void setIsRequestForChild(int isRequestForChild) {
        this.isRequestForChild = isRequestForChild;
    }

    public ArrayList<Packagee> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<Packagee> packages) {
        this.packages = packages;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setD2HCustomerID(String d2HCustomerID) {
        this.d2HCustomerID = d2HCustomerID;
    }

    @SerializedName("PGAccountNo")
    @Expose
    public String PGAccountNo;

    @SerializedName("PGPassword")
    @Expose
    public String PGPassword;

    public static class Packagee {

        @SerializedName("PackageID")
        @Expose
        private String packageID;

        @SerializedName("PackageType")
        @Expose
        private String packageType;

        public Packagee() {
        }

        public Packagee(String packageID, String packageType) {
            this.packageID = packageID;
            this.packageType = packageType;
        }

        public String getPackageID() {
            return packageID;
        }

        public void setPackageID(String packageID) {
            this.packageID = packageID;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }
    }
}
