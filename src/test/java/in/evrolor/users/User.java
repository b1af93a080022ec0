package in.evrolor.users;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.start.Dealer;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;
import in.evrolor.start.WayIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What these tests add to start.Dealer for a user of one kind: the screen "Go inside" opens for it, the next screen past the permission dialogs, its rows. */
final class User {
    private User() {
    }

    /** Logs in through UserLoginActivity (as Dealer does), then opens the user's dashboard as IntroLoginActivity does (behind the tamper check). */
    static Dealer dashboard(String rmn) {
        Dealer login = new Dealer(Dealer.submitted(rmn, true));
        while (shadowOf(login.screen.getApplication()).getNextStartedActivity() != null) { } // the login's own next screen: later waits look for new ones
        app.util.SessionManager session = app.util.SessionManager.obtain(login.screen);
        TestBackend.await(() -> session.getDecryptedString(util.PrefKeys.transactingDealerKey()) != null); // the login's status answer: "4" is the MLM dashboard
        if (Dealer.record("users", "RMN", rmn).has("AppConfig")) { // the login's GetAppData stores the user's role, which picks the dashboard
            String key = Dealer.record("users", "RMN", rmn).getAsJsonArray("AppConfig").get(0).getAsJsonObject().get("ConfigKey").getAsString();
            TestBackend.await(() -> session.getDecryptedString(key) != null);
        }
        WayIn.dashboard(login.screen);
        return follow(login);
    }

    /** Taps the first row of the shown list, once it has rows. */
    static Dealer tapFirstRow(Dealer user) {
        assertTrue(TestBackend.await(() -> Phone.tapRow(user.screen.getWindow().getDecorView(), 0)));
        return user;
    }

    /** Goes on to the screen this one started (past the system's permission dialogs, which the user has answered). */
    static Dealer follow(Dealer user) {
        Intent next = shadowOf(user.screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(user.screen).getNextStartedActivity();
        }
        assertTrue("no next screen", next != null);
        try {
            user.screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return user;
    }

    /** What the screen and its open dialog show. */
    static String shown(Dealer user) {
        Dialog d = ShadowDialog.getLatestDialog();
        return Screen.text(user.screen.getWindow().getDecorView()) + (d != null && d.isShowing() ? Screen.text(d.getWindow().getDecorView()) : "");
    }
}
