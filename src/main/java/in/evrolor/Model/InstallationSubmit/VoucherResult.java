package in.evrolor.Model.InstallationSubmit;

import g9.a_2;
import g9.c_2;

/**
 * Neither Parcelable nor Serializable, unlike the offer-text classes beside it.
 */
public class VoucherResult {
    @c_2("Result")
    @a_2
    private GetVoucherResult result;
    /**
     * Boxed Integer fields stay null when never set, so unboxing them to int throws
     * NullPointerException.
     */
    @c_2("ResultType")
    @a_2
    private Integer resultType;
    @c_2("ResultCode")
    @a_2
    private Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    /**
     * Declared as Object, so any value fits. Callers must check the runtime type before casting.
     */
    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    @c_2("TokenType")
    @a_2
    private Object tokenType;

    /**
     * Named getVoucherResult, but it reads the field given "Result".
     */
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
