package in.evrolor.model;

import g9.a_2;
import g9.c_2;

public class GetTaxLabelTextResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
    private CommonItem mCommonItem;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public CommonItem getmCommonItem() {
        return mCommonItem;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setmCommonItem(CommonItem mCommonItem) {
        this.mCommonItem = mCommonItem;
    }
}
