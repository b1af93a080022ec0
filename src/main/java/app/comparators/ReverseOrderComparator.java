/*
 * Orders Comparable values opposite to their compareTo. It pairs with NaturalOrderComparator: each
 * reversed() returns the other's singleton.
 */
package app.comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrderComparator implements Comparator<Comparable<Object>> {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    private ReverseOrderComparator() {}

    @Override public int compare(Comparable<Object> a, Comparable<Object> b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // The operands are swapped. For example, compare(1, 2) returns 2.compareTo(1), which is
        // positive, so 1 sorts after 2.
        return b.compareTo(a);
    }

    @Override public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator<?>) NaturalOrderComparator.INSTANCE;
    }
}
