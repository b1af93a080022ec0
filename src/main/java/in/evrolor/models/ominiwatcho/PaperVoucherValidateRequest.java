package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * The fields are private and reachable only through the accessors below. Any field not set stays
 * null.
 */
public class PaperVoucherValidateRequest {

    @c_2("DeviceID")
    @a_2
    private String DeviceID;
    @c_2("Source")
    @a_2
    private String Source;
    @c_2("Type")
    @a_2
    private String Type;
    @c_2("VoucherCode")
    @a_2
    private String VoucherCode;
    @c_2("VoucherNo")
    @a_2
    private String VoucherNo;
    @c_2("VoucherType")
    @a_2
    private String VoucherType;
    @c_2("UserID")
    @a_2
    private String userId;
    @c_2("UserType")
    @a_2
    private String UserType;
    @c_2("SubscriptionPlanId")
    @a_2
    private String subscriptionPlanId;
    @c_2("organization")
    @a_2
    private String organization;

    public String getDeviceID() {
        return DeviceID;
    }

    public String getOrganization() {
        return organization;
    }

    public String getSource() {
        return Source;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public String getType() {
        return Type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public String getVoucherType() {
        return VoucherType;
    }

    /**
     * Java is case-sensitive, so the field DeviceID and the parameter deviceID are distinct names,
     * and this line assigns the field without needing "this.". Renaming the parameter to match the
     * field would silently turn the line into a self-assignment.
     */
    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        // The fields userId, subscriptionPlanId and organization share their parameter's exact
        // name. Their setters therefore need "this." to reach the field instead of the shadowing
        // parameter.
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public void setVoucherType(String voucherType) {
        VoucherType = voucherType;
    }
}
