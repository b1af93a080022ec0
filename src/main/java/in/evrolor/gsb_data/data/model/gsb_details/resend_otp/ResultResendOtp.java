/*
 * Inner Result object of the resend reply, holding the opening request id as a number and the user
 * type; it has the same JSON shape as ResultSignup.
 */
package in.evrolor.gsb_data.data.model.gsb_details.resend_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResendOtp {

    /**
     * A reply without this key leaves the field null rather than 0.
     */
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
