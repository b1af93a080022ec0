/*
 * Holds the reply to a VC and STB check. Gson fills errorCode and errorMsg from ErrorCode and
 * ErrorMsg, and fills the detail object from the Result key.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.BOCheckVCSTB;

public class CheckVcStbDtlResponse {
    /**
     * Result maps onto a single BOCheckVCSTB, so the JSON value must be an object; a JSON array
     * there makes Gson fail the parse.
     */
    @Expose
    @SerializedName("Result")
    private BOCheckVCSTB boCheckVCSTB;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public BOCheckVCSTB getBoCheckVCSTB() {
        return boCheckVCSTB;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBoCheckVCSTB(BOCheckVCSTB boCheckVCSTB) {
        this.boCheckVCSTB = boCheckVCSTB;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
