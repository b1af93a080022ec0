/*
 * Response envelope for voucher validation: Gson fills data from the Data key and the error code
 * and message from the top level. A key missing from the JSON leaves its field null, and unboxing
 * a null errorCode throws NullPointerException.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BSPVoucherValidateResponse {

    @SerializedName("Data")
    @Expose
    private BSPVoucherValidateResult data;

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    public BSPVoucherValidateResult getData() {
        return data;
    }

    public void setData(BSPVoucherValidateResult data) {
        this.data = data;
    }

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

}
