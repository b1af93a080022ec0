package `in`.evrolor.models

import g9.c_2

/**
 * type has no default, so every instance must be given a non-null string.
 */
data class SagunOfferType(

    @c_2("type")
    val type:String
)
