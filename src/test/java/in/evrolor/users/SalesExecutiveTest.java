package in.evrolor.users;

import androidx.appcompat.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.GoDirectStockTypeFragment;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A sales executive finds a dealer tagged to it and opens the installation on that dealer's behalf. */
@RunWith(RobolectricTestRunner.class)
public class SalesExecutiveTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aTaggedDealerIsFoundAndOpensTheInstallationForIt() {
        Dealer sae = User.dashboard("9800019005").shows("Dealer Name: Lakshmi TV Centre(DL)").shows("Dealer Name: Balaji Dish Point(DL)");
        ((SearchView) sae.view(R.id.distributorSearch)).setQuery("Balaji", false);
        assertTrue(TestBackend.await(() -> !User.shown(sae).contains("Lakshmi TV Centre")));
        sae.click(R.id.ds_row).shows("Installation");
        Fragment open = ((FragmentActivity) sae.screen).getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        assertTrue(open instanceof GoDirectStockTypeFragment);
        assertEquals("1912", open.getArguments().getString("DL_ID"));
        assertFalse(User.shown(sae).contains("Balaji Dish Point(DL)"));
    }
}
