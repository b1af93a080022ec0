/*
 * Receives the send-OTP response and, on success, builds the OTP entry dialog directly on the
 * owning activity's fields otpDialog, cancelImage and otpEdit, which validateOtp and
 * OtpCancelListener later read. Resend starts a fresh send cycle with a new callback and a new
 * dialog, and submit hands the trimmed code to the owner's validateOtp. Any failure ends in a
 * message dialog that finishes the activity when OK is pressed.
 */
package in.evrolor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.util.DialogHelper2;

import com.google.gson.Gson;

import in.evrolor.Model.BoxUpgradeSendOTPResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

class SendOtpCallback implements Observer<String> {
    final BoxUpgradeActivity owner;
    final Gson mapper;
    /**
     * The VC count given by the caller; when it comes from the spinner it includes the placeholder
     * entry.
     */
    final int vcCount;
    final String msgMobile;
    SendOtpCallback(BoxUpgradeActivity owner, Gson mapper,
                    int vcCount, String msgMobile) {
        this.owner = owner;
        this.mapper = mapper;
        this.vcCount = vcCount;
        this.msgMobile = msgMobile;
    }
    @Override
    public void onNext(String encryptedResponse) {
        try {
            AY nativeDes = new AY();
            String res = new String(nativeDes.desDC(encryptedResponse));
            owner.utils.dismissProgress();
            BoxUpgradeSendOTPResponse sendOTPResponse = mapper.fromJson(res,
                    BoxUpgradeSendOTPResponse.class);
            Log.d("responce-->", "onNext: " + res);
            // Success needs three things: a non-null parsed response, a non-null result type and
            // an error code of 0. A missing result type alone counts as failure.
            if (sendOTPResponse != null && sendOTPResponse.getResultType() != null && sendOTPResponse.getErrorCode() == 0) {
                owner.otpDialog = new Dialog(owner);
                owner.otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.otpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                owner.otpDialog.setContentView(R.layout.custom_dialog_fill_otp);
                owner.cancelImage = owner.otpDialog.findViewById(R.id.img_cancel);
                owner.otpEdit = owner.otpDialog.findViewById(R.id.edt_otp);
                TextView textView = owner.otpDialog.findViewById(R.id.text);
                Button submit = owner.otpDialog.findViewById(R.id.otpSubmitButton_new);
                TextView resend = owner.otpDialog.findViewById(R.id.btn_resend_otp);
                // The dialog is shown before it is made non-cancellable, and once
                // setCancelable(false) is applied, back presses no longer reach the cancel
                // listener.
                owner.otpDialog.show();
                owner.otpDialog.setOnCancelListener(DialogInterface::dismiss);
                owner.otpDialog.setCanceledOnTouchOutside(false);
                owner.otpDialog.setCancelable(false);
                owner.cancelImage.setOnClickListener(new OtpCancelListener(this));
                String maskedMobile = "";
                try {
                    // Masking uses positions 4 to length - 2, for example 4 to 8 for a 10-digit
                    // number. A null number throws here, is caught, and leaves the text as "SMS
                    // sent on " with nothing appended.
                    maskedMobile = DialogHelper2.maskString(msgMobile, 4,
                            msgMobile.length() - 2, '*');
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textView.setText("SMS sent on "
                        + maskedMobile);
                resend.setOnClickListener(this::resendOtp);
                submit.setOnClickListener(this::submitOtp);
            } else {
                // Both failure messages finish the activity on OK, so a failed OTP send ends the
                // flow.
                owner.utils.dismissProgress();
                if (sendOTPResponse != null) {
                    owner.showMessageDialog(sendOTPResponse.getErrorMsg(),
                            true);
                } else {
                    owner.showMessageDialog(
                            "Something went wrong please try again.", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.utils.dismissProgress();
            owner.showMessageDialog("Something went wrong please try again.",
                    true);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the progress indicator is removed and an error box shown; no OTP dialog is created.
        if (owner.context != null) {
            owner.utils.dismissProgress();
            DialogHelper2.showErrorDialog(e.getMessage(), owner.context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Closes the current dialog before sending again, and the new response creates a new dialog.
     * The VC count is read fresh from the owner's list, so it includes the spinner placeholder
     * when one was added.
     */
    private void resendOtp(View v) {
        if (owner.utils.isConnected()) {
            owner.otpDialog.dismiss();
            owner.sendOtp(owner.vcNo, msgMobile, owner.vcNumbers.size());
        } else {
            DialogHelper2.showErrorDialog(
                    owner.getResources().getString(R.string.Check_internet),
                    owner.context);
        }
    }
    private void submitOtp(View v) {
        // The empty check looks at the untrimmed text, so input made only of spaces passes it and
        // is sent as an empty string after trimming.
        if (owner.otpEdit.getText().toString().equalsIgnoreCase("")) {
            owner.utils.showDialogBox(
                    owner.getResources().getString(R.string.otpEnter));
        } else {
            if (owner.utils.isConnected()) {
                owner.validateOtp(owner.otpEdit.getText().toString().trim(),
                        owner.otpDialog);
            } else {
                DialogHelper2.showErrorDialog(
                        owner.getResources().getString(R.string.Check_internet),
                        owner.context);
            }
        }
    }
}
