/*
 * Gson model of a cashback offer list response: an error code, result description and result type
 * wrap a Result object, whose Data list holds one row per subscriber offer with its package
 * amount, pincode and bonus points.
 */
package `in`.evrolor.models.cashBackOfferListResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class CashBackOfferListResponse(
    @SerializedName("ErrorCode")
    var errorCode: Int? = null,
    @SerializedName("ResultDesc")
    var resultDesc: String? = null,
    @SerializedName("ResultType")
    var resultType: Int? = null,
    @SerializedName("Result")
    var result: Result
) {
    @Keep
    data class Result(
        @SerializedName("Data")
        var `data`: ArrayList<Data> = arrayListOf()
    ) {
        /**
         * Each row's fields default to empty strings or zeros rather than null, and the property
         * names follow the spelling of their JSON keys.
         */
        @Keep
        data class Data(
            @SerializedName("VCNumber")
            var vCNumber: String = "",
            @SerializedName("SMSID")
            var sMSID: Int = 0,
            @SerializedName("SubscriberName")
            var subscriberName: String = "",
            @SerializedName("SubscriberMobileNo")
            var subscriberMobileNo: String = "",
            @SerializedName("Pincode")
            var pincode: Int = 0,
            @SerializedName("PkgAmount")
            var pkgAmount: Double = 0.0,
            @SerializedName("Last_FTA_Date")
            var lastFTADate: String = "",
            @SerializedName("BounsPoint")
            var bounsPoint: Int = 0
        )
    }
}
