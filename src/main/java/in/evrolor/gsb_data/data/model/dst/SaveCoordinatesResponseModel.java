/*
 * Holds a reply that Gson fills from the keys ErrorCode, ErrorMsg and Result.
 */
package in.evrolor.gsb_data.data.model.dst;

import com.google.gson.annotations.SerializedName;

public final class SaveCoordinatesResponseModel {
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @SerializedName("Result")
    private String result;

    /**
     * Leaves all three fields null, so getErrorCode returns null when the key is missing, and
     * unboxing that value to int throws.
     */
    public SaveCoordinatesResponseModel() {
        this(null, null, null);
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public SaveCoordinatesResponseModel(Integer errorCode, String errorMsg, String result) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }
}
