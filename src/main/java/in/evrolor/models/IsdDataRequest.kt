/*
 * Request body naming the user, device, IP address, date range and organization, written by Gson
 * under the given keys.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

/**
 * Source alone is mutable and nullable, and is "MT" unless the caller passes another value.
 */
data class IsdDataRequest(

    @SerializedName("UserID") val userId: Int,
    @SerializedName("UserType") val userType :String,
    @SerializedName("DeviceID") val deviceId : String,
    @SerializedName("IPAddress") val ipAddress : String,
    @SerializedName("StartDate") val startDate :String,
    @SerializedName("EndDate") val endDate : String,
    @SerializedName("Organization") val org : String,
    @SerializedName("Source") var Source : String? = "MT"

)
