/*
 * Gson fills this envelope from a reply: the "Result" object becomes an
 * ActiveBidConfigurationResult, while "ErrorCode" and "ErrorMsg" go to resultCode and resultDesc,
 * so the Java names differ from the JSON keys.
 */
package in.evrolor.models.bidingconfig;

import com.google.gson.annotations.SerializedName;

public final class ActiveBidConfigurationResponse {


    @SerializedName("Result")
    private ActiveBidConfigurationResult result;

    /**
     * Gson matches keys case by case, so only "ErrorCode" fills this; if a reply lacks it the
     * field stays null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("ErrorCode")
    private Integer resultCode;

    @SerializedName("ErrorMsg")
    private String resultDesc;

    public final ActiveBidConfigurationResult getResult() {
        return this.result;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }

    public final void setResult(ActiveBidConfigurationResult result) {
        this.result = result;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
