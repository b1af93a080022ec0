package in.evrolor.model.BannerDashboard;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.InterstitialBannerRes;

import java.util.ArrayList;

public class BannerPopupInnerResponse {


    @c_2("ResponseCode")
    @a_2
    private Integer responseCode;
    @c_2("ResponseMessage")
    @a_2
    private String responseMessage;
    /**
     * Starts null and stays null when no banner list is supplied.
     */
    @c_2("Data")
    @a_2
    private ArrayList<InterstitialBannerRes> interstitialBannerRes = null;


    /**
     * This getter returns the ResponseCode field, and getErrorMsg returns ResponseMessage. The
     * matching setters write those same fields.
     */
    public Integer getErrorCode() {
        return responseCode;
    }

    public String getErrorMsg() {
        return responseMessage;
    }

    public ArrayList<InterstitialBannerRes> getInterstitialBannerRes() {
        return interstitialBannerRes;
    }

    public void setErrorCode(Integer errorCode) {
        this.responseCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.responseMessage = errorMsg;
    }

    public void setInterstitialBannerRes(ArrayList<InterstitialBannerRes> interstitialBannerRes) {
        this.interstitialBannerRes = interstitialBannerRes;
    }

}
