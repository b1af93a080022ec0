/*
 * JSON request body holding a user ID and a selected organization, both strings, written by Gson.
 */
package `in`.evrolor.Model.myvoucher

import com.google.gson.annotations.SerializedName

data class MyVoucherRequest(
    @SerializedName("UserID")
    private val userID: String?,
    @SerializedName("selectedOrganization")
    private val selectedOrganization: String?
)
