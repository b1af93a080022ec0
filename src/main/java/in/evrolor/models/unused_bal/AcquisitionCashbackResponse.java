/*
 * Reply to a cashback request: an error code and message, plus the credited and eligible amounts
 * held in AcquisitionCashbackResult.
 */
package in.evrolor.models.unused_bal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcquisitionCashbackResponse {
    @Expose
    @SerializedName("Data")
    public AcquisitionCashbackResult acquisitionCashbackResult;

    @Expose
    @SerializedName("ErrorCode")
    public int ErrorCode;

    @Expose
    @SerializedName("ErrorMsg")
    public String ErrorMsg;

    public AcquisitionCashbackResult getAcquisitionCashbackResult() {
        return acquisitionCashbackResult;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setAcquisitionCashbackResult(AcquisitionCashbackResult acquisitionCashbackResult) {
        this.acquisitionCashbackResult = acquisitionCashbackResult;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
