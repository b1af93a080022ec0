/*
 * Carries four request values under capitalized JSON keys such as UserID: brand and user ID as
 * boxed integers, and user type and source as strings. Unset fields stay null, and Gson leaves
 * null fields out of its JSON by default.
 */
package in.evrolor.models.instant_script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantScriptRequest {
    @Expose
    @SerializedName("Brand")
    private Integer brand;

    @Expose
    @SerializedName("UserID")
    private Integer userID;

    @Expose
    @SerializedName("UserType")
    private String userType;

    @Expose
    @SerializedName("Source")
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
