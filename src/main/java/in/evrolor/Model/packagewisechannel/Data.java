/*
 * Holds the inner payload of a package channel reply: an access token, a list of Result rows, and
 * an integer ResultCode with its ResultDesc text. PackageWiseChanelResponse nests it under its
 * Data key.
 */
package in.evrolor.Model.packagewisechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {


    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    /**
     * The list is null, not empty, when the JSON lacks a Result key, so looping over it without a
     * null check throws.
     */
    @SerializedName("Result")
    @Expose
    private List<Result> result;
    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    public String getAccessToken() {
        return accessToken;
    }

    public List<Result> getResult() {
        return result;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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
