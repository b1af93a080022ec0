package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep

import g9.c_2

@Keep
data class SaveRMTCusLeadResponse(
    @c_2("ErrorCode")
    var ErrorCode:Int,
    @c_2("ErrorMsg")
    var ErrorMsg:String
)
