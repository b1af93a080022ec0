/*
 * After null checks on block and completion, the three arguments go to jc.b_2.a and its result to
 * jc.b_2.b. The returned d_2 is then resumed exactly once with Result.a wrapping Unit.INSTANCE,
 * and nothing is returned to the caller.
 */
package ic;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {

    public static final <R, T> void a(

            Function2<? super R, ? super d_2<? super T>, ? extends Object> block,
            R receiver,
            d_2<? super T> completion
    ) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Build the coroutine for the block and resume it once with a successful result
        d_2 intercepted =
                jc.b_2.b(jc.b_2.a(block, receiver, completion));

        Result.Companion advancedResult = Result.a;


        intercepted.resumeWith(
                Result.a(
                        Unit.INSTANCE
                )
        );
    }
}
