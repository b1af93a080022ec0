package in.evrolor.account;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My account's offer tiles: win-back points, the cashback (win-back) subscriber list, the dealer's vouchers, Earn more. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void winbackPointsShowThisMonthAndThisYear() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.view_winback_points)
                .shows("Diwali win-back").shows("₹450.0").shows("165.0");
    }

    @Test
    public void theCashbackListShowsTheDealersLapsedSubscribers() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btnWinback)
                .shows("Ramesh Saini").shows("Full Month Recharge Amount : 399.0");
    }

    @Test
    public void myVouchersListTheDealersFreeVouchers() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.my_voucher).follow()
                .shows("My Vouchers (2)");
    }

    /** Earn more: an offer of the Remote Config list shows its texts and the dealer's customers; a disposition is kept. */
    @Test
    public void earnMoreShowsAnOffersCustomersAndKeepsTheirDisposition() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).click(R.id.earn_more).follow().tap("Win back 30 days").follow()
                .shows("Recharge now and get 30 days extra").shows("Dinesh Joshi").click(R.id.submit_button);
        JsonObject customer = TestBackend.get().store().find("earnMoreCustomers", "CustomerDetailID", "9101");
        assertEquals("", customer.get("DispositionID").getAsString());
        d.choose(R.id.reason_spinner, 1).click(R.id.submit_button);
        assertTrue(Dealer.await(() -> "Interested".equals(customer.get("DispositionDesc").getAsString())));
        assertTrue(Dealer.await(() -> "Disposition submitted successfully".equals(ShadowToast.getTextOfLatestToast())));
    }
}
