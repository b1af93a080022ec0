package `in`.evrolor.models.rmt_customer

import androidx.annotation.Keep

import g9.c_2

@Keep
data class SaveRMNCusLeadRequest(
    @c_2("CustomerName")
    var CustomerName:String,
    @c_2("Pincode")
    var Pincode:String,
    @c_2("Mobile")
    var Mobile:String,
    @c_2("Status")
    var Status:String,
    @c_2("Remark")
    var Remark:String,
    @c_2("PanelBrandName")
    var PanelBrandName:String,
    @c_2("EntityType")
    var EntityType:String,
    @c_2("EntityId")
    var EntityId:Int,
    @c_2("UserId")
    var UserId:Int,
    @c_2("UserType")
    var UserType:String,
    @c_2("UserResult")
    var UserResult:String,
    @c_2("DevoiceId")
    var DeviceId:String,
    @c_2("Brand")
    var Brand:String

)
