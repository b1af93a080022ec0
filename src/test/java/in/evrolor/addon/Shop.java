package in.evrolor.addon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealer 9876500003 (the add-on area's own dealer) on the default dashboard, as the add-on tests drive it. */
final class Shop {
    final Activity screen;

    private Shop(Activity screen) {
        this.screen = screen;
    }

    /** Logs in through UserLoginActivity, then opens the dashboard as IntroLoginActivity does. */
    static Shop dashboard() {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_mobile_no)).setText("9876500003");
        login.findViewById(R.id.submitButton_new).performClick();
        ok("OTP sent on your RMN");
        Dialog otp = dialog("Resend");
        ((TextView) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp("9876500003"));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(login.getApplication()).getNextStartedActivity() != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", "DL").putExtra("EntityId", "1003");
        return new Shop(Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get());
    }

    /** EPRS settings from the dashboard: the EPRS password, then the PIN. */
    Shop eprs() {
        click(R.id.eprs_settings);
        type(R.id.txtEPRSPassword, "shop@1003");
        type(R.id.txtCnfrmEPRSPassword, "shop@1003");
        click(R.id.btnValidate);
        ok("EPRS is successfully Login.");
        click(R.id.btnSetPin);
        type(R.id.txtEPRSPIN, "2468");
        type(R.id.txtEPRSConfirmPIN, "2468");
        click(R.id.btnSubmit);
        ok("EPRS PIN is set successfully.");
        return this;
    }

    /** Searches a VC with the dashboard's Go and closes the subscriber's details. */
    Shop search(String vc) {
        type(R.id.enter_mobileno, vc);
        click(R.id.goButton);
        dialog("Active [DISH]").findViewById(R.id.closeBtn).performClick();
        return this;
    }

    /** The screen the current one started, built as the system would. */
    <T extends Activity> T next(Class<T> type) {
        assertTrue(TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        T a = Robolectric.buildActivity(type, next).setup().get();
        TestBackend.await(() -> true);
        return a;
    }

    void click(int id) {
        view(screen, id).performClick();
        TestBackend.await(() -> true);
    }

    void type(int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    /** The view of the open dialog, else of the screen. */
    static View view(Activity a, int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : a.findViewById(id);
    }

    /** Lets the screen's calls and posts run for ms (a screen that loads again on resume). */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestBackend.await(() -> System.currentTimeMillis() > end);
    }

    /** Picks item pos of a spinner, as a tap in its list does, and waits for what that loads. */
    static void pick(Activity a, int id, int pos) {
        ((AdapterView<?>) a.findViewById(id)).setSelection(pos);
        a.findViewById(id).requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle(300);
    }

    /** The n-th shown view with that id on the screen (pages of a pager, rows of a list). */
    static View nth(Activity a, int id, int n) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        return found.get(n);
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Waits for a showing dialog that says text. */
    static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text)) {
                    return true;
                }
            }
            return false;
        }));
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text)) {
                found = d;
            }
        }
        return found;
    }

    /** Waits for the dialog that says text and presses its positive button. */
    static void ok(String text) {
        Dialog d = dialog(text);
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        TestBackend.await(() -> true);
    }

    static JsonObject record(String list, String field, String value) {
        return TestBackend.get().store().find(list, field, value);
    }
}
