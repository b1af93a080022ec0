/*
 * Holds the fields of a pack request that Gson maps to and from JSON under the capitalized keys
 * named in each SerializedName annotation.
 */
package `in`.evrolor.models.WatchoFlexi

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var; schemeID and SMSID default to 0 while the others default to
 * null, so with Gson's default settings an unset scheme or SMS ID is still written as 0 rather
 * than left out.
 */
data class WatchoFlexiPackRequest(
    @SerializedName("PackageID")
    var packageID: String? = null,
    @SerializedName("Source")
    var source: String? = null,
    @SerializedName("IsFlexiAddOnDummyID")
    var isFlexiAddOnDummyID: Int? = null,
    @SerializedName("organization")
    var organization: String? = null,
    @SerializedName("SchemeID")
    var schemeID: Int? = 0,
    @SerializedName("SMSID")
    var SMSID: Int? = 0
)
