/*
 * A context element that wraps continuations and releases them, stored under the companion Key. It
 * overrides get and minusKey so an AbstractKey can also match it, through isSubKey and tryCast.
 */
package coroutine.context

interface DispatchInterceptor : Context2.ContextElement {
    companion object Key : Context2.ContextKey<DispatchInterceptor>


    fun <T> wrapContinuation(continuation: Continuation<T>): Continuation<T>
    fun releaseContinuation(continuation: Continuation<*>)


    @Suppress("UNCHECKED_CAST")
    override operator fun <E : Context2.ContextElement> get(key: Context2.ContextKey<E>): E? {
        /**
         * An AbstractKey matches only if it is a sub key of this element's key and tryCast returns
         * a non-null element.
         */
        return if (key is AbstractKey<*, *>) {
            if (key.isSubKey(this.key)) key.tryCast(this) as? Context2.ContextElement as E?
            else null
        } else {
            // A plain key matches only when it is the companion Key itself, compared by identity.
            if (DispatchInterceptor === key) this as E
            else null
        }
    }

    override fun minusKey(key: Context2.ContextKey<*>): Context2 {
        return if (key is AbstractKey<*, *>) {
            if (key.isSubKey(this.key)) {
                if (key.tryCast(this) != null) EmptyContext
                else this
            } else {
                this
            }
        } else {
            if (key === DispatchInterceptor) EmptyContext
            else this
        }
    }

}
