/*
 * Holds a Gson-mapped reply with an error code, an error message and a list of offer package
 * details. Gson fills these from the JSON keys ErrorCode, ErrorMsg and Result.
 */
package in.evrolor.model.AlacarteMatrix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class GetAlacarteMatrixResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<OfferPackageDetail> offerPackageDetails = null;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<OfferPackageDetail> getOfferPackageDetails() {
        return offerPackageDetails;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOfferPackageDetails(ArrayList<OfferPackageDetail> offerPackageDetails) {
        this.offerPackageDetails = offerPackageDetails;
    }
}
