/*
 * Carries a user's identity, user type, contact, session and location details as one Gson-mapped
 * object whose JSON keys come from the SerializedName annotations.
 */
package `in`.evrolor.models.bidsubmit

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so callers may fill only some fields.
 * With Gson's default settings, null fields are left out of the JSON, and keys missing from parsed
 * input stay null. approvedByCBH is a Boolean and most ID fields are Int, but bizOperationID is a
 * String.
 */
data class BiddingUser(
    @SerializedName("UserID")
    var userID: Int? = null,
    @SerializedName("EntityUserType")
    var entityUserType: String? = null,
    @SerializedName("EntitySubType")
    var entitySubType: String? = null,
    @SerializedName("InternalUserID")
    var internalUserID: Int? = null,
    @SerializedName("InternalUserType")
    var internalUserType: String? = null,
    @SerializedName("IPAddress")
    var iPAddress: String? = null,
    @SerializedName("BizOperationID")
    var bizOperationID: String? = null,
    @SerializedName("Source")
    var source: String? = null,
    @SerializedName("BrowserDetail")
    var browserDetail: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("ApprovedByCBH")
    var approvedByCBH: Boolean? = null,
    @SerializedName("VirtualPackID")
    var virtualPackID: Int? = null,
    @SerializedName("State")
    var state: String? = null,
    @SerializedName("Zone")
    var zone: String? = null,
    @SerializedName("VirtualPackName")
    var virtualPackName: String? = null
)
