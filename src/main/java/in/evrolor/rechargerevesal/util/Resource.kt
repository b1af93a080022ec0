/*
 * Pairs an optional value with a Status of success, error or loading. The companion factories
 * build each state, and only error carries a message.
 */
package `in`.evrolor.rechargerevesal.util

data class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data:T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data = data, message = null)
        }
        fun <T> error(msg: String, data:T?): Resource<T> {
            return Resource(status = Status.ERROR, data = data, message = msg)
        }

        fun <T> loading(data:T?): Resource<T> {
            return Resource(status = Status.LOADING, data = data, message = null)
        }
    }


}
