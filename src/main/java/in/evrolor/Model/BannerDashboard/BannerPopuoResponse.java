package in.evrolor.model.BannerDashboard;

import g9.a_2;
import g9.c_2;

/**
 * Outer envelope. errorCode is an Integer and may be null, so unboxing it without a check throws.
 * The inner result is held in bannerPopupInnerResponse.
 */
public class BannerPopuoResponse {


    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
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
