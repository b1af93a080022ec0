/*
 * Gathers the inputs of an OTP validation call, mostly strings plus one int app type ID, into a
 * Gson-mapped object whose JSON keys come from @SerializedName. There is no constructor logic and
 * no checking. Callers set each field; unset strings stay null and the int stays 0.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class ValidateServiceRequestOtp {
    @SerializedName("AppTypeId")
    private int appTypeId;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("MobileNo")
    private String mobileNo;
    @SerializedName("OrgType")
    private String orgType;
    @SerializedName("OTP")
    private String otp;
    @SerializedName("ProcessID")
    private String processID;
    @SerializedName("SmsAutoRead")
    private String SmsAutoRead;
    /**
     * This key is lowercase "source" while every other key here starts with a capital, so its
     * casing must match what the receiver expects.
     */
    @SerializedName("source")
    private String source;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("UserType")
    private String userType;
    /**
     * Sent under the key SMSId, which differs in case from the SMSID key in
     * ValidateRMNDetailsRequest. The accessors follow the field's spelling: getsMSId and setsMSId.
     */
    @SerializedName("SMSId")
    private String sMSId;

    public int getAppTypeId() {
        return appTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getOtp() {
        return otp;
    }

    public String getProcessID() {
        return processID;
    }

    public String getSmsAutoRead() {
        return SmsAutoRead;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getsMSId() {
        return sMSId;
    }

    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public void setSmsAutoRead(String smsAutoRead) {
        SmsAutoRead = smsAutoRead;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setsMSId(String sMSId) {
        this.sMSId = sMSId;
    }
}
