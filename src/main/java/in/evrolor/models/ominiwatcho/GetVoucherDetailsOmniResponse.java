/*
 * Gson model of a voucher lookup response: the result code, type and description envelope, with a
 * single nested Result object that carries the voucher code, number and MRP. Result is a
 * non-static inner class, so code that creates one by hand needs an enclosing response instance,
 * as in response.new Result().
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVoucherDetailsOmniResponse {

    /**
     * Typed Object so that Gson accepts any JSON value here, including null.
     */
    @SerializedName("AccessToken")
    @Expose
    private Object accessToken;
    /**
     * A single object, not a list, and it stays null when the JSON has no Result key.
     */
    @SerializedName("Result")
    @Expose
    private Result result;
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

    public Result getResult() {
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

    public void setResult(Result result) {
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

    public class Result {

        /**
         * Gson matches the key VoucharCode exactly, so the accessor names follow that same
         * spelling.
         */
        @SerializedName("VoucharCode")
        @Expose
        private String voucharCode;
        /**
         * A boxed Double, so a missing MRP reads as null, and unboxing it into a double would
         * throw a NullPointerException.
         */
        @SerializedName("VoucharMRP")
        @Expose
        private Double voucharMRP;
        @SerializedName("VoucharNo")
        @Expose
        private String voucharNo;


        public String getVoucharCode() {
            return voucharCode;
        }

        public Double getVoucharMRP() {
            return voucharMRP;
        }

        public String getVoucharNo() {
            return voucharNo;
        }

        public void setVoucharCode(String voucharCode) {
            this.voucharCode = voucharCode;
        }

        public void setVoucharMRP(Double voucharMRP) {
            this.voucharMRP = voucharMRP;
        }

        public void setVoucharNo(String voucharNo) {
            this.voucharNo = voucharNo;
        }

    }
}
