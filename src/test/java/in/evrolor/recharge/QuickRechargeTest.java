package in.evrolor.recharge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.evrolor.activity.QuickRechargeActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;

/**
 * Quick recharge without login: the intro screen's btn_quick_recharge opens QuickRechargeActivity
 * (the intro screen's tamper check stops it here, so the test starts behind it, at that screen).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRechargeTest {
    private static final String ARJUN_RMN = "9814000002";

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer lookUp(String vcOrRmn) {
        TestBackend.get();
        app.util.SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        Dealer q = new Dealer(Robolectric.buildActivity(QuickRechargeActivity.class).setup().get());
        q.type(R.id.edittxt_rmn_vc, vcOrRmn);
        q.click(R.id.image_getdetails);
        return q;
    }

    @Test
    public void theEprsAccountRechargesTheSubscriberFoundByRmn() {
        double wallets = Dealer.wallets("1014");
        double balance = Dealer.subscriber("02100000002").get("SubsBalance").getAsDouble();
        Dealer q = lookUp(ARJUN_RMN);
        TestBackend.await(() -> q.text(R.id.edittxt_cus_name).equals("Arjun Mehta"));
        q.type(R.id.edittxt_amt, "400");
        q.type(R.id.edittxt_eprsid, "0011014");
        q.type(R.id.edittxt_eprspws, "shop@1014");
        q.click(R.id.buttonOk);
        Dealer.dialog("Your recharge has been completed successfully");
        assertEquals(wallets - 400, Dealer.wallets("1014"), 0.001);
        assertEquals(balance + 400, Dealer.subscriber("02100000002").get("SubsBalance").getAsDouble(), 0.001);
    }

    @Test
    public void anUnknownNumberALowAmountOrAWrongPasswordIsRefused() {
        Dealer q = lookUp("09999999999");
        Dealer.ok("VC No./RMN not found.");
        q.type(R.id.edittxt_rmn_vc, ARJUN_RMN);
        q.click(R.id.image_getdetails);
        TestBackend.await(() -> q.text(R.id.edittxt_cus_name).equals("Arjun Mehta"));
        q.type(R.id.edittxt_amt, "100");
        q.click(R.id.buttonOk);
        Dealer.ok("Minimum Recharge amount is Rs.349");
        double wallets = Dealer.wallets("1014");
        q.type(R.id.edittxt_amt, "400");
        q.type(R.id.edittxt_eprsid, "0011014");
        q.type(R.id.edittxt_eprspws, "shop@1002");
        q.click(R.id.buttonOk);
        Dealer.dialog("Invalid EPRS ID or password.");
        assertEquals(wallets, Dealer.wallets("1014"), 0.001);
    }

    /** On the FOS quick recharge screen the toolbar's logout still asks to log out. */
    @Test
    public void logoutFromTheFosQuickRechargeScreenAsksToLogOut() {
        Dealer fos = Dealer.dashboard("9800005101", "FOS", 5101, 1);
        ((androidx.fragment.app.FragmentActivity) fos.screen).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_place_holder, new in.evrolor.fragment.FragmentFOSQuickRecharge()).addToBackStack(null).commit();
        fos.click(R.id.btnLogout);
        Dealer.dialog("Are you sure to logout?");
    }
}
