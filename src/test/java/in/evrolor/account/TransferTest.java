package in.evrolor.account;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static in.evrolor.start.Dealer.wallets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Money a dealer moves: to a tagged dealer, to a VC (kitty), a request to the distributor, a recharge moved to another VC. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void anAmountTransferLowersOneWalletAndRaisesTheOther() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        double had = wallets("1021");
        double otherHad = wallets("1022");
        d.click(R.id.myaccount).click(R.id.btnAmountTrans).choose(R.id.spnTransferType, 2);
        assertTrue(Dealer.await(() -> "Mehta TV House".contentEquals(((android.widget.TextView) d.view(R.id.txtName)).getText())));
        d.click(R.id.btnSubmit).shows("Please enter transfer amount.").ok("Please enter transfer amount.");
        d.type(R.id.txtTransferAmt, "200").type(R.id.txtRemarks, "stock").click(R.id.btnSubmit)
                .shows("Transaction completed successfully").shows("Transfer from distributor Id: 1021").shows("Amount: 200");
        assertEquals(had - 200, wallets("1021"), 0.001);
        assertEquals(otherHad + 200, wallets("1022"), 0.001);
    }

    @Test
    public void aKittyTransferPaysTheVcAndAnUnknownVcIsRefused() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        double had = wallets("1021");
        JsonObject vc = TestBackend.get().store().find("subscribers", "VCNO", "02121000002");
        double vcHad = vc.get("SubsBalance").getAsDouble();
        d.click(R.id.myaccount).click(R.id.btnKittyTrans).choose(R.id.spnVCVoucherNo, 1)
                .type(R.id.txtVCVoucherNo, "02121000002").type(R.id.txtTransferAmt, "150").click(R.id.btnSubmit)
                .ok("Are you sure vc/voucher no is correct.").ok("Your transaction no is -TXN");
        assertEquals(vcHad + 150, vc.get("SubsBalance").getAsDouble(), 0.001);
        assertEquals(had - 150, wallets("1021"), 0.001);

        d.choose(R.id.spnVCVoucherNo, 1).type(R.id.txtVCVoucherNo, "02129999999").type(R.id.txtTransferAmt, "150").click(R.id.btnSubmit)
                .ok("Are you sure vc/voucher no is correct.").shows("Details not available.");
        assertEquals(had - 150, wallets("1021"), 0.001);

        d.choose(R.id.spnVCVoucherNo, 1).type(R.id.txtVCVoucherNo, "02121000002").type(R.id.txtTransferAmt, ".").click(R.id.btnSubmit)
                .ok("Are you sure vc/voucher no is correct.").shows("Please enter valid transfer amount.");
        assertEquals(had - 150, wallets("1021"), 0.001);
    }

    @Test
    public void anAmountRequestShowsInTheRequestList() {
        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.myaccount).click(R.id.btnPaymentReq).type(R.id.txtWishtoPay, "1500").click(R.id.btnSubmiteprs)
                .ok(" for Rs. 1500 is submitted.");
        // the request dialog closes after the answer
        assertTrue(Dealer.await(() -> ((androidx.fragment.app.FragmentActivity) d.screen).getSupportFragmentManager().findFragmentByTag("mPaymentRequestDialogFragment") == null));
        String formNo = TestBackend.get().store().find("amountRequests", "EntityID", "1021").get("RequestFormNo").getAsString();
        d.click(R.id.btnEPRSRequestList).shows("Trand ID : " + formNo).shows("Amount : 1500.0");
    }

    /** A request built while another screen builds its own (two tasks at once) still goes out as itself. */
    @Test
    public void anAmountRequestBuiltBeforeAnotherRequestStillGoesOutAsAnAmountRequest() {
        TestBackend.get();
        in.evrolor.services.SoapHelper request = new in.evrolor.services.SoapHelper(in.evrolor.utilities.Configuration.EPRS_MOBILEAPP_URL,
                in.evrolor.utilities.Configuration.EPRS_MOBILEAPP_USERNAME, "<eprs-password>", "InsertEPRSRequest",
                new String[][]{{"RequestAmount", "1500"}, {"EntityID", "1022"}, {"EntityType", "DL"}});
        new in.evrolor.services.SoapHelper(in.evrolor.utilities.Configuration.EPRS_MOBILEAPP_URL,
                in.evrolor.utilities.Configuration.EPRS_MOBILEAPP_USERNAME, "<eprs-password>", "GetEPRSAmountRequestDetails",
                new String[][]{{"EntityID", "1022"}});
        assertTrue(String.valueOf(request.callMethod()).contains(" for Rs. 1500 is submitted."));
    }

    @Test
    public void aRechargeOfTodayMovesToTheRightVc() {
        JsonObject recharge = new JsonObject();
        recharge.addProperty("TransactionID", "TXN-WRONG-VC");
        recharge.addProperty("Type", "Tertiary");
        recharge.addProperty("EntityID", 1021);
        recharge.addProperty("WalletID", 1);
        recharge.addProperty("VCNO", "02121000001");
        recharge.addProperty("Amount", 300.0);
        recharge.addProperty("Date", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new java.util.Date()));
        TestBackend.get().store().list("transactions").add(recharge);
        JsonObject wrong = TestBackend.get().store().find("subscribers", "VCNO", "02121000001");
        JsonObject right = TestBackend.get().store().find("subscribers", "VCNO", "02121000002");
        wrong.addProperty("SubsBalance", 400.0);
        double before = right.get("SubsBalance").getAsDouble();

        Dealer d = Dealer.dashboard("9821000021", "DL", 1021).eprs("shop@1021", "2121");
        d.click(R.id.myaccount).click(R.id.btnVcToVcTransfer).follow().shows("TXN-WRONG-VC").tap("02121000001").follow();
        d.type(R.id.tietNewVcNo, "02121000002").click(R.id.btnValidateVc).shows("Dinesh Joshi");
        d.type(R.id.etPin, "2121").type(R.id.tietRemarks, "typed the wrong VC").click(R.id.btnSubmit)
                .ok("Are you sure to transfer amount in 02121000002 VC?").shows("Amount transferred");
        assertEquals(100.0, wrong.get("SubsBalance").getAsDouble(), 0.001);
        assertEquals(before + 300, right.get("SubsBalance").getAsDouble(), 0.001);
        assertEquals("02121000002", recharge.get("MovedTo").getAsString());
    }
}
