package in.evrolor.account;

import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static in.evrolor.start.Dealer.wallets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bidding for leads: the wallet consent, a bid on the active bid, the bid in the history. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aBidPlacedShowsInTheHistory() {
        // the bidding screen runs only with the device's time set automatically
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.myaccount);
        assertEquals(android.view.View.VISIBLE, d.view(R.id.btn_bidding).getVisibility()); // the login stored 1021's bid eligibility
        d.click(R.id.btn_bidding).shows(RuntimeEnvironment.getApplication().getString(R.string.bidding_amount_will_deduct));
        while (shadowOf(d.screen).getNextStartedActivity() != null) {
            // screens the dashboard opened before
        }
        d.click(R.id.ok);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        assertEquals(1, TestBackend.get().store().list("bidConsents").size());
        d.follow().shows("Jaipur");

        d.type(R.id.lead_enter_tv, "2").type(R.id.bid_amount_enter_tv, "50").click(R.id.submit_bid_tv);
        assertEquals("Lead should not be less then minimum lead", String.valueOf(((android.widget.EditText) d.view(R.id.lead_enter_tv)).getError()));
        d.type(R.id.lead_enter_tv, "5").click(R.id.submit_bid_tv).shows("Your bid of Rs. 50 for 5 leads is placed.");

        android.app.Activity bidding = d.screen;
        shadowOf(d.screen).clickMenuItem(R.id.bid_history);
        d.follow().shows("Bidding history").shows("250");
        assertEquals("5", String.valueOf(((android.widget.TextView) d.view(R.id.bidDuration)).getText()));

        // the round ends (ten minutes): the only bid of the round wins, is paid from the wallet and gets its leads
        d.screen = bidding;
        double had = wallets("1021");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        d.shows("You won 5 leads for Rs. 250.").click(R.id.ok_btn).follow().shows("Anita Verma").shows("9829000005");
        assertEquals(had - 250, wallets("1021"), 0.001);

        // the next round counts only its own bids: the dealer's lower bid wins it (its round-1 bid is decided);
        // 6 leads bid, the 5 left in the pool won and paid for
        d.screen = org.robolectric.Robolectric.buildActivity(in.evrolor.activity.BiddingActivity.class).setup().get();
        d.type(R.id.lead_enter_tv, "6").type(R.id.bid_amount_enter_tv, "45").click(R.id.submit_bid_tv).shows("Your bid of Rs. 45 for 6 leads is placed.");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        d.shows("You won 5 leads for Rs. 225.");
        assertEquals(had - 475, wallets("1021"), 0.001);
    }

    @Test
    public void aDealerNotEligibleHasNoBidding() {
        Dealer d = Dealer.dashboard("9876543210", "DL", 1001).click(R.id.myaccount);
        assertEquals(android.view.View.GONE, d.view(R.id.btn_bidding).getVisibility());
    }
}
