/*
 * Receives a Gson-decoded upgrade-offer reply with an integer error code, an error message and a
 * result string.
 */
package in.evrolor.Model.upgrade_offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeOfferResponse {

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    /**
     * The JSON key Result is bound to the field offerresult, so getOfferresult is how the server's
     * Result value is read. It is null when the key is absent.
     */
    @Expose
    @SerializedName("Result")
    private String offerresult;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getOfferresult() {
        return offerresult;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOfferresult(String offerresult) {
        this.offerresult = offerresult;
    }

}
