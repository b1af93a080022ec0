/*
 * Handles the OTP dialog's cancel icon: it always closes the dialog, and it also finishes the
 * activity when the callback was created for a count of exactly one VC number.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.view.View;

class OtpCancelListener implements View.OnClickListener {
    final SendOtpCallback callback;
    OtpCancelListener(SendOtpCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        // With a single VC number there is nothing else to pick, so cancelling leaves the screen;
        // otherwise the spinner stays available for another choice.
        if (callback.vcCount == 1) {
            callback.owner.otpDialog.dismiss();
            ((Activity) callback.owner.context).finish();
        } else {
            callback.owner.otpDialog.dismiss();
        }
    }
}
