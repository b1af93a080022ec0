package `in`.evrolor.models

import androidx.annotation.Keep

import g9.c_2

import `in`.evrolor.model.AccountSummaryRequest

import java.io.Serializable
import java.util.ArrayList

@Keep
class AccountSummaryResponse(
    @c_2("ErrorCode")
    var errorCode: Int,
    @c_2("ResultDesc")
    var resultDesc: String,
    @c_2("ResultType")
    var resultType: Int,
    @c_2("Result")
    var result: Result
) : Serializable {
/**
 * Must stay Serializable because the outer response holds it; data defaults to an empty list.
 */
@Keep
    data class Result(
        @c_2("Data")
        var data: ArrayList<AccountSummaryRequest> = arrayListOf()
    ) : Serializable
}
