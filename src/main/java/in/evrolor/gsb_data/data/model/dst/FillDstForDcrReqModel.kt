package `in`.evrolor.gsb_data.data.model.dst

import g9.c_2

/**
 * Every field is non-null and has no default, so callers must supply all values. Yes/no flags are
 * Int, not Boolean. Dates are plain strings, and no format is checked here. Property IsAttempts is
 * keyed as "Attempts", not "IsAttempts".
 */
data class FillDstForDcrReqModel(

    @c_2("UserID")
    var userID: Int,
    @c_2("UserType")
    var userType: String,

    @c_2("CustomerMobileNumber")
    var customerMobileNumber: String,
    @c_2("CustomerName")
    var customerName: String,

    @c_2("CustomerAddress")
    var customerAddress: String,
    @c_2("Landmark")
    var landmark: String,

    @c_2("Pincode")
    var pincode:String,
    @c_2("City")
    var city:String,

    @c_2("District")
    var district: String,
    @c_2("State")
    var state :String,

    @c_2("UserLatitude")
    var  userLatitude :Double,
    @c_2("UserLongitude")
    var userLongitude:Double,

    @c_2("LeadType")
    var leadType: String,
    @c_2("Remarks")
    var remarks: String,

    @c_2("DeviceId")
    var deviceId: String,
    @c_2("Organization")
    var Organization: String,
    @c_2("Geolocation")
    var Geolocation: String,

    @c_2("BroadbandProviderName")
    var broadbandProviderName: String,
    @c_2("IsBroadbandUser")
    var isBroadbandUser: Int,

    @c_2("NextFollowUpDate")
    var nextFollowUpDate: String,
    @c_2("OperatorName")
    var operatorName: String,


    @c_2("OperatorPlanExpiryDate")
    var operatorPlanExpiryDate: String,
    @c_2("ServiceProvider")
    var serviceProvider: String,

    @c_2("Source")
    var Source:String,
    @c_2("Attempts")
    var IsAttempts:Int,
    @c_2("IsVerified")
    var IsVerified:Int

)
