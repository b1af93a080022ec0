package in.evrolor.model;

import g9.a_2;
import g9.c_2;

/**
 * Every field is an object, so any of them is null until set. Check errorCode and the result
 * before use.
 */
public class NonStopPackListResponse {

    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;
    @a_2
    @c_2("ErrorMsg")
    private String errorMsg;
    @a_2
    @c_2("Result")
    private NonStopPackListResult mNonStopPackListResult;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public NonStopPackListResult getmNonStopPackListResult() {
        return mNonStopPackListResult;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setmNonStopPackListResult(NonStopPackListResult mNonStopPackListResult) {
        this.mNonStopPackListResult = mNonStopPackListResult;
    }

}
