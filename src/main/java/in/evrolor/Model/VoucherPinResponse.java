package in.evrolor.Model;

import g9.c_2;

/**
 * Result here is a plain String; ErrorCode is a primitive int and reads 0 when unset.
 */
public class VoucherPinResponse {
    @c_2("ErrorCode")
    int ErrorCode;

    @c_2("ErrorMsg")
    String ErrorMsg;

    @c_2("Result")
    String Result;


    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResult(String result) {
        Result = result;
    }


}
