/*
 * On the UI thread, hides the fragment's switch-to-new button and then shows the error message
 * captured when the task was built.
 */
package app.dashboard;

import android.view.View;

class ShowAlertTask implements Runnable {
    final SubscriberUpdateTask task;
    final String errorMsg;

    ShowAlertTask(SubscriberUpdateTask outer, String msg) {
        task = outer;
        errorMsg = msg;
    }

    public void run() {
        task.fragment.switchToNewButton.setVisibility(View.GONE);
        task.fragment.dashboardActivity.showAlert(errorMsg);
    }
}
