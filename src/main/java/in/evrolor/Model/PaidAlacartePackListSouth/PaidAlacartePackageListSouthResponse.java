package in.evrolor.model.PaidAlacartePackListSouth;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * Result starts as null and ErrorCode is a boxed Integer, so check both for null before iterating
 * or unboxing.
 */
public class PaidAlacartePackageListSouthResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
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
