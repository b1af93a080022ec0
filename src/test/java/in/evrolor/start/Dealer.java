package in.evrolor.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A dealer, FOS or ADL user as the area tests drive the app: logged in by RMN and OTP behind the launcher's tamper check,
 * then on a screen (the dashboard opened as IntroLoginActivity opens it), tapping and typing as a user does.
 */
public final class Dealer {
    public Activity screen;

    public Dealer(Activity screen) {
        this.screen = screen;
    }

    /** The login screen once the OTP the stand-in sent is submitted (the session, kept for the process, starts empty; device: as WayIn.device). */
    public static UserLoginActivity submitted(String rmn, boolean device) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        if (device) {
            WayIn.device(login);
        }
        ((TextView) login.findViewById(R.id.edit_mobile_no)).setText(rmn);
        login.findViewById(R.id.submitButton_new).performClick();
        ok("OTP sent on your RMN");
        Dialog otp = dialog("Resend");
        ((TextView) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(rmn));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        return login;
    }

    /** The login screen once the OTP is submitted and the stand-in has answered (the next screen is asked for; the session is reset first). */
    public static UserLoginActivity login(String rmn) {
        TestBackend.get();
        app.util.DialogUtils.resetSession(RuntimeEnvironment.getApplication());
        return submitted(rmn, true);
    }

    /** Logs in, then opens the dashboard through WayIn, as "Go inside" does once the settings GetAppData stores are kept. */
    public static BaseDashboardActivity dashboard(String rmn) {
        UserLoginActivity login = login(rmn);
        shadowOf(login).getNextStartedActivity();
        // the dashboard reads the settings GetAppData stores, which come after the next screen is asked for
        assertTrue(TestBackend.await(() -> app.util.SessionManager.obtain(login).getDecryptedString("SUPPORT_NUMBER") != null));
        WayIn.dashboard(login);
        return declineEasyPay(Robolectric.buildActivity(BaseDashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get());
    }

    /** An unregistered dealer's dashboard offers EasyPay (Yes / No); the journeys here decline it, as a user answers it first. */
    public static <A extends Activity> A declineEasyPay(A dashboard) {
        String id = "" + app.session.PreferenceReader.getStoredInt(dashboard);
        if ("DL".equalsIgnoreCase(app.session.PreferenceReader.getStoredStringThree(dashboard))
                && TestBackend.get().store().find("dealers", "EntityID", id) != null
                && TestBackend.get().store().find("entityRegistrations", "EntityID", id) == null) {
            androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager();
            TestBackend.await(() -> fm.findFragmentByTag("EasyPayDialog") != null
                    && ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("EasyPayDialog")).getDialog() != null);
            if (fm.findFragmentByTag("EasyPayDialog") != null) {
                ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("EasyPayDialog")).getDialog().findViewById(R.id.btnno).performClick();
                TestBackend.await(() -> true);
            }
        }
        return dashboard;
    }

    /** Logs in (the screens the login asks for are dropped), then opens the dashboard with the extras given. */
    private static Dealer dashboard(String rmn, boolean device, Intent extras) {
        submitted(rmn, device);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "in.evrolor.activity.com.squareup.picasso"); // the dashboard's banner uses it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class).putExtras(extras);
        return new Dealer(declineEasyPay(Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get()));
    }

    /** A dealer (EntityType DL) on the dashboard. */
    public static Dealer dashboard(String rmn, String entityId) {
        return dashboard(rmn, false, new Intent().putExtra("EntityType", "DL").putExtra("EntityId", entityId));
    }

    /** A dealer, FOS or ADL user on the dashboard, with the Sec/UTL/SVC flags IntroLoginActivity gives an FOS (the device given what a phone has). */
    public static Dealer dashboard(String rmn, String type, int entityId, int flags) {
        return dashboard(rmn, true, new Intent().putExtra("EntityType", type).putExtra("EntityId", entityId)
                .putExtra("SecAllow", flags).putExtra("UTLAllow", flags).putExtra("SVCAllow", flags));
    }

    /** EPRS settings from the dashboard: validates the EPRS password, then sets the PIN. */
    public Dealer eprs(String password, String pin) {
        click(R.id.eprs_settings);
        return settings(password, pin);
    }

    /** On the EPRS settings screen: validates the EPRS password, then sets the PIN. */
    public Dealer settings(String password, String pin) {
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

    /** Searches a subscriber from the dashboard (goButton) and closes the details dialog. */
    public Dealer search(String vc) {
        type(R.id.enter_mobileno, vc);
        click(R.id.goButton);
        assertTrue(TestBackend.await(() -> view(R.id.closeBtn) != null && view(R.id.closeBtn).isShown()));
        click(R.id.closeBtn);
        return this;
    }

    /** Searches a subscriber from the dashboard and closes the details dialog once it says status. */
    public Dealer search(String vc, String status) {
        type(R.id.enter_mobileno, vc);
        click(R.id.goButton);
        dialog(status).findViewById(R.id.closeBtn).performClick();
        return this;
    }

    /** The dashboard's pack-change tile, with vc searched on it. */
    public Dealer packChange(String vc) {
        click(R.id.pack_change);
        type(R.id.edtSearchVC, vc);
        click(R.id.btnGo);
        return this;
    }

    /** Waits for the searched subscriber on the pack-change screen. */
    public Dealer found(String vc) {
        assertTrue(vc, TestBackend.await(() -> vc.equals(text(R.id.lblVCNoData)) && view(R.id.btn_rechargeUpgrade_PackChange).isShown()));
        return this;
    }

    public void back() {
        screen.onBackPressed();
        TestBackend.await(() -> true);
    }

    /**
     * The view with the id in the showing dialogs (the newest first), else on the screen; where it stands twice, the last
     * (a fragment's view comes after its activity's). Null where none has it.
     */
    public View view(int id) {
        List<View> found = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && found.isEmpty(); i--) {
            if (shown.get(i).isShowing()) {
                collect(shown.get(i).getWindow().getDecorView(), id, found);
            }
        }
        if (found.isEmpty()) {
            collect(screen.getWindow().getDecorView(), id, found);
        }
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The view once a screen or dialog shows it (the screen may still be waiting for the stand-in). */
    public View find(int id) {
        assertTrue(screen.getResources().getResourceEntryName(id), TestBackend.await(() -> view(id) != null && view(id).isShown()));
        return view(id);
    }

    /** Taps the view once no progress dialog covers the screen and the view shows (as a user waits for both). */
    public Dealer click(int id) {
        uncovered();
        assertTrue("enabled " + screen.getResources().getResourceEntryName(id), TestBackend.await(() -> find(id).isEnabled()));
        find(id).performClick();
        TestBackend.await(() -> true);
        return this;
    }

    /** Clicks the view the screen holds though it doesn't show it (the pack change's Submit), once no progress dialog covers the screen. */
    public Dealer clickHidden(int id) {
        uncovered();
        View v = view(id);
        assertNotNull("view " + screen.getResources().getResourceEntryName(id), v);
        v.performClick();
        TestBackend.await(() -> true);
        return this;
    }

    private static void uncovered() {
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    public Dealer type(int id, String text) {
        ((TextView) find(id)).setText(text);
        return this;
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Types into a field the screen checks when the user leaves it: focus in, type, focus on to the next field. */
    public Dealer enter(int id, String text, int next) {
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
    public Dealer select(int id, int position) {
        AdapterView<?> spinner = (AdapterView<?>) find(id);
        assertTrue(TestBackend.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position));
        spinner.setSelection(position);
        TestBackend.await(() -> true);
        return this;
    }

    /** Taps the shown view with this text (or its nearest clickable parent, where a touch lands). */
    public Dealer tap(String text) {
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
    public Dealer item(int listId, int n) {
        AdapterView<?> list = (AdapterView<?>) find(listId);
        assertTrue(TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > n));
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        TestBackend.await(() -> true);
        return this;
    }

    /** Taps row n of a list (RecyclerView) of the open dialogs or the screen. */
    public void row(int listId, int n) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(n).performClick();
        TestBackend.await(() -> true);
    }

    /** Picks an item of the screen's options menu. */
    public Dealer menu(int id) {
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
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Waits until the screen or its dialog shows text. */
    public Dealer shows(String text) {
        assertTrue(text, TestBackend.await(() -> shownText().contains(text)));
        return this;
    }

    /** The text of the screen and of every dialog showing on it (an answer's dialog may come up over the one looked at). */
    private String shownText() {
        StringBuilder text = new StringBuilder(Screen.text(screen.getWindow().getDecorView()));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) {
                text.append('\n').append(Screen.text(shown.getWindow().getDecorView()));
            }
        }
        return text.toString();
    }

    /** Waits for the screen the current one starts, and makes it the current screen. */
    public Dealer next() {
        assertTrue(TestBackend.await(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        TestBackend.await(() -> true);
        return this;
    }

    /** The screen the current one started, built as the system would (the current screen stays). */
    public <T extends Activity> T next(Class<T> type) {
        return next(screen, type);
    }

    /** The screen that from started, of that type, built as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        assertTrue(TestBackend.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.await(() -> true);
        return a;
    }

    /** Lets the screen's calls and posts run for ms (a screen that loads again on resume). */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        TestBackend.await(() -> System.currentTimeMillis() > end);
    }

    /** Picks item pos of a spinner of a, as a tap in its list does, and waits for what that loads. */
    public static void pick(Activity a, int id, int pos) {
        ((AdapterView<?>) a.findViewById(id)).setSelection(pos);
        a.findViewById(id).requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle(300);
    }

    /** The n-th shown view with that id on a (pages of a pager, rows of a list). */
    public static View nth(Activity a, int id, int n) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        found.removeIf(v -> !v.isShown());
        return found.get(n);
    }

    /** Waits for a showing dialog that says text (the latest of them). */
    public static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> saying(text) != null));
        return saying(text);
    }

    private static Dialog saying(String text) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text)) {
                found = d;
            }
        }
        return found;
    }

    /** Waits for the dialog that says text and presses its positive button. */
    public static void ok(String text) {
        View button = dialog(text).findViewById(android.R.id.button1);
        assertNotNull(button);
        button.performClick();
        TestBackend.await(() -> true);
    }

    /** A record of the stand-in's data. */
    public static JsonObject record(String list, String field, String value) {
        return TestBackend.get().store().find(list, field, value);
    }

    /** A subscriber of the stand-in's data. */
    public static JsonObject subscriber(String vc) {
        return record("subscribers", "VCNO", vc);
    }

    /** What the dealer's wallets hold together. */
    public static double wallets(String entityId) {
        double total = 0;
        for (JsonElement w : record("dealers", "EntityID", entityId).getAsJsonArray("Wallets")) {
            total += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        return total;
    }

    /** The subscribers as the data set has them, to put back after a test that changes them. */
    public static JsonObject[] keep() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonElement e : TestBackend.get().store().list("subscribers")) {
            copies.add(e.getAsJsonObject().deepCopy());
        }
        return copies.toArray(new JsonObject[0]);
    }

    public static void restore(JsonObject[] kept) {
        for (JsonObject copy : kept) {
            JsonObject sub = subscriber(copy.get("VCNO").getAsString());
            new ArrayList<>(sub.keySet()).forEach(sub::remove);
            copy.entrySet().forEach(e -> sub.add(e.getKey(), e.getValue()));
        }
    }

    /** The shown text view under root that says text, else null. */
    public static View showing(View root, String text) {
        return withText(root, text);
    }
}
