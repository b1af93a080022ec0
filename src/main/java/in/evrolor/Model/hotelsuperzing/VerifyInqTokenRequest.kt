/*
 * Request body for checking an inquiry token, serialized to JSON by Gson.
 */
package `in`.evrolor.Model.hotelsuperzing

import com.google.gson.annotations.SerializedName

/**
 * Private fields still serialize, under their SerializedName keys.
 */
data class VerifyInqTokenRequest(
    @SerializedName("InquiryTokenNo")
    private val inqTokenNo: String?,
    @SerializedName("UserID")
    private val userId: Int?,
    @SerializedName("UserType")
    private val userType: String?,
    @SerializedName("Organization")
    private val orgnization: String?
)
