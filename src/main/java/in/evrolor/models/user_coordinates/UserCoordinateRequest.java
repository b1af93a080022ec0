/*
 * Request body carrying a user's current position and identity details, serialized by Gson with
 * each field under its @SerializedName key. Coordinates and most identifiers are strings, while
 * UserID and Attempts are primitive ints and IsVerified is a boxed Integer.
 */
package in.evrolor.models.user_coordinates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCoordinateRequest {
    @Expose
    @SerializedName("Usertype")
    private String Usertype;

    @Expose
    @SerializedName("Organization")
    private String Organization;

    @Expose
    @SerializedName("Source")
    private String Source;

    @Expose
    @SerializedName("DeviceID")
    private String DeviceID;

    @Expose
    @SerializedName("Currentlong")
    private String Currentlong;

    @Expose
    @SerializedName("Currentlat")
    private String Currentlat;

    @Expose
    @SerializedName("UserID")
    private int UserID;

    @Expose
    @SerializedName("Attempts")
    private int Attempts;

    @Expose
    @SerializedName("IsVerified")
    private Integer IsVerified;

    public String getUsertype() {
        return Usertype;
    }

    public String getOrganization() {
        return Organization;
    }

    public String getSource() {
        return Source;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getCurrentlong() {
        return Currentlong;
    }

    public String getCurrentlat() {
        return Currentlat;
    }

    public int getUserID() {
        return UserID;
    }

    public int getAttempts() {
        return Attempts;
    }

    /**
     * Gson reads the field directly, so these accessor names have no effect on the IsVerified key.
     */
    public Integer getVerified() {
        return IsVerified;
    }

    public void setUsertype(String usertype) {
        Usertype = usertype;
    }

    public void setOrganization(String organization) {
        Organization = organization;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setCurrentlong(String currentlong) {
        Currentlong = currentlong;
    }

    public void setCurrentlat(String currentlat) {
        Currentlat = currentlat;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setAttempts(int attempts) {
        Attempts = attempts;
    }

    public void setVerified(Integer verified) {
        IsVerified = verified;
    }
}
