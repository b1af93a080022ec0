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

/** Pack change request from the pack_change tile: scheme, summary, the customer's OTP, the change stored. */
@RunWith(RobolectricTestRunner.class)
public class PackChangeTest {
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

    @Test
    public void theCustomersOtpConfirmsTheChangeAndAWrongOneIsRefused() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567821").found("01234567821");
        Dealer home = new Dealer(d.screen);
        d.click(R.id.btn_rechargeUpgrade_PackChange);
        d.next();
        d.select(R.id.spn_dpo_package, 1);
        d.clickHidden(R.id.btn_submit);
        d.next();
        assertTrue(TestBackend.await(() -> "₹349.00".equals(d.text(R.id.tv_grandTotal_price))));
        d.click(R.id.btn_pay_submit);
        Dealer.ok(d.screen.getString(R.string.packchange_confirmation));
        Dealer.dialog("OTP sent to the customer's RMN ending 0021.");
        d.type(R.id.edt_otp, "000000");
        d.click(R.id.otpSubmitButton_new);
        assertTrue(TestBackend.await(() -> "Please enter valid Dish Key".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[101]", Dealer.subscriber("01234567821").get("Packs").toString());

        d.type(R.id.edt_otp, TestBackend.get().lastOtp("9811100021"));
        d.click(R.id.otpSubmitButton_new);
        Dealer.dialog("Pack change request for VC No. 01234567821 is successful.");
        assertEquals("[102]", Dealer.subscriber("01234567821").get("Packs").toString());
        assertEquals(12, Dealer.subscriber("01234567821").get("SchemeCode").getAsInt());

        // searched again, the details show the new pack's price before tax and its tax
        home.type(R.id.edtSearchVC, "01234567821").click(R.id.btnGo).found("01234567821").click(R.id.btnMore);
        assertTrue(TestBackend.await(() -> home.view(R.id.packprice_value) != null && "Rs. 295*".equals(home.text(R.id.packprice_value))));
        assertEquals("Rs. 53.24", home.text(R.id.txvtax_value));
    }

    @Test
    public void theContentFilterGetsThePacksChannels() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567821").found("01234567821");
        d.click(R.id.btn_rechargeUpgrade_PackChange);
        d.next();
        d.select(R.id.spn_dpo_package, 1);
        d.clickHidden(R.id.btn_submit);
        d.next();
        assertTrue(TestBackend.await(() -> d.view(R.id.filter_content) != null && d.view(R.id.filter_content).isShown()));
        d.click(R.id.filter_content);
        android.content.Intent filter = org.robolectric.Shadows.shadowOf(d.screen).getNextStartedActivity();
        assertTrue(!filter.getParcelableArrayListExtra("al").isEmpty());
    }
}
