package `in`.evrolor.models

import g9.c_2

/**
 * All three fields are non-null, and result is held as a plain String.
 */
data class MarkAttendanceResponse(
    @c_2("ErrorCode") val errorCode: Int,
    @c_2("ErrorMsg") val errorMsg: String,
    @c_2("Result") val result: String
)
