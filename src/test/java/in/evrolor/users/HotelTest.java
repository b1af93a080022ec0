package in.evrolor.users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A hotel user looks up the hotel of a VC and reconfirms the packages of that connection. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aHotelIsFoundByItsVcAndItsPackagesAreReconfirmed() {
        Dealer hm = User.dashboard("9800019004").type(R.id.etVcNumber, "02190000001").click(R.id.ivSearchHotel);
        hm.shows("Hotel Sea Breeze").shows("12 Marine Drive, Mumbai").shows("40");
        assertTrue(TestBackend.await(() -> "2".contentEquals(((android.widget.TextView) hm.view(R.id.txthotelactiveconn)).getText())));
        hm.click(R.id.btnRefresh).shows("Packages of VC No. 02190000001 are reconfirmed.");
        assertTrue(Dealer.record("subscribers", "VCNO", "02190000001").has("LastReconfirmDate"));
    }

    @Test
    public void anUnknownVcAndADeactiveConnectionGetTheirMessages() {
        Dealer hm = User.dashboard("9800019004").type(R.id.etVcNumber, "02199999999").click(R.id.ivSearchHotel);
        hm.shows("No hotel is registered with this VC No.").click(android.R.id.button1);
        hm.type(R.id.etVcNumber, "03190000003").click(R.id.ivSearchHotel).shows("Hotel Sea Breeze");
        assertFalse(hm.view(R.id.btnRefresh).isEnabled());
    }
}
