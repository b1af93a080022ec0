package app.adapter2;

import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult.OTTChannelList;

import java.util.Comparator;

/**
 * Both items are cast to OTTChannelList, so this applies only to lists of those. The key is
 * getOTTAppSeqNo.
 */
public final class WatchoOttSeqComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return hc.a_2.a(((OTTChannelList) first).getOTTAppSeqNo(), ((OTTChannelList) second).getOTTAppSeqNo());
    }
}
