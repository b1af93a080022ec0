package in.evrolor.account;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static in.evrolor.start.Dealer.wallets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kitty recharge (EPRSKittyRechargeActivity) as a dealer reaches it: from the installation summary. */
@RunWith(RobolectricTestRunner.class)
public class KittyRechargeTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The installation summary finds the kitty short; the kitty recharge it opens pays the box's kitty from the wallet. */
    @Test
    public void aShortKittyAtTheInstallationSummaryIsRechargedFromTheWallet() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.inst_request).choose(R.id.spnBoxType, 2).choose(R.id.spnConnetionType, 1).choose(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02121000101", R.id.txtSTBNo).shows("Kitty Bal:").type(R.id.txtSTBNo, "STB2100000101")
                .click(R.id.btnContinue).type(R.id.txtCustName, "Ravi Kumar").type(R.id.txtHouseNo, "7 A")
                .type(R.id.txtMobileNo, "9811100221").enter(R.id.txtPinCode, "110001", R.id.txtStreetNo).choose(R.id.txtLocality, 1)
                .click(R.id.btnContinue).choose(R.id.spnOfferName, 1).choose(R.id.spnLanguageZone, 1).choose(R.id.spnPackageDetails, 1)
                .click(R.id.btnSave);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().shows("Paid Add-On Pack(s)").click(R.id.btnContinue).shows("Select Broadcast Bouquet(s)").click(R.id.btnContinue)
                .shows(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.add_on_channel_heading)).click(R.id.btnContinue).shows("Installation Confirmation").click(R.id.btnContinue)
                .ok("Insufficient Kitty/FRC amount, required Rs.690 more.");
        android.app.Activity summary = d.screen;
        android.content.Intent recharge = shadowOf(summary).peekNextStartedActivity();
        d.follow().choose(R.id.itemTypeSpinner, 1).type(R.id.amountInput, "690").click(R.id.submitButton).ok("Please enter voucher/vc no.");
        d.type(R.id.voucherNumberInput, "02129999999").type(R.id.amountInput, "690").click(R.id.submitButton)
                .ok("Are you sure vc/voucher no is correct.").ok("Invalid VC No.");
        assertEquals(9000.0, wallets("1021"), 0.001);
        d.choose(R.id.itemTypeSpinner, 1).type(R.id.voucherNumberInput, "02121000101").type(R.id.amountInput, "690")
                .click(R.id.submitButton).ok("Are you sure vc/voucher no is correct.").ok("Your transaction no is -TXN");
        assertEquals(9000.0 - 690, wallets("1021"), 0.001);
        assertEquals(1690, TestBackend.get().store().find("kitty", "EntityID", "1021").get("Balance").getAsInt());

        shadowOf(summary).receiveResult(recharge, shadowOf(d.screen).getResultCode(), shadowOf(d.screen).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        d.screen = summary;
        d.shows("Submit").click(R.id.btnContinue).shows("Installation request is saved");
        assertEquals(0, TestBackend.get().store().find("kitty", "EntityID", "1021").get("Balance").getAsInt());
    }
}
