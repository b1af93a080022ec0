/*
 * Maps a JSON reply made of a result code, a description and a numeric type, plus a nested
 * "Result" object that Gson turns into an HdfcResult holding the transaction list.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HDFCTransactionResponse {

    @SerializedName("ResultCode")
    @Expose
    public int ResultCode;

    public int getResultCode() {
        return ResultCode;
    }


    @SerializedName("ResultDesc")
    @Expose
    public String ResultDesc;

    public String getResultDesc() {
        return ResultDesc;
    }

    @SerializedName("ResultType")
    @Expose
    public int ResultType;

    public int getResultType() {
        return ResultType;
    }

    @SerializedName("Result")
    @Expose
    public HdfcResult hdfcResult;

    public HdfcResult getHdfcResult() {
        return hdfcResult;
    }

    public void setHdfcResult(HdfcResult hdfcResult) {
        this.hdfcResult = hdfcResult;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }
}
