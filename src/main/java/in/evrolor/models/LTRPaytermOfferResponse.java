/*
 * Gson fills this from a reply with six keys: "AccessToken", "Result", "ResultCode", "ResultDesc",
 * "ResultType" and "TokenType". The numeric codes are boxed Longs, so a missing key gives null
 * rather than 0, and callers must check for null before unboxing.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class LTRPaytermOfferResponse {

    /**
     * AccessToken and TokenType are typed Object, so Gson fills them with whatever JSON type
     * arrives: a String for text, a Double for a number, a map for an object, or null. Callers
     * must check the runtime type before casting.
     */
    @SerializedName("AccessToken")
    private Object mAccessToken;
    @SerializedName("Result")
    private String mResult;
    @SerializedName("ResultCode")
    private Long mResultCode;
    @SerializedName("ResultDesc")
    private String mResultDesc;
    @SerializedName("ResultType")
    private Long mResultType;
    @SerializedName("TokenType")
    private Object mTokenType;

    public Object getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(Object AccessToken) {
        mAccessToken = AccessToken;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String Result) {
        mResult = Result;
    }

    public Long getResultCode() {
        return mResultCode;
    }

    public void setResultCode(Long ResultCode) {
        mResultCode = ResultCode;
    }

    public String getResultDesc() {
        return mResultDesc;
    }

    public void setResultDesc(String ResultDesc) {
        mResultDesc = ResultDesc;
    }

    public Long getResultType() {
        return mResultType;
    }

    public void setResultType(Long ResultType) {
        mResultType = ResultType;
    }

    public Object getTokenType() {
        return mTokenType;
    }

    public void setTokenType(Object TokenType) {
        mTokenType = TokenType;
    }

}
