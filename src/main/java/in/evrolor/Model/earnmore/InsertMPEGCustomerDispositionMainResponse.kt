/*
 * Holds an InsertMPEGCustomerDispositionResponse result alongside ErrorCode, ResultDesc and
 * ResultType status fields.
 */
package `in`.evrolor.Model.earnmore

data class InsertMPEGCustomerDispositionMainResponse(
    val ErrorCode: Int,
    val Result: InsertMPEGCustomerDispositionResponse,
    val ResultDesc: String,
    val ResultType: Int
)
