package in.evrolor.gsb_data.data.model.gsb_details.verifyrmn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Reply of the mobile-number check at signup, shaped like the other signup replies. */
public class GsbVerifyrmnRes {
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("Result")
    @Expose
    private ResultRmn result;

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultRmn getResult() {
        return result;
    }
}
