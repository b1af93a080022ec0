package in.evrolor.models.instantrecharge;

import g9.a_2;
import g9.c_2;

/**
 * Wraps an InstantRechargeResponse with a result type, error code and description. The Integer
 * fields are boxed and read null when unset, so check them before unboxing.
 */
public class InstantRechargeMainResponse {
    @a_2
    @c_2("Result")
    private InstantRechargeResponse result;

    @a_2
    @c_2("ResultType")
    private Integer resultType;

    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;

    @a_2
    @c_2("ResultDesc")
    private String resultDesc;

    public Integer getErrorCode() {
        return errorCode;
    }

    public InstantRechargeResponse getResult() {
        return result;
    }

    public Integer getResultType() {
        return resultType;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(InstantRechargeResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
