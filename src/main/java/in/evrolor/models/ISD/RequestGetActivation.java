/*
 * Holds the parameters that Gson serializes into the activation query. Brand, user ID and user
 * type all go out as JSON strings, and a field left null is omitted from the output by default.
 */
package in.evrolor.models.ISD;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestGetActivation {
    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("UserType")
    @Expose
    private String userType;

    public String getBrand() {
        return brand;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
