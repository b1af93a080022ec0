/*
 * Holds a decoded switch-off-date reply. Gson fills the Result list and the ErrorCode and ErrorMsg
 * pair from the keys named in SerializedName, and callers read them through the getters.
 */
package in.evrolor.Model.GetSwitchOffDateOn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetSwitchOffDateOn {
    /**
     * Stays null when the reply has no Result key, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("Result")
    private List<Result> result = null;
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}
