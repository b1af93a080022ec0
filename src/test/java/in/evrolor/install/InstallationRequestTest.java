package in.evrolor.install;

import android.widget.CheckBox;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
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

    /** The box and customer form of the dashboard's Inst request, up to the offers screen; VC is chosen before the connection type, which the user changes once. */
    private static Dealer customer(String vc, String stb, String mobile, String pin) {
        return Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request)
                .select(R.id.spnBoxType, 2).select(R.id.spnVoucherVC, 2).select(R.id.spnConnetionType, 2).select(R.id.spnConnetionType, 1)
                .enter(R.id.txtVoucherKit, vc, R.id.txtSTBNo).shows("Kitty Bal:").type(R.id.txtSTBNo, stb).click(R.id.btnContinue)
                .type(R.id.txtCustName, "Pooja Iyer").type(R.id.txtHouseNo, "14 B").type(R.id.txtMobileNo, mobile)
                .enter(R.id.txtPinCode, pin, R.id.txtStreetNo);
    }

    @Test
    public void theRequestGetsATicketAndTheBoxLeavesTheStock() {
        Dealer shop = customer("02000000001", "STB0009000001", "9811100123", "110001").select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 1).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)").click(R.id.btnContinue)
                .shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue).shows(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.add_on_channel_heading)).click(R.id.btnContinue)
                .shows("Installation Confirmation").click(R.id.btnContinue);

        String message = ((android.widget.TextView) Dealer.dialog("Installation request is saved").findViewById(R.id.tvMessage)).getText().toString();
        String ticket = message.replaceAll("(?s).*Ticket No\\. (INS\\d+).*", "$1");
        assertEquals("WIP", Dealer.record("stock", "VCNo", "02000000001").get("Status").getAsString());
        assertEquals(ticket, Dealer.record("stock", "VCNo", "02000000001").get("TicketNo").getAsString());
        assertEquals("Pooja Iyer", Dealer.record("installations", "ticketNo", ticket).get("customerName").getAsString());
        assertEquals(6000 - 1690, Dealer.record("kitty", "EntityID", "1001").get("Balance").getAsInt());
    }

    /** A ticked add-on channel turns Continue into Optimize, which opens the optimizer's summary of the packs and their prices. */
    @Test
    public void anAddOnChannelIsOptimizedIntoTheSummary() {
        Dealer shop = customer("02000000013", "STB0009000013", "9811100126", "110001").select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 1).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)").click(R.id.btnContinue)
                .shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue).shows(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.add_on_channel_heading));
        ExpandableListView channels = shop.screen.findViewById(R.id.channelBlock);
        assertTrue(TestBackend.await(() -> channels.getChildCount() > 0));
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        TestBackend.await(() -> true);
        ((CheckBox) channels.findViewById(R.id.checkboxview)).performClick();
        shop.shows("Optimize").click(R.id.btnContinue).shows("Summary").shows("Grand Total").shows("Submit");
    }

    /** A scheme that needs two regional add-ons but shows no regional add-on list goes on to the add-ons on Next. */
    @Test
    public void aRegionalSchemeWithNoRegionalListShownGoesOnToTheAddOns() throws Exception {
        com.google.gson.JsonObject pack = Dealer.record("installOffers", "OfferID", "501").getAsJsonArray("Zones").get(1)
                .getAsJsonObject().getAsJsonArray("Packages").get(0).getAsJsonObject();
        pack.addProperty("SchemeCode", 583);
        pack.addProperty("ReqRegionalCount", 2);
        try {
            customer("02000000013", "STB0009000013", "9811100131", "110001").select(R.id.txtLocality, 1)
                    .click(R.id.btnContinue).select(R.id.spnOfferName, 1).select(R.id.spnLanguageZone, 2).select(R.id.spnPackageDetails, 1)
                    .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)");
        } finally {
            TestBackend.get().reset();
        }
    }

    @Test
    public void aBareBoxOfferAddsTheCapacityFeeAndShowsThePaytermDiscountOfItsZone() {
        Dealer shop = customer("02000000013", "STB0009000013", "9811100125", "110001").select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 2).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .shows("Next").click(R.id.btnSave).next().shows("Paid Add-On Pack(s)").click(R.id.btnContinue)
                .shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue).shows(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.add_on_channel_heading)).click(R.id.btnContinue)
                .shows("Bare box SD+ offer").shows("460").shows("1750");
        assertTrue(TestBackend.await(() -> shop.view(R.id.paytermDiscountLayout).isShown()));
    }

    /** An additional box: its parent's customer fills the form and the offers show the parent's add-ons; an unknown parent is refused. */
    @Test
    public void anAdditionalBoxTakesItsParentsCustomerAndAddOns() {
        Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request).select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 2)
                .select(R.id.spnParentType, 1).type(R.id.txtParentVC, "01234567000").select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02000000013", R.id.txtSTBNo).type(R.id.txtSTBNo, "STB0009000013").click(R.id.btnContinue);
        Dealer.dialog("No active parent connection found for 01234567000.");

        Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request).select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 2)
                .select(R.id.spnParentType, 1).type(R.id.txtParentVC, "01234567891").select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02000000013", R.id.txtSTBNo).type(R.id.txtSTBNo, "STB0009000013").click(R.id.btnContinue)
                .shows("Mohan Das").type(R.id.txtMobileNo, "9811100129").select(R.id.txtLocality, 1).click(R.id.btnContinue)
                .shows("Sports Add-on");
    }

    @Test
    public void anUnknownPinCodeOrABoxOfAnotherDealerGetsTheAppsMessage() {
        customer("02000000002", "STB0009000002", "9811100124", "999999");
        Dealer.ok("No Details Found.");

        Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request)
                .select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 1).select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02000000005", R.id.txtSTBNo);
        Dealer.dialog("VC No. 02000000005 is not in your stock.");
    }
}
