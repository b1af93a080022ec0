/*
 * Holds the reply to an SMS send call, where Gson fills the error envelope and the Smstextout text
 * from matching JSON keys.
 */
package `in`.evrolor.model.DishSmart

import com.google.gson.annotations.SerializedName

class SendSmsResponse(
    @SerializedName("ErrorCode")
    var errorCode: Int? = null,

    @SerializedName("ErrorMsg")
    var errorMsg: String? = null,

    @SerializedName("Data")
    var data: Data? = Data()
){
    data class Data
    (
        @SerializedName("Smstextout")
        var Smstextout: String? = null
    )
}
