/*
 * Gson fills this from the reply to that submission: the "Result" key goes into successMessage,
 * and "ErrorCode" and "ErrorMsg" go into same-named fields. ErrorCode is a boxed Integer, so it
 * stays null when the key is absent instead of reading 0.
 */
package in.evrolor.model.submitAlacarteReqsourcepack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitAlacarteReqSourceResponse {

    @Expose
    @SerializedName("Result")
    private String successMessage;

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    @Expose
    @SerializedName("ErrorCode")
    private Integer ErrorCode;

    @Expose
    @SerializedName("ErrorMsg")
    private String ErrorMsg;

    public void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
