/*
 * Holds the fields of a signup request as strings, so that Gson can turn it into JSON. Each
 * @SerializedName sets the JSON key, which is why the Kotlin names can differ from the wire names.
 */
package `in`.evrolor.gsb_data.data.model.gsb_details.signup

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String with no default, so a caller must supply all fourteen. The keys
 * are case-sensitive: "latitude" and "longitude" are lowercase while the rest start with a
 * capital.
 */
data class GsbSignupReq (
    @SerializedName("FirstName")
    var firstName: String,
    @SerializedName("MiddleName")
    var middleName: String,
    @SerializedName("LastName")
    var lastName: String,
    @SerializedName("Email")
    var email: String,
    @SerializedName("RMN")
    var rmn: String,
    @SerializedName("Address1")
    var address1: String,
    @SerializedName("Address2")
    var address2: String,
    @SerializedName("Address3")
    var address3: String,
    @SerializedName("Pincode")
    var pincode: String,
    @SerializedName("DeviceID")
    var deviceID: String,
    @SerializedName("latitude")
    var latitude: String,
    @SerializedName("longitude")
    var longitude: String,
    @SerializedName("Organization")
    var Organization: String,
    @SerializedName("ProcessType")
    var processType: String
)
