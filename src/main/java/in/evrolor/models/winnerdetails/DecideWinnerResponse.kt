package `in`.evrolor.models.winnerdetails

import g9.c_2

/**
 * Kotlin names differ from their c_2 labels; decideWinnerResult is non-null, unlike its fields.
 */
data class DecideWinnerResponse(
    @c_2("ErrorCode")
    val resultCode: Int,
    @c_2("ErrorMsg")
    val resultDesc: String,
    @c_2("Result")
    val decideWinnerResult: DecideWinnerResult
)
