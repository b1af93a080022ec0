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
import static org.junit.Assert.assertTrue;

/** The dealer recharges a searched subscriber from the dashboard (edit_amount, submit_button, the eprs_transaction_new dialog). */
@RunWith(RobolectricTestRunner.class)
public class DashboardRechargeTest {
    private static final String KAVITA = "02100000001";
    private static final String ARJUN = "02100000002";

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer rechargeDialog(String vc, String amount) {
        Dealer d = Dealer.dashboard("9814000000", "1014").eprs("shop@1014", "1414").search(vc);
        d.type(R.id.edit_amount, amount);
        d.click(R.id.submit_button);
        return d;
    }

    @Test
    public void aRechargeDebitsTheDealerAndMovesTheSubscriberOn() {
        // the box service plan ticked for Arjun with Pay by EPRS, then Cancel: Kavita's plain recharge buys no plan
        Dealer d = rechargeDialog(ARJUN, "150").click(R.id.bspChk).click(R.id.addbspeprs).click(R.id.btnCanceleprs);
        String renews = TestBackend.get().store().find("boxServicePlans", "VCNO", KAVITA).get("RenewsOn").getAsString();
        double wallets = Dealer.wallets("1014");
        double balance = Dealer.subscriber(KAVITA).get("SubsBalance").getAsDouble();
        String due = Dealer.subscriber(KAVITA).get("DueDate").getAsString();
        d.search(KAVITA).type(R.id.edit_amount, "200").click(R.id.submit_button);
        // the dialog scrolls on the phone's screen: its EPIN field and Submit are laid out, not 0 px
        assertTrue(d.view(R.id.txtEPRSPIN).getHeight() > 0 && d.view(R.id.btnSubmiteprs).getHeight() > 0);
        d.type(R.id.txtEPRSPIN, "1414");
        d.click(R.id.btnSubmiteprs);
        Dealer.ok("Recharge of Rs. 200 for Kavita Rao");
        assertTrue(TestBackend.await(() -> d.text(R.id.current_balance_value).equals(String.format("%.02f", wallets - 200))));
        assertEquals(balance + 200, Dealer.subscriber(KAVITA).get("SubsBalance").getAsDouble(), 0.001);
        assertNotEquals(due, Dealer.subscriber(KAVITA).get("DueDate").getAsString());
        assertEquals(renews, TestBackend.get().store().find("boxServicePlans", "VCNO", KAVITA).get("RenewsOn").getAsString());
    }

    @Test
    public void aBspVoucherRenewsTheBoxServicePlan() {
        JsonObject plan = TestBackend.get().store().find("boxServicePlans", "VCNO", ARJUN);
        String renews = plan.get("RenewsOn").getAsString();
        Dealer d = rechargeDialog(ARJUN, "150");
        d.click(R.id.bspChk);
        d.click(R.id.addbspvoucher);
        d.type(R.id.txt_voucher, "BSP9000002");
        d.type(R.id.txt_voucher_code, "1111");
        d.click(R.id.btn_submit);
        Dealer.ok("Invalid voucher number or PIN.");
        d.type(R.id.txt_voucher_code, "2222");
        d.click(R.id.btn_submit);
        assertTrue(TestBackend.await(() -> d.text(R.id.txtvouchercode).equals("BSP9000002")));
        d.type(R.id.txtEPRSPIN, "1414");
        d.click(R.id.btnSubmiteprs);
        Dealer.ok("Recharge of Rs. 150 for Arjun Mehta");
        assertTrue(TestBackend.await(() -> !renews.equals(plan.get("RenewsOn").getAsString())));
        assertEquals("Used", TestBackend.get().store().find("bspVouchers", "VoucherNo", "BSP9000002").get("Status").getAsString());
    }

    @Test
    public void theBspByEprsOnAnEmptyAmountAsksForAnAmount() {
        Dealer d = rechargeDialog(ARJUN, "150").type(R.id.txtWishtoPay, "").click(R.id.bspChk).click(R.id.addbspeprs);
        d.type(R.id.txtEPRSPIN, "1414").click(R.id.btnSubmiteprs);
        Dealer.ok("Please enter valid amount.");
    }

    @Test
    public void switchingTheBspFromEprsToVoucherRestoresTheAmount() throws java.io.IOException {
        TestBackend.get().store().find("boxServicePlans", "VCNO", ARJUN).addProperty("OfferAmount", 49.5);
        try {
            Dealer d = rechargeDialog(ARJUN, "150").click(R.id.bspChk).click(R.id.addbspeprs);
            assertEquals("200", d.text(R.id.txtWishtoPay));
            d.click(R.id.addbspvoucher);
            assertEquals("150", d.text(R.id.txtWishtoPay));
        } finally {
            TestBackend.get().reset(); // the other tests buy Arjun's plan at its shipped price
        }
    }

    @Test
    public void anEmptyOrZeroAmountOrAWrongEpinChangesNothing() {
        double wallets = Dealer.wallets("1014");
        Dealer d = rechargeDialog(KAVITA, "");
        Dealer.ok("Invalid recharge amount.");
        d.type(R.id.edit_amount, "0");
        d.click(R.id.submit_button);
        Dealer.ok("Please enter correct amount.");
        d.type(R.id.edit_amount, "100");
        d.click(R.id.submit_button);
        d.type(R.id.txtEPRSPIN, "1234");
        d.click(R.id.btnSubmiteprs);
        Dealer.dialog("Invalid EPIN.");
        assertEquals(wallets, Dealer.wallets("1014"), 0.001);
    }

    @Test
    public void aVcOfAnotherIdIsRefused() throws java.io.IOException {
        Dealer.subscriber(ARJUN).addProperty("TOC", 55);
        Dealer d = Dealer.dashboard("9814000000", "1014").eprs("shop@1014", "1414");
        d.type(R.id.enter_mobileno, ARJUN).click(R.id.goButton);
        Dealer.ok("This VC does not belong to your ID.");
        TestBackend.get().reset(); // the other tests search Arjun as the dealer's own
    }
}
