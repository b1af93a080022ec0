package in.evrolor.users;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;
import in.evrolor.start.WayIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user of one kind as these tests drive the app: logged in by RMN and OTP, then on the screen "Go inside" opens for it. */
final class User {
    Activity screen;

    private User(Activity screen) {
        this.screen = screen;
    }

    /** Logs in through UserLoginActivity, then opens the user's dashboard as IntroLoginActivity does (behind the tamper check). */
    static User dashboard(String rmn) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        User login = new User(Robolectric.buildActivity(UserLoginActivity.class).setup().get());
        WayIn.device(login.screen);
        login.type(R.id.edit_mobile_no, rmn).click(R.id.submitButton_new).ok("OTP sent on your RMN").shows("Resend");
        login.type(R.id.edt_otp, TestBackend.get().lastOtp(rmn)).click(R.id.otpSubmitButton_new);
        assertTrue(TestBackend.await(() -> shadowOf(login.screen.getApplication()).peekNextStartedActivity() != null));
        while (shadowOf(login.screen.getApplication()).getNextStartedActivity() != null) { } // the login's own next screen: later waits look for new ones
        if (record("users", "RMN", rmn).has("AppConfig")) { // the login's GetAppData stores the user's role, which picks the dashboard
            app.util.SessionManager session = app.util.SessionManager.obtain(login.screen);
            TestBackend.await(() -> session.getDecryptedString(util.PrefKeys.userTypeKey()) != null);
        }
        WayIn.dashboard(login.screen);
        return login.follow();
    }

    /** The view of the open dialog, else of the screen. */
    View view(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : screen.findViewById(id);
    }

    User click(int id) {
        view(id).performClick();
        TestBackend.await(() -> true);
        return this;
    }

    User type(int id, String text) {
        ((TextView) view(id)).setText(text);
        return this;
    }

    /** Taps the first row of the shown list, once it has rows. */
    User tapFirstRow() {
        assertTrue(TestBackend.await(() -> Phone.tapRow(screen.getWindow().getDecorView(), 0)));
        return this;
    }

    /** Goes on to the screen this one started (past the system's permission dialogs, which the user has answered). */
    User follow() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertTrue("no next screen", next != null);
        try {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return this;
    }

    /** Waits until the screen or its open dialog shows text. */
    User shows(String text) {
        assertTrue(text + " in\n" + Screen.describe(screen), TestBackend.await(() -> shown().contains(text)));
        return this;
    }

    /** Waits for the dialog that says text and presses its positive button. */
    User ok(String text) {
        shows(text);
        return click(android.R.id.button1);
    }

    String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return Screen.text(screen.getWindow().getDecorView()) + (d != null && d.isShowing() ? Screen.text(d.getWindow().getDecorView()) : "");
    }

    static com.google.gson.JsonObject record(String list, String field, String value) {
        return TestBackend.get().store().find(list, field, value);
    }
}
