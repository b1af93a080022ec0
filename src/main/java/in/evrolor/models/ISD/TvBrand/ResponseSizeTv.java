/*
 * Holds a TV size lookup reply, where result is a list of brands and each brand carries its own
 * list of sizes. Here Result means the TvBrand package's class, not the ISD one.
 */
package in.evrolor.models.ISD.TvBrand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSizeTv {
    /**
     * The list is null when "Result" is absent and empty when the JSON array has no entries.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result = null;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    public List<Result> getResult() {
        return result;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
