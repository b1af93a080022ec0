package in.evrolor.account;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;

/** A dealer reads the balance of each wallet and the total on My account's current balance screen. */
@RunWith(RobolectricTestRunner.class)
public class DealerBalanceTest {
    /** The Application starts Koin; each test's Application is new, so Koin is stopped after each test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eachWalletAndTheTotalShow() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121")
                .click(R.id.myaccount).click(R.id.btnCurrentBalance)
                .shows("8000.00").shows("1000.00").shows("9000.00")
                .shows(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.caption_total_account_balance));
    }

    @Test
    public void aFieldOfficerSeesEachTaggedDealersBalance() {
        Dealer fos = Dealer.dashboard("9800005101", "FOS", 5101).click(R.id.accounts);
        Dealer.await(() -> fos.view(R.id.btnDealerDetails).isClickable());
        long loaded = System.currentTimeMillis() + 1500; // the beat's dealers come first, then all tagged dealers
        Dealer.await(() -> System.currentTimeMillis() > loaded);
        fos.click(R.id.btnDealerDetails).shows("Dealerwise Balance").shows("Joshi Dish Centre").shows("9000");
    }

    @Test
    public void aBalanceFilterKeepsEachRowsMobileAndClears() {
        Dealer fos = Dealer.dashboard("9800005101", "FOS", 5101).click(R.id.accounts);
        Dealer.await(() -> fos.view(R.id.btnDealerDetails).isClickable());
        long loaded = System.currentTimeMillis() + 1500;
        Dealer.await(() -> System.currentTimeMillis() > loaded);
        fos.click(R.id.btnDealerDetails).shows("Joshi Dish Centre(9821000021)").click(R.id.filter)
                .type(R.id.txtStart, "100").type(R.id.txtEnd, "50000").click(R.id.ok_remarks)
                .shows("50000").shows("Joshi Dish Centre(9821000021)").click(R.id.clearFilter);
        org.junit.Assert.assertFalse(fos.view(R.id.filterRange).isShown());
    }

    @Test
    public void aBalanceFilterWithPaiseIsRefused() {
        Dealer fos = Dealer.dashboard("9800005101", "FOS", 5101).click(R.id.accounts);
        Dealer.await(() -> fos.view(R.id.btnDealerDetails).isClickable());
        long loaded = System.currentTimeMillis() + 1500;
        Dealer.await(() -> System.currentTimeMillis() > loaded);
        fos.click(R.id.btnDealerDetails).click(R.id.filter).type(R.id.txtStart, "100.50").type(R.id.txtEnd, "50000")
                .click(R.id.ok_remarks).ok("Please Enter a Valid Whole Number Amount");
    }
}
