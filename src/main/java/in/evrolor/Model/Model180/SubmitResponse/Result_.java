/*
 * Binds the payload of a submit reply, the object found under the key "Result" in the outer Result
 * class. It mixes address lines, location ids, contact and order data with two nested objects,
 * PaymentGateway and User, which Gson builds from their own JSON objects. Every accessor only
 * reads or writes one field. Boxed types let absent keys stay null instead of 0, and the
 * Object-typed fields BrowserDetail and OTP take whatever JSON shape the server sends.
 */
package in.evrolor.Model.Model180.SubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_ {
    /**
     * The three address lines are separate keys, so any one of them can be null on its own when
     * the reply omits it.
     */
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("Address3")
    @Expose
    private String address3;
    @SerializedName("BrowserDetail")
    @Expose
    private Object browserDetail;
    /**
     * CityId, LocalityId and StateId are numeric ids held as Integer, so reading them into an int
     * needs a null check first.
     */
    @SerializedName("CityId")
    @Expose
    private Integer cityId;
    @SerializedName("DealerID")
    @Expose
    private Integer dealerID;
    /**
     * The key string must match the reply character for character; Gson matches names exactly, so
     * any change to it leaves this field null.
     */
    @SerializedName("DeclaretionReceived")
    @Expose
    private Integer declaretionReceived;
    @SerializedName("DequarantineRequestID")
    @Expose
    private Integer dequarantineRequestID;
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    @SerializedName("LocalityId")
    @Expose
    private Integer localityId;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * Unlike OTP in the GenerateOTP Result, which is a String, this one is Object, so its runtime
     * type follows the JSON value.
     */
    @SerializedName("OTP")
    @Expose
    private Object oTP;
    @SerializedName("OnAccountProcessType")
    @Expose
    private Integer onAccountProcessType;
    /**
     * Held as text, so no numeric parsing or range limit applies to the order id.
     */
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    /**
     * Nested object bound into PaymentGateway; null when the reply has no PaymentGateway key, so
     * check it before calling its getters.
     */
    @SerializedName("PaymentGateway")
    @Expose
    private PaymentGateway paymentGateway;
    /**
     * Pincode is a String, so Gson stores the text as sent without parsing it as a number.
     */
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    /**
     * Double, so an amount of 150 in the JSON becomes 150.0, and a decimal such as 0.1 is held
     * only approximately in binary floating point.
     */
    @SerializedName("RechargeAmount")
    @Expose
    private Double rechargeAmount;
    @SerializedName("RechargeStatus")
    @Expose
    private String rechargeStatus;
    /**
     * Boxed Integer, so it is null, not 0, when the key is absent.
     */
    @SerializedName("SMSID")
    @Expose
    private Integer sMSID;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("StateId")
    @Expose
    private Integer stateId;
    @SerializedName("SubscriberName")
    @Expose
    private String subscriberName;
    /**
     * Nested User object, null when absent, just like PaymentGateway.
     */
    @SerializedName("User")
    @Expose
    private User user;
    /**
     * VCNo is a String here but Object in the GenerateOTP classes, so the two packages bind the
     * same key differently.
     */
    @SerializedName("VCNo")
    @Expose
    private String vCNo;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public Object getBrowserDetail() {
        return browserDetail;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getDealerID() {
        return dealerID;
    }

    public Integer getDeclaretionReceived() {
        return declaretionReceived;
    }

    public Integer getDequarantineRequestID() {
        return dequarantineRequestID;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public Integer getLocalityId() {
        return localityId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public Object getOTP() {
        return oTP;
    }

    public Integer getOnAccountProcessType() {
        return onAccountProcessType;
    }

    public String getOrderId() {
        return orderId;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public String getPincode() {
        return pincode;
    }

    public Double getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public Integer getSMSID() {
        return sMSID;
    }

    public String getSource() {
        return source;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public User getUser() {
        return user;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setBrowserDetail(Object browserDetail) {
        this.browserDetail = browserDetail;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDealerID(Integer dealerID) {
        this.dealerID = dealerID;
    }

    public void setDeclaretionReceived(Integer declaretionReceived) {
        this.declaretionReceived = declaretionReceived;
    }

    public void setDequarantineRequestID(Integer dequarantineRequestID) {
        this.dequarantineRequestID = dequarantineRequestID;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public void setLocalityId(Integer localityId) {
        this.localityId = localityId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOTP(Object oTP) {
        this.oTP = oTP;
    }

    public void setOnAccountProcessType(Integer onAccountProcessType) {
        this.onAccountProcessType = onAccountProcessType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRechargeAmount(Double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setSMSID(Integer sMSID) {
        this.sMSID = sMSID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

}
