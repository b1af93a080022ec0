package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Refresh: a subscriber's packs are reconfirmed, and a service request is tagged (FragmentTaggingActivity) with a token. */
@RunWith(RobolectricTestRunner.class)
public class ReconfirmTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Shop searched(String vc) {
        return Shop.dashboard("9876543210", "DL", 1001, 0).click(R.id.refresh).type(R.id.edtSearchVC, vc).click(R.id.goButton);
    }

    @Test
    public void packsAreReconfirmedAndAServiceRequestGetsAToken() {
        Shop shop = searched("01234567890").shows("Sunita Verma").click(R.id.reconfirmationBtn);
        Shop.ok("Settop box open");
        Shop.ok("Packages of VC No. 01234567890 are reconfirmed on the box.");
        assertNotNull(Shop.record("subscribers", "VCNO", "01234567890").get("LastReconfirmDate"));

        searched("01234567890").shows("Sunita Verma").click(R.id.serviceRefreshNew).next().shows("SERVICE CATEGORY")
                .item(R.id.expandableListView, 3).shows("Service visit charge Rs. 250")
                .type(R.id.mobile_number, "9811100077").type(R.id.edt_desc, "Dish moved in the storm").click(R.id.btn_Submit_tagging);
        Shop.dialog("Your Request submitted Sucessfully.Token no.:");
        assertEquals("Dish alignment", Shop.record("serviceComplaints", "CallPhone", "9811100077").get("ComplaintType").getAsString());
    }

    @Test
    public void anUnknownVcIsRefused() {
        searched("01234567000");
        Shop.dialog("Invalid VC No./Registered Mobile No.");
    }
}
