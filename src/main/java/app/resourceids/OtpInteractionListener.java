/*
 * Callback contract that receives a completed OTP string and a separate interaction event.
 */
package app.resourceids;

public interface OtpInteractionListener {
    void onOTPComplete(String otp);

    void onInteractionListener();
}
