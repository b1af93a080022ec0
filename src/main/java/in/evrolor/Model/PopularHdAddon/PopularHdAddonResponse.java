package in.evrolor.model.PopularHdAddon;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.AddOnOffer;

import java.util.ArrayList;

public class PopularHdAddonResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    /**
     * The annotation string is "Result", not the field name. The field starts as null, so
     * getAddOnOffers() can return null.
     */
    @c_2("Result")
    @a_2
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
