package in.evrolor.addon;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.BoxUpgradeActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Box upgrade: after a search and with the EPRS PIN set, the subscriber's OTP opens the offers; the one paid changes the box and debits the dealer. */
@RunWith(RobolectricTestRunner.class)
public class BoxUpgradeTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Box upgrade from the dashboard for a searched VC, up to its offers (the OTP sent to rmn typed as given, or as sent). */
    static BoxUpgradeActivity offers(Dealer shop, String vc, String rmn, String otp) {
        shop.search(vc, "Active [DISH]").click(R.id.box_upgrade);
        BoxUpgradeActivity up = shop.next(BoxUpgradeActivity.class);
        Dialog sms = Dealer.dialog("SMS sent on");
        ((TextView) sms.findViewById(R.id.edt_otp)).setText(otp != null ? otp : TestBackend.get().lastOtp(rmn));
        sms.findViewById(R.id.otpSubmitButton_new).performClick();
        return up;
    }

    @Test
    public void thePaidOfferChangesTheBoxAndDebitsTheDealer() {
        BoxUpgradeActivity up = offers(Dealer.dashboard("9876500003", "1003").eprs("shop@1003", "2468"), "01234567813", "9811100013", null);
        RecyclerView list = up.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Upgrade to Smart box", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_offer_name)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) up.findViewById(R.id.et_alternate_mobile_number)).setText("9811100099");
        ((TextView) up.findViewById(R.id.edittxt_pin)).setText("2468");
        up.findViewById(R.id.btnPay).performClick();
        Dialog paid = Dealer.dialog("is registered for VC No. 01234567813.");
        paid.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(paid.isShowing()); // only its Ok closes it, and the screen with it: no second payment
        assertEquals("SMART", Dealer.record("subscribers", "VCNO", "01234567813").get("BoxType").getAsString());
        assertEquals(4201.0, Dealer.record("dealers", "EntityID", "1003").getAsJsonArray("Wallets").get(0).getAsJsonObject().get("Balance").getAsDouble(), 0.001);
    }
}
