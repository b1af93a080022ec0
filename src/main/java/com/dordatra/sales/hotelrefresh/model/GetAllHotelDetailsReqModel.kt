package com.dordatra.sales.hotelrefresh.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request for the hotel details of a VC: the VC number, the user's id and type, and the
 * organization ("1"). Keep preserves the names.
 */
@Keep
data class GetAllHotelDetailsReqModel(
    @SerializedName("VCNo")
    val vcNo: String?,
    @SerializedName("UserID")
    val userId: String?,
    @SerializedName("UserType")
    val userType: String?,
    @SerializedName("Organization")
    val organization: String?
)
