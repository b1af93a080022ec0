/*
 * The shared singleton a is the neutral g_2: get finds nothing, fold returns initial without
 * calling operation, plus returns the other context, and minusKey returns itself. The private
 * constructor makes a the only instance created here.
 */
package ic;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 implements g_2, Serializable {

    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public <E extends g_2.b_2> E get(g_2.c_2<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super g_2.b_2, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    /**
     * Adding any context to this one gives that context back unchanged.
     */
    @Override
    public g_2 plus(g_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public g_2 minusKey(g_2.c_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
