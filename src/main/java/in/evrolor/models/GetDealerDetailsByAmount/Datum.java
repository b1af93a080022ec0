package in.evrolor.models.GetDealerDetailsByAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dealer row. No constructor is declared, so the implicit no-arg one applies and every field
 * is null until set.
 */
public class Datum {

    /**
     * The balance is a binary floating-point Double, so values like 0.1 are not held exactly. It
     * is null when absent.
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
    @SerializedName("DealerName")
    @Expose
    private String dealerName;
    /**
     * DSID maps to dsid, whose accessor is getDsid, while DSName's accessor is getDSName. Callers
     * need the exact casing of each.
     */
    @SerializedName("DSID")
    @Expose
    private Integer dsid;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("EntityID")
    @Expose
    private Integer entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    @SerializedName("FOSName")
    @Expose
    private String fOSName;
    /**
     * FTDCount and MTDCount are boxed Integers and may be null, so unbox them only after a null
     * check.
     */
    @SerializedName("FTDCount")
    @Expose
    private Integer fTDCount;
    @SerializedName("FOSID")
    @Expose
    private Integer fosid;
    /**
     * This is an Integer, not a boolean, and nothing here limits which values it holds.
     */
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("MTDCount")
    @Expose
    private Integer mTDCount;
    /**
     * Phone numbers stay strings, so no numeric conversion applies and leading zeros or symbols
     * pass through unchanged.
     */
    @SerializedName("MobileNoContact")
    @Expose
    private String mobileNoContact;
    @SerializedName("MobileNoTransaction")
    @Expose
    private String mobileNoTransaction;

    /**
     * 
     * @return
     *     The accountBalance
     */
    public Double getAccountBalance() {
        return accountBalance;
    }

    /**
     * 
     * @param accountBalance
     *     The AccountBalance
     */
    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The companyID
     */
    public Integer getCompanyID() {
        return companyID;
    }

    /**
     * 
     * @param companyID
     *     The CompanyID
     */
    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    /**
     * 
     * @return
     *     The dSName
     */
    public String getDSName() {
        return dSName;
    }

    /**
     * 
     * @param dSName
     *     The DSName
     */
    public void setDSName(String dSName) {
        this.dSName = dSName;
    }

    /**
     * 
     * @return
     *     The dealerName
     */
    public String getDealerName() {
        return dealerName;
    }

    /**
     * 
     * @param dealerName
     *     The DealerName
     */
    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * 
     * @return
     *     The dsid
     */
    public Integer getDsid() {
        return dsid;
    }

    /**
     * 
     * @param dsid
     *     The DSID
     */
    public void setDsid(Integer dsid) {
        this.dsid = dsid;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The entityID
     */
    public Integer getEntityID() {
        return entityID;
    }

    /**
     * 
     * @param entityID
     *     The EntityID
     */
    public void setEntityID(Integer entityID) {
        this.entityID = entityID;
    }

    /**
     * 
     * @return
     *     The entityType
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * 
     * @param entityType
     *     The EntityType
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * 
     * @return
     *     The fOSName
     */
    public String getFOSName() {
        return fOSName;
    }

    /**
     * 
     * @param fOSName
     *     The FOSName
     */
    public void setFOSName(String fOSName) {
        this.fOSName = fOSName;
    }

    /**
     * 
     * @return
     *     The fTDCount
     */
    public Integer getFTDCount() {
        return fTDCount;
    }

    /**
     * 
     * @param fTDCount
     *     The FTDCount
     */
    public void setFTDCount(Integer fTDCount) {
        this.fTDCount = fTDCount;
    }

    /**
     * 
     * @return
     *     The fosid
     */
    public Integer getFosid() {
        return fosid;
    }

    /**
     * 
     * @param fosid
     *     The FOSID
     */
    public void setFosid(Integer fosid) {
        this.fosid = fosid;
    }

    /**
     * 
     * @return
     *     The isActive
     */
    public Integer getIsActive() {
        return isActive;
    }

    /**
     * 
     * @param isActive
     *     The IsActive
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * 
     * @return
     *     The mTDCount
     */
    public Integer getMTDCount() {
        return mTDCount;
    }

    /**
     * 
     * @param mTDCount
     *     The MTDCount
     */
    public void setMTDCount(Integer mTDCount) {
        this.mTDCount = mTDCount;
    }

    /**
     * 
     * @return
     *     The mobileNoContact
     */
    public String getMobileNoContact() {
        return mobileNoContact;
    }

    /**
     * 
     * @param mobileNoContact
     *     The MobileNoContact
     */
    public void setMobileNoContact(String mobileNoContact) {
        this.mobileNoContact = mobileNoContact;
    }

    /**
     * 
     * @return
     *     The mobileNoTransaction
     */
    public String getMobileNoTransaction() {
        return mobileNoTransaction;
    }

    /**
     * 
     * @param mobileNoTransaction
     *     The MobileNoTransaction
     */
    public void setMobileNoTransaction(String mobileNoTransaction) {
        this.mobileNoTransaction = mobileNoTransaction;
    }

}
