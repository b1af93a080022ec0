package in.evrolor.addon;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.AddChannelActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Add channel: after a search, the dashboard's Add channel lists the sports add-ons the VC lacks; the one ticked is added to the VC. */
@RunWith(RobolectricTestRunner.class)
public class AddChannelTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTickedChannelIsAddedToTheSearchedVc() {
        Dealer shop = Dealer.dashboard("9876500003", "1003").search("01234567811", "Active [DISH]");
        shop.click(R.id.Button_AddChannel);
        AddChannelActivity add = shop.next(AddChannelActivity.class);
        RecyclerView list = add.findViewById(R.id.channelRecyclerView);
        assertTrue(TestBackend.await(() -> list.getAdapter() != null && Screen.text(list).contains("Sports Live 2")));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.text(list.getChildAt(i)).contains("\"Sports Live 2\"")) {
                ((CheckBox) list.getChildAt(i).findViewById(R.id.CheckBox)).performClick();
            }
        }
        add.findViewById(R.id.submitButton).performClick();
        Dealer.dialog("Sports Live 2 added to VC No. 01234567811.");
        assertTrue(Dealer.record("subscribers", "VCNO", "01234567811").getAsJsonArray("Packs").toString().contains("404"));

        // My account's Add channel opens the same list for the searched VC: what was added is no longer offered
        shop.click(R.id.myaccount);
        shop.click(R.id.Button_AddChannel);
        AddChannelActivity again = shop.next(AddChannelActivity.class);
        RecyclerView offered = again.findViewById(R.id.channelRecyclerView);
        assertTrue(TestBackend.await(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() > 0));
        assertFalse(Screen.text(offered).contains("Sports Live 2"));
    }
}
