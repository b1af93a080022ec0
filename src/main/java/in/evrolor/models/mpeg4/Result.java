/*
 * Gson model of a response envelope: a numeric result code, result type and description, plus a
 * list of Result_ entries that carry the payload. AccessToken and TokenType are typed Object, so
 * Gson fills them with whatever JSON shape arrives: a string, a Double for numbers, a map for an
 * object, a list, or null.
 */
package in.evrolor.models.mpeg4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;
    /**
     * Starts null and stays null when the JSON has no Result key or its value is null, so callers
     * must check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Result")
    @Expose
    private List<Result_> result = null;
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
