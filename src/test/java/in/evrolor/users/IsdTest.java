package in.evrolor.users;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.GoDirectStockTypeFragment;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An ISD user's dashboard: face attendance (the face stand-in finds no face) and a new installation for a tagged dealer, with a box of that dealer's stock and its kitty. */
@RunWith(RobolectricTestRunner.class)
public class IsdTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void faceAttendanceFailsWithoutAFaceAndMarksNothing() {
        Dealer isd = User.dashboard("9800019002");
        Phone.allowCamera(isd.screen);
        isd.click(R.id.lyMarkAttandance);
        User.follow(isd).shows("Face verification failed").shows("RETRY");
        assertEquals(FaceVerificationActivity.class, isd.screen.getClass());
        assertNull(Dealer.record("attendance", "UserID", "1902"));
    }

    @Test
    public void aTaggedDealersInstallationOpens() {
        Dealer isd = User.dashboard("9800019002");
        isd.click(R.id.lynewInstallation).shows("Balaji Dish Point").click(R.id.ds_row).shows("Installation");
        Fragment open = ((FragmentActivity) isd.screen).getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        assertTrue(open instanceof GoDirectStockTypeFragment);
        assertEquals("1912", open.getArguments().getString("DL_ID"));
        isd.select(R.id.spnBoxType, 2).select(R.id.spnConnetionType, 1).select(R.id.spnVoucherVC, 2)
                .enter(R.id.txtVoucherKit, "02000000022", R.id.txtSTBNo).shows("Kitty Bal:2500") // the ISD checks the box in the dealer's stock and kitty (its own is 4000)
                .type(R.id.txtSTBNo, "STB0009000022").click(R.id.btnContinue).type(R.id.txtCustName, "Pooja Iyer").type(R.id.txtHouseNo, "14 B")
                .type(R.id.txtMobileNo, "9811100199").enter(R.id.txtPinCode, "110001", R.id.txtStreetNo).select(R.id.txtLocality, 1)
                .click(R.id.btnContinue).select(R.id.spnOfferName, 1).select(R.id.spnLanguageZone, 1).select(R.id.spnPackageDetails, 1)
                .click(R.id.btnSave).next().click(R.id.btnContinue).click(R.id.btnContinue).click(R.id.btnContinue)
                .shows("Installation Confirmation").click(R.id.btnContinue);
        Dealer.dialog("Installation request is saved");
        assertEquals(2500 - 1690, Dealer.record("kitty", "EntityID", "1912").get("Balance").getAsInt());
    }

    @Test
    public void theEprsTileOpensAGatewayOrderThatTheGatewayStandInFails() {
        Dealer isd = User.dashboard("9800019002");
        while (org.robolectric.Shadows.shadowOf(isd.screen).getNextStartedActivity() != null) { } // only the tile's screen is followed
        User.follow(isd.click(R.id.lyEprsRecharge)).type(R.id.etAmount, "500").click(R.id.btnSubmit);
        assertTrue(TestBackend.await(() -> org.robolectric.Shadows.shadowOf(isd.screen).peekNextStartedActivity() != null));
        User.follow(isd).shows("Payment failed.").shows("500");
        assertTrue(TestBackend.await(() -> "\"Failed\"".equals(String.valueOf(Dealer.record("walletPayments", "EntityID", "1902").get("Status")))));
    }

    @Test
    public void theKittyTileRechargesAVcFromTheEprsAccount() {
        Dealer isd = User.dashboard("9800019002");
        isd.click(R.id.lyEprsLogin).settings("pass@1902", "2468");
        User.follow(isd.click(R.id.lyKittyRecharge));
        ((android.widget.Spinner) isd.view(R.id.itemTypeSpinner)).setSelection(1);
        isd.type(R.id.voucherNumberInput, "02190000001").type(R.id.amountInput, "300").click(R.id.submitButton);
        Dealer.ok("Are you sure vc/voucher no is correct.");
        isd.shows("Your transaction no is -");
        assertEquals(7700.0, Dealer.record("dealers", "EntityID", "1902").getAsJsonArray("Wallets").get(0).getAsJsonObject().get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void theRmtLeadTileListsTheLeadsOfTheLastWeek() {
        Dealer isd = User.dashboard("9800019002");
        while (org.robolectric.Shadows.shadowOf(isd.screen).getNextStartedActivity() != null) { } // only the tile's screen is followed
        User.follow(isd.click(R.id.lyRmtlead)).shows("Select RMT Dealers");
        User.follow(isd.click(R.id.cusleadstatus)).shows("Kiran Patil").shows("Installation Done");
        assertTrue(!User.shown(isd).contains("Farah Khan"));
        assertTrue("the date rows keep their room under the leads", isd.view(R.id.startdatell).getHeight() > 0);
        isd.click(R.id.startdatell);
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(40);
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        isd.click(android.R.id.button1);
        assertTrue(TestBackend.await(() -> ((androidx.recyclerview.widget.RecyclerView) isd.view(R.id.cusleadrv)).getAdapter().getItemCount() == 3));
        // dates without any lead list none, not the range before
        isd.click(R.id.enddatell);
        java.time.LocalDate to = from.plusDays(5);
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        isd.click(android.R.id.button1);
        Dealer.ok("No lead found for the selected dates.");
        assertTrue(!isd.view(R.id.cusleadrv).isShown());
    }
}
