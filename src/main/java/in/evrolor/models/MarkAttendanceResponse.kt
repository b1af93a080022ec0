/*
 * Reads an attendance call's JSON reply: an error code, its message and a string result.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class MarkAttendanceResponse(
    @SerializedName("ErrorCode") val errorCode: Int,
    @SerializedName("ErrorMsg") val errorMsg: String,
    @SerializedName("Result") val result: String
)
