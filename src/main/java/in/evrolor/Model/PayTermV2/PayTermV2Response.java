/*
 * Receives the pay-term response: an error code, an error message, and a "Result" array that Gson
 * binds straight to BOPayterm objects. The class only holds these values.
 */
package in.evrolor.model.PayTermV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.BOPayterm;

public class PayTermV2Response {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * Bound as an array rather than a list, and null when "Result" is missing. The getter returns
     * this same array, so any change a caller makes to its elements also changes this response.
     */
    @SerializedName("Result")
    @Expose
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
