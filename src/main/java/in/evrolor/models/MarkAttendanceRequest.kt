/*
 * Holds the JSON body for marking a user's attendance; each property is written under the key
 * given in its SerializedName.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

/**
 * Source is "MT" unless the caller passes another value, and because it is a nullable var it can
 * be changed or cleared later.
 */
data class MarkAttendanceRequest(
    @SerializedName("UserID")
    val userId: Int,
    @SerializedName("UserType")
    val userType: String,
    @SerializedName("DeviceID")
    val deviceId: String,
    @SerializedName("IPAddress")
    val ipAddress: String,
    @SerializedName("Source")
    var Source: String? = "MT",
    @SerializedName("Organization")
    val org: String
)
