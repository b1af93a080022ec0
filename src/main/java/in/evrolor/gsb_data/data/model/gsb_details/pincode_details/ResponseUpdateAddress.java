package in.evrolor.gsb_data.data.model.gsb_details.pincode_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of the pin-code lookup: error code and message, and the place the pin code names. */
public class ResponseUpdateAddress {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private Result result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Result getResult() {
        return result;
    }
}
