package app.dashboard;

class ShowAlertTask implements Runnable {
    final SubscriberUpdateTask task;
    final String errorMsg;

    ShowAlertTask(SubscriberUpdateTask outer, String msg) {
        task = outer;
        errorMsg = msg;
    }

    public void run() {
        task.fragment.switchToNewButton.setVisibility(8);
        task.fragment.dashboardActivity.showAlert(errorMsg);
    }
}
