/*
 * Gson model of an OTP response envelope with a result code, type and description. Result,
 * AccessToken and TokenType are declared Object, so Gson fills each with whatever JSON shape
 * arrives: a string, a Double for numbers, a Boolean, a List, or a map for an object.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPResponseWatchoPlans {

    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;
    /**
     * Because Result is typed Object, callers must check its runtime type before casting it.
     */
    @SerializedName("Result")
    @Expose
    private Object result;
    /**
     * A boxed Integer, so a missing ResultCode reads as null, and comparing it against an int
     * would throw when it is unboxed.
     */
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("TokenType")
    @Expose
    private Object tokenType;


    public Object getAccessToken() {
        return accessToken;
    }

    public Object getResult() {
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

    public Object getTokenType() {
        return tokenType;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public void setResult(Object result) {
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

    public void setTokenType(Object tokenType) {
        this.tokenType = tokenType;
    }

}
