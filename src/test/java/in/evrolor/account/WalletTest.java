package in.evrolor.account;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static in.evrolor.start.Dealer.wallets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's wallet top-up through the payment gateway, which the stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anUnpaidTopUpIsReportedFailedAndCreditsNothing() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.myaccount).click(R.id.walletRecharge).follow();
        d.click(R.id.btnSubmit);
        assertEquals("Please enter a valid amount!", String.valueOf(((android.widget.EditText) d.view(R.id.etAmount)).getError()));
        d.type(R.id.etAmount, "500").click(R.id.btnSubmit);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().shows("Payment failed.").shows("500");
        assertEquals("9821000021 1021", ((android.widget.TextView) d.view(R.id.tvMobile)).getText() + " " + ((android.widget.TextView) d.view(R.id.tvCustomerId)).getText());
        // the failed payment's error card leaves room for the way out
        assertTrue(d.view(R.id.btnExit).getHeight() > 0);

        JsonObject order = TestBackend.get().store().find("walletPayments", "EntityID", "1021");
        assertTrue(Dealer.await(() -> !"Initiated".equals(order.get("Status").getAsString())));
        assertEquals(9000.0, wallets("1021"), 0.001);
    }
}
