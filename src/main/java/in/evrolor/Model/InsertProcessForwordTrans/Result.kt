/*
 * Holds one JSON reply for Gson, mapping each capitalized key onto a nullable, mutable property.
 */
package `in`.evrolor.model.InsertProcessForwordTrans

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Data starts as a fresh instance unless the JSON sets it to
 * null.
 */
data class Result(
        @SerializedName("ResponseCode") var ResponseCode: Int? = null,
        @SerializedName("ResponseMessage") var ResponseMessage: String? = null,
        @SerializedName("ResponseHeader") var ResponseHeader: String? = null,
        @SerializedName("Data") var Data: Data? = Data(),
        @SerializedName("EPRSOTPList") var EPRSOTPList: String? = null
)
