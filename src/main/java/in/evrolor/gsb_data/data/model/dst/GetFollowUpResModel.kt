/*
 * Describes the JSON shape of a follow-up lookup response for Gson mapping: an error code and
 * message sit beside a list under the Data key, and each list entry is a FollowUpData record of
 * customer, location, device and lead details.
 */
package `in`.evrolor.gsb_data.data.model.dst

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The property result is filled from the JSON key Data, so code reading the list uses result
 * rather than the wire name.
 */
data class GetFollowUpResModel(
    @SerializedName("ErrorCode") var errorCode: Int,
    @SerializedName("ErrorMsg") var errorMsg: String,
    @SerializedName("Data") var result: ArrayList<FollowUpData>
) {
    /**
     * Every field is a nullable String, so a missing key leaves null, and flags, coordinates and
     * dates such as IsBroadbandUser or NextFollowUpDate arrive as raw text for callers to parse;
     * Geolocation reads the differently cased key GeoLocation.
     */
    data class FollowUpData(
        @SerializedName("UserID") var UserID: String?,
        @SerializedName("UserType") var UserType: String?,
        @SerializedName("CustomerMobileNumber") var CustomerMobileNumber: String?,
        @SerializedName("CustomerName") var CustomerName: String?,
        @SerializedName("CustomerAddress") var CustomerAddress: String?,
        @SerializedName("Landmark") var Landmark: String?,
        @SerializedName("Pincode") var Pincode: String?,
        @SerializedName("City") var City: String?,
        @SerializedName("District") var District: String?,
        @SerializedName("State") var State: String?,
        @SerializedName("UserLatitude") var UserLatitude: String?,
        @SerializedName("UserLongitude") var UserLongitude: String?,
        @SerializedName("Remarks") var Remarks: String?,
        @SerializedName("DeviceId") var DeviceId: String?,
        @SerializedName("IPAddress") var IPAddress: String?,
        @SerializedName("GeoLocation") var Geolocation: String?,
        @SerializedName("LeadType") var LeadType: String?,
        @SerializedName("ServiceProvider") var ServiceProvider: String?,
        @SerializedName("OperatorName") var OperatorName: String?,
        @SerializedName("OperatorPlanExpiryDate") var OperatorPlanExpiryDate: String?,
        @SerializedName("IsBroadbandUser") var IsBroadbandUser: String?,
        @SerializedName("BroadbandProviderName") var BroadbandProviderName: String?,
        @SerializedName("NextFollowUpDate") var NextFollowUpDate: String?,
        @SerializedName("Organization") var Organization: String?
    )
}
