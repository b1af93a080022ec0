package `in`.evrolor.models

import g9.c_2

/**
 * No defaults, so every field must be passed when constructing.
 */
data class Company(
    @c_2("CompanyName") val companyName : String,
    @c_2("EntityId") val entityId : Int,
    @c_2("EntityType") val entityType : String
)
