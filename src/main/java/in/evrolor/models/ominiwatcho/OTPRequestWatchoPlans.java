/*
 * Request body for an OTP call, carrying user id and type, mobile number, source, process name and
 * organization under the JSON keys in each @SerializedName. The fields are public and also have
 * getters and setters, so both routes read or change the same value.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPRequestWatchoPlans {

    @SerializedName("UserID")
    @Expose
    public String userId;
    @SerializedName("UserType")
    @Expose
    public String userType;
    /**
     * This key is lowercase mobileNo while the others start with a capital letter, and Gson
     * matches keys case-sensitively.
     */
    @SerializedName("mobileNo")
    @Expose
    public String mobileNo;
    @SerializedName("Source")
    @Expose
    public String source;
    /**
     * ProcessName is sent exactly as given, and nothing here checks it against a set of allowed
     * values.
     */
    @SerializedName("ProcessName")
    @Expose
    public String processName;
    @SerializedName("organization")
    @Expose
    public String organization;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrganization() {
        return organization;
    }

    public String getProcessName() {
        return processName;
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

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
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
}
