/*
 * Holds a user's id, type and brand with a from–to date range, which Gson writes out under the
 * capitalized keys.
 */
package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RMTCusLeadRequest(
    @SerializedName("UserId")
    var UserId: Int,
    @SerializedName("UserType")
    var UserType: String,
    @SerializedName("FromDate")
    var FromDate: String,
    @SerializedName("ToDate")
    var ToDate: String,
    @SerializedName("Brand")
    var Brand: String,
)
