package in.evrolor.recharge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertEquals;

/** The dealer recharges a channel of the month (btnSuperftaAddon, SuperFTAAddonActivity). */
@RunWith(RobolectricTestRunner.class)
public class SuperFtaAddonTest {
    private static final String KAVITA = "02100000001";

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer addOnScreen(String vc) {
        Dealer d = Dealer.dashboard("9814000000", "1014").eprs("shop@1014", "1414");
        d.click(R.id.btnSuperftaAddon);
        Dealer fta = d.next();
        fta.type(R.id.vcno_et, vc);
        fta.click(R.id.tvVerifyVc);
        return fta;
    }

    @Test
    public void aChannelOfTheMonthIsRecharged() {
        double wallets = Dealer.wallets("1014");
        double balance = Dealer.subscriber(KAVITA).get("SubsBalance").getAsDouble();
        Dealer fta = addOnScreen(KAVITA);
        org.junit.Assert.assertTrue(in.evrolor.start.TestBackend.await(() -> fta.view(R.id.addonRv).isShown()));
        fta.row(R.id.addonRv, 0);
        fta.row(R.id.recyclerViewChannelsOfTheMonth, 1);
        fta.click(R.id.closeiv);
        assertEquals("Film Classics", fta.text(R.id.selectedChannel));
        fta.type(R.id.eprs_et, "1414");
        fta.click(R.id.btn_submit);
        Dealer.dialog("Kavita Rao");
        fta.click(R.id.rechargeBtn);
        Dealer.dialog("Your recharge has been completed successfully.");
        assertEquals(wallets - 12, Dealer.wallets("1014"), 0.001);
        assertEquals(balance + 12, Dealer.subscriber(KAVITA).get("SubsBalance").getAsDouble(), 0.001);
    }

    @Test
    public void anUnknownVcOrAWrongEpinIsRefused() {
        Dealer fta = addOnScreen("09999999999");
        Dealer.ok("Invalid VC No.");
        fta.type(R.id.vcno_et, KAVITA);
        fta.click(R.id.tvVerifyVc);
        org.junit.Assert.assertTrue(in.evrolor.start.TestBackend.await(() -> fta.view(R.id.addonRv).isShown()));
        fta.row(R.id.addonRv, 0);
        fta.row(R.id.recyclerViewChannelsOfTheMonth, 0);
        fta.click(R.id.closeiv);
        fta.type(R.id.eprs_et, "14141414141"); // the PIN typed more than once
        fta.click(R.id.btn_submit);
        Dealer.ok("Invalid EPIN.");
        fta.type(R.id.eprs_et, "1234");
        fta.click(R.id.btn_submit);
        Dealer.dialog("Invalid EPIN.");
    }
}
