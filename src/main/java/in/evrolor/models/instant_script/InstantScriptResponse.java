/*
 * Holds a parsed script reply: a nested ScriptResult under Result, plus an error code and error
 * text. The text field is named errorMsg but maps to the ResultDesc key, so the JSON and the Java
 * accessor use different names.
 */
package in.evrolor.models.instant_script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantScriptResponse {

    @Expose
    @SerializedName("Result")
    private ScriptResult result;

    @Expose
    @SerializedName("ResultDesc")
    private String errorMsg;

    /**
     * The field is boxed, so a reply without ErrorCode gives null here, and unboxing it would
     * throw.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ScriptResult getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(ScriptResult result) {
        this.result = result;
    }
}
