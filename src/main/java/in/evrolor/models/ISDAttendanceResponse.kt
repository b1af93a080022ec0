package `in`.evrolor.models

import g9.c_2

/**
 * Result is a plain String here, not a nested object.
 */
data class ISDAttendanceResponse(
    @c_2("ErrorCode") val errorCode: Int,
    @c_2("ErrorMsg") val errorMsg: String,
    @c_2("Result") val result: String
)
