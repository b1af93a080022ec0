/*
 * Maps an account summary reply for Gson: an error code, description and type sit beside a nested
 * Result whose Data list holds AccountSummaryRequest entries.
 */
package `in`.evrolor.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.evrolor.model.AccountSummaryRequest

import java.io.Serializable
import java.util.ArrayList

/**
 * Keep stops the shrinker from stripping this reflectively built class.
 */
@Keep
class AccountSummaryResponse(
    @SerializedName("ErrorCode")
    var errorCode: Int,
    @SerializedName("ResultDesc")
    var resultDesc: String,
    @SerializedName("ResultType")
    var resultType: Int,
    @SerializedName("Result")
    var result: Result
) : Serializable {
/**
 * Serializable like the outer class, so the whole tree serializes; Data is empty, not null, when
 * absent.
 */
@Keep
    data class Result(
        @SerializedName("Data")
        var data: ArrayList<AccountSummaryRequest> = arrayListOf()
    ) : Serializable
}
