package in.evrolor.models;

import g9.c_2;

/**
 * ErrorCode is a primitive int, so an unset code reads 0 and cannot be told from a real code of 0.
 */
public class CurrentOsLocationResponse {

    @c_2("ErrorCode")
    private int ErrorCode;
    @c_2("ErrorMsg")
    private String ErrorMsg;
    @c_2("Result")
    private String Result;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResult() {
        return Result;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
