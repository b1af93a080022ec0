package `in`.evrolor.models.GetChannelListWithLCN

import androidx.annotation.Keep
import g9.c_2
import `in`.evrolor.model.LCN_ORM
import java.util.ArrayList

/**
 * Every field has a default: errorCode 0, an empty message and an empty list.
 */
@Keep
data class GetChannelListWithLCNResponse(

    @c_2("ErrorCode")
    var errorCode: Int = 0,

    @c_2("ErrorMsg")
    var errorMsg: String = "",

    @c_2("Result")
    var offerPackageDetailsList: ArrayList<LCN_ORM> = arrayListOf()
)
