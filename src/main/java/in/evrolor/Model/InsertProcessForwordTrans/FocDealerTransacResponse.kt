package `in`.evrolor.model.InsertProcessForwordTrans

import g9.c_2

/**
 * Result defaults to a new Result(), so it is non-null until reassigned.
 */
data class FocDealerTransacResponse(

    @c_2("ErrorCode")
    var ErrorCode: Int? = null,

    @c_2("ResultDesc")
    var ResultDesc: String? = null,

    @c_2("ResultType")
    var ResultType: Int? = null,

    @c_2("Result")
    var Result: Result? = Result(),


    )
