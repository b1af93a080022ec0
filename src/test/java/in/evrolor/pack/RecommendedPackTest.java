package in.evrolor.pack;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.evrolor.activity.FilterScreenOneActivity;
import in.evrolor.activity.PackChangeAddsOnActivity_new;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.fragment.FragmentDishRecommendedPack;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommended packs from the pack_change tile: a DPO pack taken through the payment screen, or add-ons picked. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedPackTest {
    private JsonObject[] kept;

    @Before
    public void keep() {
        kept = Dealer.keep();
    }

    @After
    public void restore() {
        Dealer.restore(kept);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dealer recommended() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567821").found("01234567821");
        d.click(R.id.b_recharge_proceed);
        d.next();
        d.select(R.id.spn_dpo_package, 1);
        assertTrue(TestBackend.await(() -> "(2)".equals(d.text(R.id.tv_fragmentOptionOne_gain))));
        return d;
    }

    @Test
    public void theDpoPackTakenOnThePaymentScreenBecomesTheSubscribersPack() {
        Dealer d = recommended();
        d.click(R.id.btn_submit);
        assertTrue(TestBackend.await(() -> "₹349.00".equals(d.text(R.id.tv_grandTotal_price))));
        d.click(R.id.btn_pay_submit);
        assertTrue(TestBackend.await(() -> "Request Submit Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("[102]", Dealer.subscriber("01234567821").get("Packs").toString());
    }

    @Test
    public void theContentFiltersResultIsShownOnThePaymentScreen() {
        Dealer d = recommended();
        d.click(R.id.btn_submit);
        assertTrue(TestBackend.await(() -> "₹349.00".equals(d.text(R.id.tv_grandTotal_price))));
        d.click(R.id.filter_content);
        org.robolectric.shadows.ShadowActivity.IntentForResult filter = shadowOf(d.screen).getNextStartedActivityForResult();
        java.util.ArrayList<android.os.Parcelable> content = filter.intent.getParcelableArrayListExtra("al");
        android.content.Intent picked = new android.content.Intent().putParcelableArrayListExtra("al", new java.util.ArrayList<>(content.subList(0, 1)));
        shadowOf(d.screen).receiveResult(filter.intent, android.app.Activity.RESULT_OK, picked);
        assertEquals("(1)", d.text(R.id.ContentInfo_Total));
    }

    /** An excluded service ID leaves out only its own channel: 10 is none of the pack's (the stand-in's channels carry service ID 0). */
    @Test
    public void aChannelStaysOnThePaymentScreenUnlessItsOwnServiceIdIsExcluded() {
        Dealer d = recommended();
        // the pack handed on to the payment step with one channel removed, as the own-pack step does
        ((RecommendedPackActivity) d.screen).onDetailsConfirmed("Payment", "10", "12", "Family Plus HD", "DPO", "295.76", "0");
        assertTrue(TestBackend.await(() -> "(6)".equals(d.text(R.id.ContentInfo_Total))));
    }

    /**
     * The best fit loses Cartoon Time once it is no longer sold a-la-carte. Keeping it is refused (the best fit names no DPO
     * pack to optimize on), and Submit then takes the best fit the screen shows.
     */
    @Test
    public void aRefusedOptimizationLeavesSubmitWithTheBestFitShown() {
        String scheme = app.config2.AppConstants.schemeId;
        JsonObject cartoon = Dealer.record("packs", "PackageID", "303");
        try {
            app.config2.AppConstants.schemeId = ""; // as on a fresh start: no DPO pack was looked at
            cartoon.addProperty("Type", "AddOn");
            Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567825").found("01234567825");
            d.click(R.id.b_recharge_proceed);
            d.next();
            d.click(R.id.btn_submit);
            assertTrue(TestBackend.await(() -> "₹349.00".equals(d.text(R.id.tv_grandTotal_price))));
            d.row(R.id.recycler_view_list_Content_info_cons, 0); // Cartoon Time, lost, is kept
            d.click(R.id.btn_pay_submit); // Optimize
            Dealer.ok("Please select a pack.");
            d.click(R.id.btn_pay_submit); // Submit
            assertTrue(TestBackend.await(() -> "Request Submit Successfully".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("[102]", Dealer.subscriber("01234567825").get("Packs").toString());
        } finally {
            cartoon.addProperty("Type", "Alacarte");
            app.config2.AppConstants.schemeId = scheme;
        }
    }

    @Test
    public void addOnsPickedGoOnToThePackChangeAddOns() {
        Dealer d = recommended();
        d.click(R.id.btn_broadcaster);
        d.next();
        assertTrue(TestBackend.await(() -> d.text(R.id.tv_title).equals("Star Value Bouquet")));
        d.click(R.id.checkbox);
        d.screen.findViewById(R.id.btn_optimize).performClick(); // the first tab's (Broadcaster Packages), where the bouquet is ticked
        d.next();
        assertTrue(d.screen instanceof PackChangeAddsOnActivity_new);
        assertFalse(d.screen.isFinishing());
        // the add-on grid's ticks: a short id inside a ticked longer one is a pick of its own
        String ticked = app.config2.AppConstants.selectedPackageIds;
        in.evrolor.fragment.FragmentPackChangeAddsOn grid = new in.evrolor.fragment.FragmentPackChangeAddsOn();
        grid.onPackageStateChanged(12, "check");
        grid.onPackageStateChanged(2, "check");
        assertEquals("12,2,", app.config2.AppConstants.selectedPackageIds);
        grid.onPackageStateChanged(2, "uncheck");
        assertEquals("12,", app.config2.AppConstants.selectedPackageIds);
        app.config2.AppConstants.selectedPackageIds = ticked;
        d.back(); // on the first add-on step, back closes the add-ons
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen's delayed back handling
        assertTrue(d.screen.isFinishing());
    }

    @Test
    public void theOwnPacksChannelsCanStillBeSearchedAfterAPauseAndResume() {
        Dealer d = recommended();
        d.click(R.id.tool_next); // on to the FTA step, where the user makes an own pack
        d.shows("Movie Max - SD").shows("News One - SD");
        Dealer.settle(1500); // the step loads its channels more than once
        android.app.Instrumentation inst = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        inst.callActivityOnPause(d.screen); // the app goes to the background and comes back
        inst.callActivityOnResume(d.screen);
        ((android.widget.SearchView) d.find(R.id.SearchView)).setQuery("Movie", false);
        assertTrue(TestBackend.await(() -> Dealer.showing(d.screen.getWindow().getDecorView(), "News One - SD") == null));
        d.shows("Movie Max - SD");
        assertEquals("(1)", d.text(R.id.ContentInfo_Total));
    }

    /** The filter screen opened for a loss search, twice: its default type is kept once, in the loss list, and Apply closes it. */
    @Test
    public void theFilterScreenForALossSearchAppliesItsDefaultType() {
        String search = FragmentDishRecommendedPack.lastSearchText;
        in.evrolor.model.NewCustomChannels movie = new in.evrolor.model.NewCustomChannels();
        movie.setChannelType("SD");
        movie.setGenreName("Movies");
        movie.setGainOrLoss("L");
        try {
            FragmentDishRecommendedPack.lastSearchText = "loss";
            FragmentDishRecommendedPack.cachedContentChannels.add(movie);
            org.robolectric.Robolectric.buildActivity(FilterScreenOneActivity.class).setup();
            android.app.Activity filter = org.robolectric.Robolectric.buildActivity(FilterScreenOneActivity.class).setup().get();
            assertEquals(1, FragmentDishRecommendedPack.cachedLossChannels.size());
            filter.findViewById(R.id.btn_apply).performClick();
            assertTrue(filter.isFinishing());
        } finally {
            FragmentDishRecommendedPack.lastSearchText = search;
            FragmentDishRecommendedPack.cachedContentChannels.clear();
            FragmentDishRecommendedPack.cachedGainChannels.clear();
            FragmentDishRecommendedPack.cachedLossChannels.clear();
        }
    }
}
