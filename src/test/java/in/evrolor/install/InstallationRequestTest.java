package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A dealer books a new connection: Inst request → box → customer → offer → add-ons → summary → the request's ticket. */
@RunWith(RobolectricTestRunner.class)
public class InstallationRequestTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The box and customer form of the dashboard's Inst request, up to the offers screen. */
    private static Shop customer(String vc, String stb, String mobile, String pin) {
        return Shop.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request)
                .select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 1).select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, vc, R.id.txtSTBNo).shows("Kitty Bal:").type(R.id.txtSTBNo, stb).click(R.id.btnContinue)
                .type(R.id.txtCustName, "Pooja Iyer").type(R.id.txtHouseNo, "14 B").type(R.id.txtMobileNo, mobile)
                .enter(R.id.txtPinCode, pin, R.id.txtStreetNo);
    }

    @Test
    public void theRequestGetsATicketAndTheBoxLeavesTheStock() {
        Shop shop = customer("02000000001", "STB0009000001", "9811100123", "110001").select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 1).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)").click(R.id.btnContinue)
                .shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue).shows("Add on channel heading").click(R.id.btnContinue)
                .shows("Installation Confirmation").click(R.id.btnContinue);

        String message = ((android.widget.TextView) Shop.dialog("Installation request is saved").findViewById(R.id.tvMessage)).getText().toString();
        String ticket = message.replaceAll("(?s).*Ticket No\\. (INS\\d+).*", "$1");
        assertEquals("WIP", Shop.record("stock", "VCNo", "02000000001").get("Status").getAsString());
        assertEquals(ticket, Shop.record("stock", "VCNo", "02000000001").get("TicketNo").getAsString());
        assertEquals("Pooja Iyer", Shop.record("installations", "ticketNo", ticket).get("customerName").getAsString());
        assertEquals(6000 - 1690, Shop.record("kitty", "EntityID", "1001").get("Balance").getAsInt());
    }

    @Test
    public void aBareBoxOfferAddsTheCapacityFeeAndShowsThePaytermDiscountOfItsZone() {
        Shop shop = customer("02000000013", "STB0009000013", "9811100125", "110001").select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 2).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)").click(R.id.btnContinue)
                .shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue).shows("Add on channel heading").click(R.id.btnContinue)
                .shows("Bare box SD+ offer").shows("460").shows("1750");
        assertTrue(TestBackend.await(() -> shop.view(R.id.paytermDiscountLayout).isShown()));
    }

    @Test
    public void anUnknownPinCodeOrABoxOfAnotherDealerGetsTheAppsMessage() {
        customer("02000000002", "STB0009000002", "9811100124", "999999");
        Shop.ok("No Details Found.");

        Shop.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request)
                .select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 1).select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02000000005", R.id.txtSTBNo);
        Shop.dialog("VC No. 02000000005 is not in your stock.");
    }
}
