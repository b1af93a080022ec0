package in.evrolor.services;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.start.TestBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A dealer recharges a subscriber over the SOAP recharge service (BLRecharge), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /** The Application starts Koin; each test's Application is new, so Koin is stopped after each test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static final String VC = "01234567890";
    private static final int DEALER = 1001;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static String recharge(int amount, String pin) {
        return new BLRecharge().submitRechagreRequest(1, 1, 700001, 1, DEALER, amount, 0, "test", VC, 10, 1, "", 0, "",
                "R", "DL", "W", 0, 0, "9811122233", 0, "TRADE", "", pin, "1.0", "IMEI", 0, 1, 1, "9811122233", amount);
    }

    private static double subscriberBalance(Backend backend) {
        return backend.store().find("subscribers", "VCNO", VC).get("SubsBalance").getAsDouble();
    }

    private static double dealerBalance(Backend backend) {
        JsonObject dealer = backend.store().find("dealers", "EntityID", String.valueOf(DEALER));
        return dealer.getAsJsonArray("Wallets").get(0).getAsJsonObject().get("Balance").getAsDouble();
    }

    @Test
    public void rechargeCreditsTheSubscriberAndDebitsTheDealer() {
        Backend backend = TestBackend.get();
        double subscriber = subscriberBalance(backend);
        double dealer = dealerBalance(backend);

        String result = recharge(300, "4321");

        assertTrue(result, result.contains("successful"));
        assertEquals(subscriber + 300, subscriberBalance(backend), 0.001);
        assertEquals(dealer - 300, dealerBalance(backend), 0.001);
    }

    @Test
    public void aWrongPinChangesNothing() {
        Backend backend = TestBackend.get();
        double subscriber = subscriberBalance(backend);

        String result = recharge(300, "0000");

        assertEquals("Invalid PIN.", result);
        assertEquals(subscriber, subscriberBalance(backend), 0.001);
    }
}
