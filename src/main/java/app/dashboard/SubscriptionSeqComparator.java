/*
 * Orders Result items by ascending subscriptionSeqNo using compareValues, which places a null
 * sequence number before any non-null one.
 */
package app.dashboard;

import in.evrolor.models.ominiwatcho.Result;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubscriptionSeqComparator<T> implements Comparator<Result> {
    @Override
    public final int compare(Result first, Result second) {
         return ComparisonsKt.compareValues(((Result)first).subscriptionSeqNo, ((Result)second).subscriptionSeqNo);
    }
}
