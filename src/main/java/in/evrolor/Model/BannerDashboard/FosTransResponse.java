/*
 * Maps a reply whose JSON keys ErrorCode, ResultDesc and Result fill an error code, a message and
 * a FosData object.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.FosData;

public class FosTransResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    /**
     * The JSON key is ResultDesc, but the field and its accessors use the name errorMsg.
     */
    @SerializedName("ResultDesc")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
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
