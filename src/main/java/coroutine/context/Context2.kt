/*
 * Defines an immutable context where every element is itself a one-entry context found by its key.
 * Contexts are read with get, walked with fold and shrunk with minusKey. plus merges two contexts
 * by folding the right-hand one into the left-hand one.
 */
package coroutine.context

interface Context2 {
    interface ContextKey<E : ContextElement>
    interface ContextElement : Context2 {
        val key: ContextKey<*>

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
            // An element answers only for its own key. On a match it casts itself to the requested
            // type.
            return if (this.key == key) this as E
            else null
        }

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
            return operation(initial, this)
        }

        override fun minusKey(key: ContextKey<*>): Context2 {
            return if (this.key == key) EmptyContext
            else this
        }
    }


    operator fun <E : ContextElement> get(key: ContextKey<E>): E?
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
    fun minusKey(key: ContextKey<*>): Context2



    operator fun plus(context: Context2): Context2 {
        return if (context !== EmptyContext) {
            // The fold starts from this context and removes each incoming element's key before
            // adding it. On a duplicate key the right-hand element replaces the left-hand one.
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If nothing is left after the removal, the incoming element alone becomes the
                // result.
                if (removed === EmptyContext) element
                else {
                    // The dispatch interceptor is always kept as the outermost element
                    val interceptor =
                        removed[DispatchInterceptor.Key]
                    if (interceptor == null) CombinedContext(removed, element)
                    else {
                        var left = removed.minusKey(DispatchInterceptor.Key)
                        if (left === EmptyContext) CombinedContext(element, interceptor)
                        else CombinedContext(
                            CombinedContext(
                                left, element
                            ), interceptor
                        )
                    }
                }
            }
        } else this
    }



}
