/*
 * Describes an OS version policy read from JSON: the lowest supported OS version, whether an
 * update is forced, a message for each case, and an optional link or web content with a title.
 */
package `in`.evrolor.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor whose instance
 * starts at zero, false and empty strings; isUrlEnabled holds text, not a Boolean.
 */
@Keep
data class OsVersionUpdateModel(

    @SerializedName("supportedOsVersion")
    var supportedOsVersion: Int = 0,

    @SerializedName("isForced")
    var isForced: Boolean = false,

    @SerializedName("nonForcedOsVersionMsg")
    var nonForcedOsVersionMsg: String = "",

    @SerializedName("forcedOsVersionMsg")
    var forcedOsVersionMsg: String = "",

    @SerializedName("isUrlEnabled")
    var isUrlEnabled: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("webContent")
    var webContent: String = "",

    @SerializedName("title")
    var title: String = ""

    )
