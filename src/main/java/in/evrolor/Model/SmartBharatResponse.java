/*
 * Holds a JSON reply that Gson fills using the keys in @SerializedName. It pairs an access token
 * and token type with a result code, result type and description, and nests a Result object that
 * carries one SSO token. Callers read it through the getters, and the setters let code build or
 * adjust an instance by hand.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartBharatResponse {

    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    /**
     * This is a primitive int, so a reply without the ResultType key leaves it at 0 rather than
     * null. The same holds for ResultCode below.
     */
    @SerializedName("ResultType")
    @Expose
    private int resultType;
    @SerializedName("ResultCode")
    @Expose
    private int resultCode;
    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public Result getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Nested object read from the Result key. If the reply has no such key, getResult returns
     * null, so callers must check it before reading the SSO token.
     */
    public static class Result {

        @SerializedName("SSOToken")
        @Expose
        private String ssoToken;

        public String getSsoToken() {
            return ssoToken;
        }

        public void setSsoToken(String ssoToken) {
            this.ssoToken = ssoToken;
        }

    }
}
