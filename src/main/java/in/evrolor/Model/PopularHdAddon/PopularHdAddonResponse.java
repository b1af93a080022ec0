/*
 * Receives the response for popular HD add-ons: an error code, an error message, and a "Result"
 * array that Gson turns into a list of AddOnOffer objects. The class only stores these values.
 */
package in.evrolor.model.PopularHdAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.AddOnOffer;

import java.util.ArrayList;

public class PopularHdAddonResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * The key is "Result", but the field is addOnOffers, so only the annotation ties them
     * together. The list starts as null and stays null if the key is absent, so callers must check
     * for null before they iterate.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<AddOnOffer> addOnOffers = null;

    public ArrayList<AddOnOffer> getAddOnOffers() {
        return addOnOffers;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setAddOnOffers(ArrayList<AddOnOffer> addOnOffers) {
        this.addOnOffers = addOnOffers;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
