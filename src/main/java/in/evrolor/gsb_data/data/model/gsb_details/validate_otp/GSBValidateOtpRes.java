/*
 * Reply to OTP validation, parsed by Gson. Its top-level keys match GsbSignupResponse, but its
 * Result holds a ResultValOtp, which has a different id key and a registration message in place of
 * a user type.
 */
package in.evrolor.gsb_data.data.model.gsb_details.validate_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Gsb OTP validat Response
public class GSBValidateOtpRes {

    @Expose
    @SerializedName("AccessToken")
    private String accessToken;

    /**
     * Bound to the JSON key Result even though the field and accessors are named resultValOtp, so
     * renaming the field does not change parsing.
     */
    @Expose
    @SerializedName("Result")
    private ResultValOtp resultValOtp;

    /**
     * Boxed Integer, so a reply without ResultCode leaves it null, and unboxing it into an int
     * would throw a NullPointerException.
     */
    @Expose
    @SerializedName("ResultCode")
    private Integer resultCode;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    /**
     * Paired with accessToken; both stay null when the reply omits them.
     */
    @Expose
    @SerializedName("TokenType")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public ResultValOtp getResultValOtp() {
        return resultValOtp;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setResultValOtp(ResultValOtp resultValOtp) {
        this.resultValOtp = resultValOtp;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
