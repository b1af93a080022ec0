package `in`.evrolor.gsb_data.data.model.dst

import com.google.gson.annotations.SerializedName

/**
 * userID is a String here, unlike the Int in FillDstForDcrReqModel.
 */
data class GetDstDetailReqModel(

    @SerializedName("UserID")
    val userID: String,
    // Serialized as the user type despite the property name
    @SerializedName("UserType")
    val errorMsg: String,

    @SerializedName("FromDt")
    val fromDt: String,
    @SerializedName("ToDt")
    val toDt: String

)
