package in.evrolor.recharge;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.model.SubsDetailsByDealerID;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My account's btnSubsDetails lists the dealer's subscribers by switch-off date (SubscriberRechargeInfoFragment). */
@RunWith(RobolectricTestRunner.class)
public class SubscriberRechargeInfoTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theDealersSubscribersAreListedSoonestFirst() {
        Dealer d = Dealer.dashboard("9814000000", "1014");
        d.click(R.id.myaccount);
        d.click(R.id.btnSubsDetails);
        Dealer.ok("EPRS a/c is not configured.");
        d.settings("shop@1014", "1414");
        d.click(R.id.btnSubsDetails);
        assertTrue(TestBackend.await(() -> d.view(R.id.subsList) != null && ((ListView) d.view(R.id.subsList)).getAdapter() != null));
        ListView list = (ListView) d.view(R.id.subsList);
        int arjun = -1;
        String last = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SubsDetailsByDealerID row = (SubsDetailsByDealerID) list.getAdapter().getItem(i);
            String due = Dealer.subscriber(row.getVcNo()).get("DueDate").getAsString();
            String sortable = due.substring(6) + due.substring(3, 5) + due.substring(0, 2);
            assertTrue(sortable.compareTo(last) >= 0);
            last = sortable;
            assertEquals("1014", Dealer.subscriber(row.getVcNo()).get("DealerID").getAsString());
            arjun = row.getVcNo().equals("02100000002") ? i : arjun;
        }
        assertTrue(arjun >= 0);
    }
}
