package `in`.evrolor.Model

import gson.Expose
import gson.SerializedName

/**
 * Both fields are nullable; a missing ModelName or BoxCategory stays null.
 */
data class GetSubscriberBoxDetailsResult(

	@Expose
	@SerializedName("ModelName")
	val modelName: String? = null,

	@Expose
	@SerializedName("BoxCategory")
	val boxCategory: Int? = null
)
