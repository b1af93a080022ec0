package `in`.evrolor.models.WatchoFlexi

import androidx.annotation.Keep
import g9.c_2
import java.util.ArrayList

/**
 * Defaults are Source "MT", organization "DISH", SMSID null and no packages; only Source and SMSID
 * accept null.
 */
@Keep
data class ActualSubscriptionPlanBasedOnCPAddOnRequest(

    @c_2("OTTSMSID")
    var SMSID: Int? = null,

    @c_2("PACKAGES")
    var Packageslist: ArrayList<Packages> = arrayListOf(),

    @c_2("SOURCE")
    var Source: String? = "MT",

    @c_2("ORGANIZATION")
    var organization: String = "DISH",

    ) {
    @Keep
    data class Packages(
        @c_2("PACKAGEID")
        var PackageID: Int? = null,

        @c_2("PACKAGETYPE")
        var PackageType: String? = null,

        @c_2("PACKAGECATEGORY")
        var PackageCategory: String? = null
    )
}
