package in.evrolor.model.BannerDashboard;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.FosData;

/**
 * errorMsg carries the "ResultDesc" label rather than "ErrorMsg", unlike
 * GetAlacarteMatrixResponse. errorCode is an Integer and may be null.
 */
public class FosTransResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ResultDesc")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
    private FosData fosData;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public FosData getFosData() {
        return fosData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setFosData(FosData fosData) {
        this.fosData = fosData;
    }
}
