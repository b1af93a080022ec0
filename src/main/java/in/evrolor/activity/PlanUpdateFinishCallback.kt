package `in`.evrolor.activity

import app.util.AppDialogs

class PlanUpdateFinishCallback(private val activity: WatchoOnePlanDetailsActivity) : AppDialogs.ActionListener {
    /**
     * Sets no result, so the caller gets any earlier result, or RESULT_CANCELED.
     */
    override fun onOk() { activity.finish() }
    override fun onCancel() {}
}
