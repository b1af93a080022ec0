package `in`.evrolor.models

import g9.c_2
import java.util.ArrayList

/**
 * data is a mutable java.util.ArrayList rather than a read-only List, and it is non-null.
 */
data class RmtListResponse(
    @c_2("ErrorCode")
    val errorCode: Int,
    @c_2("ErrorMsg")
    val errorMsg: String,
    @c_2("Data")
    val data: ArrayList<Company>
)
