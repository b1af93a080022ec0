/*
 * Holds the reply to a dealer validation call as Gson maps it: a status made of ResultCode,
 * ResultDesc and ResultType, a nested ValidateDealerResult under the Result key, and two token
 * fields typed as Object. Each field has a plain getter and setter and a with-method that sets the
 * field and returns the same instance, so calls can be chained, as in new
 * ValidateDealerForEPRS().withResultCode(1).withResultDesc(text). No field is checked or computed;
 * the class holds whatever was parsed or set.
 */
package in.evrolor.models.validatedealerEPRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateDealerForEPRS {

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: null for a JSON null, a
     * String for text, a Double for a number or a map for an object; callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("AccessToken")
    private Object accessToken;
    @Expose
    @SerializedName("Result")
    private ValidateDealerResult validateDealerResult;
    /**
     * Primitive ints stay 0 when the key is absent from the JSON, so a missing code cannot be told
     * apart from a sent 0.
     */
    @Expose
    @SerializedName("ResultCode")
    private int resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("ResultType")
    private int resultType;
    @Expose
    @SerializedName("TokenType")
    private Object tokenType;

    /**
     * @return The accessToken
     */
    public Object getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken The AccessToken
     */
    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    public ValidateDealerForEPRS withAccessToken(Object accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * @return The validateDealerResult
     */
    public ValidateDealerResult getResult() {
        return validateDealerResult;
    }

    /**
     * @param validateDealerResult The Result
     */
    public void setResult(ValidateDealerResult validateDealerResult) {
        this.validateDealerResult = validateDealerResult;
    }

    public ValidateDealerForEPRS withResult(ValidateDealerResult validateDealerResult) {
        this.validateDealerResult = validateDealerResult;
        return this;
    }

    /**
     * @return The resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * @param resultCode The ResultCode
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ValidateDealerForEPRS withResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    /**
     * @return The resultDesc
     */
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * @param resultDesc The ResultDesc
     */
    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public ValidateDealerForEPRS withResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
        return this;
    }

    /**
     * @return The resultType
     */
    public int getResultType() {
        return resultType;
    }

    /**
     * @param resultType The ResultType
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public ValidateDealerForEPRS withResultType(int resultType) {
        this.resultType = resultType;
        return this;
    }

    /**
     * @return The tokenType
     */
    public Object getTokenType() {
        return tokenType;
    }

    /**
     * @param tokenType The TokenType
     */
    public void setTokenType(Object tokenType) {
        this.tokenType = tokenType;
    }

    public ValidateDealerForEPRS withTokenType(Object tokenType) {
        this.tokenType = tokenType;
        return this;
    }

}
