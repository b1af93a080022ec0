/*
 * Holds a reply listing DCR codes: error code, error message and the Result list of DcrCodeModel
 * entries.
 */
package `in`.evrolor.models.dcrVerificationCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class DCRCodeListResponse(


        @SerializedName("ErrorCode") val errorCode : Int?,
        @SerializedName("ErrorMsg") val errorMsg : String?,
        @SerializedName("Result") var result : ArrayList<DcrCodeModel> = arrayListOf()

)
