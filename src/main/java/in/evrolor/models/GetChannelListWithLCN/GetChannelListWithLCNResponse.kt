/*
 * Gson model for a response with an error code, a message and a "Result" array of LCN_ORM items;
 * each field defaults to zero or empty.
 */
package `in`.evrolor.models.GetChannelListWithLCN

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.evrolor.model.LCN_ORM
import java.util.ArrayList

@Keep
data class GetChannelListWithLCNResponse(

    @SerializedName("ErrorCode")
    var errorCode: Int = 0,

    @SerializedName("ErrorMsg")
    var errorMsg: String = "",

    @SerializedName("Result")
    var offerPackageDetailsList: ArrayList<LCN_ORM> = arrayListOf()
)
