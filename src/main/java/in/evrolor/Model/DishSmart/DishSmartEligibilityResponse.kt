package `in`.evrolor.model.DishSmart

import g9.c_2

/**
 * data defaults to an empty Data with every field null, so it stays non-null unless it is set to
 * null.
 */
class DishSmartEligibilityResponse
(
    @c_2("ErrorCode")
    var errorCode: Int? = null,

    @c_2("ErrorMsg")
    var errorMsg: String? = null,

    @c_2("Data")
    var data: Data? = Data()
)
{
    data class Data
    (
        @c_2("EligibleFlag")
        var EligibleFlag: Int? = null,

        @c_2("SMSID")
        var SMSID: Int? = null,

        @c_2("SMSTEXT")
        var SMSTEXT: String? = null,

        @c_2("OTT_Status")
        var OTTStatus: Int? = null,

        @c_2("DtH_Status")
        var DtHStatus: Int? = null,

        @c_2("Mobileno")
        var Mobileno: String? = null,

        @c_2("Status")
        var Status: String? = null,

        @c_2("Remark")
        var Remark: String? = null
    )
}
