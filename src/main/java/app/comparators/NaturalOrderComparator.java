/*
 * Orders Comparable values by their own compareTo. One shared INSTANCE exists, and reversed()
 * hands back the ReverseOrderComparator singleton instead of wrapping this comparator.
 */
package app.comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator<Comparable<Object>> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    private NaturalOrderComparator() {}

    @Override public int compare(Comparable<Object> a, Comparable<Object> b) {
        // Both checks throw, naming "a" or "b", before compareTo is reached, so null is never
        // compared.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator<?>) ReverseOrderComparator.INSTANCE;
    }
}
