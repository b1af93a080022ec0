package `in`.evrolor.Model.ftaactivation

import g9.c_2

/**
 * All properties are private, so other code cannot read them by name. Organization is the only
 * argument that is non-null and has no default, so it must always be supplied. The last six fall
 * back to 0, 0.0 or an empty string when omitted. Amounts use mixed types: TotalAmount and the
 * payterm fields are Int, AddonAmount is Double, and the rest are String.
 */
data class FTAActivationRequest(
    @c_2("VCNo") private val vcNo: String?,
    @c_2("MobileNo") private val mobileNo: String?,
    @c_2("SubscriberName") private val subscriberName: String?,
    @c_2("PinCode") private val pinCode: String?,
    @c_2("UserID") private val userID: String?,
    @c_2("Organization") private val organization: String,
    @c_2("LanguageZone") private val languageZone: String?,
    @c_2("STBNo") private val STBNo: String?,

    @c_2("PackageOpt") private val PackageOpt: String?,
    @c_2("PackageID") private val PackageID: String?,
    @c_2("PackageName") private val PackageName: String?,
    @c_2("PackagePrice") private val PackagePrice: String?,

    @c_2("RechargeAmount") private val RechargeAmount: String?,
    @c_2("UppPackageId") private val UppPackageId: String?,
    @c_2("UppPackName") private val UppPackName: String?,
    @c_2("UppAmount") private val UppAmount: String?,
    @c_2("TotalAmount") private val TotalAmount: Int?,
    @c_2("EPRSPassword") private val EPRSPassword: String?,
    @c_2("Source") private val Source: String?,
    @c_2("VoucherType") private val VoucherType: String?,
    @c_2("VoucherNo") private val VoucherNo: String?,
    @c_2("VoucherMRP") private val VoucherMRP: String?,
    @c_2("VoucherMode") private val VoucherMode: String?,
    @c_2("VoucherPin") private val VoucherPin: String?,
    @c_2("UtilizationType") private val UtilizationType: String?,
    @c_2("Process") private val Process: String?,
    @c_2("ItemType") private val ItemType: String?,
    @c_2("Remarks") private val Remarks: String?,

    @c_2("AddonAmount") private val addonAmount: Double = 0.0,
    @c_2("Addons") private val addons: String = "",
    @c_2("AlacarteAddons") private val AlacarteAddons: String = "",
    @c_2("PaytermOption")private val payTermOption:Int = 0,
    @c_2("PaytermAmountwithTax")private val payTermAmountWithTax:Int = 0,
    @c_2("TvSerialNo")private val tvSerialNo:String = ""
)
