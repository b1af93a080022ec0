/*
 * Handles the Ok button of the enrollment message alert. It cancels the dialog and runs the same
 * internet check and recharge step that EnrollResponseCallback uses on failure, with that
 * callback's amount and code.
 */
package app.dashboard;

import android.content.DialogInterface;

import in.evrolor.activity.R;

class RetryClickListener implements DialogInterface.OnClickListener {
    final EnrollResponseCallback enrollCallback;

    RetryClickListener(EnrollResponseCallback callback) {
        enrollCallback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        dialog.cancel();
        if (enrollCallback.fragment.dashboardActivity.checkInternet()) {
            enrollCallback.fragment.submitButton.setEnabled(false);
            enrollCallback.fragment.confirmButton2.setEnabled(false);
            // The recharge runs only for a non-null entity type other than FOS, ignoring case.
            if (enrollCallback.fragment.entityType != null && !enrollCallback.fragment.entityType.equalsIgnoreCase("FOS")) {
                enrollCallback.fragment.performInstantRecharge(enrollCallback.amount, enrollCallback.code);
            }
        } else {
            enrollCallback.fragment.submitButton.setEnabled(true);
            enrollCallback.fragment.confirmButton2.setEnabled(true);
            enrollCallback.fragment.dashboardActivity.showAlert(enrollCallback.fragment.getResources().getString(R.string.msg_no_Internet));
        }
    }

}
