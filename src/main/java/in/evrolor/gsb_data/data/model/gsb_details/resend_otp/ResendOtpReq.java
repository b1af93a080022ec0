/*
 * Request body for asking the server to send the one-time code again; Gson writes each field under
 * the JSON key in its @SerializedName, not under the Java field name.
 */
package in.evrolor.gsb_data.data.model.gsb_details.resend_otp;

import com.google.gson.annotations.SerializedName;

//use for Otp resend Request

public final class ResendOtpReq {
    @SerializedName("OpeningRequestID")
    private String openingRequestId;
    @SerializedName("UserType")
    private String userType;
      @SerializedName("MobileNo")
    private String mobileNo;

/**
 * The Java name is spelled orgnization, but Gson writes it under the key Organization, the same
 * key GSBValidateOtpReq uses.
 */
@SerializedName("Organization")
    private String orgnization;

    /**
     * Arguments are taken in field order and all are Strings, including the request id, which the
     * resend and signup results carry as an Integer.
     */
    public ResendOtpReq(String openingRequestId, String userType, String mobileNo, String orgnization) {
        this.openingRequestId = openingRequestId;
        this.userType = userType;
        this.mobileNo = mobileNo;
        this.orgnization = orgnization;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getOpeningRequestId() {
        return openingRequestId;
    }

    public final String getOrgnization() {
        return orgnization;
    }

    public final String getUserType() {
        return userType;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setOpeningRequestId(String openingRequestId) {
        this.openingRequestId = openingRequestId;
    }

    public final void setOrgnization(String orgnization) {
        this.orgnization = orgnization;
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }
}
