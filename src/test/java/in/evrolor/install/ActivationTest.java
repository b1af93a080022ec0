package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertNull;

/** Activations: the ADL dashboard's counts per brand, and a dealer's search of an installation ticket (Activation details). */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAdlDashboardCountsItsActivationsPerBrand() {
        Dealer.dashboard("9800005103", "ADL", 5103, 0).shows("DTH").shows("Zing");
    }

    @Test
    public void aTicketShowsItsInstallationAndAnUnknownOneTheStandInsMessage() {
        Dealer shop = Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.activationDetails).next()
                .enter(R.id.etTicketNo, "INS300099", R.id.etTicketNo).click(R.id.btnSearch);
        Dealer.ok("No installation found for TicketNo INS300099.");
        assertNull(Dealer.showing(shop.screen.getWindow().getDecorView(), "Customer name: "));
        shop.enter(R.id.etTicketNo, "INS300001", R.id.etTicketNo).click(R.id.btnSearch).shows("Meena Joshi").shows("Activated").shows("02000000004");
        assertNull(Dealer.showing(shop.screen.getWindow().getDecorView(), "Voucher no.: "));
    }
}
