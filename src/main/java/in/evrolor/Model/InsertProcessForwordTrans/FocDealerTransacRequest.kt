package `in`.evrolor.model.InsertProcessForwordTrans

import g9.c_2

/**
 * Every field defaults to null except Source, which is "MT". Amount is sent as a String. The key
 * "userID" is lowercase, unlike the others.
 */
data class FocDealerTransacRequest (

    @c_2("CompanyID")
    var companyID: String? = null,

    @c_2("Process")
    var process: String? = null,

    @c_2("EntityIDFrom")
    var entityIDFrom: String? = null,

    @c_2("EntityPassword")
    var entityPassword: String? = null,

    @c_2("EntityIDTo")
    var entityIDTo: String? = null,

    @c_2("UtilizationType")
    var utilizationType: String? = null,

    @c_2("userID")
    var userID: String? = null,

    @c_2("ItemType")
    var itemType: String? = null,

    @c_2("ItemNo")
    var itemNo: String? = null,

    @c_2("Amount")
    var amount: String? = null,

    @c_2("Remarks")
    var remarks: String? = null,

    @c_2("Source")
    var Source: String? = "MT",


    )
