package in.evrolor.Model;

import g9.a_2;
import g9.c_2;

/**
 * errorCode and data stay null when they are not set. Unboxing a null errorCode throws
 * NullPointerException.
 */
public class BSPVoucherValidateResponse {

    @c_2("Data")
    @a_2
    private BSPVoucherValidateResult data;

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;

    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;

    public BSPVoucherValidateResult getData() {
        return data;
    }

    public void setData(BSPVoucherValidateResult data) {
        this.data = data;
    }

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

}
