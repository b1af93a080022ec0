package `in`.evrolor.model.InsertProcessForwordTrans

import g9.c_2

/**
 * Every field has a default, so it builds with no arguments, and Data starts non-null.
 */
data class Result(
        @c_2("ResponseCode") var ResponseCode: Int? = null,
        @c_2("ResponseMessage") var ResponseMessage: String? = null,
        @c_2("ResponseHeader") var ResponseHeader: String? = null,
        @c_2("Data") var Data: Data? = Data(),
        @c_2("EPRSOTPList") var EPRSOTPList: String? = null
)
