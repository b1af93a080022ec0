/*
 * Holds a dashboard KPI reply as Gson decodes it from JSON. An envelope with error code,
 * description and result type wraps Result, which wraps one Data record of amounts and counts.
 * Each property's JSON key comes from its SerializedName, so the Kotlin names can change freely
 * while the key strings must match the JSON exactly. Every level implements Serializable, so the
 * whole tree can be written out with Java serialization.
 */
package `in`.evrolor.model.DSDLDashboardKPIResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ErrorCode, ResultDesc and ResultType are read from the top level of the JSON, and Result holds
 * the payload beneath them.
 */
class DLDashboardKPIResponse(
    @SerializedName("ErrorCode")
    var errorCode: Int,
    @SerializedName("ResultDesc")
    var resultDesc: String,
    @SerializedName("ResultType")
    var resultType: Int,
    @SerializedName("Result")
    var result: Result
):Serializable {
    /**
     * Keep stops a shrinker from removing or renaming this class, which Gson reaches only through
     * reflection.
     */
    @Keep
    data class Result(
        @SerializedName("Data")
        var `data`: Data
    ):Serializable {
        /**
         * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses
         * that constructor, so a key missing from the JSON leaves "" for strings and 0 or 0.0 for
         * numbers. Amounts are Double and counts are Int.
         */
        @Keep
        data class Data(
            @SerializedName("EntityType")
            var EntityType: String = "",
            @SerializedName("EntityID")
            var EntityID: Int = 0,
            @SerializedName("RespectiveMasterID")
            var RespectiveMasterID: Int = 0,
            @SerializedName("MTDSECAmt")
            var MTDSECAmt: Double = 0.0,
            @SerializedName("MTDSECCount")
            var MTDSECCount: Int = 0,
            @SerializedName("MTDUTLAmt")
            var MTDUTLAmt: Double = 0.0,
            @SerializedName("MTDUTLCount")
            var MTDUTLCount: Int = 0,
            @SerializedName("YSTDSECAmt")
            var YSTDSECAmt: Double = 0.0,
            @SerializedName("YSTDSECCount")
            var YSTDSECCount: Int = 0,
            @SerializedName("YSTDUTLAmt")
            var YSTDUTLAmt: Double = 0.0,
            @SerializedName("YSTDUTLCount")
            var YSTDUTLCount: Int = 0,
            @SerializedName("FTDSECAmt")
            var FTDSECAmt: Double = 0.0,
            @SerializedName("FTDSECCount")
            var FTDSECCount: Int = 0,
            @SerializedName("FTDUTLAmt")
            var FTDUTLAmt: Double = 0.0,
            @SerializedName("FTDUTLCount")
            var FTDUTLCount: Int = 0,
            @SerializedName("OfferName")
            var OfferName: String = "",
            @SerializedName("OfferCountLM")
            var OfferCountLM: Int = 0,
            @SerializedName("OfferCountMTD")
            var OfferCountMTD: Int = 0,
            @SerializedName("MissedOfferCountLM")
            var MissedOfferCountLM: Int = 0,
            @SerializedName("MissedOfferCountMTD")
            var MissedOfferCountMTD: Int = 0,
            @SerializedName("MissedOfferAmountLM")
            var MissedOfferAmountLM: Double = 0.0,
            @SerializedName("MissedOfferAmountMTD")
            var MissedOfferAmountMTD: Double = 0.0
        ):Serializable
    }
}
