/*
 * Receives the ErrorCode and ErrorMsg pair that Gson parses from a lead-save reply.
 */
package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveRMTCusLeadResponse(
    @SerializedName("ErrorCode")
    var ErrorCode:Int,
    @SerializedName("ErrorMsg")
    var ErrorMsg:String
)
