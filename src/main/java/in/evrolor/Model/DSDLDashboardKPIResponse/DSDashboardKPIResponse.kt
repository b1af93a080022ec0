package `in`.evrolor.model.DSDLDashboardKPIResponse

import androidx.annotation.Keep

import g9.c_2

import java.io.Serializable

@Keep
class DSDashboardKPIResponse(
    @c_2("ErrorCode")
    var errorCode: Int,
    @c_2("ResultDesc")
    var resultDesc: String,
    @c_2("ResultType")
    var resultType: Int,
    @c_2("Result")
    var result: Result
): Serializable {
    /**
     * Data is non-null and has no default, so it must be given when a Result is constructed.
     */
    @Keep
    data class Result(
        @c_2("Data")
        var `data`: Data
    ): Serializable {
        /**
         * Each section is nullable but defaults to an all-zero instance, so readers still need a
         * null check when null is passed in explicitly.
         */
        @Keep
        data class Data(
            @c_2("WSDashbordDSTranSummary")
            var wsDashbordDSTranSummary: WSDashbordDSTranSummary?=WSDashbordDSTranSummary(),
            @c_2("WSDashbordDLForDS")
            var wSDashbordDLForDS: WSDashbordDLForDS?= WSDashbordDLForDS(),
            @c_2("WSDashbordFOSForDS")
            var wSDashbordFOSForDS: WSDashbordFOSForDS?= WSDashbordFOSForDS(),
            @c_2("WSDashbordSOFSummaryDS")
            var wsDashbordSOFSummaryDS: WSDashbordSOFSummaryDS?=WSDashbordSOFSummaryDS()
        ): Serializable {
            /**
             * Every parameter has a default, so Kotlin also generates a no-argument constructor.
             * An omitted section reads as zeros and cannot be told apart from real zero totals.
             */
            @Keep
            data class WSDashbordDSTranSummary(
                @c_2("EntityType")
                var EntityType: String = "",
                @c_2("EntityID")
                var EntityID: Int = 0,
                @c_2("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @c_2("MTDPRIAmt")
                var MTDPRIAmt: Double = 0.0,
                @c_2("MTDPRICount")
                var MTDPRICount: Int = 0,
                @c_2("MTDUTLAmt")
                var MTDUTLAmt: Double = 0.0,
                @c_2("MTDUTLCount")
                var MTDUTLCount: Int = 0,
                @c_2("YSTDPRIAmt")
                var YSTDPRIAmt: Double = 0.0,
                @c_2("YSTDPRICount")
                var YSTDPRICount: Int = 0,
                @c_2("YSTDUTLAmt")
                var YSTDUTLAmt: Double = 0.0,
                @c_2("YSTDUTLCount")
                var YSTDUTLCount: Int = 0,
                @c_2("FTDPRIAmt")
                var FTDPRIAmt: Double = 0.0,
                @c_2("FTDPRICount")
                var FTDPRICount: Int = 0,
                @c_2("FTDUTLAmt")
                var FTDUTLAmt: Double = 0.0,
                @c_2("FTDUTLCount")
                var FTDUTLCount: Int = 0
            ): Serializable
            @Keep
            data class WSDashbordDLForDS(
                @c_2("EntityType")
                var EntityType: String = "",
                @c_2("EntityID")
                var EntityID: Int = 0,
                @c_2("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @c_2("TotalDealer")
                var TotalDealer: Int = 0,
                @c_2("ActiveDL")
                var ActiveDL: Int = 0,
                @c_2("TerminatedDL")
                var TerminatedDL: Int = 0,
                @c_2("BalanceDL1500")
                var BalanceDL1500: Int = 0,
                @c_2("DLBalance")
                var DLBalance: Double = 0.0
            ): Serializable
            @Keep
            data class WSDashbordFOSForDS(
                @c_2("EntityType")
                var EntityType: String = "",
                @c_2("EntityID")
                var EntityID: Int = 0,
                @c_2("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @c_2("TotalFOS")
                var TotalFOS: Int = 0,
                @c_2("ActiveFOS")
                var ActiveFOS: Int = 0,
                @c_2("PendingFOS")
                var PendingFOS: Int = 0,
                @c_2("FOSBalance")
                var FOSBalance: Double = 0.0,
                @c_2("NoofDealerTagged")
                var NoofDealerTagged: Int = 0
            ): Serializable
            /**
             * NACHEnabled is a Double, not a Boolean, and NACHAutoDebitDate stays an unparsed
             * String that defaults to empty.
             */
            @Keep
            data class WSDashbordSOFSummaryDS(
                @c_2("EntityType")
                var EntityType: String = "",
                @c_2("EntityID")
                var EntityID: Int = 0,
                @c_2("RespectiveMasterID")
                var RespectiveMasterID: Int = 0,
                @c_2("MinOrderAmount")
                var MinOrderAmount: Double = 0.0,
                @c_2("PerDayUTL")
                var PerDayUTL: Double = 0.0,
                @c_2("NACHEnabled")
                var NACHEnabled: Double = 0.0,
                @c_2("NACHIntimationAmt")
                var NACHIntimationAmt: Double = 0.0,
                @c_2("NACHActionAmt")
                var NACHActionAmt: Double = 0.0,
                @c_2("NACHAutoDebitDate")
                var NACHAutoDebitDate: String = ""
            ): Serializable
        }
    }
}
