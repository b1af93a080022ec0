package com.dordatra.sales.hotelrefresh.model

import androidx.annotation.Keep
import g9.c_2

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class AllHoteldetailsResponce(
        @c_2("ErrorCode")
        val errorCode: Int?,
        @c_2("ErrorMsg")
        val errorMsg: String?,
        @c_2("Data")
        val result: DetailResults
)
