/*
 * Gson model for a reply holding ErrorCode, ErrorMsg and an OfferData object under the key Data.
 * offerData is null when the reply has no Data key, so check it before reading the package lists.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SagunRechargeResponce {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Data")
    @Expose
    private OfferData offerData;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public OfferData getOfferData() {
        return offerData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOfferData(OfferData offerData) {
        this.offerData = offerData;
    }
}
