/*
 * Handles the PIN submit button: it parses the old and new PIN text, checks the inputs in a fixed
 * order, verifies the old PIN when the activity requires it, and then stores the new PIN through
 * the activity's PinStore. A successful save shows a non-cancelable dialog whose OK, through
 * PinSetDialogListener, closes the screen.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.config2.ErrorDialog;
import app.session.PinStore;

class PinSetClickListener implements View.OnClickListener {
    final EditText newPinInput;
    final EPRSNewActivity activity;
    final EditText confirmPinInput;
    final EditText oldPinInput;

    PinSetClickListener(EPRSNewActivity activity, EditText oldPinInput, EditText newPinInput, EditText confirmPinInput) {
        this.activity = activity;
        this.oldPinInput = oldPinInput;
        this.newPinInput = newPinInput;
        this.confirmPinInput = confirmPinInput;


    }

    @Override
    public void onClick(final View v) {
        // Both values default to 0; the old PIN stays 0 when its box is hidden, empty, not
        // required, or not a number.
        int oldPin = 0;
        int newPin = 0;
        if (oldPinInput.getVisibility() == View.VISIBLE && oldPinInput.getText().toString().trim().length() > 0)
            try {

                oldPin = activity.oldPinRequired ? Integer.parseInt(oldPinInput.getText().toString().trim()) : 0;
            } catch (final NumberFormatException nfe) {
                oldPin = 0;
            }

        if (newPinInput.getVisibility() == View.VISIBLE
                && newPinInput.getText().toString().trim().length() > 0)
            try {
                // The untrimmed text is parsed, so " 1234" or a value too large for an int, such
                // as 99999999999, throws and shows the invalid-PIN message.
                newPin = Integer.parseInt(newPinInput.getText().toString());
            } catch (final NumberFormatException nfe) {
                new ErrorDialog().showErrorDialog(activity, "Please enter a valid Pin.");
                return;
            }
        // Only when the old-PIN box is visible and an index is already saved does an empty old PIN
        // stop the submit.
        if (activity.oldPinBox.getVisibility() == View.VISIBLE) {

            PinStore eprsHelper = new PinStore();
            if (eprsHelper.hasSavedIndex(activity) && (oldPinInput.getText().toString().trim().equalsIgnoreCase(""))) {
                new ErrorDialog().showErrorDialog(activity, "Please enter old pin.");
                return;
            }
        }

        // The length check runs on trimmed text and comes first, so an empty field gets this
        // message; it counts characters, so "0012" passes and is stored as the int 12.
        if (newPinInput.getText().toString().trim().length() < 4) {
            new ErrorDialog().showErrorDialog(activity, "Eprs pin should be minimum 4 character.");
        } else if (newPinInput.getText().toString().contentEquals("")) {
            new ErrorDialog().showErrorDialog(activity, "Please enter Pin.");

        } else if (confirmPinInput.getText().toString().contentEquals("")) {
            new ErrorDialog().showErrorDialog(activity, "Please enter Confirm Pin.");
        } else if (!(confirmPinInput.getText().toString().equalsIgnoreCase(newPinInput.getText().toString()))) {

            new ErrorDialog().showErrorDialog(activity, "Pin and Confirm Pin are not matching.");

        } else if (activity.oldPinRequired && !PinStore.matchesSavedIndex(oldPin, activity)) {

            // Old-PIN text that failed to parse is checked as 0 here.
            new ErrorDialog().showErrorDialog(activity, "Wrong old pin.");

        } else {

            // The boolean result decides between the success dialog and the "Epin cannot be set"
            // error.
            if (activity.eprsHelper.storeVerifiedIndex(newPin, activity)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("EPRS PIN is set successfully.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new PinSetDialogListener(this));
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }

            } else {

                new ErrorDialog().showErrorDialog(activity, "Epin cannot be set.");
            }
        }
    }
}
