/*
 * Holds the winner details that Gson parses from the Result object of DecideWinnerResponse; every
 * field is nullable, so any missing key stays null.
 */
package `in`.evrolor.models.winnerdetails

import com.google.gson.annotations.SerializedName

/**
 * Mobile is parsed as a Long, and user, typed Any, takes whatever JSON value Gson finds under that
 * key.
 */
data class DecideWinnerResult(
    @SerializedName("BidID")
    val bidID: Int?,
    @SerializedName("BidDetailID")
    val bidDetailID: Int?,
    @SerializedName("LeadRequired")
    val leadRequired: Int?,
    @SerializedName("LeadID")
    val leadID: Int?,
    @SerializedName("WinnerId")
    val winnerId: Int?,
    @SerializedName("TotalAmount")
    val totalAmount: Double?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Mobile")
    val mobile: Long?,
    @SerializedName("user")
    val user: Any?
)
