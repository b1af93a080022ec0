/*
 * Describes the JSON body of a dashboard KPI response, so that Gson can build it by matching each
 * @SerializedName key to a property. The outer envelope holds an error code, a description and a
 * result type next to Result. Result wraps Data, which holds four separate summary blocks. Every
 * class implements Serializable, so the whole tree can pass through Java serialization in one
 * piece, and a nested class without it would make that fail. Nothing here checks or computes
 * values, so each field holds whatever the server sent.
 */
package `in`.evrolor.model.DSDLDashboardKPIResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class DSDashboardKPIResponse(
    @SerializedName("ErrorCode")
    var errorCode: Int,
    @SerializedName("ResultDesc")
    var resultDesc: String,
    @SerializedName("ResultType")
    var resultType: Int,
    @SerializedName("Result")
    var result: Result
): Serializable {
    /**
     * As with the envelope, data has no default value, so a missing "Data" key leaves it null at
     * runtime.
     */
    @Keep
    data class Result(
        @SerializedName("Data")
        var `data`: Data
    ): Serializable {
        /**
         * Every parameter has a default, so Kotlin generates a no-argument constructor, and Gson
         * calls it. A missing block key therefore keeps the empty default instance, but an
         * explicit JSON null still sets the field to null.
         */
        @Keep
        data class Data(
            @SerializedName("WSDashbordDSTranSummary")
            var wsDashbordDSTranSummary: WSDashbordDSTranSummary?=WSDashbordDSTranSummary(),
            @SerializedName("WSDashbordDLForDS")
            var wSDashbordDLForDS: WSDashbordDLForDS?= WSDashbordDLForDS(),
            @SerializedName("WSDashbordFOSForDS")
            var wSDashbordFOSForDS: WSDashbordFOSForDS?= WSDashbordFOSForDS(),
            @SerializedName("WSDashbordSOFSummaryDS")
            var wsDashbordSOFSummaryDS: WSDashbordSOFSummaryDS?=WSDashbordSOFSummaryDS()
        ): Serializable {
            /**
             * Holds amount and count pairs for each period prefix and kind. Because every
             * parameter has a default, missing keys read as 0, 0.0 or an empty string rather than
             * null.
             */
            @Keep
            data class WSDashbordDSTranSummary(
                @SerializedName("EntityType")
                var EntityType: String = "",
                @SerializedName("EntityID")
                var EntityID: Int = 0,
                @SerializedName("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @SerializedName("MTDPRIAmt")
                var MTDPRIAmt: Double = 0.0,
                @SerializedName("MTDPRICount")
                var MTDPRICount: Int = 0,
                @SerializedName("MTDUTLAmt")
                var MTDUTLAmt: Double = 0.0,
                @SerializedName("MTDUTLCount")
                var MTDUTLCount: Int = 0,
                @SerializedName("YSTDPRIAmt")
                var YSTDPRIAmt: Double = 0.0,
                @SerializedName("YSTDPRICount")
                var YSTDPRICount: Int = 0,
                @SerializedName("YSTDUTLAmt")
                var YSTDUTLAmt: Double = 0.0,
                @SerializedName("YSTDUTLCount")
                var YSTDUTLCount: Int = 0,
                @SerializedName("FTDPRIAmt")
                var FTDPRIAmt: Double = 0.0,
                @SerializedName("FTDPRICount")
                var FTDPRICount: Int = 0,
                @SerializedName("FTDUTLAmt")
                var FTDUTLAmt: Double = 0.0,
                @SerializedName("FTDUTLCount")
                var FTDUTLCount: Int = 0
            ): Serializable
            /**
             * Holds dealer counts and a balance. As a data class it compares by value, so two
             * fetches with identical numbers are equal.
             */
            @Keep
            data class WSDashbordDLForDS(
                @SerializedName("EntityType")
                var EntityType: String = "",
                @SerializedName("EntityID")
                var EntityID: Int = 0,
                @SerializedName("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @SerializedName("TotalDealer")
                var TotalDealer: Int = 0,
                @SerializedName("ActiveDL")
                var ActiveDL: Int = 0,
                @SerializedName("TerminatedDL")
                var TerminatedDL: Int = 0,
                @SerializedName("BalanceDL1500")
                var BalanceDL1500: Int = 0,
                @SerializedName("DLBalance")
                var DLBalance: Double = 0.0
            ): Serializable
            /**
             * Follows the same default rules as the other blocks. PendingFOS and the other counts
             * are not checked against TotalFOS.
             */
            @Keep
            data class WSDashbordFOSForDS(
                @SerializedName("EntityType")
                var EntityType: String = "",
                @SerializedName("EntityID")
                var EntityID: Int = 0,
                @SerializedName("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @SerializedName("TotalFOS")
                var TotalFOS: Int = 0,
                @SerializedName("ActiveFOS")
                var ActiveFOS: Int = 0,
                @SerializedName("PendingFOS")
                var PendingFOS: Int = 0,
                @SerializedName("FOSBalance")
                var FOSBalance: Double = 0.0,
                @SerializedName("NoofDealerTagged")
                var NoofDealerTagged: Int = 0
            ): Serializable
            /**
             * NACHAutoDebitDate stays as the raw server string, so any date parsing must happen
             * where it is read.
             */
            @Keep
            data class WSDashbordSOFSummaryDS(
                @SerializedName("EntityType")
                var EntityType: String = "",
                @SerializedName("EntityID")
                var EntityID: Int = 0,
                @SerializedName("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @SerializedName("MinOrderAmount")
                var MinOrderAmount: Double = 0.0,
                @SerializedName("PerDayUTL")
                var PerDayUTL: Double = 0.0,
                @SerializedName("NACHEnabled")
                var NACHEnabled: Double = 0.0,
                @SerializedName("NACHIntimationAmt")
                var NACHIntimationAmt: Double = 0.0,
                @SerializedName("NACHActionAmt")
                var NACHActionAmt: Double = 0.0,
                @SerializedName("NACHAutoDebitDate")
                var NACHAutoDebitDate: String = ""
            ): Serializable
        }
    }
}
