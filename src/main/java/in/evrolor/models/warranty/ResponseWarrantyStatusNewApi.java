package in.evrolor.models.warranty;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * errorCode is an Integer, so a missing key leaves it null, not 0. result stays null until set; it
 * is never an empty list by default.
 */
public class ResponseWarrantyStatusNewApi {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
    private List<Result> result = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

}
