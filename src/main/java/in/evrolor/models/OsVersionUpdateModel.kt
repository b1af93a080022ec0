package `in`.evrolor.models

import androidx.annotation.Keep
import g9.c_2

@Keep
data class OsVersionUpdateModel(

    @c_2("supportedOsVersion")
    var supportedOsVersion: Int = 0,

    @c_2("isForced")
    var isForced: Boolean = false,

    @c_2("nonForcedOsVersionMsg")
    var nonForcedOsVersionMsg: String = "",

    @c_2("forcedOsVersionMsg")
    var forcedOsVersionMsg: String = "",

    @c_2("isUrlEnabled")
    var isUrlEnabled: String = "",

    @c_2("url")
    var url: String = "",

    @c_2("webContent")
    var webContent: String = "",

    @c_2("title")
    var title: String = ""

    )
