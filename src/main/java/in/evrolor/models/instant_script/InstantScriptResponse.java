package in.evrolor.models.instant_script;

import g9.a_2;
import g9.c_2;

public class InstantScriptResponse {

    @a_2
    @c_2("Result")
    private ScriptResult result;

    /**
     * The annotation value is "ResultDesc" while the field and its accessors are named errorMsg.
     * Renaming the field leaves the annotation value as it is.
     */
    @a_2
    @c_2("ResultDesc")
    private String errorMsg;

    @a_2
    @c_2("ErrorCode")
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
