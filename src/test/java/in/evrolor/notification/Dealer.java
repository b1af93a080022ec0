package in.evrolor.notification;

import android.app.Dialog;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;
import in.evrolor.start.WayIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer of this area's data as the tests drive the app: logged in by RMN and OTP, then on the dashboard "Go inside" opens. */
final class Dealer {
    private Dealer() {
    }

    static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** The login screen once the OTP is submitted and the stand-in has answered (the next screen is asked for). */
    static UserLoginActivity login(String rmn) {
        TestBackend.get();
        app.util.DialogUtils.resetSession(org.robolectric.RuntimeEnvironment.getApplication());
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        WayIn.device(login);
        ((EditText) login.findViewById(R.id.edit_mobile_no)).setText(rmn);
        login.findViewById(R.id.submitButton_new).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog("OTP sent on your RMN")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog otp = dialog("Resend");
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(rmn));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        return login;
    }

    static BaseDashboardActivity dashboard(String rmn) {
        UserLoginActivity login = login(rmn);
        shadowOf(login).getNextStartedActivity();
        // the dashboard reads the settings GetAppData stores, which come after the next screen is asked for
        assertTrue(TestBackend.await(() -> app.util.SessionManager.obtain(login).getDecryptedString("SUPPORT_NUMBER") != null));
        WayIn.dashboard(login);
        return Robolectric.buildActivity(BaseDashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }
}
