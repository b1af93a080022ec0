package in.evrolor.users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;

/** A field officer logs in to its EPRS account, opens its beat plan, a dealer of the beat and records a visit without a sale or, for a dealer found under Others, a sale; its accounts' balance needs that login; its installation request is for its tagged dealer. */
@RunWith(RobolectricTestRunner.class)
public class FosBeatPlanTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer eprsLogin(String password) {
        Dealer fos = User.dashboard("9800019001").click(R.id.eprs_settings);
        return fos.type(R.id.txtEPRSPassword, password).type(R.id.txtCnfrmEPRSPassword, password).click(R.id.btnValidate);
    }

    /** The EPRS login and PIN 1234, back on the dashboard. */
    private static Dealer withEprs() {
        return User.dashboard("9800019001").eprs("pass@1901", "1234");
    }

    /** The beat's dealers show first; Others searches the tagged dealers, which the beat plan stores when their later answer comes. */
    private static Dealer others(Dealer fos) {
        fos.click(R.id.beatPlan).shows("Balaji Dish Point(9800019012)").shows("Others");
        app.dashboard.BeatPlanFragment plan = (app.dashboard.BeatPlanFragment) ((androidx.fragment.app.FragmentActivity) fos.screen).getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        TestBackend.await(() -> plan.loadDealersFromDb().size() > 0);
        return fos.click(R.id.others);
    }

    /** Waits for the search field's suggestions, which its filter makes on a worker thread, and counts them. */
    private static int suggested(Dealer fos) {
        android.widget.ListAdapter suggestions = ((android.widget.AutoCompleteTextView) fos.view(R.id.mAutoSearch)).getAdapter();
        TestBackend.await(() -> suggestions.getCount() > 0);
        return suggestions.getCount();
    }

    @Test
    public void theInstallationRequestIsForTheTaggedDealer() {
        Dealer fos = User.dashboard("9800019001");
        Dealer.settle(1000);
        fos.click(R.id.ImageButton_fos_request).shows("Installation");
        androidx.fragment.app.Fragment open = ((androidx.fragment.app.FragmentActivity) fos.screen).getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        assertEquals("1911", open.getArguments().getString("DL_ID"));
    }

    @Test
    public void theBeatsDealersOpenAndAVisitWithoutSaleIsRecorded() {
        Dealer fos = withEprs();
        fos.click(R.id.beatPlan).shows("Lakshmi TV Centre(9800019011)").shows("Balaji Dish Point(9800019012)");
        User.tapFirstRow(fos).shows("Dealer Details").shows("7 Station Road").shows("lakshmi.tv@dealers.example").shows("8000.00");
        fos.click(R.id.notSale).shows("Enough balance with the dealer").click(R.id.ok_remarks).shows("Successfully Submitted Reason");
        com.google.gson.JsonObject visit = Dealer.record("noSaleVisits", "EntityIDTo", "1911");
        assertEquals("1901", visit.get("EntityIDFrom").getAsString());
        assertEquals("1", visit.get("ReasonID").getAsString());
    }

    @Test
    public void aDealerFoundUnderOthersGetsASale() {
        Dealer fos = others(withEprs()).type(R.id.mAutoSearch, "bal");
        Phone.pickFirstSuggestion(fos.screen);
        fos.shows("22 Market Lane").click(R.id.sale).shows("Amount Transfer").type(R.id.txtTransferAmt, "500").type(R.id.txtRemarks, "visit");
        fos.type(R.id.txtPin, "1234").click(R.id.btnSubmit).shows("Thank you for Amount Transfer").shows("Transfer to Entity ID: 1912");
        assertEquals(8500.0, Dealer.record("dealers", "EntityID", "1912").getAsJsonArray("Wallets").get(0).getAsJsonObject().get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void aDealerOfTheBeatIsSuggestedOnceUnderOthers() {
        Dealer fos = others(withEprs()).type(R.id.mAutoSearch, "bal");
        assertEquals(1, suggested(fos));
    }

    @Test
    public void theAccountsBalanceOpensOnceEprsIsConfigured() {
        Dealer fos = User.dashboard("9800019001").click(R.id.accounts).click(R.id.btnCurrentBalance);
        Dealer.ok("EPRS a/c is not configured. Please go to setting to configure EPRS a/c."); // its Ok opens the EPRS settings
        fos.settings("pass@1901", "1234");
        fos.click(R.id.btnCurrentBalance).shows("Account Information").shows("8000.00"); // the Ok went back to the accounts screen
        assertEquals("1901", ((android.widget.TextView) fos.view(R.id.txtEntityID)).getText().toString());
    }

    @Test
    public void aWrongEprsPasswordIsRefused() {
        eprsLogin("pass@0000").shows("Invalid EPRS password.");
    }
}
