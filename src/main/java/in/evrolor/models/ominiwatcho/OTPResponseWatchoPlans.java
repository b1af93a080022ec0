package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

public class OTPResponseWatchoPlans {

    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    /**
     * Typed as Object, so the shape of Result is not fixed here. Callers must check the runtime
     * type before casting, and the same applies to accessToken and tokenType.
     */
    @c_2("Result")
    @a_2
    private Object result;
    /**
     * Integer rather than int: it is null until set, and unboxing it unchecked throws.
     */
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
