/*
 * Describes a request body as Gson-mapped fields: an SMSID plus a list of package entries, each of
 * which can carry an IsRemoved flag. Source and organization start with fixed strings unless the
 * caller overrides them.
 */
package `in`.evrolor.models.WatchoFlexi

import com.google.gson.annotations.SerializedName

data class AddWatchoPlanRequestModel(


    @SerializedName("SMSID") var SMSID: Int? = null,
    @SerializedName("Packages") var Packageslist: ArrayList<Packages> = arrayListOf(),
    @SerializedName("Source") var Source: String? = "MT",
    @SerializedName("organization") var organization: String = "DISH"

) {
    /**
     * Every field of a package entry is nullable and starts as null, so Gson's default serializer
     * leaves unset fields out of the JSON.
     */
    data class Packages(

          @SerializedName("PackageID") var PackageID: Int? = null,
          @SerializedName("PackageName") var PackageName : String? = null,
          @SerializedName("PackageType") var PackageType: String? = null,
          @SerializedName("PackageCategory") var PackageCategory: String? = null,
          @SerializedName("IsRemoved") var IsRemoved: Int? = null,
    )




}
