package in.evrolor.Model.Model180;

import g9.a_2;
import g9.c_2;

/**
 * Not Serializable, and it embeds User and PaymentGateway, which are not Serializable either.
 * Every value, including the amount and the IDs, is a String, so no numeric check or formatting
 * happens in this class.
 */
public class RequestSubmit180 {

    @c_2("DealerID")
    @a_2
    private String dealerID;
    @c_2("VCNo")
    @a_2
    private String vCNo;
    @c_2("MobileNo")
    @a_2
    private String mobileNo;
    @c_2("Address1")
    @a_2
    private String address1;
    /**
     * The field is email but its key is "EMailId", unlike "Email" in CustomerInfo. Renaming the
     * field leaves the key unchanged.
     */
    @c_2("EMailId")
    @a_2
    private String email;
    @c_2("Address2")
    @a_2
    private String address2;
    /**
     * The blank line does not detach the annotations; they still apply to address3.
     */
    @c_2("Address3")
    @a_2

    private String address3;
    /**
     * The key casing here ("CityId", "StateId", "LocalityId", "Pincode") differs from CustomerInfo
     * ("CityID", "StateID", "LocalityID", "PinCode").
     */
    @c_2("CityId")
    @a_2
    private String cityId;
    @c_2("SMSID")
    @a_2
    private String sMSID;
    @c_2("StateId")
    @a_2
    private String stateId;
    @c_2("LocalityId")
    @a_2
    private String localityId;
    @c_2("SubscriberName")
    @a_2
    private String subscriberName;
    @c_2("Pincode")
    @a_2
    private String pincode;
    @c_2("Source")
    @a_2
    private String source;
    /**
     * The amount is kept as text. A caller doing arithmetic must parse it and handle null or
     * non-numeric values itself.
     */
    @c_2("RechargeAmount")
    @a_2
    private String rechargeAmount;
    /**
     * Nested objects are held by reference. The setters store the passed instance, so later
     * changes to that instance show up here.
     */
    @c_2("User")
    @a_2
    private User user;
    @c_2("PaymentGateway")
    @a_2
    private PaymentGateway paymentGateway;
    @c_2("OrderId")
    @a_2
    private String orderId;
    @c_2("OnAccountProcessType")
    @a_2
    private String onAccountProcessType;

    /**
     *
     * @return
     * The dealerID
     */
    public String getDealerID() {
        return dealerID;
    }

    /**
     *
     * @param dealerID
     * The DealerID
     */
    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    /**
     *
     * @return
     * The vCNo
     */
    public String getVCNo() {
        return vCNo;
    }

    /**
     *
     * @param vCNo
     * The VCNo
     */
    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    /**
     *
     * @return
     * The mobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     *
     * @param mobileNo
     * The MobileNo
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     *
     * @return
     * The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     *
     * @param address1
     * The Address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The EMailId
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     *
     * @param address2
     * The Address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     *
     * @return
     * The address3
     */
    public String getAddress3() {
        return address3;
    }

    /**
     *
     * @param address3
     * The Address3
     */
    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    /**
     *
     * @return
     * The cityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     *
     * @param cityId
     * The CityId
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     *
     * @return
     * The sMSID
     */
    public String getSMSID() {
        return sMSID;
    }

    /**
     *
     * @param sMSID
     * The SMSID
     */
    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    /**
     *
     * @return
     * The stateId
     */
    public String getStateId() {
        return stateId;
    }

    /**
     *
     * @param stateId
     * The StateId
     */
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     *
     * @return
     * The localityId
     */
    public String getLocalityId() {
        return localityId;
    }

    /**
     *
     * @param localityId
     * The LocalityId
     */
    public void setLocalityId(String localityId) {
        this.localityId = localityId;
    }

    /**
     *
     * @return
     * The subscriberName
     */
    public String getSubscriberName() {
        return subscriberName;
    }

    /**
     *
     * @param subscriberName
     * The SubscriberName
     */
    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    /**
     *
     * @return
     * The pincode
     */
    public String getPincode() {
        return pincode;
    }

    /**
     *
     * @param pincode
     * The Pincode
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     *
     * @return
     * The source
     */
    public String getSource() {
        return source;
    }

    /**
     *
     * @param source
     * The Source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     *
     * @return
     * The rechargeAmount
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

    /**
     *
     * @param rechargeAmount
     * The RechargeAmount
     */
    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /**
     *
     * @return
     * The user
     */
    public User getUser() {
        return user;
    }

    /**
     *
     * @param user
     * The User
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     *
     * @return
     * The paymentGateway
     */
    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    /**
     *
     * @param paymentGateway
     * The PaymentGateway
     */
    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     *
     * @return
     * The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     *
     * @param orderId
     * The OrderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     *
     * @return
     * The onAccountProcessType
     */
    public String getOnAccountProcessType() {
        return onAccountProcessType;
    }

    /**
     *
     * @param onAccountProcessType
     * The OnAccountProcessType
     */
    public void setOnAccountProcessType(String onAccountProcessType) {
        this.onAccountProcessType = onAccountProcessType;
    }

    /**
     * Declared after the accessors but annotated with the same pair as the fields above.
     */
    @c_2("RechargeStatus")
    @a_2
    private String rechargeStatus;

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

}
