package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to subscribe a Watcho plan paid from the dealer's prepaid (EPRS) balance or a voucher.
 */
public class SubscriptionRequestWithPrepaidBalance {

    @SerializedName("CoupenCode")
    @Expose
    private String coupenCode;

    @SerializedName("Discount")
    @Expose
    private Integer discount;

    @SerializedName("IsAutoRenewal")
    @Expose
    private Integer isAutoRenewal;

    @SerializedName("OTTSubscriberID")
    @Expose
    private Integer oTTSubscriberID;

    @SerializedName("PaymentGatewayDetails")
    @Expose
    private String paymentGatewayDetails;

    @SerializedName("PaymentGatewayID")
    @Expose
    private String paymentGatewayID;

    @SerializedName("PaymentMode")
    @Expose
    private String paymentMode;

    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("SubscriptionPlanID")
    @Expose
    private Integer subscriptionPlanID;

    @SerializedName("TotalPayableAmount")
    @Expose
    private Integer totalPayableAmount;

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("DeviceID")
    @Expose
    private String deviceID;

    @SerializedName("ProcessType")
    @Expose
    private String processType;

    @SerializedName("RequestType")
    @Expose
    private String requestType;

    @SerializedName("PaymentGateway")
    @Expose
    private PaymentGateway paymentGateway;

    public String getCoupenCode() {
        return coupenCode;
    }

    public void setCoupenCode(String coupenCode) {
        this.coupenCode = coupenCode;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getIsAutoRenewal() {
        return isAutoRenewal;
    }

    public void setIsAutoRenewal(Integer isAutoRenewal) {
        this.isAutoRenewal = isAutoRenewal;
    }

    public Integer getOTTSubscriberID() {
        return oTTSubscriberID;
    }

    public void setOTTSubscriberID(Integer oTTSubscriberID) {
        this.oTTSubscriberID = oTTSubscriberID;
    }

    public String getPaymentGatewayDetails() {
        return paymentGatewayDetails;
    }

    public void setPaymentGatewayDetails(String paymentGatewayDetails) {
        this.paymentGatewayDetails = paymentGatewayDetails;
    }

    public String getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(String paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getSubscriptionPlanID() {
        return subscriptionPlanID;
    }

    public void setSubscriptionPlanID(Integer subscriptionPlanID) {
        this.subscriptionPlanID = subscriptionPlanID;
    }

    public Integer getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(Integer totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public static class PaymentGateway {

        @SerializedName("PGAccountNo")
        @Expose
        private String pGAccountNo;

        @SerializedName("PGPassword")
        @Expose
        private String pGPassword;

        public PaymentGateway() {
        }

        public PaymentGateway(String pGAccountNo, String pGPassword) {
            this.pGAccountNo = pGAccountNo;
            this.pGPassword = pGPassword;
        }

        public String getPGAccountNo() {
            return pGAccountNo;
        }

        public void setPGAccountNo(String pGAccountNo) {
            this.pGAccountNo = pGAccountNo;
        }

        public String getPGPassword() {
            return pGPassword;
        }

        public void setPGPassword(String pGPassword) {
            this.pGPassword = pGPassword;
        }
    }
}
