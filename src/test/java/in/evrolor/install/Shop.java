package in.evrolor.install;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer, FOS or ADL user as the install tests drive the app: logged in by RMN and OTP, then on a screen. */
final class Shop {
    Activity screen;

    private Shop(Activity screen) {
        this.screen = screen;
    }

    /** Logs in through UserLoginActivity, then opens the dashboard with the extras IntroLoginActivity gives it. */
    static Shop dashboard(String rmn, String type, int entityId, int flags) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_mobile_no)).setText(rmn);
        login.findViewById(R.id.submitButton_new).performClick();
        ok("OTP sent on your RMN");
        Dialog otp = dialog("Resend");
        ((TextView) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(rmn));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(login.getApplication()).peekNextStartedActivity() != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", type).putExtra("EntityId", entityId)
                .putExtra("SecAllow", flags).putExtra("UTLAllow", flags).putExtra("SVCAllow", flags);
        return new Shop(Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get());
    }

    /** The view of the showing dialogs (the newest first), else of the screen. */
    View view(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return screen.findViewById(id);
    }

    /** The view once a screen or dialog shows it (the screen may still be waiting for the stand-in). */
    View find(int id) {
        assertTrue(screen.getResources().getResourceEntryName(id), TestBackend.await(() -> view(id) != null && view(id).isShown()));
        return view(id);
    }

    Shop click(int id) {
        find(id).performClick();
        TestBackend.await(() -> true);
        return this;
    }

    Shop type(int id, String text) {
        ((TextView) find(id)).setText(text);
        return this;
    }

    /** Types into a field the screen checks when the user leaves it: focus in, type, focus on to the next field. */
    Shop enter(int id, String text, int next) {
        focus(id);
        type(id, text);
        focus(next);
        TestBackend.await(() -> true);
        return this;
    }

    private void focus(int id) {
        find(id).setFocusableInTouchMode(true);
        assertTrue(view(id).requestFocus());
    }

    /** Picks an item of a spinner once it has it (its list may come from the stand-in). */
    Shop select(int id, int position) {
        AdapterView<?> spinner = (AdapterView<?>) find(id);
        assertTrue(TestBackend.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position));
        spinner.setSelection(position);
        TestBackend.await(() -> true);
        return this;
    }

    /** Taps the shown view with this text (or its nearest clickable parent, where a touch lands). */
    Shop tap(String text) {
        assertTrue(text, TestBackend.await(() -> withText(root(), text) != null));
        View v = withText(root(), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestBackend.await(() -> true);
        return this;
    }

    /** Clicks item n of a list (ListView, ExpandableListView) as a tap on it does. */
    Shop item(int listId, int n) {
        AdapterView<?> list = (AdapterView<?>) find(listId);
        assertTrue(TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > n));
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        TestBackend.await(() -> true);
        return this;
    }

    /** Picks an item of the screen's options menu. */
    Shop menu(int id) {
        screen.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, shadowOf(screen).getOptionsMenu().findItem(id));
        TestBackend.await(() -> true);
        return this;
    }

    private View root() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return screen.getWindow().getDecorView();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows text. */
    Shop shows(String text) {
        assertTrue(text, TestBackend.await(() -> Screen.text(root()).contains(text) || Screen.text(screen.getWindow().getDecorView()).contains(text)));
        return this;
    }

    /** The screen the current one started, with the intent it gave. */
    Shop next() {
        assertTrue(TestBackend.await(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return this;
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
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** Waits for the dialog that says text and presses its positive button. */
    static void ok(String text) {
        dialog(text).findViewById(android.R.id.button1).performClick();
        TestBackend.await(() -> true);
    }

    static JsonObject record(String list, String field, String value) {
        return TestBackend.get().store().find(list, field, value);
    }
}
