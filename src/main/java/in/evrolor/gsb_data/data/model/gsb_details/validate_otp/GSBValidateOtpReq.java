/*
 * Request body for checking a one-time code. It sends the code, the opening request it belongs to,
 * the registered mobile number, the user type and the organization, each under its @SerializedName
 * key.
 */
package in.evrolor.gsb_data.data.model.gsb_details.validate_otp;

import com.google.gson.annotations.SerializedName;

//use for GSB validate Request
public final class GSBValidateOtpReq {

 @SerializedName("OTP")
    private String otp;

    @SerializedName("OpeningRequestID")
    private String openingRequestID;

/**
 * Sent under RMN, the same key GsbVerifyrmnReq uses for the number it checks.
 */
@SerializedName("RMN")
    private String rmn;

    @SerializedName("UserType")
 private String userType;

@SerializedName("Organization")
    private String organization;

/**
 * Argument order is otp, openingRequestID, rmn, userType, organization; all are Strings, so
 * swapping two still compiles, and callers must keep this order.
 */
public GSBValidateOtpReq (String otp, String openingRequestID,String rmn,String userType,String organization)
{
        this.otp = otp;
         this.openingRequestID= openingRequestID;
          this.rmn = rmn;
          this.userType=userType;
     this.organization=organization;

}

 public final String getOpeningRequestID() {
        return openingRequestID;
    }


 public final String getOrganization() {
        return organization;
    }

     public final String getOtp() {
        return otp;
    }


 public final String getRmn() {
        return rmn;
    }
    public final String getUserType() {
        return userType;
    }

    public final void setOpeningRequestID(String openingRequestID) {
        this.openingRequestID = openingRequestID;
    }


    public final void setOrganization(String organization) {
        this.organization = organization;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }


    public final void setRmn(String rmn) {
        this.rmn = rmn;
    }


    public final void setUserType(String userType) {
        this.userType = userType;
    }

}
