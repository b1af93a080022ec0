/*
 * Result part of the OTP validation reply, with a request id and a registration message.
 */
package in.evrolor.gsb_data.data.model.gsb_details.validate_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//user validate OTP Response Result Part
public class ResultValOtp {

    /**
     * Read from GRBOpeningRequestID, not OpeningRequestID as in the signup and resend results; its
     * accessors are getgRB and setgRB with a lowercase g.
     */
    @Expose
    @SerializedName("GRBOpeningRequestID")
    private Integer gRBOpeningRequestID;

/**
 * Arrives as a plain string; nothing here parses structure out of it.
 */
@Expose
    @SerializedName("RegistrationResponse")
    private String registrationResponse;

    public String getRegistrationResponse() {
        return registrationResponse;
    }

    public Integer getgRBOpeningRequestID() {
        return gRBOpeningRequestID;
    }

    public void setRegistrationResponse(String registrationResponse) {
        this.registrationResponse = registrationResponse;
    }
    public void setgRBOpeningRequestID(Integer gRBOpeningRequestID) {
        this.gRBOpeningRequestID = gRBOpeningRequestID;
    }

}
