package in.evrolor.models.mpeg4;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * resultCode and resultType are Integer, so they may be null. Comparing either one with an int
 * unboxes it and throws NullPointerException when it is null.
 */
public class Result {

    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    @c_2("Result")
    @a_2
    private List<Result_> result = null;
    @c_2("ResultCode")
    @a_2
    private Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    @c_2("ResultType")
    @a_2
    private Integer resultType;
    /**
     * accessToken and tokenType are typed as Object, so their shape is not fixed here. Check the
     * runtime type before casting.
     */
    @c_2("TokenType")
    @a_2
    private Object tokenType;

    public Object getAccessToken() {
        return accessToken;
    }

    public List<Result_> getResult() {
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

    public void setResult(List<Result_> result) {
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
