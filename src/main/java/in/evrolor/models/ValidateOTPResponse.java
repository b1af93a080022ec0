/*
 * Receives an OTP validation reply: Gson fills a result flag, a result code, type and description,
 * and an access token with its token type. Each of the six fields carries both @Expose and
 * @SerializedName, so the class also works with a Gson that handles only exposed fields.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPResponse {
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    /**
     * Boolean, not boolean, so a reply without Result leaves this null, and a test such as if
     * (getResult()) would then throw NullPointerException when unboxing.
     */
    @SerializedName("Result")
    @Expose
    private Boolean result;
    /**
     * Primitive, so an absent ResultCode reads as 0, which cannot be told apart from a 0 the
     * server actually sent.
     */
    @SerializedName("ResultCode")
    @Expose
    private int resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private int resultType;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;

    public String getAccessToken() {
        return this.accessToken;
    }

    public Boolean getResult() {
        return this.result;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultDesc() {
        return this.resultDesc;
    }

    public int getResultType() {
        return this.resultType;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public void setAccessToken(String accessToken2) {
        this.accessToken = accessToken2;
    }

    public void setResult(Boolean result2) {
        this.result = result2;
    }

    public void setResultCode(int resultCode2) {
        this.resultCode = resultCode2;
    }

    public void setResultDesc(String resultDesc2) {
        this.resultDesc = resultDesc2;
    }

    public void setResultType(int resultType2) {
        this.resultType = resultType2;
    }

    public void setTokenType(String tokenType2) {
        this.tokenType = tokenType2;
    }
}
