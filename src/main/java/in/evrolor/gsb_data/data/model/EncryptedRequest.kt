package `in`.evrolor.gsb_data.data.model

import g9.Expose
import g9.SerializedName

/**
 * inputData is private, so other code cannot read it back from this object.
 */
data class EncryptedRequest(
    @Expose
    @SerializedName("InputData")
    private val inputData: String? = ""
)
