package `in`.evrolor.activity

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * A property reference to optedPlanDetails. owner must be a WatchoFlexiPlanDetailsActivity, or
 * get() throws ClassCastException.
 */
internal class OptedPlanDetailsProperty(private val owner: Any) : PropertyReference0Impl(
    owner,
    WatchoFlexiPlanDetailsActivity::class.java,
    "optedPlanDetails",
    "getOptedPlanDetails()Lin/evrolor/models/WatchoFlexi/ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse\$Result;",
    0
) {
    override fun get(): Any? {
        return (owner as WatchoFlexiPlanDetailsActivity).optedPlanDetails
    }
}
