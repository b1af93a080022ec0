/*
 * Gson fills this reply from JSON, and missing keys leave zero, an empty message and an empty list
 * of offer package details.
 */
package `in`.evrolor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferPackageDetailResponse
    (
    @SerializedName("ErrorCode")
    var errorCode: Int = 0,
    @SerializedName("ErrorMsg")
    var errorMsg: String = "",
    @SerializedName("Result")
    var offerPackageDetailsList: ArrayList<OfferPackageDetail> = ArrayList()
)
{
}
