package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Response envelope that carries an AccessToken and TokenType alongside the result fields and the
 * referral list.
 */
public class RefrelDataResponse {


    @c_2("AccessToken")
    @a_2
    public String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }



    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    @c_2("ResultCode")
    @a_2
    public int ResultCode;

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    @c_2("ResultDesc")
    @a_2
    public String ResultDesc;


    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    @c_2("ResultType")
    @a_2
    public int ResultType;

    public String getTokenType() {
        return TokenType;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    @c_2("TokenType")
    @a_2
    public String TokenType;


    /**
     * The list is returned by reference, not copied, and stays null until set, so check it before
     * iterating.
     */
    @c_2("Result")
    @a_2
    public ArrayList<ReferelResult> referelResult;

    public ArrayList<ReferelResult> getReferelResult() {
        return referelResult;
    }

    public void setReferelResult(ArrayList<ReferelResult> referelResult) {
        this.referelResult = referelResult;
    }
}
