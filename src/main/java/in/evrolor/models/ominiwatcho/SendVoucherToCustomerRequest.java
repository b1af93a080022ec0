package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to send a Watcho plan voucher to a customer's mobile number.
 */
public class SendVoucherToCustomerRequest {

    @SerializedName("VoucherCode")
    @Expose
    private String voucherCode;

    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;

    @SerializedName("SubscriptionPlanId")
    @Expose
    private String subscriptionPlanId;

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("DeviceID")
    @Expose
    private String deviceID;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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
}
