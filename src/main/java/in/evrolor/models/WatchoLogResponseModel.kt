package `in`.evrolor.models

import androidx.annotation.Keep
import g9.c_2
import `in`.evrolor.model.getWatcho.WatchoDetails
import java.io.Serializable
import java.util.ArrayList

@Keep
data class WatchoLogResponseModel(

    @c_2("ErrorCode")
    var errorCode: Int,

    @c_2("ResultDesc")
    var resultDesc: String,

    @c_2("ResultType")
    var resultType: Int,

    @c_2("Result")
    var result: Result,

    ) {
    /**
     * Unlike the outer model, Result and Data implement Serializable, so they can go through
     * java.io serialization.
     */
    @Keep
    data class Result(

        @c_2("Data")
        var data: Data,

        ) : Serializable {
        /**
         * The list defaults to empty rather than null.
         */
        @Keep
        data class Data(

            @c_2("WatchoDetailsList")
            var watchoDetailList: ArrayList<WatchoDetails> = arrayListOf(),
        ) : Serializable
    }
}
