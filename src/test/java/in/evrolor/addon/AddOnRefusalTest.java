package in.evrolor.addon;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.BoxUpgradeActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the add-on jobs refuse: add channel with no VC searched, a wrong OTP and a wrong EPRS PIN in the box upgrade. */
@RunWith(RobolectricTestRunner.class)
public class AddOnRefusalTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void addChannelAsksForASearchFirst() {
        Dealer shop = Dealer.dashboard("9876500003", "1003");
        shop.click(R.id.myaccount);
        shop.click(R.id.Button_AddChannel);
        Dealer.ok("Please search VC/RMN first...");
        assertNull(shadowOf(shop.screen).getNextStartedActivity());
    }

    @Test
    public void aWrongOtpOrPinStopsTheBoxUpgrade() {
        BoxUpgradeActivity up = BoxUpgradeTest.offers(Dealer.dashboard("9876500003", "1003").eprs("shop@1003", "2468"), "01234567811", "9811100011", "000000");
        Dealer.dialog("Invalid OTP. Please enter the correct OTP.");
        android.app.Dialog sms = Dealer.dialog("SMS sent on");
        ((TextView) sms.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp("9811100011"));
        sms.findViewById(R.id.otpSubmitButton_new).performClick();
        RecyclerView list = up.findViewById(R.id.recycler_view);
        assertTrue(TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) up.findViewById(R.id.et_alternate_mobile_number)).setText("9811100098");
        ((TextView) up.findViewById(R.id.edittxt_pin)).setText("1111");
        up.findViewById(R.id.btnPay).performClick();
        Dealer.dialog("Please enter valid PIN");
        assertEquals("STB0001234511", Dealer.record("subscribers", "VCNO", "01234567811").get("STBNO").getAsString());
    }
}
