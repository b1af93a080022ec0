/*
 * Gson target for a winback points reply, made of an error code, a message and a Result object.
 * Each field stays null when its key is absent from the JSON.
 */
package in.evrolor.model.WinbackPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.WinbackPointsResponseModel;

public class WinbackPointResponse {
    /**
     * This is a boxed Integer, so a missing ErrorCode leaves it null, and unboxing that null into
     * an int throws.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    /**
     * The message is read from the ResultDesc key rather than an ErrorMsg key, so the JSON name
     * and the field name differ.
     */
    @SerializedName("ResultDesc")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private WinbackPointsResponseModel winbackPointsResponseModel;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public WinbackPointsResponseModel getWinbackPointsResponseModel() {
        return winbackPointsResponseModel;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setWinbackPointsResponseModel(WinbackPointsResponseModel winbackPointsResponseModel) {
        this.winbackPointsResponseModel = winbackPointsResponseModel;
    }
}
