package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of a paper voucher check: whether the code is valid, with the voucher code and number.
 */
public class ResponsePaperVoucher {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private Result result;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("IsValidatedCode")
        @Expose
        private Integer isValidatedCode;

        @SerializedName("VoucharCode")
        @Expose
        private String voucharCode;

        @SerializedName("VoucharNo")
        @Expose
        private String voucharNo;

        public Integer getIsValidatedCode() {
            return isValidatedCode;
        }

        public void setIsValidatedCode(Integer isValidatedCode) {
            this.isValidatedCode = isValidatedCode;
        }

        public String getVoucharCode() {
            return voucharCode;
        }

        public void setVoucharCode(String voucharCode) {
            this.voucharCode = voucharCode;
        }

        public String getVoucharNo() {
            return voucharNo;
        }

        public void setVoucharNo(String voucharNo) {
            this.voucharNo = voucharNo;
        }
    }
}
