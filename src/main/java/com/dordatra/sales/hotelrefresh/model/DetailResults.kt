package com.dordatra.sales.hotelrefresh.model

import androidx.annotation.Keep
import g9.c_2

/**
 * Every field is nullable; HotelActiveConnectionCount is a String while HotelRoomCount is an Int,
 * and Keep preserves the names.
 */
@Keep
data class DetailResults(
    @c_2("CellIMEINo")
    val CellIMEINo: String?,
    @c_2("EmailId")
    val EmailId: String?,
    @c_2("HMID")
    val HMID: Int?,
    @c_2("HotelActiveConnectionCount")
    val HotelActiveConnectionCount: String?,
    @c_2("HotelAdress")
    val HotelAdress: String?,
    @c_2("HotelName")
    val HotelName: String?,
    @c_2("HotelRoomCount")
    val HotelRoomCount: Int?,
    @c_2("IsOTPUsed")
    val IsOTPUsed: String?,
    @c_2("OTP")
    val OTP: Int?,
    @c_2("SMSID")
    val SMSID: String?,
    @c_2("VCStatus")
    val VCStatus: Int?
)
