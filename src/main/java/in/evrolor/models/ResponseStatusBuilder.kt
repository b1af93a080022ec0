/*
 * Maps a reply's ErrorCode, ErrorMsg and Result keys onto a status with an untyped result.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class ResponseStatusBuilder(
    @SerializedName("ErrorCode") val resultCode: Int,
    @SerializedName("ErrorMsg") val resultDesc: String,
    @SerializedName("Result") val result: Any
)
