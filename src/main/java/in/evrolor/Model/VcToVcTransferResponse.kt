/*
 * A Gson-mapped response carrying an error code, a message and a nested Data object. When built in
 * Kotlin without arguments, data starts as an empty Data rather than null. @Keep stops shrinkers
 * from removing or renaming these classes.
 */
package `in`.evrolor.Model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VcToVcTransferResponse(

	@SerializedName("ErrorCode")
	var ErrorCode: Int? = null,

	@SerializedName("ErrorMsg")
	var ErrorMsg: String? = null,

	@SerializedName("Data")
	var data: Data? = Data()
) {
	/**
	 * Holds the flag, the amounts and the message of the transfer result. Each field is nullable
	 * and defaults to null.
	 */
	@Keep
	data class Data(

		@SerializedName("JVFlag")
		var JVFlag: Int? = null,

		@SerializedName("JVAmount")
		var JVAmount: Int? = null,

		@SerializedName("OutStandingAmount")
		var OutStandingAmount: Int? = null,

		@SerializedName("TransactionAmount")
		var TransactionAmount: Int? = null,

		@SerializedName("ResponseMsg")
		var ResponseMsg: String? = null
	)
}
