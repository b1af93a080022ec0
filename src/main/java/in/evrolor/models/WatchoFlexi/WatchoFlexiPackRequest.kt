package `in`.evrolor.models.WatchoFlexi

import g9.c_2

/**
 * SchemeID and SMSID default to 0, while every other field defaults to null.
 */
data class WatchoFlexiPackRequest(
    @c_2("PackageID")
    var packageID: String? = null,
    @c_2("Source")
    var source: String? = null,
    @c_2("IsFlexiAddOnDummyID")
    var isFlexiAddOnDummyID: Int? = null,
    @c_2("organization")
    var organization: String? = null,
    @c_2("SchemeID")
    var schemeID: Int? = 0,
    @c_2("SMSID")
    var SMSID: Int? = 0
)
