package `in`.evrolor.models.winnerdetails

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from their SerializedName labels; decideWinnerResult is non-null, unlike its fields.
 */
data class DecideWinnerResponse(
    @SerializedName("ErrorCode")
    val resultCode: Int,
    @SerializedName("ErrorMsg")
    val resultDesc: String,
    @SerializedName("Result")
    val decideWinnerResult: DecideWinnerResult
)
