package `in`.evrolor.models

import g9.c_2

/**
 * Source defaults to "MT" and, as a nullable var, can be reassigned or cleared.
 */
data class MarkAttendanceRequest(
    @c_2("UserID")
    val userId: Int,
    @c_2("UserType")
    val userType: String,
    @c_2("DeviceID")
    val deviceId: String,
    @c_2("IPAddress")
    val ipAddress: String,
    @c_2("Source")
    var Source: String? = "MT",
    @c_2("Organization")
    val org: String
)
