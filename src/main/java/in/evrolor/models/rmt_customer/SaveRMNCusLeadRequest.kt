/*
 * Holds a customer lead for Gson to send as JSON; all thirteen properties are non-null and
 * settable, so every value must be supplied when the request is built.
 */
package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields Gson reads by reflection; the DeviceId
 * property is written under the JSON key DevoiceId.
 */
@Keep
data class SaveRMNCusLeadRequest(
    @SerializedName("CustomerName")
    var CustomerName:String,
    @SerializedName("Pincode")
    var Pincode:String,
    @SerializedName("Mobile")
    var Mobile:String,
    @SerializedName("Status")
    var Status:String,
    @SerializedName("Remark")
    var Remark:String,
    @SerializedName("PanelBrandName")
    var PanelBrandName:String,
    @SerializedName("EntityType")
    var EntityType:String,
    @SerializedName("EntityId")
    var EntityId:Int,
    @SerializedName("UserId")
    var UserId:Int,
    @SerializedName("UserType")
    var UserType:String,
    @SerializedName("UserResult")
    var UserResult:String,
    @SerializedName("DevoiceId")
    var DeviceId:String,
    @SerializedName("Brand")
    var Brand:String

)
