package in.evrolor.pack;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pack screens each subscriber's data picks: best fit (old regime, NTO), FTA packs, Zing a-la-carte. */
@RunWith(RobolectricTestRunner.class)
public class PackBranchesTest {
    private JsonObject[] kept;

    @Before
    public void keep() {
        kept = Dealer.keep();
    }

    @After
    public void restore() {
        Dealer.restore(kept);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer packChange(String vc) {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange(vc).found(vc);
        d.click(R.id.btn_rechargeUpgrade_PackChange);
        return d.next();
    }

    /** On the summary: Submit, then the customer's OTP on the RMN confirms the change. */
    private static void confirmedByOtp(Dealer d, String rmn) {
        d.click(R.id.btn_pay_submit);
        Dealer.ok("The new packs cost less than the current ones.");
        d.click(R.id.ok);
        Dealer.dialog("OTP sent to the customer's RMN ending " + rmn.substring(6) + ".");
        d.type(R.id.edt_otp, "000000");
        d.click(R.id.otpSubmitButton_new);
        assertTrue(TestBackend.await(() -> "Please enter valid Dish Key".equals(ShadowToast.getTextOfLatestToast())));
        d.type(R.id.edt_otp, TestBackend.get().lastOtp(rmn));
        d.click(R.id.otpSubmitButton_new);
    }

    @Test
    public void anOldRegimeSubscriberTakesTheBestFitOfItsChannels() {
        Dealer d = packChange("01234567823").shows("Rs.178.81");
        d.click(R.id.btn_submit);
        d.next();
        assertTrue(TestBackend.await(() -> "₹211.00".equals(d.text(R.id.tv_grandTotal_price))));
        confirmedByOtp(d, "9811100023");
        Dealer.dialog("Pack change request for VC No. 01234567823 is successful.");
        assertEquals("[101,303]", Dealer.subscriber("01234567823").get("Packs").toString());
    }
}
