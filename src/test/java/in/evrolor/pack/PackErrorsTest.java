package in.evrolor.pack;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the pack screens refuse: an unknown VC, and a second pack change inside the lock-in. */
@RunWith(RobolectricTestRunner.class)
public class PackErrorsTest {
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
    public void anUnknownVcAndAChangeInsideTheLockInAreRefused() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("09999999999");
        Dealer.ok("Invalid VC No./Registered Mobile No.");

        Dealer.subscriber("01234567822").addProperty("PackChangedOn", new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT).format(new java.util.Date()));
        d.type(R.id.edtSearchVC, "01234567822");
        d.click(R.id.btnGo);
        d.found("01234567822");
        d.click(R.id.btn_rechargeUpgrade_PackChange);
        d.next();
        Dealer.ok("were changed on");
        d.select(R.id.spn_dpo_package, 0);
        d.clickHidden(R.id.btn_submit);
        d.next();
        assertTrue(TestBackend.await(() -> d.view(R.id.btn_pay_submit).isEnabled()));
        d.click(R.id.btn_pay_submit);
        Dealer.dialog("They can be changed again 30 days after that.");
        assertEquals("[102,201]", Dealer.subscriber("01234567822").get("Packs").toString());
    }
}
