/*
 * Reply to an inquiry-token check, read from JSON by Gson: an error code and message, plus a
 * nested user record under Result.
 */
package `in`.evrolor.Model.hotelsuperzing

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle keys that are absent from the JSON.
 */
data class VerifyInqTokenResponse(
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("ErrorMsg")
    val errorMsg: String?,
    @SerializedName("Result")
    val result: VerifyInqTokenItem?
) {
    /**
     * The address arrives as three separate lines.
     */
    data class VerifyInqTokenItem(
        @SerializedName("UserName")
        val userName: String?,
        @SerializedName("MobileNo")
        val mobileNo: String?,
        @SerializedName("Pincode")
        val pinCode: String?,
        @SerializedName("NoOfConnection")
        val noOfConnection: Int?,
        @SerializedName("Address1")
        val address1: String?,
        @SerializedName("Address2")
        val address2: String?,
        @SerializedName("Address3")
        val address3: String?,
    )
}
