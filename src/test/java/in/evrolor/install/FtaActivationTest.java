package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertEquals;

/** Super FTA: a Zing box's VC is checked (its FTA offer), then activated; the subscriber becomes active and the box leaves the stock. */
@RunWith(RobolectricTestRunner.class)
public class FtaActivationTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aZingBoxIsActivated() {
        Dealer shop = Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.super_fta).next()
                .type(R.id.vcno_et, "02000000008").click(R.id.tvVerifyVc).shows("Zing FTA Free")
                .click(R.id.tvAlacarChannelHeader).tap("Desh News").click(R.id.closeiv)
                .type(R.id.stb_et, "00008").type(R.id.username_et, "Kiran Mehta").type(R.id.mobile_et, "9822200001")
                .type(R.id.pin_et, "110001").click(R.id.btn_submit);

        Dealer.dialog("VC No. 02000000008 is activated.");
        assertEquals("Active", Dealer.record("subscribers", "VCNO", "02000000008").get("StatusName").getAsString());
        assertEquals("Kiran Mehta", Dealer.record("subscribers", "VCNO", "02000000008").get("SubscriberName").getAsString());
        assertEquals("Completed", Dealer.record("stock", "VCNo", "02000000008").get("Status").getAsString());
    }

    /** A paid pack: the EPRS PIN typed with a trailing space, as a keyboard may add one, is taken. */
    @Test
    public void aPaidPackTakesTheEprsPinTypedWithASpace() {
        Dealer.dashboard("9876543210", "DL", 1001, 0).eprs("shop@1001", "4321").click(R.id.super_fta).next()
                .type(R.id.vcno_et, "02000000003").click(R.id.tvVerifyVc).shows("Zing FTA Free").click(R.id.sangunpackClick).tap("Zing Super Saver - 99")
                .click(R.id.tvAlacarChannelHeader).tap("Desh News").click(R.id.closeiv)
                .type(R.id.stb_et, "00003").type(R.id.username_et, "Kiran Mehta").type(R.id.mobile_et, "9822200001")
                .type(R.id.pin_et, "110001").type(R.id.eprs_et, "4321 ").click(R.id.btn_submit);
        Dealer.dialog("VC No. 02000000003 is activated.");
    }

    @Test
    public void anUnknownOrNonZingVcIsRefused() {
        Dealer shop = Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.super_fta).next()
                .type(R.id.vcno_et, "02999999999").click(R.id.tvVerifyVc);
        Dealer.ok("Invalid VC No.");
        shop.type(R.id.vcno_et, "02000000002").click(R.id.tvVerifyVc);
        Dealer.dialog("VC No. 02000000002 is not a Zing box.");
    }
}
