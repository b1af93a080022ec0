/*
 * Gson response model in which the WatchoDetails list sits two levels down, under "Result" and
 * then "Data", next to an error code, a description and a result type.
 */
package `in`.evrolor.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.evrolor.model.getWatcho.WatchoDetails
import java.io.Serializable
import java.util.ArrayList

@Keep
data class WatchoLogResponseModel(

    @SerializedName("ErrorCode")
    var errorCode: Int,

    @SerializedName("ResultDesc")
    var resultDesc: String,

    @SerializedName("ResultType")
    var resultType: Int,

    @SerializedName("Result")
    var result: Result,

    ) {
    /**
     * Result and Data implement Serializable, but the outer model does not. Serializing them also
     * needs WatchoDetails to be Serializable.
     */
    @Keep
    data class Result(

        @SerializedName("Data")
        var data: Data,

        ) : Serializable {
        @Keep
        data class Data(

            @SerializedName("WatchoDetailsList")
            var watchoDetailList: ArrayList<WatchoDetails> = arrayListOf(),
        ) : Serializable
    }
}
