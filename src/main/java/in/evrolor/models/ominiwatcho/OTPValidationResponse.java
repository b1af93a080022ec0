/*
 * Public-field Gson model of an OTP validation reply: result code, type and description, a Result
 * read as a plain string, and AccessToken and TokenType left as Object so they accept any JSON
 * value.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPValidationResponse {

    @SerializedName("AccessToken")
    @Expose
    public Object accessToken;
    @SerializedName("Result")
    @Expose
    public String result;
    @SerializedName("ResultCode")
    @Expose
    public Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    public String resultDesc;
    @SerializedName("ResultType")
    @Expose
    public Integer resultType;
    @SerializedName("TokenType")
    @Expose
    public Object tokenType;

}
