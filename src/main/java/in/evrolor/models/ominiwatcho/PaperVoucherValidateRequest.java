/*
 * Request body of ten private String fields: device id, source, type, voucher code, number and
 * type, user id and type, plan id and organization. It is built through setters and serialized by
 * Gson under the keys in each @SerializedName. With Gson's default settings, any field left null
 * is omitted from the JSON.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaperVoucherValidateRequest {

    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;
    @SerializedName("Source")
    @Expose
    private String Source;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("VoucherCode")
    @Expose
    private String VoucherCode;
    @SerializedName("VoucherNo")
    @Expose
    private String VoucherNo;
    @SerializedName("VoucherType")
    @Expose
    private String VoucherType;
    @SerializedName("UserID")
    @Expose
    private String userId;
    /**
     * Capitalized field names such as UserType and DeviceID are used as they stand. Their setters
     * assign them without this., which works because the parameter names start lowercase and so do
     * not shadow the fields.
     */
    @SerializedName("UserType")
    @Expose
    private String UserType;
    @SerializedName("SubscriptionPlanId")
    @Expose
    private String subscriptionPlanId;
    @SerializedName("organization")
    @Expose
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
     * Nothing here validates or trims values, so each setter stores exactly what it receives, null
     * included.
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
