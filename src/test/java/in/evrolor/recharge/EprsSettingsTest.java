package in.evrolor.recharge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.PinStore;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dealer sets the EPRS account and PIN from the dashboard (eprs_settings, EprsSettingsFragment) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EprsSettingsTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAccountAndPinAreKeptForTheRecharge() throws Exception {
        Dealer d = Dealer.dashboard("9812345678", "1002").eprs("shop@1002", "8765");
        assertEquals("0011002", PinStore.getPinPartOne(d.screen));
        assertEquals("shop@1002", PinStore.getPinPartTwo(d.screen));
        assertEquals(8765, PinStore.getSavedIndex(d.screen));
        assertTrue(new PinStore().isPinSet(d.screen));
    }

    @Test
    public void aWrongPasswordOrOldPinIsRefused() throws Exception {
        Dealer d = Dealer.dashboard("9814000000", "1014");
        d.click(R.id.eprs_settings);
        d.type(R.id.txtEPRSPassword, "shop@1002");
        d.type(R.id.txtCnfrmEPRSPassword, "shop@1002");
        d.click(R.id.btnValidate);
        Dealer.ok("Invalid EPRS password.");
        assertFalse(new PinStore().isPinSet(d.screen));

        d.back();
        d.eprs("shop@1014", "4321").click(R.id.eprs_settings);
        d.click(R.id.btnChangePin);
        d.type(R.id.txtOldEPRSPIN, "1234");
        d.type(R.id.txtEPRSPIN, "5678");
        d.type(R.id.txtEPRSConfirmPIN, "5678");
        d.click(R.id.btnSubmit);
        Dealer.dialog("Wrong old pin.");
        assertEquals(4321, PinStore.getSavedIndex(d.screen));
    }
}
