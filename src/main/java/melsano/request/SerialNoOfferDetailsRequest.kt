package melsano.request

import com.google.gson.annotations.SerializedName

/**
 * Request of the serial-number TV offers (GetTvSerialNoOfferDetails), built in MelsanoDetailsViewModel from the two
 * stored session values (entity and user) and the source/platform codes; JSON names as in OfferDetailsRequest.
 */
data class SerialNoOfferDetailsRequest(
    @SerializedName("EntityID") val entityId: String,
    @SerializedName("UserID") val userId: String,
    @SerializedName("Source") val source: String,
    @SerializedName("Platform") val platform: String
)
