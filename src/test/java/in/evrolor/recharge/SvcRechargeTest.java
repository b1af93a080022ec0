package in.evrolor.recharge;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The dealer buys a searched subscriber's box service plan (Button_SVC, SvcDialogFragment, SVCRechargeActivity). */
@RunWith(RobolectricTestRunner.class)
public class SvcRechargeTest {
    private static final String KAVITA = "02100000001";

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer svcScreen() {
        Dealer d = Dealer.dashboard("9814000000", "1014").eprs("shop@1014", "1414").search(KAVITA);
        d.click(R.id.Button_SVC);
        org.junit.Assert.assertTrue(TestBackend.await(() -> d.view(R.id.Button_svc_Ok) != null));
        d.shows("The plan covers the repair or replacement of the set-top box");
        d.click(R.id.Button_svc_Ok);
        return d.next();
    }

    @Test
    public void thePlanIsPaidFromTheWalletAndRenewed() {
        JsonObject plan = TestBackend.get().store().find("boxServicePlans", "VCNO", KAVITA);
        String renews = plan.get("RenewsOn").getAsString();
        double wallets = Dealer.wallets("1014");
        Dealer svc = svcScreen();
        assertEquals("399", svc.text(R.id.txtAmount));
        svc.type(R.id.edtEpin, "1414");
        svc.click(R.id.btnProceed);
        Dealer.dialog("Successfully done. Your order id is TXN");
        assertEquals(wallets - 399, Dealer.wallets("1014"), 0.001);
        assertNotEquals(renews, plan.get("RenewsOn").getAsString());
    }

    @Test
    public void noSearchOrAWrongEpinIsRefused() {
        Dealer d = Dealer.dashboard("9814000000", "1014");
        d.click(R.id.Button_SVC);
        Dealer.ok("Please search VC/RMN first...");
        double wallets = Dealer.wallets("1014");
        Dealer svc = svcScreen();
        svc.type(R.id.edtEpin, "1234 "); // a space typed after the PIN
        svc.click(R.id.btnProceed);
        Dealer.ok("Invalid EPIN.");
        svc.type(R.id.edtEpin, "1234");
        svc.click(R.id.btnProceed);
        Dealer.dialog("Invalid EPIN.");
        assertEquals(wallets, Dealer.wallets("1014"), 0.001);
    }
}
