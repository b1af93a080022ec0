/*
 * Wraps a list of Attendance records with the error code and message read alongside them.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class GetAttendanceResponse(

    @SerializedName("ErrorCode") val errorCode: Int,
    @SerializedName("ErrorMsg") val errorMsg: String,
    @SerializedName("Data") val data: List<Attendance>
)
