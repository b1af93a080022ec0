package in.evrolor.addon;

import android.widget.CheckBox;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Free Mera Apna Pack: the search finds the VC eligible, the dealer picks free channels (AlacartePickFragment in free mode) and saves them. */
@RunWith(RobolectricTestRunner.class)
public class FreeAddOnTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theChosenChannelsAreGivenFreeOnce() {
        Dealer shop = Dealer.dashboard("9876500003", "1003").search("01234567812", "Active [DISH]");
        Dealer.dialog("Recharge Offer"); // closing the details loads the offers, not the eligibility again
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(x -> x.isShowing()
                && Screen.text(x.getWindow().getDecorView()).contains("Mera Apna Pack channels FREE")).count());
        Dealer.ok("eligible for subscription of any 2 Mera Apna Pack channels FREE");
        ExpandableListView channels = shop.screen.findViewById(R.id.channelBlock);
        assertTrue(TestBackend.await(() -> channels.isShown()));
        shop.click(R.id.itemsSDTab);
        shop.click(R.id.btnContinue);
        Dealer.ok("You have to select 2 Free Mera Apna Packs!");

        channels.performItemClick(channels.getChildAt(0), 0, 0);
        TestBackend.await(() -> true);
        assertTrue(Screen.text(channels).contains("Movie Max"));
        ((CheckBox) channels.findViewById(R.id.checkboxview)).performClick();
        shop.click(R.id.btnContinue);
        Dealer.ok("Movie Max activated free on VC No. 01234567812 for 30 days.");
        assertTrue(Dealer.record("subscribers", "VCNO", "01234567812").getAsJsonArray("Packs").toString().contains("402"));
        assertEquals(1, Dealer.record("subscribers", "VCNO", "01234567812").get("MAPAddOnAvailed").getAsInt());
    }
}
