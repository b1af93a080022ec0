package `in`.evrolor.models

import g9.c_2

/**
 * resultCode sits under "ErrorCode" and resultDesc under "ErrorMsg". result is non-null but
 * untyped.
 */
data class ResponseStatusBuilder(
    @c_2("ErrorCode") val resultCode: Int,
    @c_2("ErrorMsg") val resultDesc: String,
    @c_2("Result") val result: Any
)
