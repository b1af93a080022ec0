/*
 * Reads a JSON reply whose Data key holds a list of Company entries, beside an error code and
 * message.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RmtListResponse(
    @SerializedName("ErrorCode")
    val errorCode: Int,
    @SerializedName("ErrorMsg")
    val errorMsg: String,
    @SerializedName("Data")
    val data: ArrayList<Company>
)
