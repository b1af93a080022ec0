/*
 * Receives the reply to the V3 request: an error code, a message, and a "Result" array of
 * OfferPackageDetail items that Gson binds to offerPackageDetails.
 */
package in.evrolor.model.PaidAddonChannelV3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PaidAddonChannelV3Response {
    /**
     * A boxed Integer, so a reply without "ErrorCode" leaves it null, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * Is null, not an empty list, when the reply has no "Result" key.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<OfferPackageDetail> offerPackageDetails;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ArrayList<OfferPackageDetail> getOfferPackageDetails() {
        return offerPackageDetails;
    }

    public void setOfferPackageDetails(ArrayList<OfferPackageDetail> offerPackageDetails) {
        this.offerPackageDetails = offerPackageDetails;
    }
}
