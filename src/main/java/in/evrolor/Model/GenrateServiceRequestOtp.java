/*
 * Carries an OTP-generation request: user ID, device ID, source, user type, org type, app type ID,
 * process ID and SMS ID. Each field is bound to a JSON key through @SerializedName. Unlike its
 * neighbours it has no @Expose markers and no toString, so the Gson instance the caller uses alone
 * decides how it is written.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class GenrateServiceRequestOtp {
    @SerializedName("UserId")
    private String userId;
    @SerializedName("DeviceID")
    private String DeviceID;
    @SerializedName("source")
    private String source;

    @SerializedName("UserType")
    private String UserType;
    @SerializedName("OrgType")
    private String OrgType;
    /**
     * AppTypeId is an int, so an unset value goes out as 0.
     */
    @SerializedName("AppTypeId")
    private int AppTypeId;
    @SerializedName("ProcessID")
    private String ProcessID;
    /**
     * The field sMSId maps to the key SMSId. Its accessors are named getsMSId and setsMSId, and
     * any code matching accessors by name must use those exact spellings.
     */
    @SerializedName("SMSId")
    private String sMSId;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        // No this. is needed here because the parameter deviceID differs in case from the field
        // DeviceID. The other capitalized setters rely on the same case difference.
        DeviceID = deviceID;
    }

    public int getAppTypeId() {
        return AppTypeId;
    }

    public void setAppTypeId(int appTypeId) {
        AppTypeId = appTypeId;
    }

    public String getOrgType() {
        return OrgType;
    }

    public void setOrgType(String orgType) {
        OrgType = orgType;
    }

    public String getProcessID() {
        return ProcessID;
    }

    public void setProcessID(String processID) {
        ProcessID = processID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getsMSId() {
        return sMSId;
    }

    public void setsMSId(String sMSId) {
        this.sMSId = sMSId;
    }
}
