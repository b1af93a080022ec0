/*
 * Outer wrapper of a package channel reply: the ErrorCode and ErrorMsg keys go into fields named
 * resultCode and resultDesc, and the Data key holds the nested payload.
 */
package in.evrolor.Model.packagewisechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageWiseChanelResponse {

    /**
     * Starting at null changes nothing, since a missing Data key also leaves the field null.
     */
    @SerializedName("Data")
    @Expose
    private Data data = null;
    @SerializedName("ErrorCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String resultDesc;

    public Data getData() {
        return data;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
