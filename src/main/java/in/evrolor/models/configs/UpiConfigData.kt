/*
 * Holds UPI payment settings read from JSON: merchant VPA and name, terminal id and payment mode.
 */
package `in`.evrolor.models.configs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its JSON key, so renaming a property does not change the
 * key read.
 */
@Keep
data class UpiConfigData(
    @SerializedName("hdfc_merchant_vpa")
    var merchantVpa: String? = null,
    @SerializedName("hdfc_merchant_name")
    var merchantName: String? = null,
    @SerializedName("hdfc_terminal_id")
    var terminalId: String? = null,
    @SerializedName("payment_mode")
    var paymentMode: String? = null
)
