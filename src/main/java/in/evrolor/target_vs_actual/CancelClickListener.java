/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package in.evrolor.target_vs_actual;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
