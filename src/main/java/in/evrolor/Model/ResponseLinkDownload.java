package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response model. ResultCode and ResultType are boxed Integers that stay null when their key is
 * absent, so check for null before unboxing or comparing with ==.
 */
public class ResponseLinkDownload {
    /**
     * Declared as Object, so the runtime type is whatever the JSON mapper builds for this value,
     * or null. Check the type before casting.
     */
    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;

    @SerializedName("Result")
    @Expose
    private String result;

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
        return this.accessToken;
    }

    public String getResult() {
        return this.result;
    }

    public Integer getResultCode() {
        return this.resultCode;
    }

    public String getResultDesc() {
        return this.resultDesc;
    }

    public Integer getResultType() {
        return this.resultType;
    }

    public Object getTokenType() {
        return this.tokenType;
    }

    public void setAccessToken(Object obj) {
        this.accessToken = obj;
    }

    public void setResult(String str) {
        this.result = str;
    }

    public void setResultCode(Integer num) {
        this.resultCode = num;
    }

    public void setResultDesc(String str) {
        this.resultDesc = str;
    }

    public void setResultType(Integer num) {
        this.resultType = num;
    }

    public void setTokenType(Object obj) {
        this.tokenType = obj;
    }
}
