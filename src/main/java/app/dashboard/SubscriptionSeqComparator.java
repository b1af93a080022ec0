package app.dashboard;

import in.evrolor.models.ominiwatcho.Result;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubscriptionSeqComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
         return ComparisonsKt.compareValues(((Result)first).subscriptionSeqNo, ((Result)second).subscriptionSeqNo);
    }
}
