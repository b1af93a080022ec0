/*
 * Gson request body for inserting a bid detail, with each property sent under the key given in its
 * @SerializedName annotation.
 */
package `in`.evrolor.models.bidsubmit

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in before sending; the nested user object uses a lowercase key, unlike the PascalCase
 * keys around it.
 */
data class InsertBidDetailRequest(
    @SerializedName("BidID")
    var bidID: Int? = null,
    @SerializedName("BidDetailID")
    var bidDetailID: Int? = null,
    @SerializedName("LeadRequired")
    var leadRequired: Int? = null,
    @SerializedName("LeadID")
    var leadID: Int? = null,
    @SerializedName("WinnerId")
    var winnerId: Int? = null,
    @SerializedName("YourBidAmount")
    var yourBidAmount: Int? = null,
    @SerializedName("TotalAmount")
    var totalAmount: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Mobile")
    var mobile: String? = null,
    @SerializedName("user")
    var user: BiddingUser? = null,
    @SerializedName("BidSource")
    var bidSource: String? = null
)
