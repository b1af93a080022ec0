/*
 * Models the reply to the force-migrate call as three nested data classes that Gson fills in turn:
 * the envelope, its Result, then Data.
 */
package `in`.evrolor.userValidation.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its property null.
 */
@Keep
data class ForceMigrateTradeResponse(

    @SerializedName("ErrorCode")
    @Expose
    var errorCode: Int? = null,

    @SerializedName("Result")
    @Expose
    var result: Result? = null,

    @SerializedName("ResultDesc")
    @Expose
    var resultDesc: String? = null,

    @SerializedName("ResultType")
    @Expose
    var resultType: Int? = null
) {
    /**
     * Here responseCode is a string, unlike the integer ErrorCode outside.
     */
    @Keep
    data class Result(

        @SerializedName("data")
        @Expose
        var data: Data? = null,

        @SerializedName("responseCode")
        @Expose
        var responseCode: String? = null,

        @SerializedName("responseHeader")
        @Expose
        var responseHeader: String? = null,

        @SerializedName("responseMessage")
        @Expose
        var responseMessage: String? = null
    ) {
        /**
         * isNeedToForce arrives as a String, not a Boolean.
         */
        @Keep
        data class Data(

            @SerializedName("flexi")
            @Expose
            var flexi: String? = null,

            @SerializedName("isNeedToForce")
            @Expose
            var isNeedToForce: String? = null
        )
    }
}
