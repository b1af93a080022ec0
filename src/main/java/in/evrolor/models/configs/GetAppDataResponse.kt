/*
 * Wraps a config reply: an error code and message plus the Data list of key/value pairs.
 */
package `in`.evrolor.models.configs

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * When Data is absent from the JSON the list stays empty, since every parameter has a default.
 */
@Keep
data class GetAppDataResponse(

        @SerializedName("ErrorCode"   ) var ErrorCode : Int?           = null,
        @SerializedName("ErrorMsg"    ) var ErrorMsg  : String?        = null,
        @SerializedName("Data") var Data : ArrayList<Data> = arrayListOf()

)
