/*
 * Receives the JSON reply to the plain request, with keys that match
 * PackageTypeByMobileNoLogResponse one for one.
 */
package `in`.evrolor.Model.customerDashboard.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PackageTypeByMobileNoResponse(
    @field:Expose
    @field:SerializedName("AccessToken")
    var accessToken: String? = null,
    @field:Expose
    @field:SerializedName("Result")
    var result: String? = null,
    @field:Expose
    @field:SerializedName("ResultCode")
    var resultCode: String? = null,
    @field:Expose
    @field:SerializedName("ResultDesc")
    var resultDesc: String? = null,
    @field:Expose
    @field:SerializedName("ResultType")
    var resultType: String? = null,
    @field:Expose
    @field:SerializedName("TokenType")
    var tokenType: String? = null
)
