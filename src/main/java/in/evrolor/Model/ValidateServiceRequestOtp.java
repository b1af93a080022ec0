package in.evrolor.Model;

import g9.c_2;

/**
 * Only appTypeId is primitive, so it reads 0 when unset; the other ten fields are Strings and stay
 * null.
 */
public class ValidateServiceRequestOtp {
    @c_2("AppTypeId")
    private int appTypeId;
    @c_2("DeviceId")
    private String deviceId;
    @c_2("MobileNo")
    private String mobileNo;
    @c_2("OrgType")
    private String orgType;
    @c_2("OTP")
    private String otp;
    @c_2("ProcessID")
    private String processID;
    @c_2("SmsAutoRead")
    private String SmsAutoRead;
    @c_2("source")
    private String source;
    @c_2("UserId")
    private String userId;
    @c_2("UserType")
    private String userType;
    @c_2("SMSId")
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

    /**
     * SmsAutoRead and smsAutoRead differ only in case; without that difference this line would
     * assign the parameter to itself.
     */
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

    /**
     * Accessor names keep the field's lowercase leading s, so getsMSId and setsMSId pair with
     * sMSId.
     */
    public void setsMSId(String sMSId) {
        this.sMSId = sMSId;
    }
}
