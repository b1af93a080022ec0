package `in`.evrolor.models

import g9.c_2

/**
 * Only Source is optional; it defaults to "MT" and stays mutable.
 */
data class IsdDataRequest(

    @c_2("UserID") val userId: Int,
    @c_2("UserType") val userType :String,
    @c_2("DeviceID") val deviceId : String,
    @c_2("IPAddress") val ipAddress : String,
    @c_2("StartDate") val startDate :String,
    @c_2("EndDate") val endDate : String,
    @c_2("Organization") val org : String,
    @c_2("Source") var Source : String? = "MT"

)
