/*
 * Wraps the EPRS amount detail reply: Gson puts the "Result" object into eprsResult and reads
 * "ErrorCode" and "ErrorMsg" next to it.
 */
package in.evrolor.model.EprsAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EPRSAmountReqDtlResponse {

    @SerializedName("Result")
    @Expose
    private EprsResult eprsResult;
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;


    public EprsResult getEprsResult() {
        return eprsResult;
    }


    public Integer getErrorCode() {
        return errorCode;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public void setEprsResult(EprsResult eprsResult) {
        this.eprsResult = eprsResult;
    }


    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }


    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}
