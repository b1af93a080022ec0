/*
 * Gson model of a password-reset reply that wraps a ResetPasswordResponse together with an error
 * code, a description and a result type. Each field is marked @Expose, so it is kept even when
 * Gson reads only exposed fields.
 */
package in.evrolor.models.winnerdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.models.ResetPasswordResponse;

public class ResetPasswordMainResponse {

    @SerializedName("Result")
    @Expose
    private ResetPasswordResponse result;
     @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
     /**
      * Read from ResultDesc, unlike GetWinnerDetailResponse, which reads its description from
      * ErrorMsg.
      */
     @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
     @SerializedName("ResultType")
    @Expose
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public ResetPasswordResponse getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(ResetPasswordResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}
