/*
 * Models a JSON reply holding a numeric result code, a description and a list of stock rows. Gson
 * matches each JSON key to a property through SerializedName, and every scalar value may be null.
 */
package `in`.evrolor.direct_to_dealer.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class InStockStbResponse(
    @SerializedName("ResultCode")
    var resultCode: Int? = null,

    @SerializedName("ResultDesc")
    var resultDesc: String? = null,

    @SerializedName("Result")
    var result: ArrayList<Result> = arrayListOf()
) {
    /**
     * One stock row whose fields are all nullable strings. Serializable lets a single row be
     * passed on through Java serialization by itself.
     */
    @Keep
    data class Result(
        @SerializedName("SKUNo")
        var SKUNo: String? = null,

        @SerializedName("BoxType")
        var BoxType: String? = null,

        @SerializedName("TicketNo")
        var TicketNo: String? = null,

        @SerializedName("Status")
        var Status: String? = null,

        @SerializedName("STBNo")
        var STBNo: String? = null,

        @SerializedName("OrderId")
        var OrderId: String? = null,

        @SerializedName("VCNo")
        var VCNo: String? = null

    ) : Serializable
}
