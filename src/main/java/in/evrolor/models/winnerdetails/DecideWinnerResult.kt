package `in`.evrolor.models.winnerdetails

import g9.c_2

/**
 * Every field is nullable. mobile is Long, so values above 2,147,483,647 fit; user is Any?,
 * needing a type check.
 */
data class DecideWinnerResult(
    @c_2("BidID")
    val bidID: Int?,
    @c_2("BidDetailID")
    val bidDetailID: Int?,
    @c_2("LeadRequired")
    val leadRequired: Int?,
    @c_2("LeadID")
    val leadID: Int?,
    @c_2("WinnerId")
    val winnerId: Int?,
    @c_2("TotalAmount")
    val totalAmount: Double?,
    @c_2("Name")
    val name: String?,
    @c_2("Mobile")
    val mobile: Long?,
    @c_2("user")
    val user: Any?
)
