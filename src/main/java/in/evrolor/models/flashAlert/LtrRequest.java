package in.evrolor.models.flashAlert;

import g9.a_2;
import g9.c_2;

/**
 * Request paired with LtrResponse. All three fields, orgType included, are Strings and stay null
 * until their setters run.
 */
public class LtrRequest {

    @c_2("OrgType")
    @a_2
    private String orgType;
    @c_2("UserID")
    @a_2
    private String userID;
    @c_2("UserType")
    @a_2
    private String userType;

    public String getOrgType() {
        return orgType;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
