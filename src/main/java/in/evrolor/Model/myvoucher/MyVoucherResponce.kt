/*
 * Gson reads this voucher reply: an error code, a message and the Result voucher list.
 */
package `in`.evrolor.Model.myvoucher

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce these non-null types, so a missing key still yields null.
 */
data class MyVoucherResponce(

    @SerializedName("ErrorCode")
    val ErrorCode: Int,
    @SerializedName("ErrorMsg")
    val ErrorMsg: String,
    @SerializedName("Result")
    val voucherResult: List<VoucherResult>

) {

    data class VoucherResult(
        @SerializedName("VoucherNo")
        val VoucherNo: String,
        @SerializedName("VoucherCode")
        val VoucherCode: String,
        @SerializedName("AvailableKitty")
        val AvailableKitty: String,
    )

}
