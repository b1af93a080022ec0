package in.evrolor.Model.InstallationSubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the voucher request for a service visit charge.
 */
public class ResponseGetVoucherForSVC {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Result")
    @Expose
    private VoucherResult result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public VoucherResult getResult() {
        return result;
    }

    public void setResult(VoucherResult result) {
        this.result = result;
    }
}
