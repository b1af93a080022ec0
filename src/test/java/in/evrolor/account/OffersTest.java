package in.evrolor.account;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account's offer tiles: win-back points, the cashback (win-back) subscriber list, the dealer's vouchers, Earn more, dealer benefit. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void winbackPointsShowThisMonthAndThisYear() {
        Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btn_winback_points)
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
                .shows("My Vouchers (2)").shows("Voucher No. : VK702101").shows("Voucher No. : VK702102")
                .shows("Rs. 500").shows("Rs. 250");
    }

    /** Earn more: an offer of the Remote Config list shows its texts and the dealer's customers; a disposition is kept. */
    @Test
    public void earnMoreShowsAnOffersCustomersAndKeepsTheirDisposition() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).click(R.id.earn_more).follow();
        assertEquals("up goes back to the dashboard", "in.evrolor.activity.BaseDashboardActivity", androidx.core.app.NavUtils.getParentActivityIntent(d.screen).getComponent().getClassName());
        d.tap("Win back 30 days").follow().shows("Recharge now and get 30 days extra").shows("Dinesh Joshi").click(R.id.submit_button);
        assertEquals("up goes back to the offers", "in.evrolor.activity.EarnMoreActivity", androidx.core.app.NavUtils.getParentActivityIntent(d.screen).getComponent().getClassName());
        assertTrue("Submit keeps its room under the customers", d.view(R.id.submit_button).getHeight() > 0);
        JsonObject customer = TestBackend.get().store().find("earnMoreCustomers", "CustomerDetailID", "9101");
        assertEquals("", customer.get("DispositionID").getAsString());
        d.choose(R.id.reason_spinner, 1).click(R.id.submit_button);
        assertTrue(Dealer.await(() -> "Interested".equals(customer.get("DispositionDesc").getAsString())));
        assertTrue(Dealer.await(() -> "Disposition submitted successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Earn more: an offer's PDF goes to the app's external files folder, a place the download service writes to. */
    @Test
    public void anOffersDocumentIsDownloadedWhereTheDownloadServiceWrites() {
        TestBackend.get().store().find("earnMoreOffers", "OfferID", "EM-102").addProperty("OfferURL", "https://offers.example/docs/hd-upgrade.pdf");
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).click(R.id.earn_more).follow();
        d.tap("HD upgrade").follow().shows("Upgrade to HD at half the price").click(R.id.offer_doc_text_view);
        android.app.DownloadManager downloads = d.screen.getSystemService(android.app.DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(new java.io.File(d.screen.getExternalFilesDir(null), "hd-upgrade.pdf").getPath(),
                shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath());
    }

    /** Dealer benefit: a VC off for over 180 days, its customer's details with an OTP, the recharge, the request stored. */
    @Test
    public void aConnectionOffForOver180DaysIsBroughtBackWithTheCustomersDetails() {
        Dealer d = benefit().type(R.id.vcNoInput, "02121000009").click(R.id.submitButton);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().shows("Rs. 150 for each connection brought back").click(R.id.proceedButton).follow().shows("Harish Meena")
                .type(R.id.edtMobile, "9821100019").click(R.id.btnPinCode).shows("Delhi, New Delhi")
                .click(R.id.btnSendOtp).ok("OTP sent to 9821100019.").type(R.id.edtOtp, TestBackend.get().lastOtp("9821100019"))
                .click(R.id.btnProceed);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().type(R.id.eprsPinInput, "2121").click(R.id.proceedButton).follow().shows("RS.399").shows("Locality:Connaught Place").click(R.id.submitButton)
                .shows(" for VC 02121000009 is submitted.");
        JsonObject request = TestBackend.get().store().find("dequarantineRequests", "VCNo", "02121000009");
        assertEquals("9821100019", request.get("MobileNo").getAsString());
        assertEquals("399", request.get("RechargeAmount").getAsString());
    }

    @Test
    public void dealerBenefitRefusesAnUnknownOrActiveVcAndAWrongOtp() {
        Dealer d = benefit().type(R.id.vcNoInput, "02129999999").click(R.id.submitButton).ok("Invalid VC No.");
        d.type(R.id.vcNoInput, "02121000001").click(R.id.submitButton).ok("This VC is not eligible for this process");
        d.type(R.id.vcNoInput, "02121000009").click(R.id.submitButton);
        assertTrue(Dealer.await(() -> shadowOf(d.screen).peekNextStartedActivity() != null));
        d.follow().click(R.id.proceedButton).follow().click(R.id.btnPinCode).click(R.id.btnSendOtp).ok("OTP sent to 9821100009.")
                .type(R.id.edtOtp, "1234").click(R.id.btnProceed).ok("Invalid OTP.");
    }

    private static Dealer benefit() {
        return Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121").click(R.id.myaccount).click(R.id.btn_dealer_benefit).follow();
    }
}
