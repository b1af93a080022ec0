package in.evrolor.models.faceverification;

import g9.a_2;
import g9.c_2;

public class GetTechCoordinatorRequest {

    @c_2("Organization")
    @a_2
    private int Organization;
    @c_2("UserID")
    @a_2
    private String UserID;
    @c_2("Usertype")
    @a_2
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

    /**
     * The field names are capitalised, so the lower-case parameter does not shadow them.
     * Organization is a primitive int and stays 0 until set.
     */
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
