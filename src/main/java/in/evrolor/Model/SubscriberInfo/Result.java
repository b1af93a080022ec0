/*
 * Holds one subscriber record as Gson maps it to and from JSON, with each field bound to one key
 * through its SerializedName annotation. Gson reads and writes the private fields directly by
 * reflection, so the getters and setters play no part in parsing and serve only the application
 * code that holds the parsed object. A new object starts with every int at 0 and every String at
 * null, and a key missing from the JSON leaves that default in place. The class keeps no rule
 * between fields: amounts, IDs and flags are stored independently and never checked against one
 * another.
 */
package in.evrolor.Model.SubscriberInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result declares no constructor, so it has only the implicit no-argument one, which Gson calls to
 * create an instance before it fills the fields one key at a time.
 */
public class Result {

    /**
     * Every field carries SerializedName and Expose with a string that differs from the field name in case, for
     * example "AddOnRunningDays" against addOnRunningDays. Renaming a field leaves that string
     * unchanged, so the two have to be edited separately.
     */
    @SerializedName("AddOnRunningDays")
    @Expose
    private int addOnRunningDays;
    @SerializedName("AdditionalPackageID")
    @Expose
    private int additionalPackageID;
    /**
     * advanceRequestDate is kept as raw text and nothing here parses it, so whatever date format
     * the JSON carries reaches callers unchanged and must be parsed by them.
     */
    @SerializedName("AdvanceRequestDate")
    @Expose
    private String advanceRequestDate;
    /**
     * amountRequired is an int, like minRechargeAmount, offerPrice, totalAmount and
     * wishToPayAmount. A JSON value of 10.0 is read as 10, but 10.5 cannot fit, and Gson rejects
     * it with a JsonSyntaxException instead of rounding, which fails the whole parse.
     */
    @SerializedName("AmountRequired")
    @Expose
    private int amountRequired;
    @SerializedName("ApplicableOfferID")
    @Expose
    private int applicableOfferID;
    @SerializedName("BestFitApplicable")
    @Expose
    private int bestFitApplicable;
    @SerializedName("BrowserDetails")
    @Expose
    private String browserDetails;
    @SerializedName("ChildVCCount")
    @Expose
    private int childVCCount;
    @SerializedName("DownloadDone")
    @Expose
    private int downloadDone;
    /**
     * The spelling exclsuionList is the same in the SerializedName string, the field and both accessors.
     * Changing one of them does not change the others.
     */
    @SerializedName("ExclsuionList")
    @Expose
    private String exclsuionList;
    @SerializedName("FormNo")
    @Expose
    private String formNo;
    @SerializedName("InternalUserID")
    @Expose
    private int internalUserID;
    /**
     * isAdvanceRequest is an int rather than a boolean, so the number is stored as given. Nothing
     * limits it to 0 or 1, and a caller testing it has to decide how to treat a value such as 2.
     */
    @SerializedName("IsAdvanceRequest")
    @Expose
    private int isAdvanceRequest;
    @SerializedName("IsOptimizedFlag")
    @Expose
    private int isOptimizedFlag;
    @SerializedName("IsOutSideIndiaSubs")
    @Expose
    private int isOutSideIndiaSubs;
    /**
     * messages is a single String, so Gson accepts a JSON string, number or boolean here and
     * stores its text. A JSON array or object under this key fails the parse.
     */
    @SerializedName("Messages")
    @Expose
    private String messages;
    @SerializedName("MinRechargeAmount")
    @Expose
    private int minRechargeAmount;
    /**
     * mobileNo is a String, so a JSON number here is kept as its digit text. A ten-digit value
     * such as 9876543210 would exceed the int maximum of 2147483647, but it fits as text.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * The field name nCF begins in lower case, so the key "NCF" comes only from the annotation. If
     * the annotation were removed, Gson's default naming would read and write the key as "nCF"
     * instead.
     */
    @SerializedName("NCF")
    @Expose
    private int nCF;
    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;
    @SerializedName("OfferPrice")
    @Expose
    private int offerPrice;
    /**
     * packages is a String, so a list of packages can only arrive as text, and any splitting or
     * further parsing falls to the caller. An actual JSON array under "Packages" makes Gson fail
     * rather than yield a String.
     */
    @SerializedName("Packages")
    @Expose
    private String packages;
    @SerializedName("PaymentGateway")
    @Expose
    private String paymentGateway;
    @SerializedName("PaymentModeID")
    @Expose
    private int paymentModeID;
    @SerializedName("PaymentModes")
    @Expose
    private String paymentModes;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("RenewalProcessInfo")
    @Expose
    private String renewalProcessInfo;
    /**
     * requestSoucre is spelled the same in the SerializedName string, the field and both accessors. Changing
     * one of them does not change the others.
     */
    @SerializedName("RequestSoucre")
    @Expose
    private String requestSoucre;
    /**
     * As with nCF, the key "SMSID" depends on this annotation, because the field itself is spelled
     * sMSID.
     */
    @SerializedName("SMSID")
    @Expose
    private int sMSID;
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("ScreenSeq")
    @Expose
    private int screenSeq;
    @SerializedName("SelectedPackage")
    @Expose
    private String selectedPackage;
    @SerializedName("StateID")
    @Expose
    private int stateID;
    @SerializedName("StatusID")
    @Expose
    private int statusID;
    @SerializedName("SubscriberAccount")
    @Expose
    private String subscriberAccount;
    @SerializedName("TotalAmount")
    @Expose
    private int totalAmount;
    @SerializedName("TypeOfPaymentMode")
    @Expose
    private int typeOfPaymentMode;
    @SerializedName("UpdateFormNo")
    @Expose
    private String updateFormNo;
    @SerializedName("UpdateID")
    @Expose
    private int updateID;
    @SerializedName("User")
    @Expose
    private String user;
    /**
     * vCNo is text, so leading zeros in a JSON string such as "0012" are kept. They would be lost
     * if the field were an int.
     */
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    @SerializedName("VirtualPackID")
    @Expose
    private int virtualPackID;
    @SerializedName("WishToPayAmount")
    @Expose
    private int wishToPayAmount;
    @SerializedName("ZonalPackageID")
    @Expose
    private int zonalPackageID;
    @SerializedName("ZoneID")
    @Expose
    private int zoneID;

    /**
     * Each getter returns the stored value as it is. A String getter returns null when the key was
     * absent or was JSON null, so callers need a null check before calling methods on the result.
     */
    public int getAddOnRunningDays() {
        return addOnRunningDays;
    }

    public int getAdditionalPackageID() {
        return additionalPackageID;
    }

    public String getAdvanceRequestDate() {
        return advanceRequestDate;
    }

    public int getAmountRequired() {
        return amountRequired;
    }

    public int getApplicableOfferID() {
        return applicableOfferID;
    }

    public int getBestFitApplicable() {
        return bestFitApplicable;
    }

    public String getBrowserDetails() {
        return browserDetails;
    }

    public int getChildVCCount() {
        return childVCCount;
    }

    public int getDownloadDone() {
        return downloadDone;
    }

    public String getExclsuionList() {
        return exclsuionList;
    }

    public String getFormNo() {
        return formNo;
    }

    public int getInternalUserID() {
        return internalUserID;
    }

    public int getIsAdvanceRequest() {
        return isAdvanceRequest;
    }

    public int getIsOptimizedFlag() {
        return isOptimizedFlag;
    }

    public int getIsOutSideIndiaSubs() {
        return isOutSideIndiaSubs;
    }

    public String getMessages() {
        return messages;
    }

    public int getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * getNCF and setNCF use the capitalised NCF while the field is nCF. Gson matches the JSON key
     * only through the annotation, so renaming these accessors never changes the JSON.
     */
    public int getNCF() {
        return nCF;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public String getPackages() {
        return packages;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public int getPaymentModeID() {
        return paymentModeID;
    }

    public String getPaymentModes() {
        return paymentModes;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRenewalProcessInfo() {
        return renewalProcessInfo;
    }

    public String getRequestSoucre() {
        return requestSoucre;
    }

    /**
     * getSMSID, like the other int getters, cannot return null, so a caller cannot tell from this
     * value alone whether the key was present.
     */
    public int getSMSID() {
        return sMSID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public int getScreenSeq() {
        return screenSeq;
    }

    public String getSelectedPackage() {
        return selectedPackage;
    }

    public int getStateID() {
        return stateID;
    }

    public int getStatusID() {
        return statusID;
    }

    public String getSubscriberAccount() {
        return subscriberAccount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTypeOfPaymentMode() {
        return typeOfPaymentMode;
    }

    public String getUpdateFormNo() {
        return updateFormNo;
    }

    public int getUpdateID() {
        return updateID;
    }

    public String getUser() {
        return user;
    }

    /**
     * getVCNo returns null when "VCNo" was missing, while the int getters around it return 0 in
     * the same situation.
     */
    public String getVCNo() {
        return vCNo;
    }

    public int getVirtualPackID() {
        return virtualPackID;
    }

    public int getWishToPayAmount() {
        return wishToPayAmount;
    }

    public int getZonalPackageID() {
        return zonalPackageID;
    }

    /**
     * Because int fields cannot hold null, a zoneID of 0 sent in the JSON and a missing "ZoneID"
     * key both read back as 0 here. Code that treats 0 as a real zone cannot tell the two cases
     * apart.
     */
    public int getZoneID() {
        return zoneID;
    }

    /**
     * Setters overwrite the field with no validation, so negative amounts or IDs are stored as
     * given. If the object is later serialized with Gson, the new values are written under the
     * same annotated keys.
     */
    public void setAddOnRunningDays(int addOnRunningDays) {
        this.addOnRunningDays = addOnRunningDays;
    }

    public void setAdditionalPackageID(int additionalPackageID) {
        this.additionalPackageID = additionalPackageID;
    }

    public void setAdvanceRequestDate(String advanceRequestDate) {
        this.advanceRequestDate = advanceRequestDate;
    }

    public void setAmountRequired(int amountRequired) {
        this.amountRequired = amountRequired;
    }

    public void setApplicableOfferID(int applicableOfferID) {
        this.applicableOfferID = applicableOfferID;
    }

    public void setBestFitApplicable(int bestFitApplicable) {
        this.bestFitApplicable = bestFitApplicable;
    }

    public void setBrowserDetails(String browserDetails) {
        this.browserDetails = browserDetails;
    }

    public void setChildVCCount(int childVCCount) {
        this.childVCCount = childVCCount;
    }

    public void setDownloadDone(int downloadDone) {
        this.downloadDone = downloadDone;
    }

    public void setExclsuionList(String exclsuionList) {
        this.exclsuionList = exclsuionList;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public void setInternalUserID(int internalUserID) {
        this.internalUserID = internalUserID;
    }

    public void setIsAdvanceRequest(int isAdvanceRequest) {
        this.isAdvanceRequest = isAdvanceRequest;
    }

    public void setIsOptimizedFlag(int isOptimizedFlag) {
        this.isOptimizedFlag = isOptimizedFlag;
    }

    public void setIsOutSideIndiaSubs(int isOutSideIndiaSubs) {
        this.isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setMinRechargeAmount(int minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * setNCF assigns through this.nCF because the parameter shadows the field. Without the this
     * qualifier, the assignment would only change the parameter and the field would keep its old
     * value.
     */
    public void setNCF(int nCF) {
        this.nCF = nCF;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentModeID(int paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public void setPaymentModes(String paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRenewalProcessInfo(String renewalProcessInfo) {
        this.renewalProcessInfo = renewalProcessInfo;
    }

    public void setRequestSoucre(String requestSoucre) {
        this.requestSoucre = requestSoucre;
    }

    /**
     * setSMSID stores any int, including 0, and a stored 0 is written back to JSON as 0, not left
     * out. Gson omits only null values by default, and an int is never null.
     */
    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setScreenSeq(int screenSeq) {
        this.screenSeq = screenSeq;
    }

    public void setSelectedPackage(String selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public void setStateID(int stateID) {
        this.stateID = stateID;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    public void setSubscriberAccount(String subscriberAccount) {
        this.subscriberAccount = subscriberAccount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTypeOfPaymentMode(int typeOfPaymentMode) {
        this.typeOfPaymentMode = typeOfPaymentMode;
    }

    public void setUpdateFormNo(String updateFormNo) {
        this.updateFormNo = updateFormNo;
    }

    public void setUpdateID(int updateID) {
        this.updateID = updateID;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * setVCNo accepts null, and by default Gson then leaves "VCNo" out when serializing, unless
     * the Gson instance was configured to serialize nulls.
     */
    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    public void setVirtualPackID(int virtualPackID) {
        this.virtualPackID = virtualPackID;
    }

    public void setWishToPayAmount(int wishToPayAmount) {
        this.wishToPayAmount = wishToPayAmount;
    }

    public void setZonalPackageID(int zonalPackageID) {
        this.zonalPackageID = zonalPackageID;
    }

    /**
     * The fields have no synchronization, so setters called on one thread give no visibility
     * guarantee to another thread reading the same Result through the getters.
     */
    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

}
