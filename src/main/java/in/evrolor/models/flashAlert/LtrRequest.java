/*
 * Request body with three String fields that Gson writes under the OrgType, UserID and UserType
 * keys; unlike GetTechCoordinatorRequest, the org value here is a String.
 */
package in.evrolor.models.flashAlert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LtrRequest {

    /**
     * Under Gson's default settings a null field is left out of the JSON, so any value that was
     * never set is simply absent.
     */
    @SerializedName("OrgType")
    @Expose
    private String orgType;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("UserType")
    @Expose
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
