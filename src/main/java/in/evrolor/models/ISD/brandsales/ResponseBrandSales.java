package in.evrolor.models.ISD.brandsales;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Brand sales reply. The access token and token type are typed Object, so check their runtime type
 * before casting.
 */
public class ResponseBrandSales {

    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    /**
     * Stays null, not an empty list, when no result was set. Result here is the class in this
     * package, not the feedback one.
     */
    @c_2("Result")
    @a_2
    private List<Result> result = null;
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

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public Object getTokenType() {
        return tokenType;
    }

    public void setTokenType(Object tokenType) {
        this.tokenType = tokenType;
    }

}
