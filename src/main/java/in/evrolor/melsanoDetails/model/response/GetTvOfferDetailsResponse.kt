/*
 * Models a JSON reply with an error code, an error message and a list of TV offer rows. Each row
 * holds pricing, material, scheme and pack values as nullable strings, and Gson binds them by
 * SerializedName.
 */
package `in`.evrolor.melsanoDetails.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose only matters if the Gson instance excludes unannotated fields. Keep stops shrinking tools
 * from renaming or dropping the class, since Gson binds to it by reflection.
 */
@Keep
data class GetTvOfferDetailsResponse (

    @SerializedName("Data")
    @Expose
    var data: List<Data>? = emptyList(),
    @SerializedName("ErrorCode")
    @Expose
    var errorCode: Int? = null,
    @SerializedName("ErrorMsg")
    @Expose
    var errorMsg: String? = null
){
    /**
     * BillingPrice arrives as text, so any arithmetic needs a conversion that can fail on
     * non-numeric input.
     */
    @Keep
    data class Data (

        @SerializedName("BOMDescp")
        @Expose
        var bomDesc: String? = null,

        @SerializedName("BillingPrice")
        @Expose
        var billingPrice: String? = null,

        @SerializedName("MaterialCode")
        @Expose
        var materialCode: String? = null,

        @SerializedName("MaterialDescp")
        @Expose
        var materialDesc: String? = null,

        @SerializedName("Offer")
        @Expose
        var offer: String? = null,

        @SerializedName("OfferName")
        @Expose
        var offerName: String? = null,

        @SerializedName("ROIPack")
        @Expose
        var rOIPack: String? = null,

        @SerializedName("Rowid")
        @Expose
        var rowId: String? = null,

        @SerializedName("SAPID")
        @Expose
        var sapID: String? = null,

        @SerializedName("SchemID")
        @Expose
        var schemeID: String? = null,

        @SerializedName("SouthIndiaPack")
        @Expose
        var southIndiaPack: String? = null,

        @SerializedName("ZTID")
        @Expose
        var zTID: String? = null
    )
}
