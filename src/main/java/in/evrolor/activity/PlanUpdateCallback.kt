package `in`.evrolor.activity

import android.app.Activity
import app.util.AppDialogs

class PlanUpdateCallback(
    private val activity: WatchoFlexiPlanDetailsActivity
) : AppDialogs.ActionListener {

    /**
     * Reports RESULT_OK to the caller and then closes the activity.
     */
    override fun onOk() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * Cancel does nothing; the activity stays open.
     */
    override fun onCancel() {}
}
