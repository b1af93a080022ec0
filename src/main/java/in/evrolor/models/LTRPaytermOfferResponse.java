package in.evrolor.models;

import g9.c_2;

/**
 * AccessToken and TokenType are typed Object, so callers must check the runtime type before using
 * them. ResultCode and ResultType are boxed Longs and may be null.
 */
public class LTRPaytermOfferResponse {

    @c_2("AccessToken")
    private Object mAccessToken;
    @c_2("Result")
    private String mResult;
    @c_2("ResultCode")
    private Long mResultCode;
    @c_2("ResultDesc")
    private String mResultDesc;
    @c_2("ResultType")
    private Long mResultType;
    @c_2("TokenType")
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
