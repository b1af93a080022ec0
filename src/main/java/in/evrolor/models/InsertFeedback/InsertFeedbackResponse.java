package in.evrolor.models.InsertFeedback;

import g9.a_2;
import g9.c_2;

/**
 * Reply to a feedback insert. Unlike the ISD responses it reports ErrorCode, not ResultCode, and
 * its Result is the single object from this package, not a list.
 */
public class InsertFeedbackResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;

    @c_2("Result")
    @a_2
    private Result result;

    @c_2("ResultDesc")
    @a_2
    private String resultDesc;

    @c_2("ResultType")
    @a_2
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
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

    public Integer getResultType() {
        return resultType;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

}
