/*
 * Holds one required "type" string, which Gson maps from the JSON key "type".
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class SagunOfferType(

    @SerializedName("type")
    val type:String
)
