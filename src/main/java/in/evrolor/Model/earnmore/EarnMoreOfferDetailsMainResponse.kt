/*
 * Holds an EarnMoreOfferDetailsResponse result alongside ErrorCode, ResultDesc and ResultType
 * status fields.
 */
package `in`.evrolor.Model.earnmore

data class EarnMoreOfferDetailsMainResponse(
    val ErrorCode: Int,
    val Result: EarnMoreOfferDetailsResponse,
    val ResultDesc: String,
    val ResultType: Int
)
