/*
 * A Gson-mapped response holding an error code, a message and an optional list of results. Each
 * field is null when absent.
 */
package `in`.evrolor.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSubscriberBoxDetailsResponse(

	@Expose
	@SerializedName("ErrorCode")
	val errorCode: Int? = null,

	@Expose
	@SerializedName("ErrorMsg")
	val errorMsg: String? = null,

	@Expose
	@SerializedName("Result")
	val result: List<GetSubscriberBoxDetailsResult>? = null
)
