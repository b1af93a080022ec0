package in.evrolor.model.GetTransactionSummaryByEntityID;

import g9.a_2;
import g9.c_2;

/**
 * Response wrapper. errorCode is a primitive, so it reads 0 when never set. result can be null, so
 * callers should check it before reading the transaction list.
 */
public class GetTransactionSummaryByEntityIDResponse {
    @c_2("ErrorCode")
    @a_2
    private int errorCode;
    @c_2("Result")
    @a_2
    private Result result;
    @c_2("ResultDesc")
    @a_2
    private String resultDesc;
    @c_2("ResultType")
    @a_2
    private String resultType;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }


}
