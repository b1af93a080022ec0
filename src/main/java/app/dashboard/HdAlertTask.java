/*
 * Runnable posted to the UI thread that shows a fixed HD-subscriber alert through the task's
 * fragment activity.
 */
package app.dashboard;

class HdAlertTask implements Runnable {
    final SubscriberUpdateTask task;

    HdAlertTask(SubscriberUpdateTask outer) {
        task = outer;
    }

    public void run() {
        task.fragment.dashboardActivity.showAlert("Titanium pack_change is not available for HD subscriber.");
    }
}
