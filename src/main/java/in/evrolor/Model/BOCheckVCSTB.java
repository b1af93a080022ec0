/*
 * Holds one response record of subscriber, login, package and flag values, typed into Java fields
 * and passed between Android components as a Parcelable. One constructor fills the fields from a
 * ksoap2 SoapObject. Each property is read in its own try/catch, so a bad or absent value only
 * resets that field to its default and the rest are still read. All three constructors start from
 * the same defaults: 0 for numbers, a single space for most strings, an empty FlagMessage and a
 * fixed early Date. writeToParcel and the Parcel constructor must move the fields in exactly the
 * same order, and CREATOR routes Android's unparcelling to that constructor.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * The object is built from a SOAP reply, a Parcel or the no-arg defaults. After that, the setters
 * are the only way to change it.
 */
public class BOCheckVCSTB implements Parcelable {

    /**
     * Filled from the "BizOperationType" property and parcelled as a plain int; 0 when the
     * property is missing or not a whole number.
     */
    private int bizOperationType;
    /**
     * isDish comes from a property whose key, "IsDishScheme", differs from the field name.
     * iSDonwgradeAllow keeps the exact spelling of its SOAP key, so renaming it would also mean
     * changing the key string in the SOAP constructor.
     */
    private int isDish, iSDonwgradeAllow;
    /**
     * Exposes this type's Class object through a static field. Callers can pass it where a Class
     * reference is needed without writing the class literal.
     */
    static public Class BOCheckVCSTB_CLASS = BOCheckVCSTB.class;
    /**
     * The date is never null after the no-arg or SOAP constructor. It can become null through the
     * setter, or when a parcel carries the -1 marker written for a null date.
     */
    private  Date _acquisition_ExpiryDate;
    /**
     * Numeric values are kept as Integer wrappers rather than int. That is why the Parcel code
     * uses writeValue/readValue for them, which also carries a null set through a setter.
     */
    private Integer _offerID;
    private Integer _schemeID;
    private Integer _zoneID;
    private Integer _sMSID;
    private Integer _customerTypeID;
    private Integer _dealerID;
    /**
     * Login and subscriber text fields share one rule. The real text is kept, an empty SOAP
     * element becomes "", and a failed read leaves a single space, so "" and " " mean different
     * things.
     */
    private String _loginIDCompany;
    private String _loginIDAddress1;
    private String _loginIDAddress2;
    private String _loginIDCity;
    private String _loginIDState;
    private String _loginIDPinCode;
    private Integer _winBackSubs;
    private Integer _status;
    /**
     * Kept as text, not parsed as a number, so any leading zeros in the incoming value are
     * preserved.
     */
    private String _vCNo;
    private String _registeredMobileNo;
    private String _subscriberName;
    private String _statusName;
    private String _customerTypeName;
    private String _subscriberAddress1;
    private String _subscriberCity;
    private String _subscriberState;
    private Integer _subscriberStateID;
    private String _currentPackage;
    private Integer _demoToIndividualFlag;
    private Integer _isHDSubs;
    private Integer _isPayLaterAllowed;
    private Integer _isFTRAllowed;
    private Integer _isPkgMigAllowed;
    private Integer _isSamsungHDSubs;
    private Integer _isOutSideIndiaSubs;
    private Integer _isFTAPackAllowed;
    private Integer _isSPGSFlag;
    private String _rMNText;
    private String _subscriptionMode;
    /**
     * Unlike the other strings, FlagMessage defaults to "" in every path, including when reading
     * it throws.
     */
    private int Flag;
    private String FlagMessage;
    /**
     * Four primitive int flags, parcelled with writeInt/readInt after the date. Their default is
     * 0, and they can never be null.
     */
    private int isLCOSubs, isAmnestyAllowed, isB2BPGAllowed, rentalScheme;

    /**
     * Returns the stored Date object itself, not a copy. A caller that calls its setters changes
     * this instance as well.
     */
    public Date Acquisition_ExpiryDate() {
        return this._acquisition_ExpiryDate;
    }

    public String CurrentPackage() {
        return this._currentPackage;
    }

    /**
     * Like the other Integer getters, this returns the wrapper. It is 0 by default but may be null
     * if a setter or a parcel supplied null, so unboxing at the caller can throw.
     */
    public Integer CustomerTypeID() {
        return this._customerTypeID;
    }

    public String CustomerTypeName() {
        return this._customerTypeName;
    }

    public Integer DealerID() {
        return this._dealerID;
    }

    public Integer DemoToIndividualFlag() {
        return this._demoToIndividualFlag;
    }

    public Integer IsFTAPackAllowed() {
        return this._isFTAPackAllowed;
    }

    public Integer IsFTRAllowed() {
        return this._isFTRAllowed;
    }

    public Integer IsHDSubs() {
        return this._isHDSubs;
    }

    public Integer IsOutSideIndiaSubs() {
        return this._isOutSideIndiaSubs;
    }

    public Integer IsPayLaterAllowed() {
        return this._isPayLaterAllowed;
    }

    public Integer IsPkgMigAllowed() {
        return this._isPkgMigAllowed;
    }

    public Integer IsSPGSFlag() {
        return this._isSPGSFlag;
    }

    public Integer IsSamsungHDSubs() {
        return this._isSamsungHDSubs;
    }

    public String LoginIDAddress1() {
        return this._loginIDAddress1;
    }

    public String LoginIDAddress2() {
        return this._loginIDAddress2;
    }

    public String LoginIDCity() {
        return this._loginIDCity;
    }

    public String LoginIDCompany() {
        return this._loginIDCompany;
    }

    public String LoginIDPinCode() {
        return this._loginIDPinCode;
    }

    public String LoginIDState() {
        return this._loginIDState;
    }

    /**
     * With the SOAP constructor this is 0 when "OfferID" is absent or not a whole number, so 0
     * cannot be told apart from a missing value.
     */
    public Integer OfferID() {
        return this._offerID;
    }

    public String RMNText() {
        return this._rMNText;
    }

    public String RegisteredMobileNo() {
        return this._registeredMobileNo;
    }

    public Integer SMSID() {
        return this._sMSID;
    }

    /**
     * Holds the value of "SchemeID", or of "SchemeCode" when the first cannot be read, or 0 when
     * neither parses.
     */
    public Integer SchemeID() {
        return this._schemeID;
    }

    public Integer Status() {
        return this._status;
    }

    public String StatusName() {
        return this._statusName;
    }

    public String SubscriberAddress1() {
        return this._subscriberAddress1;
    }

    public String SubscriberCity() {
        return this._subscriberCity;
    }

    public String SubscriberName() {
        return this._subscriberName;
    }

    public String SubscriberState() {
        return this._subscriberState;
    }

    public Integer SubscriberStateID() {
        return this._subscriberStateID;
    }

    public String SubscriptionMode() {
        return this._subscriptionMode;
    }

    public String VCNo() {
        return this._vCNo;
    }

    public Integer WinBackSubs() {
        return this._winBackSubs;
    }

    public Integer ZoneID() {
        return this._zoneID;
    }

    /**
     * Stores the given reference as is. A null stored here is written to a parcel as -1 and read
     * back as null.
     */
    public void setAcquisition_ExpiryDate(Date acquisition_ExpiryDate) {
        this._acquisition_ExpiryDate = acquisition_ExpiryDate;
    }

    public void setCurrentPackage(String currentPackage) {
        this._currentPackage = currentPackage;
    }

    public void setCustomerTypeID(Integer customerTypeID) {
        this._customerTypeID = customerTypeID;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this._customerTypeName = customerTypeName;
    }

    public void setDealerID(Integer dealerID) {
        this._dealerID = dealerID;
    }

    public void setDemoToIndividualFlag(Integer demoToIndividualFlag) {
        this._demoToIndividualFlag = demoToIndividualFlag;
    }

    public void setIsFTAPackAllowed(Integer isFTAPackAllowed) {
        this._isFTAPackAllowed = isFTAPackAllowed;
    }

    public void setIsFTRAllowed(Integer isFTRAllowed) {
        this._isFTRAllowed = isFTRAllowed;
    }

    public void setIsHDSubs(Integer isHDSubs) {
        this._isHDSubs = isHDSubs;
    }

    public void setIsOutSideIndiaSubs(Integer isOutSideIndiaSubs) {
        this._isOutSideIndiaSubs = isOutSideIndiaSubs;
    }

    public void setIsPayLaterAllowed(Integer isPayLaterAllowed) {
        this._isPayLaterAllowed = isPayLaterAllowed;
    }

    public void setIsPkgMigAllowed(Integer isPkgMigAllowed) {
        this._isPkgMigAllowed = isPkgMigAllowed;
    }

    public void setIsSPGSFlag(Integer isSPGSFlag) {
        this._isSPGSFlag = isSPGSFlag;
    }

    public void setIsSamsungHDSubs(Integer isSamsungHDSubs) {
        this._isSamsungHDSubs = isSamsungHDSubs;
    }

    public void setLoginIDAddress1(String loginIDAddress1) {
        this._loginIDAddress1 = loginIDAddress1;
    }

    public void setLoginIDAddress2(String loginIDAddress2) {
        this._loginIDAddress2 = loginIDAddress2;
    }

    public void setLoginIDCity(String loginIDCity) {
        this._loginIDCity = loginIDCity;
    }

    public void setLoginIDCompany(String loginIDCompany) {
        this._loginIDCompany = loginIDCompany;
    }

    public void setLoginIDPinCode(String loginIDPinCode) {
        this._loginIDPinCode = loginIDPinCode;
    }

    public void setLoginIDState(String loginIDState) {
        this._loginIDState = loginIDState;
    }

    /**
     * Setters do no validation; any Integer, including null, is stored and later parcelled as
     * given.
     */
    public void setOfferID(Integer offerID) {
        this._offerID = offerID;
    }

    public void setRMNText(String RMNText) {
        this._rMNText = RMNText;
    }

    public void setRegisteredMobileNo(String registeredMobileNo) {
        this._registeredMobileNo = registeredMobileNo;
    }

    public void setSMSID(Integer SMSID) {
        this._sMSID = SMSID;
    }

    public void setSchemeID(Integer schemeID) {
        this._schemeID = schemeID;
    }

    public void setStatus(Integer status) {
        this._status = status;
    }

    public void setStatusName(String statusName) {
        this._statusName = statusName;
    }

    public void setSubscriberAddress1(String subscriberAddress1) {
        this._subscriberAddress1 = subscriberAddress1;
    }

    public void setSubscriberCity(String subscriberCity) {
        this._subscriberCity = subscriberCity;
    }

    public void setSubscriberName(String subscriberName) {
        this._subscriberName = subscriberName;
    }

    public void setSubscriberState(String subscriberState) {
        this._subscriberState = subscriberState;
    }

    public void setSubscriberStateID(Integer subscriberStateID) {
        this._subscriberStateID = subscriberStateID;
    }

    public void setSubscriptionMode(String subscriptionMode) {
        this._subscriptionMode = subscriptionMode;
    }

    public void setVCNo(String VCNo) {
        this._vCNo = VCNo;
    }

    public void setWinBackSubs(Integer winBackSubs) {
        this._winBackSubs = winBackSubs;
    }

    public void setZoneID(Integer zoneID) {
        this._zoneID = zoneID;
    }

    /**
     * Read from the "Flag" property; 0 when absent or not a whole number.
     */
    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    /**
     * Returns the "FlagMessage" text, or "" when the element was empty, missing or unreadable.
     */
    public String getFlagMessage() {
        return FlagMessage;
    }

    public void setFlagMessage(String flagMessage) {
        FlagMessage = flagMessage;
    }

    public int getIsLCOSubs() {
        return isLCOSubs;
    }

    public void setIsLCOSubs(int isLCOSubs) {
        this.isLCOSubs = isLCOSubs;
    }

    public int getIsAmnestyAllowed() {
        return isAmnestyAllowed;
    }

    public void setIsAmnestyAllowed(int isAmnestyAllowed) {
        this.isAmnestyAllowed = isAmnestyAllowed;
    }

    public int getBizOperationType() {
        return bizOperationType;
    }

    public void setBizOperationType(int bizOperationType) {
        this.bizOperationType = bizOperationType;
    }

    public int getIsB2BPGAllowed() {
        return isB2BPGAllowed;
    }

    public void setIsB2BPGAllowed(int isB2BPGAllowed) {
        this.isB2BPGAllowed = isB2BPGAllowed;
    }

    /**
     * Comes from the "IsDishScheme" key, not a key matching this getter's name.
     */
    public int getIsDish() {
        return isDish;
    }

    public void setIsDish(int isDish) {
        this.isDish = isDish;
    }

    /**
     * Read with a different SOAP accessor than most fields (see the SOAP constructor); 0 on any
     * failure.
     */
    public int getRentalScheme() {
        return rentalScheme;
    }

    public void setRentalScheme(int rentalScheme) {
        this.rentalScheme = rentalScheme;
    }

    /**
     * The getter name keeps the field's spelling, with a lower-case "get" followed by "iS".
     */
    public int getiSDonwgradeAllow() {
        return iSDonwgradeAllow;
    }

    public void setiSDonwgradeAllow(int iSDonwgradeAllow) {
        this.iSDonwgradeAllow = iSDonwgradeAllow;
    }

    /**
     * Sets every field to the shared defaults. Numbers become 0, most strings a single space and
     * FlagMessage "". Date(1,1,1) uses a year offset from 1900 and a zero-based month, so it is
     * the first day of the second month of year 1901, at local midnight.
     */
    public BOCheckVCSTB() {
        this._offerID = 0;
        this._schemeID = 0;
        this._zoneID = 0;
        this._sMSID = 0;
        this._customerTypeID = 0;
        this._dealerID = 0;
        this._loginIDCompany = " ";
        this._loginIDAddress1 = " ";
        this._loginIDAddress2 = " ";
        this._loginIDCity = " ";
        this._loginIDState = " ";
        this._loginIDPinCode = " ";
        this._winBackSubs = 0;
        this._status = 0;
        this._vCNo = " ";
        this._registeredMobileNo = " ";
        this._subscriberName = " ";
        this._statusName = " ";
        this._customerTypeName = " ";
        this._subscriberAddress1 = " ";
        this._subscriberCity = " ";
        this._subscriberState = " ";
        this._subscriberStateID = 0;
        this._currentPackage = " ";
        this._demoToIndividualFlag = 0;
        this._isHDSubs = 0;
        this._isPayLaterAllowed = 0;
        this._isFTRAllowed = 0;
        this._isPkgMigAllowed = 0;
        this._isSamsungHDSubs = 0;
        this._isOutSideIndiaSubs = 0;
        this._isFTAPackAllowed = 0;
        this._isSPGSFlag = 0;
        this._rMNText = " ";
        this._subscriptionMode = " ";
        this._acquisition_ExpiryDate =  new Date(1,1,1);
        this.Flag = 0;
        this.FlagMessage = "";
        this.isLCOSubs = 0;
        this.isAmnestyAllowed = 0;
        this.bizOperationType = 0;
        this.isB2BPGAllowed=0;
        this.isDish = 0;
        this.rentalScheme = 0;
        this.iSDonwgradeAllow = 0;
    }

    /**
     * Starts from the same defaults as the no-arg constructor, then tries each SOAP property in
     * turn. Any field whose read throws keeps or resets to its default. The constructor itself
     * never throws for a bad property, but each failure prints a stack trace.
     */
    public BOCheckVCSTB(SoapObject soapObject) {
        this._offerID = 0;
        this._schemeID = 0;
        this._zoneID = 0;
        this._sMSID = 0;
        this._customerTypeID = 0;
        this._dealerID = 0;
        this._loginIDCompany = " ";
        this._loginIDAddress1 = " ";
        this._loginIDAddress2 = " ";
        this._loginIDCity = " ";
        this._loginIDState = " ";
        this._loginIDPinCode = " ";
        this._winBackSubs = 0;
        this._status = 0;
        this._vCNo = " ";
        this._registeredMobileNo = " ";
        this._subscriberName = " ";
        this._statusName = " ";
        this._customerTypeName = " ";
        this._subscriberAddress1 = " ";
        this._subscriberCity = " ";
        this._subscriberState = " ";
        this._subscriberStateID = 0;
        this._currentPackage = " ";
        this._demoToIndividualFlag = 0;
        this._isHDSubs = 0;
        this._isPayLaterAllowed = 0;
        this._isFTRAllowed = 0;
        this._isPkgMigAllowed = 0;
        this._isSamsungHDSubs = 0;
        this._isOutSideIndiaSubs = 0;
        this._isFTAPackAllowed = 0;
        this._isSPGSFlag = 0;
        this._rMNText = " ";
        this._subscriptionMode = " ";
        this._acquisition_ExpiryDate =  new Date(1,1,1);
        this.Flag = 0;
        this.FlagMessage = "";
        this.isLCOSubs = 0;
        this.isAmnestyAllowed = 0;
        this.bizOperationType = 0;
        this.isB2BPGAllowed=0;
        this.isDish = 0;
        this.rentalScheme = 0;
        this.iSDonwgradeAllow = 0;

        // Numeric pattern: the property's toString() goes through Integer.parseInt. "42" gives 42,
        // while "anyType{}", "" or "4.5" throw NumberFormatException and the catch sets 0.
        try {
            this._offerID = Integer.parseInt(soapObject.getProperty("OfferID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._offerID = 0;
        }

        // Two-step fallback. If "SchemeID" cannot be read or parsed, "SchemeCode" is tried. For
        // example, SchemeID "anyType{}" with SchemeCode "7" gives 7, and both failing gives 0.
        try {
            this._schemeID = Integer.parseInt(soapObject.getProperty("SchemeID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                this._schemeID = Integer.parseInt(soapObject.getProperty("SchemeCode").toString());
            } catch (Exception ex1) {
                ex1.printStackTrace();
                this._schemeID = 0;
            }
        }

        try {
            this._zoneID = Integer.parseInt(soapObject.getProperty("ZoneID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._zoneID = 0;
        }

        try {
            this._sMSID = Integer.parseInt(soapObject.getProperty("SMSID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._sMSID = 0;
        }

        try {
            this._customerTypeID = Integer.parseInt(soapObject.getProperty("CustomerTypeID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._customerTypeID = 0;
        }

        try {
            this._dealerID = Integer.parseInt(soapObject.getProperty("DealerID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._dealerID = 0;
        }

        // String pattern. "anyType{}" is the text ksoap2 gives for an element with no content and
        // is stored as "". Any other text is kept verbatim. An exception, such as the property not
        // being found, stores a single space.
        try {
            // The property is looked up twice, once for the comparison and once for the value.
            // Both lookups must succeed to keep the text.
            if (!soapObject.getProperty("LoginIDCompany").toString().equals("anyType{}")) {
                this._loginIDCompany = soapObject.getProperty("LoginIDCompany").toString();
            } else {
                this._loginIDCompany = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDCompany = " ";
        }

        try {
            if (!soapObject.getProperty("LoginIDAddress1").toString().equals("anyType{}")) {
                this._loginIDAddress1 = soapObject.getProperty("LoginIDAddress1").toString();
            } else {
                this._loginIDAddress1 = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDAddress1 = " ";
        }

        try {
            if (!soapObject.getProperty("LoginIDAddress2").toString().equals("anyType{}")) {
                this._loginIDAddress2 = soapObject.getProperty("LoginIDAddress2").toString();
            } else {
                this._loginIDAddress2 = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDAddress2 = " ";
        }

        try {
            if (!soapObject.getProperty("LoginIDCity").toString().equals("anyType{}")) {
                this._loginIDCity = soapObject.getProperty("LoginIDCity").toString();
            } else {
                this._loginIDCity = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDCity = " ";
        }

        try {
            if (!soapObject.getProperty("LoginIDState").toString().equals("anyType{}")) {
                this._loginIDState = soapObject.getProperty("LoginIDState").toString();
            } else {
                this._loginIDState = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDState = " ";
        }

        try {
            if (!soapObject.getProperty("LoginIDPinCode").toString().equals("anyType{}")) {
                this._loginIDPinCode = soapObject.getProperty("LoginIDPinCode").toString();
            } else {
                this._loginIDPinCode = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._loginIDPinCode = " ";
        }

        // Numeric flags below follow the same parse-or-0 rule. Each is independent, so one bad
        // flag does not affect the others.
        try {
            this._winBackSubs = Integer.parseInt(soapObject.getProperty("WinBackSubs").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._winBackSubs = 0;
        }

        try {
            this._status = Integer.parseInt(soapObject.getProperty("Status").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._status = 0;
        }

        // "VCNo" follows the string pattern: real text kept, empty element as "", failed read as a
        // single space.
        try {
            if (!soapObject.getProperty("VCNo").toString().equals("anyType{}")) {
                this._vCNo = soapObject.getProperty("VCNo").toString();
            } else {
                this._vCNo = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._vCNo = " ";
        }

        try {
            if (!soapObject.getProperty("RegisteredMobileNo").toString().equals("anyType{}")) {
                this._registeredMobileNo = soapObject.getProperty("RegisteredMobileNo").toString();
            } else {
                this._registeredMobileNo = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._registeredMobileNo = " ";
        }

        try {
            if (!soapObject.getProperty("SubscriberName").toString().equals("anyType{}")) {
                this._subscriberName = soapObject.getProperty("SubscriberName").toString();
            } else {
                this._subscriberName = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriberName = " ";
        }

        try {
            if (!soapObject.getProperty("StatusName").toString().equals("anyType{}")) {
                this._statusName = soapObject.getProperty("StatusName").toString();
            } else {
                this._statusName = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._statusName = " ";
        }

        try {
            if (!soapObject.getProperty("CustomerTypeName").toString().equals("anyType{}")) {
                this._customerTypeName = soapObject.getProperty("CustomerTypeName").toString();
            } else {
                this._customerTypeName = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._customerTypeName = " ";
        }

        try {
            if (!soapObject.getProperty("SubscriberAddress1").toString().equals("anyType{}")) {
                this._subscriberAddress1 = soapObject.getProperty("SubscriberAddress1").toString();
            } else {
                this._subscriberAddress1 = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriberAddress1 = " ";
        }

        try {
            if (!soapObject.getProperty("SubscriberCity").toString().equals("anyType{}")) {
                this._subscriberCity = soapObject.getProperty("SubscriberCity").toString();
            } else {
                this._subscriberCity = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriberCity = " ";
        }

        try {
            if (!soapObject.getProperty("SubscriberState").toString().equals("anyType{}")) {
                this._subscriberState = soapObject.getProperty("SubscriberState").toString();
            } else {
                this._subscriberState = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriberState = " ";
        }

        // This ID is parsed separately from the "SubscriberState" text. Either can fail on its
        // own, leaving a valid name with ID 0 or the reverse.
        try {
            this._subscriberStateID = Integer.parseInt(soapObject.getProperty("SubscriberStateID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriberStateID = 0;
        }

        try {
            if (!soapObject.getProperty("CurrentPackage").toString().equals("anyType{}")) {
                this._currentPackage = soapObject.getProperty("CurrentPackage").toString();
            } else {
                this._currentPackage = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._currentPackage = " ";
        }

        try {
            this._demoToIndividualFlag = Integer.parseInt(soapObject.getProperty("DemoToIndividualFlag").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._demoToIndividualFlag = 0;
        }

        try {
            this._isHDSubs = Integer.parseInt(soapObject.getProperty("IsHDSubs").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isHDSubs = 0;
        }

        try {
            this._isPayLaterAllowed = Integer.parseInt(soapObject.getProperty("IsPayLaterAllowed").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isPayLaterAllowed = 0;
        }

        try {
            this._isFTRAllowed = Integer.parseInt(soapObject.getProperty("IsFTRAllowed").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isFTRAllowed = 0;
        }

        try {
            this._isPkgMigAllowed = Integer.parseInt(soapObject.getProperty("IsPkgMigAllowed").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isPkgMigAllowed = 0;
        }

        try {
            this._isSamsungHDSubs = Integer.parseInt(soapObject.getProperty("IsSamsungHDSubs").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isSamsungHDSubs = 0;
        }

        try {
            this._isOutSideIndiaSubs = Integer.parseInt(soapObject.getProperty("IsOutSideIndiaSubs").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isOutSideIndiaSubs = 0;
        }

        try {
            this._isFTAPackAllowed = Integer.parseInt(soapObject.getProperty("IsFTAPackAllowed").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isFTAPackAllowed = 0;
        }

        try {
            this._isSPGSFlag = Integer.parseInt(soapObject.getProperty("IsSPGSFlag").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this._isSPGSFlag = 0;
        }

        try {
            if (!soapObject.getProperty("RMNText").toString().equals("anyType{}")) {
                this._rMNText = soapObject.getProperty("RMNText").toString();
            } else {
                this._rMNText = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._rMNText = " ";
        }

        try {
            if (!soapObject.getProperty("SubscriptionMode").toString().equals("anyType{}")) {
                this._subscriptionMode = soapObject.getProperty("SubscriptionMode").toString();
            } else {
                this._subscriptionMode = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this._subscriptionMode = " ";
        }
            // Parses a value shaped like "yyyy-MM-ddTHH:mm:ss". It splits on "T", then splits the
            // date part on "-" and the time part on ":". A value without "T", or with a fractional
            // or zone-suffixed seconds part, makes an index or parseInt call throw. In that case
            // the catch replaces the date with the default.
            try {
                String date = soapObject.getProperty("Acquisition_ExpiryDate").toString();
                String arrDate[] = date.split("T");
                String str_date[] = arrDate[0].split("-");
                String str_time[] = arrDate[1].split(":");

                // The deprecated Date setters work in local time and take a year offset from 1900
                // and a zero-based month. A year of 2000 becomes setYear(100), and month 12
                // becomes setMonth(11).
                this._acquisition_ExpiryDate.setYear(Integer.parseInt(str_date[0]) - 1900);
                // The default object is on day 1, so setting the month before the day cannot roll
                // over. A target of day 31 in a 30-day month would overflow if the day were set
                // first while still on another month.
                this._acquisition_ExpiryDate.setMonth(Integer.parseInt(str_date[1]) - 1);
                this._acquisition_ExpiryDate.setDate(Integer.parseInt(str_date[2]));
                this._acquisition_ExpiryDate.setHours(Integer.parseInt(str_time[0]));
                this._acquisition_ExpiryDate.setMinutes(Integer.parseInt(str_time[1]));
                this._acquisition_ExpiryDate.setSeconds(Integer.parseInt(str_time[2]));
                } catch (Exception ex) {
                ex.printStackTrace();
                this._acquisition_ExpiryDate = new Date(1,1,1);
            }

        try {
            this.Flag = Integer.parseInt(soapObject.getProperty("Flag").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.Flag = 0;
        }

        // Same test as other strings, but both the empty and the failure case give "", so
        // FlagMessage is never a single space.
        try {
            if (!soapObject.getProperty("FlagMessage").toString().equals("anyType{}")) {
                this.FlagMessage = soapObject.getProperty("FlagMessage").toString();
            } else {
                this.FlagMessage = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.FlagMessage = "";
        }

        try {
            this.isLCOSubs = Integer.parseInt(soapObject.getProperty("IsLCOSubs").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.isLCOSubs = 0;
        }

        try {
            this.isAmnestyAllowed = Integer.parseInt(soapObject.getProperty("IsAmnestyAllowed").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.isAmnestyAllowed = 0;
        }


        try {
            this.bizOperationType = Integer.parseInt(soapObject.getProperty("BizOperationType").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.bizOperationType = 0;
        }

        try {
            this.isB2BPGAllowed = Integer.parseInt(soapObject.getProperty("IsB2BPGAllowed").toString());
         } catch (Exception ex) {
            ex.printStackTrace();
            this.isB2BPGAllowed = 0;
        }

        // The key differs from the field name; renaming either the field or the key changes which
        // value ends up here.
        try {
            this.isDish = Integer.parseInt(soapObject.getProperty("IsDishScheme").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.isDish = 0;
        }

        // Uses getPrimitivePropertyAsString instead of getProperty. An empty or non-numeric result
        // still fails parseInt, and the catch stores 0.
        try {
            this.rentalScheme = Integer.parseInt(soapObject.getPrimitivePropertyAsString("RentalScheme").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            this.rentalScheme = 0;
        }

        // The key is spelled exactly as the field name, including case. A differently spelled
        // server key would leave this at 0.
        try {
            this.iSDonwgradeAllow = Integer.parseInt(soapObject.getPrimitivePropertyAsString("iSDonwgradeAllow").toString());
         } catch (Exception ex) {
            ex.printStackTrace();
            this.iSDonwgradeAllow = 0;
        }


    }

    /**
     * 0 means the parcel carries no file descriptors, which holds since only numbers, strings and
     * a long are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read contract for the Parcel constructor. Adding, removing or
     * reordering a field in one place without the other shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer with its type and can write null. readValue in the Parcel
        // constructor restores either an Integer or null.
        dest.writeValue(this._offerID);
        dest.writeValue(this._schemeID);
        dest.writeValue(this._zoneID);
        dest.writeValue(this._sMSID);
        dest.writeValue(this._customerTypeID);
        dest.writeValue(this._dealerID);
        // writeString accepts null and readString returns it as null, so a null string set through
        // a setter survives the round trip.
        dest.writeString(this._loginIDCompany);
        dest.writeString(this._loginIDAddress1);
        dest.writeString(this._loginIDAddress2);
        dest.writeString(this._loginIDCity);
        dest.writeString(this._loginIDState);
        dest.writeString(this._loginIDPinCode);
        dest.writeValue(this._winBackSubs);
        dest.writeValue(this._status);
        dest.writeString(this._vCNo);
        dest.writeString(this._registeredMobileNo);
        dest.writeString(this._subscriberName);
        dest.writeString(this._statusName);
        dest.writeString(this._customerTypeName);
        dest.writeString(this._subscriberAddress1);
        dest.writeString(this._subscriberCity);
        dest.writeString(this._subscriberState);
        dest.writeValue(this._subscriberStateID);
        dest.writeString(this._currentPackage);
        dest.writeValue(this._demoToIndividualFlag);
        dest.writeValue(this._isHDSubs);
        dest.writeValue(this._isPayLaterAllowed);
        dest.writeValue(this._isFTRAllowed);
        dest.writeValue(this._isPkgMigAllowed);
        dest.writeValue(this._isSamsungHDSubs);
        dest.writeValue(this._isOutSideIndiaSubs);
        dest.writeValue(this._isFTAPackAllowed);
        dest.writeValue(this._isSPGSFlag);
        dest.writeString(this._rMNText);
        dest.writeString(this._subscriptionMode);
        // The date travels as epoch milliseconds, with -1 standing for null. The reading side maps
        // -1 back to a null date.
        dest.writeLong(this._acquisition_ExpiryDate != null ? this._acquisition_ExpiryDate.getTime() : -1);

        // Primitive flags go last as raw ints, with no type tag, matching the readInt calls in the
        // same order.
        dest.writeInt(this.Flag);
        dest.writeString(this.FlagMessage);
        dest.writeInt(this.isLCOSubs);
        dest.writeInt(this.isAmnestyAllowed);
        dest.writeInt(this.bizOperationType);
        dest.writeInt(this.isB2BPGAllowed);
        dest.writeInt(this.isDish);
        dest.writeInt(this.rentalScheme);
        dest.writeInt(this.iSDonwgradeAllow);
    }

    /**
     * Assigns the same defaults first, but each is then overwritten by the parcel read below. The
     * parcel content decides every field, including nulls.
     */
    protected BOCheckVCSTB(Parcel in) {
        this._offerID = 0;
        this._schemeID = 0;
        this._zoneID = 0;
        this._sMSID = 0;
        this._customerTypeID = 0;
        this._dealerID = 0;
        this._loginIDCompany = " ";
        this._loginIDAddress1 = " ";
        this._loginIDAddress2 = " ";
        this._loginIDCity = " ";
        this._loginIDState = " ";
        this._loginIDPinCode = " ";
        this._winBackSubs = 0;
        this._status = 0;
        this._vCNo = " ";
        this._registeredMobileNo = " ";
        this._subscriberName = " ";
        this._statusName = " ";
        this._customerTypeName = " ";
        this._subscriberAddress1 = " ";
        this._subscriberCity = " ";
        this._subscriberState = " ";
        this._subscriberStateID = 0;
        this._currentPackage = " ";
        this._demoToIndividualFlag = 0;
        this._isHDSubs = 0;
        this._isPayLaterAllowed = 0;
        this._isFTRAllowed = 0;
        this._isPkgMigAllowed = 0;
        this._isSamsungHDSubs = 0;
        this._isOutSideIndiaSubs = 0;
        this._isFTAPackAllowed = 0;
        this._isSPGSFlag = 0;
        this._rMNText = " ";
        this._subscriptionMode = " ";
        this._acquisition_ExpiryDate =  new Date(1,1,1);
        this.Flag = 0;
        this.FlagMessage = "";
        this.isLCOSubs = 0;
        this.isAmnestyAllowed = 0;
        this.bizOperationType = 0;
        this.isB2BPGAllowed=0;
        this.isDish = 0;
        this.rentalScheme = 0;
        this.iSDonwgradeAllow = 0;
        // The cast relies on the matching writeValue having written an Integer or null in this
        // exact position. Any other type here would throw ClassCastException.
        this._offerID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._schemeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._zoneID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._sMSID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._customerTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._dealerID = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings are read in the same sequence as writeString calls in writeToParcel: six login
        // fields, then the subscriber fields further down.
        this._loginIDCompany = in.readString();
        this._loginIDAddress1 = in.readString();
        this._loginIDAddress2 = in.readString();
        this._loginIDCity = in.readString();
        this._loginIDState = in.readString();
        this._loginIDPinCode = in.readString();
        this._winBackSubs = (Integer) in.readValue(Integer.class.getClassLoader());
        this._status = (Integer) in.readValue(Integer.class.getClassLoader());
        this._vCNo = in.readString();
        this._registeredMobileNo = in.readString();
        this._subscriberName = in.readString();
        this._statusName = in.readString();
        this._customerTypeName = in.readString();
        this._subscriberAddress1 = in.readString();
        this._subscriberCity = in.readString();
        this._subscriberState = in.readString();
        this._subscriberStateID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._currentPackage = in.readString();
        this._demoToIndividualFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isHDSubs = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isPayLaterAllowed = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isFTRAllowed = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isPkgMigAllowed = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isSamsungHDSubs = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isOutSideIndiaSubs = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isFTAPackAllowed = (Integer) in.readValue(Integer.class.getClassLoader());
        this._isSPGSFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this._rMNText = in.readString();
        this._subscriptionMode = in.readString();
        // Reads the millisecond value written for the date; -1 produces null instead of a Date.
        long tmpExpiryDate = in.readLong();
        this._acquisition_ExpiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);

        // These nine reads mirror the nine writeInt/writeString calls at the end of writeToParcel,
        // and must stay in that order.
        this.Flag = in.readInt();
        this.FlagMessage = in.readString();
        this.isLCOSubs = in.readInt();
        this.isAmnestyAllowed = in.readInt();
        this.bizOperationType = in.readInt();
        this.isB2BPGAllowed = in.readInt();
        this.isDish = in.readInt();
        this.rentalScheme = in.readInt();
        this.iSDonwgradeAllow = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects from a Parcel,
     * so it must remain public, static and named CREATOR.
     */
    public static final Creator<BOCheckVCSTB> CREATOR = new Creator<BOCheckVCSTB>() {
        @Override
        public BOCheckVCSTB createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all field reading.
            return new BOCheckVCSTB(source);
        }

        @Override
        public BOCheckVCSTB[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them.
            return new BOCheckVCSTB[size];
        }
    };
}
