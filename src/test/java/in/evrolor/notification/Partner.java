package in.evrolor.notification;

import android.app.Activity;

import app.databinding.GsbSignupBinding;
import in.aabhasjindal.otptextview.OtpTextView;
import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

/**
 * Types into the partner sign-up screens as a user does (drive: `exec in.evrolor.notification.Partner form`, then
 * `click btn_submit`; on the OTP screen `exec in.evrolor.notification.Partner otp`, then `click verifyotp`). The sign-up
 * form's inputs carry no ids: they are reached through the screen's binding, each by the value it is bound to.
 * A DST user's call report (DstActivity): `exec in.evrolor.notification.Partner dcr`, then `click btn_submit`.
 */
public final class Partner {
    static final String RMN = "9876500031";

    private Partner() {
    }

    static GsbSignupBinding binding(Activity signup) throws ReflectiveOperationException {
        java.lang.reflect.Field f = signup.getClass().getDeclaredField("gsbSignupBinding");
        f.setAccessible(true);
        return (GsbSignupBinding) f.get(signup);
    }

    /** Name, mobile number (the input bound to it), email, house number, street, pin code and city. */
    static void form(Activity signup, String name, String mobile, String pin) throws ReflectiveOperationException {
        GsbSignupBinding b = binding(signup);
        b.nameEditText.setText(name);
        b.referralEditText.setText(mobile);
        b.emailEditText.setText("ravi@example.com");
        b.mobileEditText.setText("Flat 4");
        b.passwordEditText.setText("12 Market Road");
        b.pinEditText.setText(pin);
        b.cityEditText.setText("New Delhi");
    }

    public static void form(Activity signup) throws ReflectiveOperationException {
        form(signup, "Ravi Partner", RMN, "110020");
    }

    /** Types the OTP the stand-in sent to the screen's mobile number. */
    public static void otp(Activity otpScreen) {
        String rmn = otpScreen.getIntent().getStringExtra("mobileNo");
        ((OtpTextView) otpScreen.findViewById(R.id.otp_view)).setOTP(TestBackend.get().lastOtp(rmn));
    }

    static app.databinding.DstFormBinding dcrBinding(Activity dst) throws ReflectiveOperationException {
        java.lang.reflect.Field f = dst.getClass().getDeclaredField("dstBinding");
        f.setAccessible(true);
        return (app.databinding.DstFormBinding) f.get(dst);
    }

    /** A customer's call report: name, mobile, pin code (looked up), address, landmark, a hot lead, no broadband, no provider, follow-up in 3 days. */
    static void dcr(Activity dst, String name, String mobile) throws ReflectiveOperationException {
        app.databinding.DstFormBinding b = dcrBinding(dst);
        b.inputTenth.setText(name);
        b.inputTwelfth.setText(mobile);
        b.inputEleventh.setText("110020");
        TestBackend.await(() -> !b.inputFirst.getText().toString().isEmpty());
        b.inputSecond.setText("7 Lake View");
        b.inputNinth.setText("Near the park");
        dst.findViewById(R.id.rbHot).performClick();
        dst.findViewById(R.id.rbNo).performClick();
        dst.findViewById(R.id.rbNoProvider).performClick();
        b.iconRight.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
    }

    public static void dcr(Activity dst) throws ReflectiveOperationException {
        dcr(dst, "Kiran Rao", "9811100077");
    }
}
