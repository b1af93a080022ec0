package `in`.evrolor.activity

import `in`.evrolor.models.ominiwatcho.SubscriptionApp

/**
 * Sorts ascending by appSeqNo. compareValues orders a null before any non-null value.
 */
class AppSeqNoComparator : Comparator<SubscriptionApp> {
    override fun compare(o1: SubscriptionApp, o2: SubscriptionApp): Int {
        return compareValues(o1.appSeqNo, o2.appSeqNo)
    }
}
