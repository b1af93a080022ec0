/*
 * Gson-mapped activation result with the keys Result, ResultCode and ResultDesc. Instances are
 * mutable and are filled by Gson or through setters.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FTAActivationResponce {
    @SerializedName("Result")
    @Expose
    private String result;
    /**
     * This is a boxed Integer, so a reply without ResultCode leaves it null, and unboxing it to
     * int would throw.
     */
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    public String getResult() {
        return result;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
