/*
 * Reply to the signup call, read by Gson. Besides the ResultCode and ResultDesc status pair, it
 * carries an access token with its token type and a numeric ResultType. A ResultSignup under the
 * Result key holds the new opening request id and user type.
 */
package in.evrolor.gsb_data.data.model.gsb_details.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Response on Gsb SignUp Process

public class GsbSignupResponse {

    /**
     * The token and TokenType arrive as separate strings, and nothing here joins them, so any code
     * that needs both must combine them itself.
     */
    @Expose
    @SerializedName("AccessToken")
    private String accessToken;

    @Expose
    @SerializedName("Result")
    private ResultSignup result;


    @Expose
    @SerializedName("ResultCode")
    private Integer resultCode;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    /**
     * ResultType is a separate number from ResultCode, and the code here gives no meaning to
     * either value.
     */
    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    @Expose
    @SerializedName("TokenType")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public ResultSignup getResult() {
        return result;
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

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setResult(ResultSignup result) {
        this.result = result;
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

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
