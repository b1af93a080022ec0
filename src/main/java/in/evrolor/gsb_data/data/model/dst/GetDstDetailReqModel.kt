package `in`.evrolor.gsb_data.data.model.dst

import g9.c_2

/**
 * userID is a String here, unlike the Int in FillDstForDcrReqModel.
 */
data class GetDstDetailReqModel(

    @c_2("UserID")
    val userID: String,
    // Serialized as the user type despite the property name
    @c_2("UserType")
    val errorMsg: String,

    @c_2("FromDt")
    val fromDt: String,
    @c_2("ToDt")
    val toDt: String

)
