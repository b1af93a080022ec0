package in.evrolor.model.AlacarteMatrix;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * errorCode is an Integer, so null is distinct from 0; check it before unboxing.
 * offerPackageDetails starts null and stays null when no result list is set.
 */
public class GetAlacarteMatrixResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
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
