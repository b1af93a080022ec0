package in.evrolor.install;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

/** In stock: the dealer's boxes with what can be done with each (installation request, activation, or its ticket). */
@RunWith(RobolectricTestRunner.class)
public class InStockTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theDealersBoxesAreListed() {
        Dealer shop = Dealer.dashboard("9876543210", "DL", 1001, 0).click(R.id.btnInStock).shows("ShopZop Stock")
                .type(R.id.edtSearch, "stb0009000002").shows("STB No: STB0009000002").shows("Installation\nRequest")
                .type(R.id.edtSearch, "stb0009000003").shows("Activate")
                .type(R.id.edtSearch, "stb0009000004").shows("Ticket No: INS300001").shows("Completed");
    }
}
