/*
 * Gson maps the ErrorCode, ErrorMsg and Data JSON keys onto these properties; only result is
 * declared non-null.
 */
package com.dordatra.sales.hotelrefresh.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllHoteldetailsResponce(
        @SerializedName("ErrorCode")
        val errorCode: Int?,
        @SerializedName("ErrorMsg")
        val errorMsg: String?,
        @SerializedName("Data")
        val result: DetailResults
)
