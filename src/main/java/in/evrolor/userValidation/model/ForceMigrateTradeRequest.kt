/*
 * Carries what is sent to the force-migrate call; Gson writes each property under its
 * @SerializedName key, keeping mixed casing such as Source.
 */
package `in`.evrolor.userValidation.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ForceMigrateTradeRequest(

    @SerializedName("mobileNo")
    @Expose
    var mobileNo: String? = null,

    @SerializedName("organization")
    @Expose
    var organization: String? = null,

    @SerializedName("Source")
    @Expose
    var source: String? = null,

    @SerializedName("UserID")
    @Expose
    var userID: String? = null,

    @SerializedName("UserType")
    @Expose
    var userType: String? = null,
)
