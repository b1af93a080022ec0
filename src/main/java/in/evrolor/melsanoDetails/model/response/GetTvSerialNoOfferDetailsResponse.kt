/*
 * Gson response model whose Data list holds one offer entry per TV serial number, each reusing
 * GetTvOfferDetailsResponse.Data for its packages, alongside an error code and message.
 */
package `in`.evrolor.melsanoDetails.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep retains this class under code shrinking, so Gson can still build it reflectively.
 */
@Keep
data class GetTvSerialNoOfferDetailsResponse(
    @Expose
    @SerializedName("Data")
    var `data`: List<Data>? = listOf(),
    @Expose
    @SerializedName("ErrorCode")
    var errorCode: Int? = null,
    @Expose
    @SerializedName("ErrorMsg")
    var errorMsg: String? = null
) {
    /**
     * The PackageDetail JSON key maps onto packageList, and absent keys keep their null defaults.
     */
    @Keep
    data class Data(
        @Expose
        @SerializedName("Id")
        var id: String? = null,
        @Expose
        @SerializedName("OfferID")
        var offerID: String? = null,
        @Expose
        @SerializedName("OfferName")
        var offerName: String? = null,
        @Expose
        @SerializedName("SerialNo")
        var serialNo: String? = null,
        @Expose
        @SerializedName("PackageDetail")
        var packageList: List<GetTvOfferDetailsResponse.Data>? = null
    )
}
