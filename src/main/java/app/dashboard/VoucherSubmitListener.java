/*
 * Reads the voucher kit and pin from the dialog and stores them on the fragment as selectedAnswer
 * and voucherPin. It calls validateBspVoucher only when both are non-empty, showing the loading
 * layout first if it exists. Otherwise it shows one alert naming whichever fields are empty.
 */
package app.dashboard;

import android.view.View;
import android.widget.EditText;

class VoucherSubmitListener implements View.OnClickListener {
    final BspModeListener modeListener;
    final EditText voucherKitInput;
    final EditText voucherPinInput;

    VoucherSubmitListener(BspModeListener listener, EditText kitInput, EditText pinInput) {
        modeListener = listener;
        voucherKitInput = kitInput;
        voucherPinInput = pinInput;
    }

    @Override
    public void onClick(View view) {
        modeListener.fragment.selectedAnswer = voucherKitInput.getText().toString();
        modeListener.fragment.voucherPin = voucherPinInput.getText().toString();
        // Empty means zero length; the text is not trimmed, so spaces count as filled in.
        if (!modeListener.fragment.selectedAnswer.isEmpty() && !modeListener.fragment.voucherPin.isEmpty()) {
            if (modeListener.fragment.loadingLayout != null)
                modeListener.fragment.loadingLayout.setVisibility(View.VISIBLE);

            modeListener.fragment.validateBspVoucher();
        } else if (modeListener.fragment.selectedAnswer.isEmpty() && modeListener.fragment.voucherPin.isEmpty()) {
            // The both-empty case is checked before the single-field cases, so one alert names
            // both fields.
            modeListener.fragment.dashboardActivity.showAlert("Please enter Voucher Kit and Voucher Pin.");
        } else if (modeListener.fragment.selectedAnswer.isEmpty()) {
            modeListener.fragment.dashboardActivity.showAlert("Please enter Voucher Kit.");
        } else {
            modeListener.fragment.dashboardActivity.showAlert("Please enter Voucher Pin.");
        }
    }
}
