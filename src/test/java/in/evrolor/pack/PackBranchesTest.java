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

    /** The add-on steps of the pack change, each passed with Next, to the a-la-carte step's Submit and the summary. */
    private static void throughAddOns(Dealer d, int steps) {
        d.click(R.id.btn_broadcaster);
        d.next();
        for (int i = 0; i < steps; i++) {
            d.click(R.id.tool_next);
        }
    }

    /**
     * The a-la-carte step's Submit (the dashboard's survey dialog stays open behind these screens). The steps write their
     * picks through background tasks that the summary reads without waiting for (SelectionRepository), so they get time first.
     */
    private static void submit(Dealer d) {
        Dealer.settle(500);
        assertTrue(TestBackend.await(() -> Dealer.showing(d.screen.getWindow().getDecorView(), "Submit") != null));
        Dealer.showing(d.screen.getWindow().getDecorView(), "Submit").performClick();
        d.next();
    }

    @Test
    public void anFtaSubscriberChangesToAnotherFtaPack() {
        Dealer d = packChange("01234567824");
        d.select(R.id.spn_fta_package, 1);
        throughAddOns(d, 2);
        submit(d);
        assertTrue(TestBackend.await(() -> "₹49.00".equals(d.text(R.id.tv_grandTotal_price))));
        d.click(R.id.btn_pay_submit);
        Dealer.ok(d.screen.getString(R.string.packchange_confirmation));
        Dealer.dialog("OTP sent to the customer's RMN ending 0024.");
        d.click(R.id.otpSubmitButton_new);
        assertTrue(TestBackend.await(() -> "Please enter OTP".equals(ShadowToast.getTextOfLatestToast())));
        d.type(R.id.edt_otp, TestBackend.get().lastOtp("9811100024"));
        d.click(R.id.otpSubmitButton_new);
        Dealer.dialog("Pack change request for VC No. 01234567824 is successful.");
        assertEquals("[105]", Dealer.subscriber("01234567824").get("Packs").toString());
        assertEquals(18, Dealer.subscriber("01234567824").get("SchemeCode").getAsInt());
    }

    @Test
    public void aFlexiPackTakesTheWatchoAppsItsRuleAsksFor() {
        Dealer d = packChange("01234567824");
        d.click(R.id.tool_back);
        d.select(R.id.spn_dpo_package, 2);
        Dealer.dialog("Choose any 2 popular Ott Apps");
        d.row(R.id.ottchannelRv, 1);
        d.click(R.id.actionNext);
        Dealer.ok("Please choose any 2 apps.");
        d.row(R.id.ottchannelRv, 2);
        d.click(R.id.actionNext);
        assertTrue(TestBackend.await(() -> ((android.os.Bundle) org.robolectric.util.ReflectionHelpers.getField(d.screen, "extras")).get("flexi_addon") != null));
        d.click(R.id.btn_broadcaster);
        d.next();
        java.util.List<in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel.Result> plan =
                d.screen.getIntent().getBundleExtra("mBundle").getParcelableArrayList("flexi_addon");
        assertEquals(3, plan.size());
        assertEquals(Integer.valueOf(106), plan.get(0).getPackageID());
        assertEquals(Double.valueOf(299.0), plan.get(0).getPriceWithTax());
        // the scheme's add-ons, then its Broadcaster bouquets, each listed before Next
        d.shows("Kids Add-on");
        d.click(R.id.tool_next);
        d.shows("Star Value Bouquet");
        d.click(R.id.tool_next);
        submit(d);
        d.click(R.id.btn_pay_submit);
        Dealer.ok(d.screen.getString(R.string.packchange_confirmation));
        Dealer.dialog("OTP sent to the customer's RMN ending 0024.");
        d.type(R.id.edt_otp, TestBackend.get().lastOtp("9811100024"));
        d.click(R.id.otpSubmitButton_new);
        Dealer.dialog("Pack change request for VC No. 01234567824 is successful.");
        assertTrue(Dealer.subscriber("01234567824").get("Packs").toString().startsWith("[106"));
        assertEquals(20, Dealer.subscriber("01234567824").get("SchemeCode").getAsInt());
    }

    @Test
    public void anNtoSubscribersRecommendedPackIsItsBestFit() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567825").found("01234567825");
        d.click(R.id.b_recharge_proceed);
        d.next().shows("Rs.305.93");
        d.click(R.id.btn_submit);
        assertTrue(TestBackend.await(() -> "₹361.00".equals(d.text(R.id.tv_grandTotal_price))));
        assertEquals("(7)", d.text(R.id.ContentInfo_Total)); // the best fit's channels, each once
        d.click(R.id.btn_pay_submit);
        assertTrue(TestBackend.await(() -> "Request Submit Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[102,303]", Dealer.subscriber("01234567825").get("Packs").toString());
    }

    @Test
    public void aZingSubscriberTakesItsFreeAlacarteOnTheWay() {
        Dealer d = packChange("01234567826");
        d.select(R.id.spn_dpo_package, 1);
        throughAddOns(d, 2);
        androidx.recyclerview.widget.RecyclerView zing = (androidx.recyclerview.widget.RecyclerView) d.find(R.id.zingRv);
        assertTrue(TestBackend.await(() -> zing.getAdapter().getItemCount() == 3));
        d.click(R.id.tool_next);
        Dealer.ok(d.screen.getString(R.string.zingselectcheck));
        zing.measure(0, 0);
        zing.layout(0, 0, 1000, 2000);
        zing.getChildAt(0).findViewById(R.id.checkBox_select).performClick();
        d.click(R.id.tool_next);
        submit(d);
        d.shows("News One");
        d.click(R.id.btn_pay_submit);
        Dealer.ok(d.screen.getString(R.string.packchange_confirmation));
        Dealer.dialog("OTP sent to the customer's RMN ending 0026.");
        d.type(R.id.edt_otp, TestBackend.get().lastOtp("9811100026"));
        d.click(R.id.otpSubmitButton_new);
        Dealer.dialog("Pack change request for VC No. 01234567826 is successful.");
        assertEquals("[102,301]", Dealer.subscriber("01234567826").get("Packs").toString());
    }

    /** A Zing pack the subscriber already has counts as the step's pick, so Next goes on without a tap. */
    @Test
    public void aZingSubscriberKeepsTheAlacarteItAlreadyHas() {
        Dealer.subscriber("01234567826").add("Packs", com.google.gson.JsonParser.parseString("[101,301]"));
        Dealer d = packChange("01234567826");
        d.select(R.id.spn_dpo_package, 1);
        throughAddOns(d, 2);
        androidx.recyclerview.widget.RecyclerView zing = (androidx.recyclerview.widget.RecyclerView) d.find(R.id.zingRv);
        assertTrue(TestBackend.await(() -> zing.getAdapter().getItemCount() == 3));
        d.click(R.id.tool_next);
        submit(d);
        d.shows("News One");
    }
}
