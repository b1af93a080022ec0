/*
 * Gson request body wrapping one string under the JSON key InputData.
 */
package `in`.evrolor.gsb_data.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EncryptedRequest(
    @Expose
    @SerializedName("InputData")
    private val inputData: String? = ""
)
