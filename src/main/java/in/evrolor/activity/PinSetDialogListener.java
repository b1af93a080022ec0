/*
 * Handles OK on the PIN-saved dialog: it hides the keyboard for the new-PIN field, closes the
 * dialog and finishes the activity.
 */
package in.evrolor.activity;

import android.content.DialogInterface;

class PinSetDialogListener implements DialogInterface.OnClickListener {
    final PinSetClickListener parentListener;

    PinSetDialogListener(PinSetClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        parentListener.activity.HidekeyBoard(parentListener.newPinInput);
        dialog.cancel();
        parentListener.activity.finish();
    }
}
