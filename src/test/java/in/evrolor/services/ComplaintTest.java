package in.evrolor.services;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.start.TestBackend;
import in.evrolor.utilities.CustomException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** A dealer registers a complaint for a subscriber (RechargeService.RegisterComplaintDowngrade, SOAP) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void aComplaintGetsAStoredTicketNumber() throws Exception {
        String ticket = new RechargeService().RegisterComplaintDowngrade(700002, "01234567891", 1951, "0").getRegisterComplaintNewResult();

        assertNotNull(ticket);
        assertEquals("01234567891", TestBackend.get().store().find("complaints", "TicketNo", ticket).get("VCNO").getAsString());
    }

    @Test
    public void anUnknownVcNumberIsRefused() {
        try {
            new RechargeService().RegisterComplaintDowngrade(0, "09999999999", 1951, "0");
            fail();
        } catch (CustomException e) {
            assertEquals("Invalid VC No.", e.getMessage());
        }
    }
}
