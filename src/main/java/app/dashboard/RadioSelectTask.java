/*
 * Runs on the UI thread after a subscriber check. It shows the pack-switch layout only when the
 * operation type is 3 and the session page count is 1.
 */
package app.dashboard;

import android.view.View;
import app.config2.AppSession;

class RadioSelectTask implements Runnable {
    final SubscriberUpdateTask task;

    RadioSelectTask(SubscriberUpdateTask outer) {
        task = outer;
    }

    public void run() {
        if (task.fragment.bizOperationType == 3 && AppSession.getInstance().pageCount == 1) {
            task.fragment.switchPacksLayout.setVisibility(View.VISIBLE);
            // With check type 0, the isDish value picks the radio: 1 checks primary packs, 2
            // checks secondary, and any other value leaves both as they are.
            if (task.checkType == 0) {
                task.fragment.dummyBizFlag = task.fragment.stbCheckResult.getIsDish();
                if (task.fragment.dummyBizFlag == 1) {
                    task.fragment.primaryPacksRadio.setChecked(true);
                } else if (task.fragment.dummyBizFlag == 2) {
                    task.fragment.secondaryPacksRadio.setChecked(true);
                }
            }
        }
    }
}
