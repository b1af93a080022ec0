package `in`.evrolor.models.bidsubmit

import g9.c_2

/**
 * Every field defaults to null, so BiddingUser() with no arguments is valid. Fields are mutable
 * and all feed equals and hashCode, so changing one moves an instance already stored in a hash set
 * or map.
 */
data class BiddingUser(
    @c_2("UserID")
    var userID: Int? = null,
    @c_2("EntityUserType")
    var entityUserType: String? = null,
    @c_2("EntitySubType")
    var entitySubType: String? = null,
    @c_2("InternalUserID")
    var internalUserID: Int? = null,
    @c_2("InternalUserType")
    var internalUserType: String? = null,
    @c_2("IPAddress")
    var iPAddress: String? = null,
    @c_2("BizOperationID")
    var bizOperationID: String? = null,
    @c_2("Source")
    var source: String? = null,
    @c_2("BrowserDetail")
    var browserDetail: String? = null,
    @c_2("Email")
    var email: String? = null,
    @c_2("Name")
    var name: String? = null,
    @c_2("ApprovedByCBH")
    var approvedByCBH: Boolean? = null,
    @c_2("VirtualPackID")
    var virtualPackID: Int? = null,
    @c_2("State")
    var state: String? = null,
    @c_2("Zone")
    var zone: String? = null,
    @c_2("VirtualPackName")
    var virtualPackName: String? = null
)
