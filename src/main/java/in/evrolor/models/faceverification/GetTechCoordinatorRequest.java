/*
 * Request body that Gson writes under the Organization, UserID and Usertype keys given by
 * @SerializedName, so the capitalised Java field names never reach the JSON.
 */
package in.evrolor.models.faceverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTechCoordinatorRequest {

    /**
     * Primitive int, so an organization that was never set is sent as 0 and is never left out.
     */
    @SerializedName("Organization")
    @Expose
    private int Organization;
    @SerializedName("UserID")
    @Expose
    private String UserID;
    @SerializedName("Usertype")
    @Expose
    private String Usertype;

    public int getOrganization() {
        return Organization;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUsertype() {
        return Usertype;
    }

    public void setOrganization(int organization) {
        Organization = organization;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUsertype(String usertype) {
        Usertype = usertype;
    }

}
