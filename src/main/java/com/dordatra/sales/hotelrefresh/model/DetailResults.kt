/*
 * Gson fills each nullable property from the JSON key in its SerializedName; some counts and flags
 * are strings and others Ints, so callers must convert and null-check them.
 */
package com.dordatra.sales.hotelrefresh.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetailResults(
    @SerializedName("CellIMEINo")
    val CellIMEINo: String?,
    @SerializedName("EmailId")
    val EmailId: String?,
    @SerializedName("HMID")
    val HMID: Int?,
    @SerializedName("HotelActiveConnectionCount")
    val HotelActiveConnectionCount: String?,
    @SerializedName("HotelAdress")
    val HotelAdress: String?,
    @SerializedName("HotelName")
    val HotelName: String?,
    @SerializedName("HotelRoomCount")
    val HotelRoomCount: Int?,
    @SerializedName("IsOTPUsed")
    val IsOTPUsed: String?,
    @SerializedName("OTP")
    val OTP: Int?,
    @SerializedName("SMSID")
    val SMSID: String?,
    @SerializedName("VCStatus")
    val VCStatus: Int?
)
