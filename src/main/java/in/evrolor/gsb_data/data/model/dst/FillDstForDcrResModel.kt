/*
 * Holds a Gson-decoded reply: a numeric error code, its message and a result string.
 */
package `in`.evrolor.gsb_data.data.model.dst

import com.google.gson.annotations.SerializedName

data class FillDstForDcrResModel(

    @SerializedName("ErrorCode")
    var errorCode: Int,
    @SerializedName("ErrorMsg")
    var errorMsg: String,
    @SerializedName("Result")
    var result: String

)
