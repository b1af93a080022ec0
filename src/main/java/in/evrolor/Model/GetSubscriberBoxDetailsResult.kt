/*
 * A Gson-mapped result with a model name and a numeric box category. Both fields are nullable.
 */
package `in`.evrolor.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSubscriberBoxDetailsResult(

	@Expose
	@SerializedName("ModelName")
	val modelName: String? = null,

	@Expose
	@SerializedName("BoxCategory")
	val boxCategory: Int? = null
)
