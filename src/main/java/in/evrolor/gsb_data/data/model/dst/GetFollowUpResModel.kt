package `in`.evrolor.gsb_data.data.model.dst

import g9.c_2

import java.util.ArrayList

/**
 * The annotation strings differ from some property names: "Data" is held in result, and
 * "GeoLocation" in Geolocation, so renaming a property leaves its annotation unchanged.
 */
data class GetFollowUpResModel(
    @c_2("ErrorCode") var errorCode: Int,
    @c_2("ErrorMsg") var errorMsg: String,
    @c_2("Data") var result: ArrayList<FollowUpData>
) {
    /**
     * Every field is a nullable String, including dates, coordinates and IsBroadbandUser, so
     * callers must check for null and parse values themselves.
     */
    data class FollowUpData(
        @c_2("UserID") var UserID: String?,
        @c_2("UserType") var UserType: String?,
        @c_2("CustomerMobileNumber") var CustomerMobileNumber: String?,
        @c_2("CustomerName") var CustomerName: String?,
        @c_2("CustomerAddress") var CustomerAddress: String?,
        @c_2("Landmark") var Landmark: String?,
        @c_2("Pincode") var Pincode: String?,
        @c_2("City") var City: String?,
        @c_2("District") var District: String?,
        @c_2("State") var State: String?,
        @c_2("UserLatitude") var UserLatitude: String?,
        @c_2("UserLongitude") var UserLongitude: String?,
        @c_2("Remarks") var Remarks: String?,
        @c_2("DeviceId") var DeviceId: String?,
        @c_2("IPAddress") var IPAddress: String?,
        @c_2("GeoLocation") var Geolocation: String?,
        @c_2("LeadType") var LeadType: String?,
        @c_2("ServiceProvider") var ServiceProvider: String?,
        @c_2("OperatorName") var OperatorName: String?,
        @c_2("OperatorPlanExpiryDate") var OperatorPlanExpiryDate: String?,
        @c_2("IsBroadbandUser") var IsBroadbandUser: String?,
        @c_2("BroadbandProviderName") var BroadbandProviderName: String?,
        @c_2("NextFollowUpDate") var NextFollowUpDate: String?,
        @c_2("Organization") var Organization: String?
    )
}
