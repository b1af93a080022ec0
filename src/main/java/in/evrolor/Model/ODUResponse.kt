/*
 * Gson fills these nullable fields from the JSON keys ErrorCode, ErrorMsg and Result, and any key
 * missing from the reply leaves its field null.
 */
package `in`.evrolor.model

import com.google.gson.annotations.SerializedName

data class ODUResponse
    (
    @SerializedName("ErrorCode")
    var ErrorCode: Int? = null,
    @SerializedName("ErrorMsg")
    var ErrorMsg: String? = null,
    @SerializedName("Result")
    var Data: Boolean? = null)
