/*
 * Holds the JSON body of a request keyed by mobile number, with the same keys as
 * PackageTypeByMobileNoRequest plus Script and SubsConsent.
 */
package `in`.evrolor.Model.customerDashboard.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeByMobileNoLogRequest(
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
    var smsId: String? = null,

    @field:Expose
    @field:SerializedName("Script")
    var script: String? = null,

    @field:Expose
    @field:SerializedName("Source")
    var source: String? = null,

    @field:Expose
    @field:SerializedName("SubsConsent")
    var subsConsent: String? = null
)
