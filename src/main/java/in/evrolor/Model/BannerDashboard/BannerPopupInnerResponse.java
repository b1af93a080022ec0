/*
 * Holds the inner part of a banner popup reply: a response code, a response message and a list of
 * interstitial banners read from the Data key.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.InterstitialBannerRes;

import java.util.ArrayList;

public class BannerPopupInnerResponse {


    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Data")
    @Expose
    private ArrayList<InterstitialBannerRes> interstitialBannerRes = null;


    /**
     * Returns the ResponseCode value. The accessor names say ErrorCode and ErrorMsg, while the
     * JSON keys are ResponseCode and ResponseMessage.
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
