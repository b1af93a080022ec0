package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * Every field stays null until set, including the Integer codes. Unboxing resultCode or resultType
 * without a null check throws NullPointerException.
 */
public class GetVoucherDetailsOmniResponse {

    @c_2("AccessToken")
    @a_2
    private Object accessToken;
    @c_2("Result")
    @a_2
    private Result result;
    @c_2("ResultCode")
    @a_2
    private Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    @c_2("ResultType")
    @a_2
    private Integer resultType;
    @c_2("TokenType")
    @a_2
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

    /**
     * Non-static inner class. Each instance holds a reference to an enclosing
     * GetVoucherDetailsOmniResponse, so code outside must create it with outer.new Result().
     * Inside this file, the name Result means this class.
     */
    public class Result {

        @c_2("VoucharCode")
        @a_2
        private String voucharCode;
        /**
         * Declared as Double, so an absent MRP reads as null rather than 0.0.
         */
        @c_2("VoucharMRP")
        @a_2
        private Double voucharMRP;
        @c_2("VoucharNo")
        @a_2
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
