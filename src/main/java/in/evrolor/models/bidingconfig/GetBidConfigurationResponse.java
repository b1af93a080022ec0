/*
 * Gson fills this envelope from a reply: the "Result" object becomes a BidConfigurationResult, and
 * "ErrorCode" and "ErrorMsg" go to resultCode and resultDesc under Java names unlike the keys.
 */
package in.evrolor.models.bidingconfig;

import com.google.gson.annotations.SerializedName;

public final class GetBidConfigurationResponse {


    /**
     * The field is named Result with a capital R, but Gson binds it through the annotation, so
     * only the key "Result" must stay fixed.
     */
    @SerializedName("Result")
    private BidConfigurationResult Result;

    @SerializedName("ErrorCode")
    private Integer resultCode;

    @SerializedName("ErrorMsg")
    private String resultDesc;

    public final BidConfigurationResult getResult() {
        return this.Result;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }

    public final void setResult(BidConfigurationResult result) {
        this.Result = result;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }


}
