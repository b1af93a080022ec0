package in.evrolor.account;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;

/** My account's offer tiles: win-back points, the cashback (win-back) subscriber list, the dealer's vouchers. */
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
}
