/*
 * Request body that Gson serializes under the keys UserID, UserType, FromDt and ToDt. The errorMsg
 * property supplies the UserType value.
 */
package `in`.evrolor.gsb_data.data.model.dst

import com.google.gson.annotations.SerializedName

data class GetFollowUpReqmodel(
    @SerializedName("UserID")
    val userID: String,
    @SerializedName("UserType")
    val errorMsg: String,
    @SerializedName("FromDt")
    val fromDt: String,
    @SerializedName("ToDt")
    val toDt: String
)
