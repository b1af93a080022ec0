package `in`.evrolor.models

import g9.c_2

/**
 * Unlike MarkAttendanceRequest, source has no default and there is no Organization field.
 */
data class MarkISDAttendanceRequest(
    @c_2("UserID")
    val userId : Int,
    @c_2("UserType")
    val userType : String,
    @c_2("DeviceID")
    val deviceId : String,
    @c_2("IPAddress")
    val ipAddress : String,
    @c_2("Source")
    val source : String
)
