package in.evrolor.dashboard;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On the default screen, a dealer can see, scroll to and read each tile of the default dashboard and each button of its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class DashboardReachTest {
    private static final int[] TILES = {R.id.enter_mobileno, R.id.goButton, R.id.edit_amount, R.id.submit_button, R.id.eprs_settings,
            R.id.pack_change, R.id.myaccount, R.id.box_upgrade, R.id.earn_more, R.id.ominiOffer, R.id.activationDetails, R.id.super_fta,
            R.id.btnInStock, R.id.Button_AddChannel, R.id.Button_SVC, R.id.btnWatchoQR};

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void tilesAndToolbarButtonsCanBeReached() {
        BaseDashboardActivity dashboard = Dealer.dashboard("9876543210");
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.btnWatchoQR) != null
                && ((TextView) dashboard.findViewById(R.id.current_balance_value)).getText().length() > 0));
        int height = dashboard.getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[]{R.id.btnLogout, R.id.current_balance_value, R.id.notification}) {
            reachable(dashboard, id, height);
        }
        for (int id : TILES) {
            reachable(dashboard, id, height);
        }
    }

    /** The view shows with a size and a word, hint or picture, and once scrolled to it stands on the screen. */
    private static void reachable(BaseDashboardActivity dashboard, int id, int height) {
        String name = dashboard.getResources().getResourceEntryName(id);
        View v = dashboard.findViewById(id);
        assertTrue(name + " shows", v.isShown());
        assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(name + " says what it is", v instanceof ImageView ? ((ImageView) v).getDrawable() != null
                : ((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        assertTrue(name + " on the screen at " + at[1], at[1] >= 0 && at[1] + v.getHeight() <= height);
    }
}
