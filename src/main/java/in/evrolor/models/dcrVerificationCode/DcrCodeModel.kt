/*
 * Describes one code entry: user id and name, the code itself and two time values.
 */
package `in`.evrolor.models.dcrVerificationCode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The code property reads the JSON key OTPCode, and validatUpto reads ValidatUpto as spelled; both
 * times stay raw strings.
 */
@Keep
data class DcrCodeModel(

        @SerializedName("UserID") val userID : String,
        @SerializedName("UserName") val userName : String,
        @SerializedName("OTPCode") val code : String,
        @SerializedName("ValidatUpto") val validatUpto : String,
        @SerializedName("GeneratedOn") val generatedOn : String
)
