package `in`.evrolor.gsb_data.data.model.dst

import g9.c_2

/**
 * Every field is non-null with no default, and result is a plain String.
 */
data class FillDstForDcrResModel(

    @c_2("ErrorCode")
    var errorCode: Int,
    @c_2("ErrorMsg")
    var errorMsg: String,
    @c_2("Result")
    var result: String

)
