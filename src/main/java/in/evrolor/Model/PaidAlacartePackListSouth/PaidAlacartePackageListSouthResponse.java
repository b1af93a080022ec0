/*
 * Receives the response to the list request: an error code, an error message, and a "Result" array
 * that Gson turns into a list of OfferPackageDetail objects. The class only holds these values;
 * the caller decides what the code means.
 */
package in.evrolor.model.PaidAlacartePackListSouth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class PaidAlacartePackageListSouthResponse {

    /**
     * This is an Integer rather than an int, so it stays null when the JSON has no "ErrorCode"
     * key.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<OfferPackageDetail> result = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<OfferPackageDetail> getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(ArrayList<OfferPackageDetail> result) {
        this.result = result;
    }
}
