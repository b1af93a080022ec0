/*
 * Maps a reply whose ErrorCode and ErrorMsg give the status, while Data lists customer leads with
 * name, mobile, status, date and remark.
 */
package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class RMTCustomerResponse(
    @SerializedName("ErrorCode")
    var ErrorCode: Int,
    @SerializedName("ErrorMsg")
    var ErrorMsg: String,
    @SerializedName("Data")
    var data: ArrayList<CustomerResult>,

    ) {
    /**
     * These fields have no defaults, so Gson skips this constructor, and a missing key leaves a
     * String field null.
     */
    data class CustomerResult(
        @SerializedName("CustomerName")
        var CustomerName: String,
        @SerializedName("Mobile")
        var Mobile: String,
        @SerializedName("RMTCustomerLeadStatus")
        var RMTCustomerLeadStatus: String,
        @SerializedName("RequestedDate")
        var RequestedDate: String,
        @SerializedName("Remark")
        var Remark: String,
    )
}
