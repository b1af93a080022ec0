package in.evrolor.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static in.evrolor.start.Dealer.showing;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer as the account tests drive the app: logged in by RMN and OTP, then on the dashboard IntroLoginActivity opens. */
final class Dealer {
    Activity screen;

    private Dealer(Activity screen) {
        this.screen = screen;
    }

    /** Logs in through UserLoginActivity and opens the dashboard with the extras IntroLoginActivity gives it. */
    static Dealer dashboard(String rmn, String type, int entityId) {
        Dealer login = login(rmn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", type).putExtra("EntityId", entityId);
        if (type.equals("FOS")) {
            intent.putExtra("SecAllow", 1);
        } else {
            intent.putExtra("isFrmLogin", true);
        }
        return new Dealer(in.evrolor.start.Dealer.declineEasyPay(Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get()));
    }

    /** Logs in an MLM partner and opens the dashboard that the way in behind the intro screen picks for it. */
    static Dealer mlm(String rmn) {
        Dealer login = login(rmn);
        in.evrolor.start.WayIn.dashboard(login.screen);
        return login.follow();
    }

    private static Dealer login(String rmn) {
        TestBackend.get();
        app.util.DialogUtils.resetSession(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "in.evrolor.activity.com.squareup.picasso"); // as the system makes it at the process start
        Dealer login = new Dealer(Robolectric.buildActivity(UserLoginActivity.class).setup().get());
        login.type(R.id.edit_mobile_no, rmn);
        login.click(R.id.submitButton_new);
        login.ok("OTP sent on your RMN");
        login.shows("Resend");
        login.type(R.id.edt_otp, TestBackend.get().lastOtp(rmn));
        login.click(R.id.otpSubmitButton_new);
        assertTrue(await(() -> shadowOf(login.screen.getApplication()).peekNextStartedActivity() != null));
        while (shadowOf(login.screen.getApplication()).getNextStartedActivity() != null) { } // the login's own next screen: later waits look for new ones
        return login;
    }

    /** EPRS settings from the dashboard: validates the EPRS password, sets the PIN, back to the dashboard. */
    Dealer eprs(String password, String pin) {
        click(R.id.eprs_settings);
        type(R.id.txtEPRSPassword, password);
        type(R.id.txtCnfrmEPRSPassword, password);
        click(R.id.btnValidate);
        ok("EPRS is successfully Login.");
        click(R.id.btnSetPin);
        type(R.id.txtEPRSPIN, pin);
        type(R.id.txtEPRSConfirmPIN, pin);
        click(R.id.btnSubmit);
        ok("EPRS PIN is set successfully.");
        return this;
    }

    /** The view of the open dialog, else of the screen. */
    View view(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : screen.findViewById(id);
    }

    Dealer click(int id) {
        await(() -> view(id) != null && view(id).isShown()); // a screen may still be coming
        view(id).performClick();
        idle();
        return this;
    }

    Dealer type(int id, String text) {
        await(() -> view(id) != null && view(id).isShown());
        ((TextView) view(id)).setText(text);
        return this;
    }

    /** Taps the shown text as a finger does: the nearest clickable view holding it takes the tap. */
    Dealer tap(String text) {
        View v = showing(screen.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
        return this;
    }

    Dealer back() {
        screen.onBackPressed();
        idle();
        return this;
    }

    /** Picks the item at position in a spinner, as the user does from its list. */
    Dealer choose(int id, int position) {
        assertTrue(await(() -> view(id) != null && ((android.widget.Spinner) view(id)).getCount() > position));
        ((android.widget.Spinner) view(id)).setSelection(position);
        idle();
        return this;
    }

    /** Types into a field the screen checks when the user leaves it: focus in, type, focus on to the next field. */
    Dealer enter(int id, String text, int next) {
        assertTrue(await(() -> view(id) != null));
        view(id).setFocusableInTouchMode(true);
        view(id).requestFocus();
        type(id, text);
        view(next).setFocusableInTouchMode(true);
        view(next).requestFocus();
        idle();
        return this;
    }

    /** Picks a date in the open date picker, as the user does, and confirms it. */
    Dealer pick(java.util.Calendar date) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        return this;
    }

    /** Long-presses the shown text: the nearest view holding it that takes long presses gets it. */
    Dealer press(String text) {
        View v = showing(screen.getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        idle();
        return this;
    }

    /** Goes on to the screen this one started. */
    Dealer follow() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue("no next screen", next != null);
        try {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return this;
    }

    /** Waits until the screen or its open dialog shows text. */
    Dealer shows(String text) {
        assertTrue(text + " in\n" + Screen.describe(screen), await(() -> shown().contains(text)));
        return this;
    }

    /** Waits for the dialog that says text and presses its positive button. */
    Dealer ok(String text) {
        shows(text);
        view(android.R.id.button1).performClick();
        idle();
        return this;
    }

    String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return Screen.text(screen.getWindow().getDecorView()) + (d != null && d.isShowing() ? Screen.text(d.getWindow().getDecorView()) : "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper, its clock going on, until the condition holds (the app's calls answer on other threads). */
    static boolean await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
