/*
 * Holds a response listing existing à la carte items as OfferPackageDetail entries, together with
 * an error message and code. Gson fills it, and callers can only read it.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class GetExistingAlaCarteListResponse {
    /**
     * The list starts null and stays null when the JSON has no Result key.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<OfferPackageDetail> result = null;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * errorCode is an Integer, so it can be null, and comparing it with an int unboxes it and
     * throws NullPointerException in that case.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    public ArrayList<OfferPackageDetail> getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

}
