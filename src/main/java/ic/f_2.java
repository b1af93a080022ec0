package ic;

import fc.m_2;
import fc.s_2;

import pc.p_2;

import qc.l_2;

public final class f_2 {

    /**
     * Returns nothing; whatever block produces goes to completion, not to the caller.
     */
    public static final <R, T> void a(

            p_2<? super R, ? super d_2<? super T>, ? extends Object> block,
            R receiver,
            d_2<? super T> completion
    ) {
        l_2.f(block, "<this>");
        l_2.f(completion, "completion");

        // Build the coroutine for the block and resume it once with a successful result
        d_2 intercepted =
                jc.b_2.b(jc.b_2.a(block, receiver, completion));

        m_2.a_2 advancedResult = m_2.a;


        intercepted.resumeWith(
                m_2.a(
                        s_2.a
                )
        );
    }
}
