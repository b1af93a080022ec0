package melsano.request

import com.google.gson.annotations.SerializedName

/**
 * Request of the TV offer details (GetTvOfferDetails), built in MelsanoDetailsViewModel from the offer, the two
 * stored session values (entity and user) and the source/platform codes. The JSON names follow the other
 * TradeApp requests; the code gives no other trace of them.
 */
data class OfferDetailsRequest(
    @SerializedName("OfferID") val offerId: String,
    @SerializedName("OfferName") val name: String,
    @SerializedName("EntityID") val entityId: String,
    @SerializedName("UserID") val userId: String,
    @SerializedName("Source") val source: String,
    @SerializedName("Platform") val platform: String
)
