/*
 * Holds the parsed transaction reply, and Result starts as a new Result() instead of null when the
 * object is built in Kotlin.
 */
package `in`.evrolor.model.InsertProcessForwordTrans

import com.google.gson.annotations.SerializedName

data class FocDealerTransacResponse(

    @SerializedName("ErrorCode")
    var ErrorCode: Int? = null,

    @SerializedName("ResultDesc")
    var ResultDesc: String? = null,

    @SerializedName("ResultType")
    var ResultType: Int? = null,

    @SerializedName("Result")
    var Result: Result? = Result(),


    )
