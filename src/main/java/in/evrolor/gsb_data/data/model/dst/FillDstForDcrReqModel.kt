/*
 * Carries one customer lead record as a Gson-serializable request body, together with the
 * submitting user's ID, type, device and coordinates. Every JSON key comes from its
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged, while editing
 * an annotation changes it.
 */
package `in`.evrolor.gsb_data.data.model.dst

import com.google.gson.annotations.SerializedName

/**
 * All parameters are non-null with no defaults, so callers must pass every field. Flags such as
 * isBroadbandUser and IsVerified are Ints, and IsAttempts goes out under the key Attempts. Dates
 * stay plain strings, and no format is checked here.
 */
data class FillDstForDcrReqModel(

    @SerializedName("UserID")
    var userID: Int,
    @SerializedName("UserType")
    var userType: String,

    @SerializedName("CustomerMobileNumber")
    var customerMobileNumber: String,
    @SerializedName("CustomerName")
    var customerName: String,

    @SerializedName("CustomerAddress")
    var customerAddress: String,
    @SerializedName("Landmark")
    var landmark: String,

    @SerializedName("Pincode")
    var pincode:String,
    @SerializedName("City")
    var city:String,

    @SerializedName("District")
    var district: String,
    @SerializedName("State")
    var state :String,

    @SerializedName("UserLatitude")
    var  userLatitude :Double,
    @SerializedName("UserLongitude")
    var userLongitude:Double,

    @SerializedName("LeadType")
    var leadType: String,
    @SerializedName("Remarks")
    var remarks: String,

    @SerializedName("DeviceId")
    var deviceId: String,
    @SerializedName("Organization")
    var Organization: String,
    @SerializedName("Geolocation")
    var Geolocation: String,

    @SerializedName("BroadbandProviderName")
    var broadbandProviderName: String,
    @SerializedName("IsBroadbandUser")
    var isBroadbandUser: Int,

    @SerializedName("NextFollowUpDate")
    var nextFollowUpDate: String,
    @SerializedName("OperatorName")
    var operatorName: String,


    @SerializedName("OperatorPlanExpiryDate")
    var operatorPlanExpiryDate: String,
    @SerializedName("ServiceProvider")
    var serviceProvider: String,

    @SerializedName("Source")
    var Source:String,
    @SerializedName("Attempts")
    var IsAttempts:Int,
    @SerializedName("IsVerified")
    var IsVerified:Int

)
