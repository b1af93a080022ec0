/*
 * Describes one entry of Data's EntityDetailsList. Gson fills it from the key in each field's
 * @SerializedName, and callers read it back through getters and setters that do no checking.
 * Numeric fields use boxed Integer and Double, so a missing or null key leaves null, and unboxing
 * that value into int or double throws NullPointerException. Fields typed Object accept any JSON
 * shape and keep Gson's generic form.
 */
package in.evrolor.model.InsertNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityDetails {
    /**
     * Typed Object, so a JSON string arrives as a String, a number as a Double and an object as a
     * Map. Callers must check the runtime type before casting.
     */
    @SerializedName("Address")
    @Expose
    private Object address;
    /**
     * BasicDetail and EntityType are the only String fields here. A JSON number in either key is
     * kept as its text, so 12 becomes "12", while a JSON object makes Gson throw.
     */
    @SerializedName("BasicDetail")
    @Expose
    private String basicDetail;
    @SerializedName("City")
    @Expose
    private Object city;
    /**
     * Gson's Integer reading accepts a JSON number or a numeric string, so both 5 and "5" give 5.
     * A value of 5.0 also gives 5, but 5.5 fails with a JsonSyntaxException.
     */
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("CompanyName")
    @Expose
    private Object companyName;
    @SerializedName("Email")
    @Expose
    private Object email;
    @SerializedName("EntityBucket")
    @Expose
    private Object entityBucket;
    /**
     * Double accepts any JSON number, so an integer 100 arrives as 100.0. Values are binary
     * floating point, so 0.1 plus 0.2 sums to 0.30000000000000004.
     */
    @SerializedName("EntityCurrentBalance")
    @Expose
    private Double entityCurrentBalance;
    /**
     * The entity identifier is an Integer here, while the request classes send identifiers as
     * Strings. Moving a value from one to the other needs String.valueOf or Integer.parseInt.
     */
    @SerializedName("EntityID")
    @Expose
    private Integer entityID;
    @SerializedName("EntityName")
    @Expose
    private Object entityName;
    @SerializedName("EntityPerDayUTL")
    @Expose
    private Double entityPerDayUTL;
    @SerializedName("EntityProfile")
    @Expose
    private Integer entityProfile;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    /**
     * The FTD, LM, LMTD and MTD groups each pair a Double amount with an Integer count. Gson reads
     * each field on its own and does not check that one is present when the other is.
     */
    @SerializedName("FTDAmount")
    @Expose
    private Double fTDAmount;
    @SerializedName("FTDCount")
    @Expose
    private Integer fTDCount;
    /**
     * IsActive is an Integer, so 0 or 1 read normally, but a JSON true or false makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("LMAmount")
    @Expose
    private Double lMAmount;
    @SerializedName("LMCount")
    @Expose
    private Integer lMCount;
    @SerializedName("LMTDAmount")
    @Expose
    private Double lMTDAmount;
    @SerializedName("LMTDCount")
    @Expose
    private Integer lMTDCount;
    /**
     * A value sent as a string stays a String here; this class does no date parsing.
     */
    @SerializedName("LastLogon")
    @Expose
    private Object lastLogon;
    @SerializedName("MTDAmount")
    @Expose
    private Double mTDAmount;
    @SerializedName("MTDCount")
    @Expose
    private Integer mTDCount;
    /**
     * Both mobile fields are typed Object, so a number sent without quotes arrives as a Double,
     * such as 9 becoming 9.0. Turning it back into text then needs care with the decimal point.
     */
    @SerializedName("MobileNoContact")
    @Expose
    private Object mobileNoContact;
    @SerializedName("MobileNoTransaction")
    @Expose
    private Object mobileNoTransaction;
    @SerializedName("NoSaleReasonDetail")
    @Expose
    private Object noSaleReasonDetail;
    /**
     * The reply keeps this id as an Integer, while InsertNoSaleReasonRequest sends ReasonID as a
     * String, so a value copied across needs converting.
     */
    @SerializedName("NoSaleReasonID")
    @Expose
    private Integer noSaleReasonID;
    @SerializedName("NoSaleRemarks")
    @Expose
    private Object noSaleRemarks;
    @SerializedName("PinCode")
    @Expose
    private Object pinCode;
    @SerializedName("RespectiveMasterID")
    @Expose
    private Integer respectiveMasterID;
    @SerializedName("SuggestedSECAmount")
    @Expose
    private Double suggestedSECAmount;
    @SerializedName("UserID")
    @Expose
    private Object userID;
    /**
     * Read the same way as IsActive: an Integer flag that stays null when the key is absent.
     */
    @SerializedName("VisitFlag")
    @Expose
    private Integer visitFlag;

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public String getBasicDetail() {
        return basicDetail;
    }

    public void setBasicDetail(String basicDetail) {
        this.basicDetail = basicDetail;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getEntityBucket() {
        return entityBucket;
    }

    public void setEntityBucket(Object entityBucket) {
        this.entityBucket = entityBucket;
    }

    public Double getEntityCurrentBalance() {
        return entityCurrentBalance;
    }

    public void setEntityCurrentBalance(Double entityCurrentBalance) {
        this.entityCurrentBalance = entityCurrentBalance;
    }

    public Integer getEntityID() {
        return entityID;
    }

    public void setEntityID(Integer entityID) {
        this.entityID = entityID;
    }

    public Object getEntityName() {
        return entityName;
    }

    public void setEntityName(Object entityName) {
        this.entityName = entityName;
    }

    public Double getEntityPerDayUTL() {
        return entityPerDayUTL;
    }

    public void setEntityPerDayUTL(Double entityPerDayUTL) {
        this.entityPerDayUTL = entityPerDayUTL;
    }

    public Integer getEntityProfile() {
        return entityProfile;
    }

    public void setEntityProfile(Integer entityProfile) {
        this.entityProfile = entityProfile;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Double getFTDAmount() {
        return fTDAmount;
    }

    public void setFTDAmount(Double fTDAmount) {
        this.fTDAmount = fTDAmount;
    }

    public Integer getFTDCount() {
        return fTDCount;
    }

    public void setFTDCount(Integer fTDCount) {
        this.fTDCount = fTDCount;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Double getLMAmount() {
        return lMAmount;
    }

    public void setLMAmount(Double lMAmount) {
        this.lMAmount = lMAmount;
    }

    public Integer getLMCount() {
        return lMCount;
    }

    public void setLMCount(Integer lMCount) {
        this.lMCount = lMCount;
    }

    public Double getLMTDAmount() {
        return lMTDAmount;
    }

    public void setLMTDAmount(Double lMTDAmount) {
        this.lMTDAmount = lMTDAmount;
    }

    public Integer getLMTDCount() {
        return lMTDCount;
    }

    public void setLMTDCount(Integer lMTDCount) {
        this.lMTDCount = lMTDCount;
    }

    public Object getLastLogon() {
        return lastLogon;
    }

    public void setLastLogon(Object lastLogon) {
        this.lastLogon = lastLogon;
    }

    public Double getMTDAmount() {
        return mTDAmount;
    }

    public void setMTDAmount(Double mTDAmount) {
        this.mTDAmount = mTDAmount;
    }

    public Integer getMTDCount() {
        return mTDCount;
    }

    public void setMTDCount(Integer mTDCount) {
        this.mTDCount = mTDCount;
    }

    public Object getMobileNoContact() {
        return mobileNoContact;
    }

    public void setMobileNoContact(Object mobileNoContact) {
        this.mobileNoContact = mobileNoContact;
    }

    public Object getMobileNoTransaction() {
        return mobileNoTransaction;
    }

    public void setMobileNoTransaction(Object mobileNoTransaction) {
        this.mobileNoTransaction = mobileNoTransaction;
    }

    public Object getNoSaleReasonDetail() {
        return noSaleReasonDetail;
    }

    public void setNoSaleReasonDetail(Object noSaleReasonDetail) {
        this.noSaleReasonDetail = noSaleReasonDetail;
    }

    public Integer getNoSaleReasonID() {
        return noSaleReasonID;
    }

    public void setNoSaleReasonID(Integer noSaleReasonID) {
        this.noSaleReasonID = noSaleReasonID;
    }

    public Object getNoSaleRemarks() {
        return noSaleRemarks;
    }

    public void setNoSaleRemarks(Object noSaleRemarks) {
        this.noSaleRemarks = noSaleRemarks;
    }

    public Object getPinCode() {
        return pinCode;
    }

    public void setPinCode(Object pinCode) {
        this.pinCode = pinCode;
    }

    public Integer getRespectiveMasterID() {
        return respectiveMasterID;
    }

    public void setRespectiveMasterID(Integer respectiveMasterID) {
        this.respectiveMasterID = respectiveMasterID;
    }

    public Double getSuggestedSECAmount() {
        return suggestedSECAmount;
    }

    public void setSuggestedSECAmount(Double suggestedSECAmount) {
        this.suggestedSECAmount = suggestedSECAmount;
    }

    public Object getUserID() {
        return userID;
    }

    public void setUserID(Object userID) {
        this.userID = userID;
    }

    public Integer getVisitFlag() {
        return visitFlag;
    }

    /**
     * Like every setter here, stores the value as given with no range check, so null or any
     * integer is accepted.
     */
    public void setVisitFlag(Integer visitFlag) {
        this.visitFlag = visitFlag;
    }

}
