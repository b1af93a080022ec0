/*
 * Builds a coroutine dispatcher on the main looper whose Handler posts asynchronous messages where
 * possible, so they are not held behind sync barriers. createHandler uses Handler.createAsync on
 * API 28 and up, and the three-argument constructor on API 16 to 27. On older devices it falls
 * back to a plain Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    /**
     * Any reflection failure leaves MAIN_HANDLER null instead of failing object initialization.
     */
    val MAIN_HANDLER = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    // Prefers an asynchronous handler where the platform offers one
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async && Build.VERSION.SDK_INT >= 16) {
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsync =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return createAsync.invoke(
                    null,
                    looper
                ) as Handler
            }
            try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(
                    looper,
                    null,
                    true
                )
            } catch (ignored: NoSuchMethodException) {
            }
        }
        return Handler(looper)
    }
}
