/*
 * Gson fills this key/value pair from ConfigKey and ConfigValue; missing fields stay null.
 */
package `in`.evrolor.models.configs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data (

        @SerializedName("ConfigKey"   )var Key   : String? = null,
        @SerializedName("ConfigValue" )var value : String? = null
)
