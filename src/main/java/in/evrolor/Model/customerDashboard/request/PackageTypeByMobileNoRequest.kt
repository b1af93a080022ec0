/*
 * Holds the JSON body of the plain mobile-number request, with each value an optional string sent
 * under its SerializedName key.
 */
package `in`.evrolor.Model.customerDashboard.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeByMobileNoRequest(
    @field:Expose
    @field:SerializedName("MobileNo")
    var mobileNo: String? = null,
    @field:Expose
    @field:SerializedName("MobileNo_New")
    var mobileNoNew: String? = null,
    @field:Expose
    @field:SerializedName("Organization")
    var organization: String? = null,
    @field:Expose
    @field:SerializedName("SMSID")
    var sMSID: String? = null,
    @field:Expose
    @field:SerializedName("Source")
    var source: String? = null
)
