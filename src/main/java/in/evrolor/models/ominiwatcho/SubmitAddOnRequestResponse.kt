/*
 * Models the JSON reply to an add-on submission: Gson reads the keys into a result code, type,
 * description and optional nested remarks.
 */
package `in`.evrolor.models.ominiwatcho

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitAddOnRequestResponse(
@SerializedName("ResultType")
var resultType: String = "",
@SerializedName("ResultCode")
val resultCode: Int = 0,
@SerializedName("ResultDesc")
val resultDesc: String? = null,
@SerializedName("Result")
val result: SumbitAddOnResponseResult? = null
) {
    /**
     * Remarks stays empty text when the key is absent.
     */
    @Keep
    data class SumbitAddOnResponseResult(
        @Expose
        @SerializedName("Remarks")
        var remarks: String = ""
    )
}
