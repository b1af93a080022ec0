/*
 * Describes the eligibility reply as Gson reads it: each JSON key maps through @SerializedName
 * onto a nullable property, so any key missing from the reply stays null.
 */
package `in`.evrolor.model.DishSmart

import com.google.gson.annotations.SerializedName

/**
 * errorCode and errorMsg form the reply envelope; data starts as an empty Data when built in
 * Kotlin, but an explicit JSON null can still replace it.
 */
class DishSmartEligibilityResponse
(
    @SerializedName("ErrorCode")
    var errorCode: Int? = null,

    @SerializedName("ErrorMsg")
    var errorMsg: String? = null,

    @SerializedName("Data")
    var data: Data? = Data()
)
{
    // Payload properties keep the JSON key spelling, so OTTStatus and DtHStatus drop only the
    // underscore.
    data class Data
    (
        @SerializedName("EligibleFlag")
        var EligibleFlag: Int? = null,

        @SerializedName("SMSID")
        var SMSID: Int? = null,

        @SerializedName("SMSTEXT")
        var SMSTEXT: String? = null,

        @SerializedName("OTT_Status")
        var OTTStatus: Int? = null,

        @SerializedName("DtH_Status")
        var DtHStatus: Int? = null,

        @SerializedName("Mobileno")
        var Mobileno: String? = null,

        @SerializedName("Status")
        var Status: String? = null,

        @SerializedName("Remark")
        var Remark: String? = null
    )
}
