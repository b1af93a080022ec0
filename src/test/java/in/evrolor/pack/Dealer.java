package in.evrolor.pack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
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
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealer 9876543210 as the pack tests drive the app: logged in, on the dashboard's pack-change tile, a VC searched. */
final class Dealer {
    Activity screen;

    /** Logs in by RMN and OTP (the session, kept for the process, starts empty), opens the dashboard as IntroLoginActivity does, sets the EPRS PIN, taps pack_change and searches vc. */
    static Dealer packChange(String vc) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        Dealer d = new Dealer();
        d.screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        d.type(R.id.edit_mobile_no, "9876543210");
        d.click(R.id.submitButton_new);
        ok("OTP sent on your RMN");
        d.type(R.id.edt_otp, TestBackend.get().lastOtp("9876543210"));
        d.click(R.id.otpSubmitButton_new);
        assertTrue(TestBackend.await(() -> d.screen.isFinishing()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        d.screen = Robolectric.buildActivity(BaseDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseDashboardActivity.class).putExtra("EntityType", "DL").putExtra("EntityId", "1001")).setup().get();
        d.click(R.id.eprs_settings);
        d.type(R.id.txtEPRSPassword, "shop@1001");
        d.type(R.id.txtCnfrmEPRSPassword, "shop@1001");
        d.click(R.id.btnValidate);
        ok("EPRS is successfully Login.");
        d.click(R.id.btnSetPin);
        d.type(R.id.txtEPRSPIN, "4321");
        d.type(R.id.txtEPRSConfirmPIN, "4321");
        d.click(R.id.btnSubmit);
        ok("EPRS PIN is set successfully.");
        d.click(R.id.pack_change);
        d.type(R.id.edtSearchVC, vc);
        d.click(R.id.btnGo);
        return d;
    }

    /** Waits for the searched subscriber on the pack-change screen. */
    Dealer found(String vc) {
        assertTrue(vc, TestBackend.await(() -> vc.equals(text(R.id.lblVCNoData)) && view(R.id.btn_rechargeUpgrade_PackChange).isShown()));
        return this;
    }

    /** The last view with the id in the open dialog, else on the screen (a fragment's view comes after its activity's). */
    View view(int id) {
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
        assertTrue("view " + screen.getResources().getResourceEntryName(id), !found.isEmpty());
        return found.get(found.size() - 1);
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

    /** Clicks the view once no progress dialog covers the screen (as a user waits for it). */
    void click(int id) {
        TestBackend.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        view(id).performClick();
        TestBackend.await(() -> true);
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Picks a spinner item once the spinner has it (the item a user taps in its list). */
    void pick(int id, int position) {
        assertTrue(TestBackend.await(() -> ((Spinner) view(id)).getCount() > position));
        ((Spinner) view(id)).setSelection(position);
        TestBackend.await(() -> true);
    }

    /** Waits for the screen the current one starts, and makes it the current screen. */
    void follow() {
        assertTrue(TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        TestBackend.await(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the fragment's toolbar title (the chain's screens set it) or any shown view with the text. */
    void shows(String text) {
        assertTrue(text, TestBackend.await(() -> Screen.text(screen.getWindow().getDecorView()).contains(text)));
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
        View button = dialog(text).findViewById(android.R.id.button1);
        assertNotNull(button);
        button.performClick();
        TestBackend.await(() -> true);
    }

    static JsonObject subscriber(String vc) {
        return TestBackend.get().store().find("subscribers", "VCNO", vc);
    }

    /** The subscribers as the data set has them, to put back after a test that changes them. */
    static JsonObject[] keep() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonElement e : TestBackend.get().store().list("subscribers")) {
            copies.add(e.getAsJsonObject().deepCopy());
        }
        return copies.toArray(new JsonObject[0]);
    }

    static void restore(JsonObject[] kept) {
        for (JsonObject copy : kept) {
            JsonObject sub = subscriber(copy.get("VCNO").getAsString());
            new ArrayList<>(sub.keySet()).forEach(sub::remove);
            copy.entrySet().forEach(e -> sub.add(e.getKey(), e.getValue()));
        }
    }
}
