package in.evrolor.model;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

public class OfferDetailResponse {

    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;
    @a_2
    @c_2("ErrorMsg")
    private String errorMsg;
    /**
     * The result here is a list of offers rather than one object. It and errorCode stay null until
     * set.
     */
    @a_2
    @c_2("Result")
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
