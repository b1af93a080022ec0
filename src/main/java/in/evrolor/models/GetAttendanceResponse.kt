package `in`.evrolor.models

import g9.c_2

/**
 * All three fields are required constructor arguments with no defaults.
 */
data class GetAttendanceResponse(

    @c_2("ErrorCode") val errorCode: Int,
    @c_2("ErrorMsg") val errorMsg: Int,
    @c_2("Data") val data: List<Attendance>
)
