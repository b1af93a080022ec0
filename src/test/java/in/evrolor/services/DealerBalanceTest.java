package in.evrolor.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.start.TestBackend;
import in.evrolor.utilities.CustomException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * A dealer reads the balance of their wallets over the EPRS SOAP service (EprsServiceHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class DealerBalanceTest {
    /** The Application starts Koin; each test's Application is new, so Koin is stopped after each test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }


    @Test
    public void eachWalletAndTheTotalComeBack() throws CustomException {
        JsonObject dealer = TestBackend.get().store().find("dealers", "EntityID", "1001");
        double total = 0;
        for (JsonElement wallet : dealer.getAsJsonArray("Wallets")) {
            total += wallet.getAsJsonObject().get("Balance").getAsDouble();
        }

        List<EntityAccountBalanceInfo> rows = new EprsServiceHelper().getEprsBalanceDetails(1, 1001);

        assertEquals(dealer.getAsJsonArray("Wallets").size() + 1, rows.size());
        assertEquals(1001, rows.get(0).getEntityID());
        assertEquals(total, rows.get(rows.size() - 1).getAccountBalance(), 0.001);
    }

    @Test
    public void anUnknownDealerGetsTheServiceError() {
        TestBackend.get();
        CustomException e = assertThrows(CustomException.class, () -> new EprsServiceHelper().getEprsBalanceDetails(1, 4242));
        assertEquals("Entity not found.", e.getMessage());
    }
}
