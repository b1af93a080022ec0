package in.evrolor.model.PayTermV2;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.BOPayterm;

public class PayTermV2Response {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    /**
     * Result is held as an array, not a list, and has no default. It stays null until set, so
     * check it before reading its length.
     */
    @c_2("Result")
    @a_2
    private BOPayterm[] boPayterms;

    public BOPayterm[] getBoPayterms() {
        return boPayterms;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBoPayterms(BOPayterm[] boPayterms) {
        this.boPayterms = boPayterms;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
