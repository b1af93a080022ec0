/*
 * Holds one subscriber record decoded from a JSON reply by Gson, which matches each JSON key to
 * the field carrying the same @SerializedName string and writes that field by reflection, without
 * calling the setters. Every field is a boxed or reference type, so a key that is absent from the
 * reply, or sent as JSON null, leaves its field null, and callers must null-check before unboxing.
 * Dates stay as raw strings and flags as Integer codes. No field is parsed, checked or derived
 * from another. The getters and setters are plain accessors for code that reads the record after
 * decoding or fills one by hand.
 */
package in.evrolor.Model.SubscribeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Java supplies a public no-argument one; Gson can use it to
 * create the instance before assigning fields, and every field starts out null.
 */
public class Result {

    @SerializedName("Acquisition_ExpiryDate")
    @Expose
    private String acquisitionExpiryDate;
    @SerializedName("ActivatedOn")
    @Expose
    private String activatedOn;
    @SerializedName("ActivationDate")
    @Expose
    private String activationDate;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("Address3")
    @Expose
    private String address3;
    /**
     * Integer fields take whole JSON numbers. A fractional value such as 2.5 makes Gson throw a
     * JsonSyntaxException, which ends decoding of the whole reply rather than just this field.
     */
    @SerializedName("BizOperationType")
    @Expose
    private Integer bizOperationType;
    /**
     * categoryId is a key spelled in lower camel case, unlike most keys here; because the match is
     * case-sensitive, a reply that sends CategoryId would leave this field null.
     */
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("ChildCount")
    @Expose
    private Integer childCount;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("CustomerTypeID")
    @Expose
    private Integer customerTypeID;
    @SerializedName("CustomerTypeName")
    @Expose
    private String customerTypeName;
    /**
     * DealerID and DealerName arrive as separate keys and are never cross-checked, so a reply may
     * fill one and leave the other null.
     */
    @SerializedName("DealerID")
    @Expose
    private Integer dealerID;
    @SerializedName("DealerName")
    @Expose
    private String dealerName;
    @SerializedName("DistributorID")
    @Expose
    private Integer distributorID;
    @SerializedName("DistributorName")
    @Expose
    private String distributorName;
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string gives String,
     * a number gives Double, true or false gives Boolean, an object gives a LinkedTreeMap and an
     * array gives an ArrayList.
     */
    @SerializedName("Email")
    @Expose
    private Object email;
    /**
     * Emailid is a separate key from Email above and is typed String; the two fields are filled
     * independently and neither is copied into the other.
     */
    @SerializedName("Emailid")
    @Expose
    private String emailid;
    /**
     * The field name starts with a capital letter, unlike most fields here. The JSON key comes
     * from the annotation, so the spelling only affects Java code, and the accessors refer to it
     * exactly as written.
     */
    @SerializedName("IsEligible")
    @Expose
    private Integer IsEligible;
    @SerializedName("IsEligibleZingFTA")
    @Expose
    private Integer isEligibleZingFTA;
    @SerializedName("IsHDSubs")
    @Expose
    private Integer isHDSubs;
    @SerializedName("IsPackChangedAllowed")
    @Expose
    private Integer isPackChangedAllowed;
    /**
     * isTAXDisplayFlag is another key with a lower-case first letter; it must match the reply
     * exactly for the field to be set.
     */
    @SerializedName("isTAXDisplayFlag")
    @Expose
    private Integer isTAXDisplayFlag;
    @SerializedName("Last_DE_RE_Date")
    @Expose
    private String lastDEREDate;
    @SerializedName("Last_FT_Date")
    @Expose
    private String lastFTDate;
    /**
     * Double fields accept any JSON number and keep its fraction, so 199.5 stays 199.5. Being
     * binary floating point, a value such as 0.1 is held only approximately, which shows up if
     * amounts are summed or compared with ==.
     */
    @SerializedName("LastRechargeAmount")
    @Expose
    private Double lastRechargeAmount;
    @SerializedName("LastRechargeDate")
    @Expose
    private String lastRechargeDate;
    @SerializedName("Mobileno")
    @Expose
    private String mobileno;
    @SerializedName("Monoblock")
    @Expose
    private Integer monoblock;
    @SerializedName("OfferID")
    @Expose
    private Integer offerID;
    /**
     * PackagePrice is Integer while PackagePriceWithoutTax is Double, so a reply carrying 118 and
     * 100.0 yields 118 and 100.0. Nothing in this class links the two or computes one from the
     * other.
     */
    @SerializedName("PackagePrice")
    @Expose
    private Integer packagePrice;
    @SerializedName("PackagePriceWithoutTax")
    @Expose
    private Double packagePriceWithoutTax;
    /**
     * The field keeps the capitalised key spelling as its Java name too.
     */
    @SerializedName("PopupMsg")
    @Expose
    private String PopupMsg;
    @SerializedName("RegimeFlag")
    @Expose
    private Integer regimeFlag;
    @SerializedName("RenewalDate")
    @Expose
    private String renewalDate;
    /**
     * The Java field begins with a lower-case s while the key and the getter use the upper-case
     * spelling. Gson reads and writes fields, not getters, so the getter names play no part in
     * decoding.
     */
    @SerializedName("SMSID")
    @Expose
    private Integer sMSID;
    @SerializedName("ST2Flag")
    @Expose
    private Integer sT2Flag;
    @SerializedName("STBNO")
    @Expose
    private String sTBNO;
    @SerializedName("SchemeCode")
    @Expose
    private Integer schemeCode;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("StateID")
    @Expose
    private Integer stateID;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    @SerializedName("SubsBalance")
    @Expose
    private Double subsBalance;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    /**
     * Like the other date fields, this holds the reply's text as sent. No format is enforced, so
     * any parsing, and handling of text that fails to parse, is left to the caller.
     */
    @SerializedName("SwitchOfDate")
    @Expose
    private String switchOfDate;
    /**
     * An Integer code held as sent; this class gives it no meaning and applies no range check.
     */
    @SerializedName("TOC")
    @Expose
    private Integer tOC;
    @SerializedName("TaxMessage")
    @Expose
    private String taxMessage;
    /**
     * TaxPercent is stored as received and is never combined with the price fields inside this
     * class; any arithmetic over them happens in calling code.
     */
    @SerializedName("TaxPercent")
    @Expose
    private Double taxPercent;
    @SerializedName("TotalAlaCartePrice")
    @Expose
    private Double totalAlaCartePrice;
    @SerializedName("TotalAlaCartePriceWithoutTax")
    @Expose
    private Double totalAlaCartePriceWithoutTax;
    /**
     * Another field whose Java name starts with a capital letter; its setter parameter has the
     * same name.
     */
    @SerializedName("UpgradeFlag")
    @Expose
    private Integer UpgradeFlag;
    @SerializedName("VCNO")
    @Expose
    private String vCNO;
    /**
     * ZoneCode and ZoneName are separate keys with no consistency check, so either can be null
     * while the other is set.
     */
    @SerializedName("ZoneCode")
    @Expose
    private Integer zoneCode;
    /**
     * When a default Gson writes this object back to JSON, null fields are left out, so an unset
     * field produces no key at all.
     */
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    /**
     * 
     * @return
     *     The acquisitionExpiryDate
     */
    public String getAcquisitionExpiryDate() {
        // The stored reference is returned as is, so the result is null until Gson has found the
        // key or the setter has been called.
        return acquisitionExpiryDate;
    }

    /**
     * 
     * @param acquisitionExpiryDate
     *     The Acquisition_ExpiryDate
     */
    public void setAcquisitionExpiryDate(String acquisitionExpiryDate) {
        // The setters accept null and do no validation. Gson bypasses them during decoding, so a
        // check added here would not run for values that come from a reply.
        this.acquisitionExpiryDate = acquisitionExpiryDate;
    }

    /**
     * 
     * @return
     *     The activatedOn
     */
    public String getActivatedOn() {
        return activatedOn;
    }

    /**
     * 
     * @param activatedOn
     *     The ActivatedOn
     */
    public void setActivatedOn(String activatedOn) {
        this.activatedOn = activatedOn;
    }

    /**
     * 
     * @return
     *     The activationDate
     */
    public String getActivationDate() {
        return activationDate;
    }

    /**
     * 
     * @param activationDate
     *     The ActivationDate
     */
    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    /**
     * 
     * @return
     *     The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * 
     * @param address1
     *     The Address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * 
     * @return
     *     The address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * 
     * @param address2
     *     The Address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * 
     * @return
     *     The address3
     */
    public String getAddress3() {
        return address3;
    }

    /**
     * 
     * @param address3
     *     The Address3
     */
    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    /**
     * 
     * @return
     *     The bizOperationType
     */
    public Integer getBizOperationType() {
        // The getter returns a boxed Integer. Assigning it to an int auto-unboxes it and throws
        // NullPointerException when the key was missing.
        return bizOperationType;
    }

    /**
     * 
     * @param bizOperationType
     *     The BizOperationType
     */
    public void setBizOperationType(Integer bizOperationType) {
        this.bizOperationType = bizOperationType;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        // Null here means the reply had no key spelled exactly categoryId.
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The childCount
     */
    public Integer getChildCount() {
        return childCount;
    }

    /**
     * 
     * @param childCount
     *     The ChildCount
     */
    public void setChildCount(Integer childCount) {
        this.childCount = childCount;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The customerTypeID
     */
    public Integer getCustomerTypeID() {
        return customerTypeID;
    }

    /**
     * 
     * @param customerTypeID
     *     The CustomerTypeID
     */
    public void setCustomerTypeID(Integer customerTypeID) {
        this.customerTypeID = customerTypeID;
    }

    /**
     * 
     * @return
     *     The customerTypeName
     */
    public String getCustomerTypeName() {
        return customerTypeName;
    }

    /**
     * 
     * @param customerTypeName
     *     The CustomerTypeName
     */
    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    /**
     * 
     * @return
     *     The dealerID
     */
    public Integer getDealerID() {
        return dealerID;
    }

    /**
     * 
     * @param dealerID
     *     The DealerID
     */
    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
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
     *     The distributorID
     */
    public Integer getDistributorID() {
        return distributorID;
    }

    /**
     * 
     * @param distributorID
     *     The DistributorID
     */
    public void setDistributorID(Integer distributorID) {
        this.distributorID = distributorID;
    }

    /**
     * 
     * @return
     *     The distributorName
     */
    public String getDistributorName() {
        return distributorName;
    }

    /**
     * 
     * @param distributorName
     *     The DistributorName
     */
    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * 
     * @return
     *     The dueDate
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * 
     * @param dueDate
     *     The DueDate
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * 
     * @return
     *     The email
     */
    public Object getEmail() {
        // The returned Object must be type-checked before it is cast, since its class depends on
        // the JSON value that was decoded; a numeric email value, for instance, comes back as
        // Double.
        return email;
    }

    /**
     * 
     * @param email
     *     The Email
     */
    public void setEmail(Object email) {
        // Any object may be stored. If the record is later serialized with Gson, the value is
        // written according to its runtime type.
        this.email = email;
    }

    /**
     * 
     * @return
     *     The emailid
     */
    public String getEmailid() {
        return emailid;
    }

    /**
     * 
     * @param emailid
     *     The Emailid
     */
    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    /**
     * 
     * @return
     *     The IsEligible
     */
    public Integer getIsEligible() {
        return IsEligible;
    }

    /**
     * 
     * @param IsEligible
     *     The IsEligible
     */
    public void setIsEligible(Integer IsEligible) {
        // The parameter shares the field's name, so this. is required. Without it, the parameter
        // would be assigned to itself and the field would stay unchanged.
        this.IsEligible = IsEligible;
    }

    /**
     * 
     * @return
     *     The isEligibleZingFTA
     */
    public Integer getIsEligibleZingFTA() {
        return isEligibleZingFTA;
    }

    /**
     * 
     * @param isEligibleZingFTA
     *     The IsEligibleZingFTA
     */
    public void setIsEligibleZingFTA(Integer isEligibleZingFTA) {
        this.isEligibleZingFTA = isEligibleZingFTA;
    }

    /**
     * 
     * @return
     *     The isHDSubs
     */
    public Integer getIsHDSubs() {
        return isHDSubs;
    }

    /**
     * 
     * @param isHDSubs
     *     The IsHDSubs
     */
    public void setIsHDSubs(Integer isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    /**
     * 
     * @return
     *     The isPackChangedAllowed
     */
    public Integer getIsPackChangedAllowed() {
        return isPackChangedAllowed;
    }

    /**
     * 
     * @param isPackChangedAllowed
     *     The IsPackChangedAllowed
     */
    public void setIsPackChangedAllowed(Integer isPackChangedAllowed) {
        this.isPackChangedAllowed = isPackChangedAllowed;
    }

    /**
     * 
     * @return
     *     The isTAXDisplayFlag
     */
    public Integer getIsTAXDisplayFlag() {
        return isTAXDisplayFlag;
    }

    /**
     * 
     * @param isTAXDisplayFlag
     *     The isTAXDisplayFlag
     */
    public void setIsTAXDisplayFlag(Integer isTAXDisplayFlag) {
        this.isTAXDisplayFlag = isTAXDisplayFlag;
    }

    /**
     * 
     * @return
     *     The lastDEREDate
     */
    public String getLastDEREDate() {
        return lastDEREDate;
    }

    /**
     * 
     * @param lastDEREDate
     *     The Last_DE_RE_Date
     */
    public void setLastDEREDate(String lastDEREDate) {
        this.lastDEREDate = lastDEREDate;
    }

    /**
     * 
     * @return
     *     The lastFTDate
     */
    public String getLastFTDate() {
        return lastFTDate;
    }

    /**
     * 
     * @param lastFTDate
     *     The Last_FT_Date
     */
    public void setLastFTDate(String lastFTDate) {
        this.lastFTDate = lastFTDate;
    }

    /**
     * 
     * @return
     *     The lastRechargeAmount
     */
    public Double getLastRechargeAmount() {
        // Unboxing this Double into a double throws NullPointerException when the reply had no
        // LastRechargeAmount.
        return lastRechargeAmount;
    }

    /**
     * 
     * @param lastRechargeAmount
     *     The LastRechargeAmount
     */
    public void setLastRechargeAmount(Double lastRechargeAmount) {
        this.lastRechargeAmount = lastRechargeAmount;
    }

    /**
     * 
     * @return
     *     The lastRechargeDate
     */
    public String getLastRechargeDate() {
        return lastRechargeDate;
    }

    /**
     * 
     * @param lastRechargeDate
     *     The LastRechargeDate
     */
    public void setLastRechargeDate(String lastRechargeDate) {
        this.lastRechargeDate = lastRechargeDate;
    }

    /**
     * 
     * @return
     *     The mobileno
     */
    public String getMobileno() {
        return mobileno;
    }

    /**
     * 
     * @param mobileno
     *     The Mobileno
     */
    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * 
     * @return
     *     The monoblock
     */
    public Integer getMonoblock() {
        return monoblock;
    }

    /**
     * 
     * @param monoblock
     *     The Monoblock
     */
    public void setMonoblock(Integer monoblock) {
        this.monoblock = monoblock;
    }

    /**
     * 
     * @return
     *     The offerID
     */
    public Integer getOfferID() {
        return offerID;
    }

    /**
     * 
     * @param offerID
     *     The OfferID
     */
    public void setOfferID(Integer offerID) {
        this.offerID = offerID;
    }

    /**
     * 
     * @return
     *     The packagePrice
     */
    public Integer getPackagePrice() {
        // Unlike the pre-tax price getter below, this returns an Integer, so a caller mixing the
        // two in arithmetic gets int-to-double widening on this side.
        return packagePrice;
    }

    /**
     * 
     * @param packagePrice
     *     The PackagePrice
     */
    public void setPackagePrice(Integer packagePrice) {
        this.packagePrice = packagePrice;
    }

    /**
     * 
     * @return
     *     The packagePriceWithoutTax
     */
    public Double getPackagePriceWithoutTax() {
        return packagePriceWithoutTax;
    }

    /**
     * 
     * @param packagePriceWithoutTax
     *     The PackagePriceWithoutTax
     */
    public void setPackagePriceWithoutTax(Double packagePriceWithoutTax) {
        this.packagePriceWithoutTax = packagePriceWithoutTax;
    }

    public String getPopupMsg() {
        // This accessor has no Javadoc, unlike its neighbours, but it is the same plain read of
        // the field.
        return PopupMsg;
    }

    public void setPopupMsg(String PopupMsg) {
        // The parameter shadows the field of the same name, so this. is what makes the assignment
        // reach the field.
        this.PopupMsg = PopupMsg;
    }

    /**
     * 
     * @return
     *     The regimeFlag
     */
    public Integer getRegimeFlag() {
        return regimeFlag;
    }

    /**
     * 
     * @param regimeFlag
     *     The RegimeFlag
     */
    public void setRegimeFlag(Integer regimeFlag) {
        this.regimeFlag = regimeFlag;
    }

    /**
     * 
     * @return
     *     The renewalDate
     */
    public String getRenewalDate() {
        return renewalDate;
    }

    /**
     * 
     * @param renewalDate
     *     The RenewalDate
     */
    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    /**
     * 
     * @return
     *     The sMSID
     */
    public Integer getSMSID() {
        // The getter name keeps the key's upper-case spelling even though the field starts with a
        // lower-case s. Callers see the same value either way.
        return sMSID;
    }

    /**
     * 
     * @param sMSID
     *     The SMSID
     */
    public void setSMSID(Integer sMSID) {
        this.sMSID = sMSID;
    }

    /**
     * 
     * @return
     *     The sT2Flag
     */
    public Integer getST2Flag() {
        return sT2Flag;
    }

    /**
     * 
     * @param sT2Flag
     *     The ST2Flag
     */
    public void setST2Flag(Integer sT2Flag) {
        this.sT2Flag = sT2Flag;
    }

    /**
     * 
     * @return
     *     The sTBNO
     */
    public String getSTBNO() {
        return sTBNO;
    }

    /**
     * 
     * @param sTBNO
     *     The STBNO
     */
    public void setSTBNO(String sTBNO) {
        this.sTBNO = sTBNO;
    }

    /**
     * 
     * @return
     *     The schemeCode
     */
    public Integer getSchemeCode() {
        return schemeCode;
    }

    /**
     * 
     * @param schemeCode
     *     The SchemeCode
     */
    public void setSchemeCode(Integer schemeCode) {
        this.schemeCode = schemeCode;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @param state
     *     The State
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @return
     *     The stateID
     */
    public Integer getStateID() {
        return stateID;
    }

    /**
     * 
     * @param stateID
     *     The StateID
     */
    public void setStateID(Integer stateID) {
        this.stateID = stateID;
    }

    /**
     * 
     * @return
     *     The status
     */
    public Integer getStatus() {
        // The raw Integer code is returned. Comparing two such values with == compares the boxes,
        // which is only reliable for values the Integer cache holds (-128 to 127), so use equals
        // or intValue instead.
        return status;
    }

    /**
     * 
     * @param status
     *     The Status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The statusName
     */
    public String getStatusName() {
        return statusName;
    }

    /**
     * 
     * @param statusName
     *     The StatusName
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * 
     * @return
     *     The subsBalance
     */
    public Double getSubsBalance() {
        // Unboxing this Double into a double throws NullPointerException when the reply had no
        // SubsBalance.
        return subsBalance;
    }

    /**
     * 
     * @param subsBalance
     *     The SubsBalance
     */
    public void setSubsBalance(Double subsBalance) {
        this.subsBalance = subsBalance;
    }

    /**
     * 
     * @return
     *     The subscriberName
     */
    public String getSubscriberName() {
        return subscriberName;
    }

    /**
     * 
     * @param subscriberName
     *     The SubscriberName
     */
    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    /**
     * 
     * @return
     *     The switchOfDate
     */
    public String getSwitchOfDate() {
        // The text is returned unparsed, so an empty or oddly formatted value reaches the caller
        // unchanged.
        return switchOfDate;
    }

    /**
     * 
     * @param switchOfDate
     *     The SwitchOfDate
     */
    public void setSwitchOfDate(String switchOfDate) {
        this.switchOfDate = switchOfDate;
    }

    /**
     * 
     * @return
     *     The tOC
     */
    public Integer getTOC() {
        return tOC;
    }

    /**
     * 
     * @param tOC
     *     The TOC
     */
    public void setTOC(Integer tOC) {
        this.tOC = tOC;
    }

    /**
     * 
     * @return
     *     The taxMessage
     */
    public String getTaxMessage() {
        return taxMessage;
    }

    /**
     * 
     * @param taxMessage
     *     The TaxMessage
     */
    public void setTaxMessage(String taxMessage) {
        this.taxMessage = taxMessage;
    }

    /**
     * 
     * @return
     *     The taxPercent
     */
    public Double getTaxPercent() {
        // Returned exactly as decoded; a reply sending 18 gives 18.0 because the field is a
        // Double.
        return taxPercent;
    }

    /**
     * 
     * @param taxPercent
     *     The TaxPercent
     */
    public void setTaxPercent(Double taxPercent) {
        this.taxPercent = taxPercent;
    }

    /**
     * 
     * @return
     *     The totalAlaCartePrice
     */
    public Double getTotalAlaCartePrice() {
        return totalAlaCartePrice;
    }

    /**
     * 
     * @param totalAlaCartePrice
     *     The TotalAlaCartePrice
     */
    public void setTotalAlaCartePrice(Double totalAlaCartePrice) {
        this.totalAlaCartePrice = totalAlaCartePrice;
    }

    /**
     * 
     * @return
     *     The totalAlaCartePriceWithoutTax
     */
    public Double getTotalAlaCartePriceWithoutTax() {
        return totalAlaCartePriceWithoutTax;
    }

    /**
     * 
     * @param totalAlaCartePriceWithoutTax
     *     The TotalAlaCartePriceWithoutTax
     */
    public void setTotalAlaCartePriceWithoutTax(Double totalAlaCartePriceWithoutTax) {
        this.totalAlaCartePriceWithoutTax = totalAlaCartePriceWithoutTax;
    }

    /**
     * 
     * @return
     *     The UpgradeFlag
     */
    public Integer getUpgradeFlag() {
        // Returns the capitalised field; as with the other flags, null means the key was absent.
        return UpgradeFlag;
    }

    /**
     * 
     * @param UpgradeFlag
     *     The UpgradeFlag
     */
    public void setUpgradeFlag(Integer UpgradeFlag) {
        // As in the other setters whose parameter matches the field name, this. is what keeps the
        // write from landing on the parameter.
        this.UpgradeFlag = UpgradeFlag;
    }

    /**
     * 
     * @return
     *     The vCNO
     */
    public String getVCNO() {
        return vCNO;
    }

    /**
     * 
     * @param vCNO
     *     The VCNO
     */
    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

    /**
     * 
     * @return
     *     The zoneCode
     */
    public Integer getZoneCode() {
        return zoneCode;
    }

    /**
     * 
     * @param zoneCode
     *     The ZoneCode
     */
    public void setZoneCode(Integer zoneCode) {
        this.zoneCode = zoneCode;
    }

    /**
     * 
     * @return
     *     The zoneName
     */
    public String getZoneName() {
        // Returns the name without consulting ZoneCode, so the two values can disagree or one can
        // be null.
        return zoneName;
    }

    /**
     * 
     * @param zoneName
     *     The ZoneName
     */
    public void setZoneName(String zoneName) {
        // The last of the setters: it stores the value unchecked, and Gson never calls it while
        // decoding a reply.
        this.zoneName = zoneName;
    }

}
