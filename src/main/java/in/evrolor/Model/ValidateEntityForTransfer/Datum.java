/*
 * Holds one record of the Data array in a ValidateEntityForTransfer result, which Gson fills from
 * the JSON keys named in each @SerializedName and writes back under the same keys. Gson sets the
 * fields directly by reflection, so the getters and setters serve app code rather than the parser.
 * Every field is a boxed or reference type, so a key that is absent or JSON null leaves its field
 * null, and callers must check before unboxing or casting.
 */
package in.evrolor.model.ValidateEntityForTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array a list, and callers must test
     * the runtime type before casting.
     */
    @SerializedName("Address")
    @Expose
    private Object address;
    /**
     * Typed as String, so a JSON object or array under this key makes Gson throw and abort parsing
     * of the whole response rather than just this field.
     */
    @SerializedName("BasicDetail")
    @Expose
    private String basicDetail;
    @SerializedName("City")
    @Expose
    private Object city;
    /**
     * Integer fields accept whole numbers such as 12 or 12.0, while 12.5 makes Gson throw a
     * JsonSyntaxException for the entire response.
     */
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("CompanyName")
    @Expose
    private Object companyName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("EntityBucket")
    @Expose
    private Object entityBucket;
    /**
     * Double fields turn a JSON integer such as 500 into 500.0; a missing key gives null rather
     * than 0.0.
     */
    @SerializedName("EntityCurrentBalance")
    @Expose
    private Double entityCurrentBalance;
    /**
     * EntityID arrives here as a number, while ValidateEntityForTransferRequest sends its entity
     * IDs as strings, so comparing the two needs a conversion.
     */
    @SerializedName("EntityID")
    @Expose
    private Integer entityID;
    @SerializedName("EntityName")
    @Expose
    private String entityName;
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
     * Amount (Double) and count (Integer) fields come in pairs sharing a prefix, such as FTDAmount
     * with FTDCount; each is parsed on its own, so one can be null while the other is set.
     */
    @SerializedName("FTDAmount")
    @Expose
    private Double fTDAmount;
    @SerializedName("FTDCount")
    @Expose
    private Integer fTDCount;
    /**
     * IsActive is an Integer, not a Boolean, so a JSON true or false under this key fails parsing
     * instead of mapping to 1 or 0.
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
     * Held as Object, so a string value here stays a plain String; Gson does no date conversion on
     * it.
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
     * Both mobile numbers are held as strings, so a leading zero or plus sign in the JSON string
     * is kept, which a numeric type would drop.
     */
    @SerializedName("MobileNoContact")
    @Expose
    private String mobileNoContact;
    @SerializedName("MobileNoTransaction")
    @Expose
    private String mobileNoTransaction;
    @SerializedName("NoSaleReasonDetail")
    @Expose
    private Object noSaleReasonDetail;
    /**
     * NoSaleReasonID has a fixed numeric type, while its detail and remarks siblings are Object
     * and may hold any JSON shape.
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
    @SerializedName("VisitFlag")
    @Expose
    private Integer visitFlag;

    /**
     * Returns the raw deserialized value; depending on the JSON it may be a String, Double, map,
     * list or null.
     */
    public Object getAddress() {
        return address;
    }

    public String getBasicDetail() {
        return basicDetail;
    }

    public Object getCity() {
        return city;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public Object getEntityBucket() {
        return entityBucket;
    }

    /**
     * Returns null, not 0.0, when the key was missing, so assigning the result to a primitive
     * double throws NullPointerException on auto-unboxing.
     */
    public Double getEntityCurrentBalance() {
        return entityCurrentBalance;
    }

    public Integer getEntityID() {
        return entityID;
    }

    public String getEntityName() {
        return entityName;
    }

    public Double getEntityPerDayUTL() {
        return entityPerDayUTL;
    }

    public Integer getEntityProfile() {
        return entityProfile;
    }

    public String getEntityType() {
        return entityType;
    }

    public Double getFTDAmount() {
        return fTDAmount;
    }

    public Integer getFTDCount() {
        return fTDCount;
    }

    /**
     * Returns the number as received, with no mapping to a boolean; null means the key was absent.
     */
    public Integer getIsActive() {
        return isActive;
    }

    public Double getLMAmount() {
        return lMAmount;
    }

    public Integer getLMCount() {
        return lMCount;
    }

    public Double getLMTDAmount() {
        return lMTDAmount;
    }

    public Integer getLMTDCount() {
        return lMTDCount;
    }

    public Object getLastLogon() {
        return lastLogon;
    }

    public Double getMTDAmount() {
        return mTDAmount;
    }

    public Integer getMTDCount() {
        return mTDCount;
    }

    public String getMobileNoContact() {
        return mobileNoContact;
    }

    public String getMobileNoTransaction() {
        return mobileNoTransaction;
    }

    public Object getNoSaleReasonDetail() {
        return noSaleReasonDetail;
    }

    public Integer getNoSaleReasonID() {
        return noSaleReasonID;
    }

    public Object getNoSaleRemarks() {
        return noSaleRemarks;
    }

    public Object getPinCode() {
        return pinCode;
    }

    public Integer getRespectiveMasterID() {
        return respectiveMasterID;
    }

    public Double getSuggestedSECAmount() {
        return suggestedSECAmount;
    }

    public Object getUserID() {
        return userID;
    }

    public Integer getVisitFlag() {
        return visitFlag;
    }

    /**
     * Setters store the value with no checks; on serialization Gson writes an Object field using
     * the runtime class of whatever was set, so setting a map here produces a nested JSON object.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setBasicDetail(String basicDetail) {
        this.basicDetail = basicDetail;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityBucket(Object entityBucket) {
        this.entityBucket = entityBucket;
    }

    public void setEntityCurrentBalance(Double entityCurrentBalance) {
        this.entityCurrentBalance = entityCurrentBalance;
    }

    public void setEntityID(Integer entityID) {
        this.entityID = entityID;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityPerDayUTL(Double entityPerDayUTL) {
        this.entityPerDayUTL = entityPerDayUTL;
    }

    public void setEntityProfile(Integer entityProfile) {
        this.entityProfile = entityProfile;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setFTDAmount(Double fTDAmount) {
        this.fTDAmount = fTDAmount;
    }

    public void setFTDCount(Integer fTDCount) {
        this.fTDCount = fTDCount;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setLMAmount(Double lMAmount) {
        this.lMAmount = lMAmount;
    }

    public void setLMCount(Integer lMCount) {
        this.lMCount = lMCount;
    }

    public void setLMTDAmount(Double lMTDAmount) {
        this.lMTDAmount = lMTDAmount;
    }

    public void setLMTDCount(Integer lMTDCount) {
        this.lMTDCount = lMTDCount;
    }

    public void setLastLogon(Object lastLogon) {
        this.lastLogon = lastLogon;
    }

    public void setMTDAmount(Double mTDAmount) {
        this.mTDAmount = mTDAmount;
    }

    public void setMTDCount(Integer mTDCount) {
        this.mTDCount = mTDCount;
    }

    public void setMobileNoContact(String mobileNoContact) {
        this.mobileNoContact = mobileNoContact;
    }

    public void setMobileNoTransaction(String mobileNoTransaction) {
        this.mobileNoTransaction = mobileNoTransaction;
    }

    public void setNoSaleReasonDetail(Object noSaleReasonDetail) {
        this.noSaleReasonDetail = noSaleReasonDetail;
    }

    public void setNoSaleReasonID(Integer noSaleReasonID) {
        this.noSaleReasonID = noSaleReasonID;
    }

    public void setNoSaleRemarks(Object noSaleRemarks) {
        this.noSaleRemarks = noSaleRemarks;
    }

    public void setPinCode(Object pinCode) {
        this.pinCode = pinCode;
    }

    public void setRespectiveMasterID(Integer respectiveMasterID) {
        this.respectiveMasterID = respectiveMasterID;
    }

    public void setSuggestedSECAmount(Double suggestedSECAmount) {
        this.suggestedSECAmount = suggestedSECAmount;
    }

    public void setUserID(Object userID) {
        this.userID = userID;
    }

    /**
     * Passing null clears the flag, and Gson then omits the VisitFlag key on output unless
     * serializeNulls is enabled.
     */
    public void setVisitFlag(Integer visitFlag) {
        this.visitFlag = visitFlag;
    }
}
