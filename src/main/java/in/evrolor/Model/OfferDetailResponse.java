/*
 * Gson response envelope whose Result key is a JSON array of offer details, kept alongside an
 * error code and message.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferDetailResponse {

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private ArrayList<OffersDetails> offersDetailsResultList;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public ArrayList<OffersDetails> getOffersDetailsResultList() {
        return offersDetailsResultList;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setOffersDetailsResultList(ArrayList<OffersDetails> offersDetailsResultList) {
        this.offersDetailsResultList = offersDetailsResultList;
    }
}
