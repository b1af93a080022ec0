/*
 * Holds the JSON body for an ISD attendance mark; unlike MarkAttendanceRequest it has no
 * Organization key, and Source has no default.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class MarkISDAttendanceRequest(
    @SerializedName("UserID")
    val userId : Int,
    @SerializedName("UserType")
    val userType : String,
    @SerializedName("DeviceID")
    val deviceId : String,
    @SerializedName("IPAddress")
    val ipAddress : String,
    @SerializedName("Source")
    val source : String
)
