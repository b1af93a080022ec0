/*
 * Describes one FTA activation request as a Gson-serializable data class. Each property is sent
 * under the JSON key given in its @SerializedName rather than under its Kotlin name. Gson reads
 * fields by reflection, so making the properties private does not stop them from being serialized.
 */
package `in`.evrolor.Model.ftaactivation

import com.google.gson.annotations.SerializedName

/**
 * Every nullable property has no default, so each must be passed, null included. With Gson's
 * default settings, null fields are left out of the JSON. Organization is the only required
 * non-null value. The last six properties default to 0.0, 0 or "", so they are always sent, as
 * zero or empty when the caller omits them. TotalAmount is an Int, while the other prices are
 * strings.
 */
data class FTAActivationRequest(
    @SerializedName("VCNo") private val vcNo: String?,
    @SerializedName("MobileNo") private val mobileNo: String?,
    @SerializedName("SubscriberName") private val subscriberName: String?,
    @SerializedName("PinCode") private val pinCode: String?,
    @SerializedName("UserID") private val userID: String?,
    @SerializedName("Organization") private val organization: String,
    @SerializedName("LanguageZone") private val languageZone: String?,
    @SerializedName("STBNo") private val STBNo: String?,

    @SerializedName("PackageOpt") private val PackageOpt: String?,
    @SerializedName("PackageID") private val PackageID: String?,
    @SerializedName("PackageName") private val PackageName: String?,
    @SerializedName("PackagePrice") private val PackagePrice: String?,

    @SerializedName("RechargeAmount") private val RechargeAmount: String?,
    @SerializedName("UppPackageId") private val UppPackageId: String?,
    @SerializedName("UppPackName") private val UppPackName: String?,
    @SerializedName("UppAmount") private val UppAmount: String?,
    @SerializedName("TotalAmount") private val TotalAmount: Int?,
    @SerializedName("EPRSPassword") private val EPRSPassword: String?,
    @SerializedName("Source") private val Source: String?,
    @SerializedName("VoucherType") private val VoucherType: String?,
    @SerializedName("VoucherNo") private val VoucherNo: String?,
    @SerializedName("VoucherMRP") private val VoucherMRP: String?,
    @SerializedName("VoucherMode") private val VoucherMode: String?,
    @SerializedName("VoucherPin") private val VoucherPin: String?,
    @SerializedName("UtilizationType") private val UtilizationType: String?,
    @SerializedName("Process") private val Process: String?,
    @SerializedName("ItemType") private val ItemType: String?,
    @SerializedName("Remarks") private val Remarks: String?,

    @SerializedName("AddonAmount") private val addonAmount: Double = 0.0,
    @SerializedName("Addons") private val addons: String = "",
    @SerializedName("AlacarteAddons") private val AlacarteAddons: String = "",
    @SerializedName("PaytermOption")private val payTermOption:Int = 0,
    @SerializedName("PaytermAmountwithTax")private val payTermAmountWithTax:Int = 0,
    @SerializedName("TvSerialNo")private val tvSerialNo:String = ""
)
