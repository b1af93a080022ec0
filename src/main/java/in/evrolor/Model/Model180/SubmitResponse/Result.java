/*
 * Models the outer envelope of the submit reply: ResultCode, ResultDesc and ResultType sit at the
 * top level, and the payload under the key "Result" is bound into Result_ of this package, which
 * in turn holds PaymentGateway and User.
 */
package in.evrolor.Model.Model180.SubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * AccessToken and TokenType are Object, so their runtime type follows the JSON value sent for
     * them.
     */
    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;
    /**
     * Null when the reply has no "Result" key or sends it as JSON null, so check it before reading
     * the nested payload.
     */
    @SerializedName("Result")
    @Expose
    private Result_ result;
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
