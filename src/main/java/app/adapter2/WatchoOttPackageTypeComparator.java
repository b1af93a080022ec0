/*
 * Passing the arguments swapped reverses compareValues' natural string order of package types, so
 * a null package type sorts after every other one.
 */
package app.adapter2;

import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult.OTTChannelList;

import java.util.Comparator;

// Orders by package type, descending
public final class WatchoOttPackageTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OTTChannelList) second).getPackageType(), ((OTTChannelList) first).getPackageType());
    }
}
