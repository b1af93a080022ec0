/*
 * Maps one company entry for Gson, with fields declared non-null and no defaults.
 */
package `in`.evrolor.models

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("CompanyName") val companyName : String,
    @SerializedName("EntityId") val entityId : Int,
    @SerializedName("EntityType") val entityType : String
)
