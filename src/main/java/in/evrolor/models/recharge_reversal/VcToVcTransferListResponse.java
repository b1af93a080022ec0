/*
 * Gson-mapped envelope that holds an error code, a description and a nested
 * RechargeReversalTransactionsResponse. Only errorCode can change after construction.
 */
package in.evrolor.models.recharge_reversal;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class VcToVcTransferListResponse {

    @SerializedName("ErrorCode")
    private int errorCode;
    @SerializedName("ResultDesc")
    private final String resultDesc;
    @SerializedName("Result")
    private final RechargeReversalTransactionsResponse result;

    public VcToVcTransferListResponse(int errorCode, String resultDesc, RechargeReversalTransactionsResponse result) {
        this.errorCode = errorCode;
        this.resultDesc = resultDesc;
        this.result = result;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final RechargeReversalTransactionsResponse getResult() {
        return this.result;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public VcToVcTransferListResponse(int errorCode, String resultDesc, RechargeReversalTransactionsResponse result, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, which gives errorCode 0 and result null but keeps
        // resultDesc. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : errorCode,
                (mask & 2) != 0 ? null : resultDesc,
                (mask & 4) != 0 ? null : result);
    }

    /**
     * Passes mask 7, which sets all three bits, so the new instance has errorCode 0 and null
     * resultDesc and result.
     */
    public VcToVcTransferListResponse() {
        this(0, null, null, 7, null);
    }
}
