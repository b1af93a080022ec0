/*
 * Carries an error code, a message and a single string result from an attendance call.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class ISDAttendanceResponse(
    @SerializedName("ErrorCode") val errorCode: Int,
    @SerializedName("ErrorMsg") val errorMsg: String,
    @SerializedName("Result") val result: String
)
