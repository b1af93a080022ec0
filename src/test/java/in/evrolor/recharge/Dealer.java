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

    Dealer(Activity screen) {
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
        return settings(password, pin);
    }

    /** On the EPRS settings screen: validates the EPRS password, then sets the PIN. */
    Dealer settings(String password, String pin) {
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

    void back() {
        screen.onBackPressed();
        TestBackend.await(() -> true);
    }

    void click(int id) {
        view(id).performClick();
        TestBackend.await(() -> true);
    }

    /** The view of the open dialogs (the latest first), else of the screen. */
    View view(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return screen.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Searches a subscriber from the dashboard (goButton) and closes the details dialog. */
    Dealer search(String vc) {
        type(R.id.enter_mobileno, vc);
        click(R.id.goButton);
        assertTrue(TestBackend.await(() -> view(R.id.closeBtn) != null && view(R.id.closeBtn).isShown()));
        click(R.id.closeBtn);
        return this;
    }

    /** The screen the current one started, with the intent it gave. */
    Dealer next() {
        assertTrue(TestBackend.await(() -> org.robolectric.Shadows.shadowOf(screen.getApplication()).peekNextStartedActivity() != null));
        Intent intent = org.robolectric.Shadows.shadowOf(screen.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return new Dealer(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps row n of a list (RecyclerView) of the open dialogs or the screen. */
    void row(int listId, int n) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(n).performClick();
        TestBackend.await(() -> true);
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

    /** A subscriber of the stand-in's data. */
    static com.google.gson.JsonObject subscriber(String vc) {
        return TestBackend.get().store().find("subscribers", "VCNO", vc);
    }

    /** What the dealer's wallets hold together. */
    static double wallets(String entityId) {
        double total = 0;
        for (com.google.gson.JsonElement w : TestBackend.get().store().find("dealers", "EntityID", entityId).getAsJsonArray("Wallets")) {
            total += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        return total;
    }
}
