/*
 * Gson response envelope whose Result key maps to a single CommonItem rather than a list.
 * errorCode is a boxed Integer, so both it and mCommonItem stay null when the reply omits them and
 * need a check before use.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTaxLabelTextResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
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
