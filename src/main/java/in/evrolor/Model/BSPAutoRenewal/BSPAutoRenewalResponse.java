package in.evrolor.Model.BSPAutoRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the BSP auto renewal check.
 */
public class BSPAutoRenewalResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Data")
    @Expose
    private BSPAutoRenewalResult data;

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

    public BSPAutoRenewalResult getData() {
        return data;
    }

    public void setData(BSPAutoRenewalResult data) {
        this.data = data;
    }
}
