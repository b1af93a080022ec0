package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Refresh: a subscriber's packs are reconfirmed, and a service request is tagged (FragmentTaggingActivity) with a token. */
@RunWith(RobolectricTestRunner.class)
public class ReconfirmTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer searched(String vc) {
        return Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.refresh).type(R.id.edtSearchVC, vc).click(R.id.goButton);
    }

    @Test
    public void packsAreReconfirmedAndAServiceRequestGetsAToken() {
        Dealer shop = searched("01234567890").shows("Sunita Verma").click(R.id.reconfirmationBtn);
        Dealer.ok(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.settop_box_open));
        Dealer.ok("Packages of VC No. 01234567890 are reconfirmed on the box.");
        assertNotNull(Dealer.record("subscribers", "VCNO", "01234567890").get("LastReconfirmDate"));

        Dealer tagging = searched("01234567890").shows("Sunita Verma").click(R.id.serviceRefreshNew).next().shows("SERVICE CATEGORY")
                .item(R.id.expandableListView, 3).shows("Service visit charge Rs. 250")
                .type(R.id.mobile_number, "9811100077").type(R.id.edt_desc, "Dish moved in the storm").click(R.id.btn_Submit_tagging);
        Dealer.ok("Your Request submitted Sucessfully.Token no.:");
        assertEquals("Dish alignment", Dealer.record("serviceComplaints", "CallPhone", "9811100077").get("ComplaintType").getAsString());
        assertTrue(Dealer.record("serviceComplaints", "CallPhone", "9811100077").get("CaseHistory").getAsString()
                .startsWith("DL  ID : 1001 (Ramesh Sharma ) DL Mob. : 9876543210"));

        // with the Dish Key sent to the subscriber's RMN: a wrong key is refused, the right one books the request
        tagging.item(R.id.expandableListView, 2).type(R.id.mobile_number, "9811100078").type(R.id.edt_desc, "Box dead")
                .click(R.id.btn_send_otp).shows("OTP sent to the customer's RMN ending 2233.").type(R.id.otp_et, "12345").click(R.id.btn_veify_otp);
        assertTrue(in.evrolor.start.TestBackend.await(() -> "Please enter valid Dish Key".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        tagging.type(R.id.otp_et, in.evrolor.start.TestBackend.get().lastOtp("9811122233")).click(R.id.btn_veify_otp);
        Dealer.dialog("Your Request submitted Sucessfully.Token no.:");
        assertEquals("Box not starting", Dealer.record("serviceComplaints", "CallPhone", "9811100078").get("ComplaintType").getAsString());
    }

    /** A service request's history names each item of the box's warranty once. */
    @Test
    public void theWarrantyGoesOnceIntoAServiceRequest() {
        searched("01234567890").click(R.id.serviceRefreshNew).next().item(R.id.expandableListView, 1).shows("Warranty:STB {")
                .type(R.id.mobile_number, "9811100079").type(R.id.edt_desc, "No picture").click(R.id.btn_Submit_tagging);
        Dealer.ok("Your Request submitted Sucessfully.Token no.:");
        String history = Dealer.record("serviceComplaints", "CallPhone", "9811100079").get("CaseHistory").getAsString();
        assertTrue(history, history.contains("No pictureWarranty:STB {") && !history.contains(",STB {"));
    }

    @Test
    public void anUnknownVcIsRefused() {
        searched("01234567000");
        Dealer.dialog("Invalid VC No./Registered Mobile No.");
    }

    @Test
    public void aTooShortNumberIsRefusedWithoutALoadingBox() {
        Dealer d = searched("12345");
        Dealer.dialog("Invalid VC No./Registered Mobile No.");
        assertFalse(d.view(R.id.loadProgressBarBox).isShown());
    }
}
