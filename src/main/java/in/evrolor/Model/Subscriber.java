/*
 * Holds one subscriber's account, contact, pricing, date and flag values as a mutable,
 * serializable bean. Most fields are public and also have plain getters and setters, so writing a
 * field directly and calling its setter change the same storage. Only three accessors do more than
 * pass a value through. getVcNo returns "0" in place of null, getIsHDSubs returns false in place
 * of null, and setTRAIBestFit also derives NTOFlag from its argument. Nothing is validated or
 * synchronized. Fields with overlapping names, such as email and emailId or name, subscriberName
 * and subscriberFullName, are independent of each other.
 */
package in.evrolor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class structure. Adding, removing or retyping a field changes that value, and a stream written
 * before the change then fails to read back with InvalidClassException.
 */
public class Subscriber implements Serializable {

    /**
     * These five strings are null until set. schemeCode is separate from the private
     * SchemeCodeParentVC, which setSchemeCodeParentVC writes even though that setter's parameter
     * is named SchemeCode.
     */
    public String email, schemeCode,registerMobileNo,mobile,subscriberFullName;
    /**
     * Private, so it is reachable only through getPayterm and setPayterm. It is a String here,
     * whereas SubscriptionPeriod keeps its pay term as an int, so moving a value between them
     * needs an explicit conversion.
     */
    private String payterm;
    /**
     * These profile values are all plain Strings with no format checks, so kids, familyMember and
     * adults hold whatever text the caller supplied.
     */
    public String backGround, televisionAtHome, kids, familyMember, consumerDurables, likeToWatch,
            ageGroupKids, adults;


    /**
     * Three more telephone strings, kept apart from mobile, mobileNo and registerMobileNo; none of
     * them is parsed or normalized.
     */
    public String landlineNo,resTelephone, offTelephone;
    public String mouseCursor;
    /**
     * Defaults to 0 and is not tied to the kids or ageGroupKids strings; updating one leaves the
     * others unchanged.
     */
    public int childCount;

    /**
     * alaCarte and alaCartePackage are independent strings. The numeric counterparts live in
     * alaCartePrice, totalAlacartePrice, totalAlaCartePriceWithoutTax and alaCartCount, and no
     * method keeps any of them consistent with the others.
     */
    public String alaCarte;

    public String name;
    public String alaCartePackage;
    public String sequrityQuestion1;
    public String sequrityAnswer1;
    public String sequrityQuestion2;
    public String sequrityAnswer2;
    public String address1;
    public String address2;
    public String address3;
    public String city;
    public String state;
    /**
     * Separate storage from the email field declared at the top: setEmailId does not change what
     * getEmail returns, and the reverse also holds.
     */
    public String emailId;
    /**
     * mobileNo, mobile and registerMobileNo are three distinct fields; callers must pick the one
     * the consuming code reads.
     */
    public String mobileNo;
    public String customerTypeName;
    public String distributorName;
    public String subscriberName;
    /**
     * stbNo and vc are free-form strings. vc is also separate from vcNo, which has its own
     * initializer and a null fallback in getVcNo.
     */
    public String stbNo;
    public String vc;
    public String zoneName;
    /**
     * Both default to 0. zoneName is a separate string and is not looked up from langZoneId.
     */
    public int langZoneId,bizOperationType;
    public String dealerName;
    /**
     * These prices and dues are whole ints, while balances, recharge amounts and the without-tax
     * prices are doubles. Moving a double into one of these ints needs a cast, which truncates
     * toward zero: 199.9 becomes 199.
     */
    public int alaCartePrice,amountDue, basePackPrice;
    public int packagePrice;
    /**
     * Both are ints that start at 0 and have plain accessors.
     */
    public int unusedAmount,osAmount;
    /**
     * Held as a String, like activationDate and dueDate, while activatedOn, renewalDate and the
     * other dates further down are java.util.Date. The two groups are never converted into each
     * other here.
     */
    public String subscriberSince;
    public int stateId;
    public int offerId;
    public int alaCartCount;
    public int distributorId;
    public int dealerId;
    /**
     * Starts at 0 until setStatus runs. statusName is a separate string and is not derived from
     * this code.
     */
    public int status;
    public String statusName;
    public String activationDate;
    /**
     * Two independent plain fields; no method in this class compares password with
     * confirmPassword.
     */
    public String password;
    public String confirmPassword;
    /**
     * currentBalance and currentAmntBalance are distinct doubles. Setting one leaves the other at
     * its previous value, which is 0 for a fresh instance.
     */
    public double currentBalance;
    public String dueDate;
    public String moduleName;
    public String member1;
    public String member2;
    public String rmn1;
    public String rmn2;
    /**
     * The explicit 0 matches the double default. The value is only stored; nothing here sums the à
     * la carte prices into it.
     */
    public double totalAlacartePrice=0;
    /**
     * The six mail fields only hold strings. Nothing in this class builds or sends a message from
     * them.
     */
    public String mailTo;
    public String mailFrom;
    public String mailBCC;
    public String mailCC;
    public String mailSubject;
    public String mailBody;
    /**
     * smsId is 0 on a new instance unless setSmsId is called.
     */
    public int smsId=0;
    /**
     * Starts as "" rather than null, so getVcNo returns "" on a fresh instance. It returns "0"
     * only after setVcNo(null) or a direct null assignment.
     */
    public String vcNo="";
    /**
     * A boxed Boolean initialized to false. Either setter, or a direct assignment, can still make
     * it null.
     */
    public Boolean isHDSubs=false;
    public double currentAmntBalance=0;
    /**
     * error starts as "" while lastVisitPage starts as null, so callers reading them must handle
     * different empty states.
     */
    public String error="";
    public String lastVisitPage;
    /**
     * monoblock is an int starting at 0 with plain accessors.
     */
    public int monoblock=0;
    /**
     * The without-tax prices are doubles starting at 0. They are set independently of packagePrice
     * and the int à la carte price rather than computed from taxpercentage.
     */
    public double packagePriceWithoutTax=0;
    public double totalAlaCartePriceWithoutTax=0;
    /**
     * taxMessage starts as "" and isTAXDisplayFlag as 0. The flag is an int, not a boolean, so any
     * value may be stored.
     */
    public String taxMessage="";
    public int isTAXDisplayFlag=0;
    /**
     * No initializer, so it is 0 until set. It is an int, unlike the double balance fields.
     */
    public int monthlySubscriptionAmount;
    /**
     * Each Date setter keeps the caller's object by reference. Calling setTime on that Date later
     * also changes what the matching getter returns.
     */
    public Date activatedOn;
    public Date lastRechargeDate;
    public Date renewalDate;
    public Date switchofDate;
    public Date acquisitionExpDate;
    /**
     * Both doubles start at 0. taxpercentage is only stored and is never applied to any price
     * inside this class.
     */
    public double lastRechargeAmount=0;
    public double taxpercentage=0;
    public Date lastFTDate;
    public Date lastDeReDate;
    public int showFlag;
    /**
     * Null until setPackageList runs, and the setter keeps the caller's list rather than a copy.
     * Serializing this object with a non-empty list also requires every OfferPackage element to be
     * Serializable, or writeObject throws NotSerializableException.
     */
    public ArrayList<OfferPackage> packageList;
    /**
     * toc starts at 0 and is reachable both directly and through getToc and setToc.
     */
    public int toc=0;
    /**
     * Both are private ints starting at 0, reachable only through getFTA, setFTA,
     * getNonContactableSubs and setNonContactableSubs.
     */
    private int FTA,NonContactableSubs;
    public int st2Flag=0;
    /**
     * regimeFlag is an int, while IsNewRegime below is a String; the two are never synchronized.
     */
    public int regimeFlag=0;
    /**
     * The only flag in this class that starts at 1 instead of 0. Its accessors,
     * getPackChangedPermissionAllowed and setPackChangedPermissionAllowed, drop the "is" prefix of
     * the field name.
     */
    private int  isPackChangedPermissionAllowed=1;
    private int HideShowScreenControl=0;
    /**
     * The three strings start differently: SchemeType is "", but PackIdCSV and ParentVCNo are
     * null. So a fresh instance returns "" from getSchemeType and null from getPackIdCSV.
     * PackIdCSV is kept as one string and is not split anywhere here.
     */
    private String PackIdCSV,SchemeType="",ParentVCNo;
    /**
     * Starts as "" rather than null.
     */
    public String ProductType="";
    /**
     * IsEligible, EligibilityFlag and isEligibleZingFTA are three independent ints; setting one
     * leaves the others unchanged.
     */
    public int IsEligible=0;

    public int categoryId=0;
    /**
     * Written both by setNTOFlag and, as a side effect, by setTRAIBestFit. Whichever of the two
     * runs last decides the stored value.
     */
    public int NTOFlag;
    private String IsNewRegime;
    private int EligibilityFlag;
    /**
     * Both are null until set. TRAIBestFit is a String, and only its exact value "1" is treated
     * specially, by the setter.
     */
    private String TRAIBestFit,SchemeCodeParentVC;

    /**
     * Reads isEligibleZingFTA, which is declared further down; Java lets methods refer to fields
     * declared later in the class body.
     */
    public int getIsEligibleZingFTA() {
        return isEligibleZingFTA;
    }

    public void setIsEligibleZingFTA(int isEligibleZingFTA) {
        this.isEligibleZingFTA = isEligibleZingFTA;
    }

    public int isEligibleZingFTA;
    /**
     * Public, and its setter's parameter shares the field's name, so the setter must use this. to
     * reach the field.
     */
    public int ScreenSecquence;
    private String UserMessage;

    public int getUpgradeFlag() {
        return UpgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        UpgradeFlag = upgradeFlag;
    }

    /**
     * Declared after its accessors and initialized to 0.
     */
    public int UpgradeFlag=0;
    /**
     * Starts as "", so getPopupMsg returns an empty string rather than null until a message is
     * set.
     */
    public String PopupMsg="";
    public String getPopupMsg() {
        return PopupMsg;
    }

    public void setPopupMsg(String popupMsg) {
        PopupMsg = popupMsg;
    }



    public String getSchemeType() {
        return SchemeType;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public String getPackIdCSV() {
        return PackIdCSV;
    }

    public void setPackIdCSV(String packIdCSV) {
        PackIdCSV = packIdCSV;
    }

    public int getHideShowScreenControl() {
        return HideShowScreenControl;
    }

    public void setHideShowScreenControl(int hideShowScreenControl) {
        HideShowScreenControl = hideShowScreenControl;
    }

    /**
     * Returns 1 on a fresh instance, because of the field initializer.
     */
    public int getPackChangedPermissionAllowed() {
        return isPackChangedPermissionAllowed;
    }

    public void setPackChangedPermissionAllowed(int packChangedPermissionAllowed) {
        isPackChangedPermissionAllowed = packChangedPermissionAllowed;
    }


    public int getSt2Flag() {
        return st2Flag;
    }

    public void setSt2Flag(int st2Flag) {
        this.st2Flag = st2Flag;
    }

    /**
     * Substitutes "0" only for null and passes every other value through unchanged. For example,
     * setVcNo(null) makes this return "0", while a fresh instance returns "".
     */
    public String getVcNo() {
        return vcNo==null?"0":vcNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    /**
     * Returns the raw Boolean, which can be null. Assigning that result to a primitive boolean
     * then throws NullPointerException during unboxing; getIsHDSubs avoids this by mapping null to
     * false.
     */
    public Boolean getHDSubs() {
        return isHDSubs;
    }

    /**
     * Writes the same field as setIsHDSubs, so the two setters are interchangeable.
     */
    public void setHDSubs(Boolean HDSubs) {
        isHDSubs = HDSubs;
    }


    public int getUnusedAmount() {
        return unusedAmount;
    }

    public void setUnusedAmount(int unusedAmount) {
        this.unusedAmount = unusedAmount;
    }

    public int getOsAmount() {
        return osAmount;
    }

    public void setOsAmount(int osAmount) {
        this.osAmount = osAmount;
    }

    public String getSubscriberSince() {
        return subscriberSince;
    }

    public void setSubscriberSince(String subscriberSince) {
        this.subscriberSince = subscriberSince;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public int  getAlaCartCount() {
        return alaCartCount;
    }

    public void setAlaCartCount(int alaCartCount) {
        this.alaCartCount = alaCartCount;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public int getStatus() {
        try {
            return status;
        }
        catch(Exception e){
            return -1;

        }

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getSequrityQuestion1() {
        return sequrityQuestion1;
    }

    public void setSequrityQuestion1(String sequrityQuestion1) {
        this.sequrityQuestion1 = sequrityQuestion1;
    }

    public String getSequrityAnswer1() {
        return sequrityAnswer1;
    }

    public void setSequrityAnswer1(String sequrityAnswer1) {
        this.sequrityAnswer1 = sequrityAnswer1;
    }

    public String getSequrityQuestion2() {
        return sequrityQuestion2;
    }

    public void setSequrityQuestion2(String sequrityQuestion2) {
        this.sequrityQuestion2 = sequrityQuestion2;
    }

    public String getSequrityAnswer2() {
        return sequrityAnswer2;
    }

    public void setSequrityAnswer2(String sequrityAnswer2) {
        this.sequrityAnswer2 = sequrityAnswer2;
    }

    public String getAlaCarte() {
        return alaCarte;
    }

    public void setAlaCarte(String alaCarte) {
        this.alaCarte = alaCarte;
    }

    public String getAlaCartePackage() {
        return alaCartePackage;
    }

    public int getBasePackPrice() {
        return basePackPrice;
    }

    public void setBasePackPrice(int basePackPrice) {
        this.basePackPrice = basePackPrice;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }


    public void setAlaCartePackage(String alaCartePackage) {
        this.alaCartePackage = alaCartePackage;
    }

    /**
     * Returns the int package price. The tax-free figure is held separately as a double in
     * packagePriceWithoutTax.
     */
    public int getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public int getAlaCartePrice() {
        return alaCartePrice;
    }

    public void setAlaCartePrice(int alaCartePrice) {
        this.alaCartePrice = alaCartePrice;
    }

    public int getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(int amountDue) {
        this.amountDue = amountDue;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public String getTelevisionAtHome() {
        return televisionAtHome;
    }

    public void setTelevisionAtHome(String televisionAtHome) {
        this.televisionAtHome = televisionAtHome;
    }

    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public String getFamilyMember() {
        return familyMember;
    }

    public void setFamilyMember(String familyMember) {
        this.familyMember = familyMember;
    }

    public String getConsumerDurables() {
        return consumerDurables;
    }

    public void setConsumerDurables(String consumerDurables) {
        this.consumerDurables = consumerDurables;
    }

    public String getLikeToWatch() {
        return likeToWatch;
    }

    public void setLikeToWatch(String likeToWatch) {
        this.likeToWatch = likeToWatch;
    }

    public String getLandlineNo() {
        return landlineNo;
    }

    public void setLandlineNo(String landlineNo) {
        this.landlineNo = landlineNo;
    }

    public String getAgeGroupKids() {
        return ageGroupKids;
    }

    public void setAgeGroupKids(String ageGroupKids) {
        this.ageGroupKids = ageGroupKids;
    }

    public String getAdults() {
        return adults;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }

    public String getResTelephone() {
        return resTelephone;
    }

    public void setResTelephone(String resTelephone) {
        this.resTelephone = resTelephone;
    }

    public String getOffTelephone() {
        return offTelephone;
    }

    public void setOffTelephone(String offTelephone) {
        this.offTelephone = offTelephone;
    }

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getMouseCursor() {
        return mouseCursor;
    }

    public void setMouseCursor(String mouseCursor) {
        this.mouseCursor = mouseCursor;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getMember1() {
        return member1;
    }

    public void setMember1(String member1) {
        this.member1 = member1;
    }

    public String getMember2() {
        return member2;
    }

    public void setMember2(String member2) {
        this.member2 = member2;
    }

    public String getRmn1() {
        return rmn1;
    }

    public void setRmn1(String rmn1) {
        this.rmn1 = rmn1;
    }

    public String getRmn2() {
        return rmn2;
    }

    public void setRmn2(String rmn2) {
        this.rmn2 = rmn2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalAlacartePrice() {
        return totalAlacartePrice;
    }

    public void setTotalAlacartePrice(double totalAlacartePrice) {
        this.totalAlacartePrice = totalAlacartePrice;
    }

    public String getMailTo() {
        return mailTo;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public String getMailFrom() {
        return mailFrom;
    }

    public void setMailFrom(String mailFrom) {
        this.mailFrom = mailFrom;
    }

    public String getMailBCC() {
        return mailBCC;
    }

    public void setMailBCC(String mailBCC) {
        this.mailBCC = mailBCC;
    }

    public String getMailCC() {
        return mailCC;
    }

    public void setMailCC(String mailCC) {
        this.mailCC = mailCC;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailBody() {
        return mailBody;
    }

    public void setMailBody(String mailBody) {
        this.mailBody = mailBody;
    }

    public int getSmsId() {
        return smsId;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public double getCurrentAmntBalance() {
       return currentAmntBalance;
    }

    public void setCurrentAmntBalance(double currentAmntBalance) {
        this.currentAmntBalance = currentAmntBalance;
    }


    /**
     * Checks for null before unboxing, so the conditional never unboxes a null. A null field
     * yields false, and the result is boxed back to a non-null Boolean.
     */
    public Boolean getIsHDSubs() {
        return isHDSubs==null?false:isHDSubs;
    }

    public void setIsHDSubs(Boolean HDSubs) {
        isHDSubs = HDSubs;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getLastVisitPage() {
        return lastVisitPage;
    }

    public void setLastVisitPage(String lastVisitPage) {
        this.lastVisitPage = lastVisitPage;
    }

    public String getRegisterMobileNo() {
        return registerMobileNo;
    }

    public void setRegisterMobileNo(String registerMobileNo) {
        this.registerMobileNo = registerMobileNo;
    }

    public int getMonoblock() {
      return monoblock;
    }

    public void setMonoblock(int monoblock) {
        this.monoblock = monoblock;
    }

    public double getPackagePriceWithoutTax() {
        return packagePriceWithoutTax;
    }

    public void setPackagePriceWithoutTax(double packagePriceWithoutTax) {
        this.packagePriceWithoutTax = packagePriceWithoutTax;
    }

    public double getTotalAlaCartePriceWithoutTax() {
        return totalAlaCartePriceWithoutTax;
    }

    public void setTotalAlaCartePriceWithoutTax(double totalAlaCartePriceWithoutTax) {
        this.totalAlaCartePriceWithoutTax = totalAlaCartePriceWithoutTax;
    }

    public String getTaxMessage() {
        return taxMessage;
    }

    public void setTaxMessage(String _taxMsg) {
        this.taxMessage= _taxMsg;
    }

    public int getIsTAXDisplayFlag() {
        return isTAXDisplayFlag;
    }
    public void setIsTAXDisplayFlag(int isTAXDisplayFlag) {

        this.isTAXDisplayFlag =  isTAXDisplayFlag;
    }

    public int getMonthlySubscriptionAmount() {
        return monthlySubscriptionAmount;
    }

    public void setMonthlySubscriptionAmount(int monthlySubscription) {
        this.monthlySubscriptionAmount = monthlySubscription;
    }

    public Date getActivatedOn() {
        return activatedOn;
    }

    public void setActivatedOn(Date activatedOn) {
        this.activatedOn = activatedOn;
    }

    public Date getLastRechargeDate() {
        return lastRechargeDate;
    }

    public void setLastRechargeDate(Date lastRechargeDate) {
        this.lastRechargeDate = lastRechargeDate;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    public Date getSwitchofDate() {
        return switchofDate;
    }

    public void setSwitchofDate(Date switchofDate) {
        this.switchofDate = switchofDate;
    }

    public Date getAcquisitionExpDate() {
        return acquisitionExpDate;
    }

    public void setAcquisitionExpDate(Date acquisitionExpDate) {
        this.acquisitionExpDate = acquisitionExpDate;
    }

    public Date getLastFTDate() {
        return lastFTDate;
    }

    public void setLastFTDate(Date lastFTDate) {
        this.lastFTDate = lastFTDate;
    }

    public Date getLastDeReDate() {
        return lastDeReDate;
    }

    public void setLastDeReDate(Date lastDeReDate) {
        this.lastDeReDate = lastDeReDate;
    }

    public double getLastRechargeAmount() {
        return lastRechargeAmount;
    }

    public void setLastRechargeAmount(double lastRechargeAmount) {
        this.lastRechargeAmount = lastRechargeAmount;
    }

    public double getTaxpercentage() {
        return taxpercentage;
    }

    public void setTaxpercentage(double taxpercentage) {
        this.taxpercentage = taxpercentage;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes packages changes this
     * subscriber's list.
     */
    public ArrayList<OfferPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<OfferPackage> packageList) {
        this.packageList = packageList;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getPayterm() {
        return payterm;
    }

    public void setPayterm(String payterm) {
        this.payterm = payterm;
    }

    public int getToc() {
        return toc;
    }

    public void setToc(int toc) {
        this.toc = toc;
    }

    /**
     * Sets only regimeFlag; IsNewRegime is unaffected.
     */
    public void setRegimeFlag(int regimeFlag) {
        this.regimeFlag = regimeFlag;
    }

    public int getRegimeFlag(){
        return regimeFlag;
    }

    public int getFTA() {
        return FTA;
    }
    public void setFTA(int FTA) {
        this.FTA = FTA;
    }

    public int getNonContactableSubs(){
        return NonContactableSubs;
    }

    public void setNonContactableSubs(int NonContactableSubs){
        this.NonContactableSubs = NonContactableSubs;

    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public int getIsEligible() {
        return IsEligible;
    }

    public void setIsEligible(int isEligible) {
        IsEligible = isEligible;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getNTOFlag(){
        return NTOFlag;
    }
    /**
     * A later call to setTRAIBestFit replaces whatever value this setter stored.
     */
    public void setNTOFlag(int NTOFlag){
        this.NTOFlag=NTOFlag;
    }

    public String getIsNewRegime() {
        return IsNewRegime;
    }

    public void setIsNewRegime(String IsNewRegime){
        this.IsNewRegime = IsNewRegime;
    }

    public String getTRAIBestFit() {
        return TRAIBestFit;
    }

    /**
     * Stores the string and also sets NTOFlag. It compares with "1".equals(...), so a null
     * argument gives 0 instead of throwing. Only the exact text "1" yields 1; "01", " 1" and
     * "true" all yield 0.
     */
    public void setTRAIBestFit(String TRAIBestFit){
        this.TRAIBestFit = TRAIBestFit;
        this.NTOFlag = "1".equals(TRAIBestFit) ? 1 : 0;
    }

    public int getEligibilityFlag() {
        return EligibilityFlag;
    }

    public void setEligibilityFlag(int EligibilityFlag){
        this.EligibilityFlag = EligibilityFlag;
    }
    public int getScreenSecquence() {
        return ScreenSecquence;
    }

    public void setScreenSecquence(int ScreenSecquence){
        this.ScreenSecquence = ScreenSecquence;
    }

    public String getUserMessage() {
        return UserMessage;
    }

    public void setUserMessage(String UserMessage){
        this.UserMessage = UserMessage;
    }

    public String getParentVCNo() {
        return ParentVCNo;
    }

    public void setParentVCNo(String parentVCNo) {
        ParentVCNo = parentVCNo;
    }

    public String getSchemeCodeParentVC() {
        return SchemeCodeParentVC;
    }

    /**
     * Writes only SchemeCodeParentVC; the public schemeCode field keeps its value.
     */
    public void setSchemeCodeParentVC(String SchemeCode) {
        SchemeCodeParentVC = SchemeCode;
    }

    public int getLangZoneId() {
        return langZoneId;
    }

    public void setLangZoneId(int langZoneId) {
        this.langZoneId = langZoneId;
    }

    public int getBizOperationType() {
        return bizOperationType;
    }

    public void setBizOperationType(int bizOperationType) {
        this.bizOperationType = bizOperationType;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    /**
     * Sets schemeCode only and has no effect on SchemeCodeParentVC.
     */
    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSubscriberFullName() {
        return subscriberFullName;
    }

    public void setSubscriberFullName(String subscriberFullName) {
        this.subscriberFullName = subscriberFullName;
    }

    /**
     * Sets email only; emailId, which setEmailId writes, stays as it was.
     */
    public void setEmail(String email) {
        this.email = email;
    }
}
