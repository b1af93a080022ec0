/*
 * Inner Result object of the signup reply. The id arrives as an Integer, but the resend and
 * validate requests take it as a String, so it must be converted before reuse.
 */
package in.evrolor.gsb_data.data.model.gsb_details.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultSignup {

    @Expose
    @SerializedName("OpeningRequestID")
    private Integer openingRequestID;

    @Expose
    @SerializedName("UserType")
    private String userType;

    public Integer getOpeningRequestID() {
        return openingRequestID;
    }

    public String getUserType() {
        return userType;
    }

    public void setOpeningRequestID(Integer openingRequestID) {
        this.openingRequestID = openingRequestID;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
