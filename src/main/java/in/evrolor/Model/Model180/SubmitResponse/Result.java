package in.evrolor.Model.Model180.SubmitResponse;

import g9.a_2;
import g9.c_2;

/**
 * Outer envelope whose payload is typed as this package's Result_, not the GenerateOTP class of
 * the same name.
 */
public class Result {
    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    @c_2("Result")
    @a_2
    private Result_ result;
    @c_2("ResultCode")
    @a_2
    private Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    @c_2("ResultType")
    @a_2
    private Integer resultType;
    @c_2("TokenType")
    @a_2
    private Object tokenType;

    public Object getAccessToken() {
        return accessToken;
    }

    /**
     * Returns null when no payload was set, so check it before reading nested values such as
     * getPaymentGateway().
     */
    public Result_ getResult() {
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

    public void setResult(Result_ result) {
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
