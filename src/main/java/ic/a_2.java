/*
 * Base element that keeps a non-null key and returns it from getKey. It forwards fold, get,
 * minusKey and plus to matching static helpers on g_2.b_2.a_2, passing itself as the first
 * argument, so subclasses only supply the key.
 */
package ic;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class a_2 implements g_2.b_2 {

    private final g_2.c_2<?> key;

    public a_2(g_2.c_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super g_2.b_2, ? extends R> operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public <E extends g_2.b_2> E get(g_2.c_2<E> key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public g_2.c_2<?> getKey() {
        return key;
    }


    @Override
    public g_2 minusKey(g_2.c_2<?> key) {
        return g_2.b_2.a_2.c(this, key);
    }

    @Override
    public g_2 plus(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }

}
