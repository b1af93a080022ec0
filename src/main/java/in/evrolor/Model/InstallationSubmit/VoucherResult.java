/*
 * Maps a voucher reply body to fields, with Gson filling each field from the key in its
 * SerializedName. The payload sits under Result as a GetVoucherResult, next to a result type, a
 * code and a description. The getters and setters only read and write these fields.
 */
package in.evrolor.Model.InstallationSubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherResult {
    @SerializedName("Result")
    @Expose
    private GetVoucherResult result;
    /**
     * Boxed Integer fields stay null when their key is absent, whereas an int would quietly
     * default to 0.
     */
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    /**
     * Declared as Object, so Gson fills this and tokenType with whatever JSON shape arrives (a
     * String, a Double, a map, a list or null), and callers must check the type before casting.
     */
    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;
    @SerializedName("TokenType")
    @Expose
    private Object tokenType;

    public GetVoucherResult getVoucherResult() {
        return result;
    }

    public void setVoucherResult(GetVoucherResult result) {
        this.result = result;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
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

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public Object getTokenType() {
        return tokenType;
    }

    public void setTokenType(Object tokenType) {
        this.tokenType = tokenType;
    }

}
