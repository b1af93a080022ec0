package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * All fields are public and also have accessors. Assigning a field directly and calling its setter
 * change the same state.
 */
public class OTPRequestWatchoPlans {

    @c_2("UserID")
    @a_2
    public String userId;
    @c_2("UserType")
    @a_2
    public String userType;
    /**
     * Kept as text, so any leading zeros or a leading plus sign are kept exactly as given.
     */
    @c_2("mobileNo")
    @a_2
    public String mobileNo;
    @c_2("Source")
    @a_2
    public String source;
    @c_2("ProcessName")
    @a_2
    public String processName;
    @c_2("organization")
    @a_2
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
