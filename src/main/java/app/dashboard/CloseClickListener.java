/*
 * Closes the voucher dialog, sets the fragment's acceptedFlag and clears the BSP radio group's
 * check, so no payment option stays selected.
 */
package app.dashboard;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BspModeListener modeListener;

    CloseClickListener(BspModeListener listener) {
        modeListener = listener;
    }

    @Override
    public void onClick(View view) {
        modeListener.fragment.loadingDialog.dismiss();
        modeListener.fragment.acceptedFlag = true;
        modeListener.bspRadioGroup.clearCheck();
    }
}
