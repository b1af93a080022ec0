/*
 * Orders channels by ascending OTT app sequence number through compareValues, which puts null
 * sequence numbers before all others.
 */
package app.adapter2;

import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult.OTTChannelList;

import java.util.Comparator;

public final class WatchoOttSeqComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OTTChannelList) first).getOTTAppSeqNo(), ((OTTChannelList) second).getOTTAppSeqNo());
    }
}
