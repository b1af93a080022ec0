/*
 * Maps a reply with the usual code, description and type, an access token with its token type, and
 * a "Result" array that Gson turns into ReferelResult entries.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RefrelDataResponse {


    @SerializedName("AccessToken")
    @Expose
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

    @SerializedName("ResultCode")
    @Expose
    public int ResultCode;

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    @SerializedName("ResultDesc")
    @Expose
    public String ResultDesc;


    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    @SerializedName("ResultType")
    @Expose
    public int ResultType;

    public String getTokenType() {
        return TokenType;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    @SerializedName("TokenType")
    @Expose
    public String TokenType;


    @SerializedName("Result")
    @Expose
    public ArrayList<ReferelResult> referelResult;

    public ArrayList<ReferelResult> getReferelResult() {
        return referelResult;
    }

    public void setReferelResult(ArrayList<ReferelResult> referelResult) {
        this.referelResult = referelResult;
    }
}
