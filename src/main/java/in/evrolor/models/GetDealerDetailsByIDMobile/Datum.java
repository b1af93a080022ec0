/*
 * Holds one dealer record parsed by Gson from a JSON object, with each field bound to the JSON key
 * named in its @SerializedName rather than to its Java name. Instances are built when a list is
 * read into the sibling Result's data list. Nothing here validates or converts values, so callers
 * read whatever the server sent through plain getters. Every field is a boxed type or a String, so
 * any key absent from the JSON leaves its field null instead of a default value.
 */
package in.evrolor.models.GetDealerDetailsByIDMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * A JSON number such as 1250.5 is stored as is. A missing key gives null, so unboxing
     * getAccountBalance() into a double would throw a NullPointerException.
     */
    @SerializedName("AccountBalance")
    @Expose
    private Double accountBalance;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("DSName")
    @Expose
    private String dSName;
    @SerializedName("DSID")
    @Expose
    private Integer dsid;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("EntityID")
    @Expose
    private Integer entityID;
    /**
     * The declared type is Object, so Gson builds a generic value here. By default a JSON string
     * becomes a String, a number becomes a Double and an object becomes a map, so callers must
     * check the type before casting.
     */
    @SerializedName("EntityType")
    @Expose
    private Object entityType;
    @SerializedName("FOSName")
    @Expose
    private String fOSName;
    @SerializedName("FOSID")
    @Expose
    private Integer fosid;
    /**
     * Integer fields take only whole JSON numbers. A value such as 3.5 makes Gson throw a
     * JsonSyntaxException while parsing, rather than rounding it.
     */
    @SerializedName("FTDCount")
    @Expose
    private Integer fTDCount;
    /**
     * This is a number, not a boolean, so the JSON must send something like 1 or 0. A JSON true or
     * false here would make Gson fail the whole parse.
     */
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("MobileNoContact")
    @Expose
    private String mobileNoContact;
    @SerializedName("MTDCount")
    @Expose
    private Integer mTDCount;
    @SerializedName("MobileNoTransaction")
    @Expose
    private String mobileNoTransaction;
    @SerializedName("DealerName")
    @Expose
    private String dealerName;

    /**
     * Every getter returns the stored field unchanged and may return null. Every setter simply
     * overwrites one field.
     */
    public Double getAccountBalance() {
        return accountBalance;
    }

    public String getAddress() {
        return address;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public String getDSName() {
        return dSName;
    }

    public Integer getDsid() {
        return dsid;
    }

    public String getEmail() {
        return email;
    }

    public Integer getEntityID() {
        return entityID;
    }

    public Object getEntityType() {
        return entityType;
    }

    public String getFOSName() {
        return fOSName;
    }

    public Integer getFosid() {
        return fosid;
    }

    public Integer getFTDCount() {
        return fTDCount;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public String getMobileNoContact() {
        return mobileNoContact;
    }

    public Integer getMTDCount() {
        return mTDCount;
    }

    public String getMobileNoTransaction() {
        return mobileNoTransaction;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public void setDSName(String dSName) {
        this.dSName = dSName;
    }

    public void setDsid(Integer dsid) {
        this.dsid = dsid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntityID(Integer entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(Object entityType) {
        this.entityType = entityType;
    }

    public void setFOSName(String fOSName) {
        this.fOSName = fOSName;
    }

    public void setFosid(Integer fosid) {
        this.fosid = fosid;
    }

    public void setFTDCount(Integer fTDCount) {
        this.fTDCount = fTDCount;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setMobileNoContact(String mobileNoContact) {
        this.mobileNoContact = mobileNoContact;
    }

    public void setMTDCount(Integer mTDCount) {
        this.mTDCount = mTDCount;
    }

    public void setMobileNoTransaction(String mobileNoTransaction) {
        this.mobileNoTransaction = mobileNoTransaction;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }
}
