package in.evrolor.models.instant_script;

import g9.a_2;
import g9.c_2;

/**
 * Brand and UserID are boxed Integers and stay null until set. Passing them to int parameters
 * unboxes them and throws NullPointerException when unset.
 */
public class InstantScriptRequest {
    @a_2
    @c_2("Brand")
    private Integer brand;

    @a_2
    @c_2("UserID")
    private Integer userID;

    @a_2
    @c_2("UserType")
    private String userType;

    @a_2
    @c_2("Source")
    private String source;

    public Integer getBrand() { return brand; }

    public Integer getUserID() { return userID; }

    public String getSource() { return source; }

    public String getUserType() { return userType; }

    public void setBrand(Integer brand) { this.brand = brand; }

    public void setSource(String source) { this.source = source; }

    public void setUserID(Integer userID) { this.userID = userID; }

    public void setUserType(String userType) { this.userType = userType; }
}
