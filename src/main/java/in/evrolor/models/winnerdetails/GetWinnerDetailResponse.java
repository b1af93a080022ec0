/*
 * Gson model of a winner-details reply, holding the list under Result and the status under
 * ErrorCode and ErrorMsg.
 */
package in.evrolor.models.winnerdetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper containing a list of winner details.
 */
public final class GetWinnerDetailResponse {

    @SerializedName("Result")
    private List<WinnerDetailsResult> result;

    /**
     * The JSON keys ErrorCode and ErrorMsg fill resultCode and resultDesc, so renaming a Java
     * field here does not change the key it reads.
     */
    @SerializedName("ErrorCode")
    private Integer resultCode;

    @SerializedName("ErrorMsg")
    private String resultDesc;

    public GetWinnerDetailResponse() {
    }

    /**
     * Null when the reply has no Result key.
     */
    public final List<WinnerDetailsResult> getResult() {
        return result;
    }

    public final Integer getResultCode() {
        return resultCode;
    }

    public final String getResultDesc() {
        return resultDesc;
    }

    public final void setResult(List<WinnerDetailsResult> result) {
        this.result = result;
    }

    public final void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
