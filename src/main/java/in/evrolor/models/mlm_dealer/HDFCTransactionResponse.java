package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * Response envelope in which ResultCode, ResultDesc and ResultType sit beside the payload held in
 * hdfcResult.
 */
public class HDFCTransactionResponse {

    @c_2("ResultCode")
    @a_2
    public int ResultCode;

    public int getResultCode() {
        return ResultCode;
    }


    @c_2("ResultDesc")
    @a_2
    public String ResultDesc;

    public String getResultDesc() {
        return ResultDesc;
    }

    /**
     * ResultType is an int here, whereas Response_TV_OTP keeps it as a String.
     */
    @c_2("ResultType")
    @a_2
    public int ResultType;

    public int getResultType() {
        return ResultType;
    }

    /**
     * This stays null until set, so check it before reading transaction details.
     */
    @c_2("Result")
    @a_2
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
