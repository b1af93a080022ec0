package in.evrolor.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertTrue;

/** A dealer as the recharge tests drive the app: logged in by RMN and OTP, on the dashboard, with the EPRS account and PIN set. */
final class Dealer {
    final Activity screen;

    private Dealer(Activity screen) {
        this.screen = screen;
    }

    /** Logs in through UserLoginActivity, then opens the dashboard as IntroLoginActivity does (the session, kept for the process, starts empty). */
    static Dealer dashboard(String rmn, String entityId) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.edit_mobile_no, rmn);
        login.findViewById(R.id.submitButton_new).performClick();
        ok("OTP sent on your RMN");
        Dialog otp = dialog("Resend");
        ((TextView) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(rmn));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> org.robolectric.Shadows.shadowOf(login.getApplication()).peekNextStartedActivity() != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", "DL").putExtra("EntityId", entityId);
        return new Dealer(Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get());
    }

    /** EPRS settings from the dashboard: validates the EPRS password, then sets the PIN. */
    Dealer eprs(String password, String pin) {
        click(R.id.eprs_settings);
        type(screen, R.id.txtEPRSPassword, password);
        type(screen, R.id.txtCnfrmEPRSPassword, password);
        click(R.id.btnValidate);
        ok("EPRS is successfully Login.");
        click(R.id.btnSetPin);
        type(screen, R.id.txtEPRSPIN, pin);
        type(screen, R.id.txtEPRSConfirmPIN, pin);
        click(R.id.btnSubmit);
        ok("EPRS PIN is set successfully.");
        return this;
    }

    void click(int id) {
        view(id).performClick();
        TestBackend.await(() -> true);
    }

    /** The view of the open dialog, else of the screen. */
    View view(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : screen.findViewById(id);
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits for a showing dialog that says text. */
    static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the dialog that says text and presses its positive button. */
    static void ok(String text) {
        dialog(text).findViewById(android.R.id.button1).performClick();
        TestBackend.await(() -> true);
    }
}
