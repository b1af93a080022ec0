/*
 * Carries a dealer transaction request that Gson writes out as JSON, with each property stored
 * under the key named in its @SerializedName.
 */
package `in`.evrolor.model.InsertProcessForwordTrans

import com.google.gson.annotations.SerializedName

/**
 * Every property starts null except Source, which defaults to "MT"; Gson leaves null fields out of
 * its output by default, so unset values are omitted rather than sent as null.
 */
data class FocDealerTransacRequest (

    @SerializedName("CompanyID")
    var companyID: String? = null,

    @SerializedName("Process")
    var process: String? = null,

    @SerializedName("EntityIDFrom")
    var entityIDFrom: String? = null,

    @SerializedName("EntityPassword")
    var entityPassword: String? = null,

    @SerializedName("EntityIDTo")
    var entityIDTo: String? = null,

    @SerializedName("UtilizationType")
    var utilizationType: String? = null,

    @SerializedName("userID")
    var userID: String? = null,

    @SerializedName("ItemType")
    var itemType: String? = null,

    @SerializedName("ItemNo")
    var itemNo: String? = null,

    @SerializedName("Amount")
    var amount: String? = null,

    @SerializedName("Remarks")
    var remarks: String? = null,

    @SerializedName("Source")
    var Source: String? = "MT",


    )
