/*
 * Maps a banner popup reply. Gson fills an error code, an error message and a nested
 * BannerPopupInnerResponse from the keys ErrorCode, ErrorMsg and Result. The boxed Integer stays
 * null when its key is absent, unlike a primitive int.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerPopuoResponse {


    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * Null when the reply has no Result key.
     */
    @SerializedName("Result")
    @Expose
    private BannerPopupInnerResponse bannerPopupInnerResponse;


    public BannerPopupInnerResponse getBannerPopupInnerResponse() {
        return bannerPopupInnerResponse;
    }
    public Integer getErrorCode() {
        return errorCode;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBannerPopupInnerResponse(BannerPopupInnerResponse bannerPopupInnerResponse) {
        this.bannerPopupInnerResponse = bannerPopupInnerResponse;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
