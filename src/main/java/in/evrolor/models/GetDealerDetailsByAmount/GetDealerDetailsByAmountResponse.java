package in.evrolor.models.GetDealerDetailsByAmount;

import g9.a_2;
import g9.c_2;

/**
 * Unlike the competitor response, errorCode and resultType are primitive ints. An unset value
 * reads as 0 and cannot be told apart from an explicit 0.
 */
public class GetDealerDetailsByAmountResponse {

    /**
     * The fields are package-private, so code in the same package can bypass the setters.
     */
    @c_2("ErrorCode")
    @a_2
    int errorCode;
    @c_2("Result")
    @a_2
    Result result;
    @c_2("ResultDesc")
    @a_2
    String resultDesc;
    @c_2("ResultType")
    @a_2
    int resultType;

    public int getErrorCode() {
        return errorCode;
    }

    public Result getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
