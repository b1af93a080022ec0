package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, and it embeds User and PaymentGateway, which are not Serializable either.
 * Every value, including the amount and the IDs, is a String, so no numeric check or formatting
 * happens in this class.
 */
public class RequestSubmit180 {

    @SerializedName("DealerID")
    @Expose
    private String dealerID;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Address1")
    @Expose
    private String address1;
    /**
     * The field is email but its key is "EMailId", unlike "Email" in CustomerInfo. Renaming the
     * field leaves the key unchanged.
     */
    @SerializedName("EMailId")
    @Expose
    private String email;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * The blank line does not detach the annotations; they still apply to address3.
     */
    @SerializedName("Address3")
    @Expose

    private String address3;
    /**
     * The key casing here ("CityId", "StateId", "LocalityId", "Pincode") differs from CustomerInfo
     * ("CityID", "StateID", "LocalityID", "PinCode").
     */
    @SerializedName("CityId")
    @Expose
    private String cityId;
    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("StateId")
    @Expose
    private String stateId;
    @SerializedName("LocalityId")
    @Expose
    private String localityId;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("Source")
    @Expose
    private String source;
    /**
     * The amount is kept as text. A caller doing arithmetic must parse it and handle null or
     * non-numeric values itself.
     */
    @SerializedName("RechargeAmount")
    @Expose
    private String rechargeAmount;
    /**
     * Nested objects are held by reference. The setters store the passed instance, so later
     * changes to that instance show up here.
     */
    @SerializedName("User")
    @Expose
    private User user;
    @SerializedName("PaymentGateway")
    @Expose
    private PaymentGateway paymentGateway;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("OnAccountProcessType")
    @Expose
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
    @SerializedName("RechargeStatus")
    @Expose
    private String rechargeStatus;

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

}
