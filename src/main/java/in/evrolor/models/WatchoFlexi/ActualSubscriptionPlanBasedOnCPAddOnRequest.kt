/*
 * Gson request body that lists packages for one OTTSMSID. Source defaults to "MT" and organization
 * defaults to "DISH". Each package carries a nullable ID, type and category.
 */
package `in`.evrolor.models.WatchoFlexi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ActualSubscriptionPlanBasedOnCPAddOnRequest(

    @SerializedName("OTTSMSID")
    var SMSID: Int? = null,

    @SerializedName("PACKAGES")
    var Packageslist: ArrayList<Packages> = arrayListOf(),

    @SerializedName("SOURCE")
    var Source: String? = "MT",

    @SerializedName("ORGANIZATION")
    var organization: String = "DISH",

    ) {
    /**
     * These items are written under "PACKAGES". Gson's default settings leave null fields out of
     * the JSON unless serializeNulls is turned on.
     */
    @Keep
    data class Packages(
        @SerializedName("PACKAGEID")
        var PackageID: Int? = null,

        @SerializedName("PACKAGETYPE")
        var PackageType: String? = null,

        @SerializedName("PACKAGECATEGORY")
        var PackageCategory: String? = null
    )
}
