package in.evrolor.Model.GetBestFitRecommendedPackageBySMSID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of GetBestFitRecommendedPackageBySMSID.
 */
public class GetBestFitRecommendedPackageBySMSID {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private Result result;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
