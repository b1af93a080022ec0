/*
 * Pairs a result code and message with an optional payload of any type.
 */
package `in`.evrolor.models

data class ResponseBuilder(
    val responseCode: Int,
    val responseMessage: String,
    val response: Any?
)
