package `in`.evrolor.model.DishSmart

import g9.c_2

/**
 * data defaults to an empty Data whose Smstextout is null.
 */
class SendSmsResponse(
    @c_2("ErrorCode")
    var errorCode: Int? = null,

    @c_2("ErrorMsg")
    var errorMsg: String? = null,

    @c_2("Data")
    var data: Data? = Data()
){
    data class Data
    (
        @c_2("Smstextout")
        var Smstextout: String? = null
    )
}
