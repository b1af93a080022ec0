package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Complaints and service: an FOS pays a service request's visit charge (Service Recharge), a dealer reads a VC's
 * service calls (the installation screen's menu), and an FOS leaves feedback on a dealer.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The FOS on its dashboard with its EPRS account and PIN set (the service tile asks for them first). */
    private static Dealer fos() {
        Dealer shop = Dealer.dashboard("9800005101", "FOS", 5101, 1).click(R.id.beatPlan);
        Dealer.ok("EPRS a/c is not configured.");
        shop.settings("pass@5101", "1357");
        shop.screen.onBackPressed();
        return shop;
    }

    @Test
    public void theFosPaysAServiceRequestsCharge() {
        Dealer shop = fos().click(R.id.beatPlan).type(R.id.compliansearchnumber, "810099").click(R.id.compliansearchbtn);
        Dealer.ok("No service request found for complaint no. 810099.");
        shop.click(R.id.beatPlan).type(R.id.compliansearchnumber, "810000").click(R.id.compliansearchbtn).shows("Mohan Das")
                .type(R.id.amount_box, "200").click(R.id.btn_submit);

        Dealer.dialog("Transaction succeed.Your transaction ID is :");
        assertEquals(1, Dealer.record("serviceComplaints", "TicketNo", "810000").get("Paid").getAsInt());
        assertEquals(14800.0, Dealer.record("dealers", "EntityID", "5101").getAsJsonArray("Wallets").get(0).getAsJsonObject().get("Balance").getAsDouble(), 0);
    }

    @Test
    public void aVcsServiceCallsOpenTheirDetails() {
        Dealer shop = Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.inst_request).menu(R.id.yourSelectedPack)
                .type(R.id.txtVCno, "01234567899").click(R.id.btnSearch);
        Dealer.ok("Invalid VC No.");
        shop.type(R.id.txtVCno, "01234567891").click(R.id.btnSearch).item(R.id.listViewCalls, 0)
                .shows("Box not starting").shows("Box does not power on");
    }

    @Test
    public void theFosLeavesFeedbackOnADealer() {
        Dealer shop = Dealer.dashboard("9800005101", "FOS", 5101, 1);
        app.dashboard.DealerDetailsFragment details = new app.dashboard.DealerDetailsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("EntityId", "1001");
        args.putString("EntityType", "DL");
        details.setArguments(args);
        ((androidx.fragment.app.FragmentActivity) shop.screen).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_place_holder, details).addToBackStack(null).commit();
        shop.click(R.id.feedback).click(R.id.competitionInfo);
        assertTrue("the remarks keep their room under the competitors", shop.view(R.id.txtRemarks).getHeight() > 0);
        shop.click(R.id.btnSubmit);
        Dealer.ok("Please Enter Remarks");
        shop.type(R.id.txtRemarks, "Wants more SD+ boxes").click(R.id.btnSubmit);
        Dealer.dialog("Successfully Submitted Feedback");
        assertEquals("Wants more SD+ boxes", Dealer.record("feedbacks", "RespectiveEntityID", "1001").get("FeedbackRemarks").getAsString());
    }
}
