package in.evrolor.pack;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge upgrade from the dashboard's pack_change tile, through the add-on screens to the payment confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RechargeUpgradeTest {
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

    /** Waits for the dashboard's toolbar to name the screen in its container. */
    private static void on(Dealer d, String title) {
        assertTrue(title, TestBackend.await(() -> title.equals(d.text(R.id.toolbarTitle))));
    }

    /** Whether a dialog shows (Continue's refusal). */
    private static boolean refused() {
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing();
    }

    /**
     * Picks item pos of the language zone and base pack lists (again, where a list has loaded anew) and taps Continue;
     * whether the Optional Add-On Channel screen followed, a refusal's dialog dismissed when not.
     */
    private static boolean pickedAndContinued(Dealer d, int pos) {
        for (int list : new int[]{R.id.spinnerLangZone, R.id.spinnerBasepack}) {
            if (((android.widget.Spinner) d.view(list)).getSelectedItemPosition() != pos) {
                d.select(list, pos);
            }
        }
        d.click(R.id.btnContinue);
        TestBackend.await(() -> "Optional Add-On Channel".equals(d.text(R.id.toolbarTitle)) || refused());
        if (refused()) {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            return false;
        }
        return true;
    }

    @Test
    public void anUpgradePutsTheSubscriberOnTheNewPackAndDebitsTheDealer() {
        double before = Dealer.wallets("1001");
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567821").found("01234567821");
        d.click(R.id.btnUpgrade);
        assertTrue(TestBackend.await(() -> ((android.widget.Spinner) d.view(R.id.spinnerLangZone)).getCount() > 1));
        d.click(R.id.btnContinue);
        Dealer.ok("Please select Language.");
        // the zone's packs and the picked pack's offer arrive on their own threads: until then Continue refuses, and
        // a list that loads again starts unpicked
        assertTrue(TestBackend.await(() -> pickedAndContinued(d, 1)));
        on(d, "Optional Add-On Channel");
        assertTrue(TestBackend.await(() -> !d.view(R.id.loadProgressBarBox).isShown()));
        d.click(R.id.btnSubmit);
        assertTrue(TestBackend.await(() -> d.text(R.id.lblNewPackInfo).startsWith("Free Mera Apna Pack")));
        d.click(R.id.btnContinue);
        on(d, "HD Regional Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Regional Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Paid Add-On Pack(s)");
        d.click(R.id.btnSubmit);
        assertTrue(TestBackend.await(() -> d.text(R.id.btnContinue).length() > 0 && d.screen.findViewById(R.id.clearButton) != null));
        d.click(R.id.btnContinue);
        d.type(R.id.txtMobileNo, "9811100021");
        d.type(R.id.txtEPRSPIN, "4321");
        d.click(R.id.btnSubmiteprs);
        on(d, "Payment Confirmation");
        d.click(R.id.btnOKConfrm);

        Dealer.dialog("Family Plus HD is active on VC No. 01234567821.");
        JsonObject sub = Dealer.subscriber("01234567821");
        assertEquals(12, sub.get("SchemeCode").getAsInt());
        assertEquals(102, sub.getAsJsonArray("Packs").get(0).getAsInt());
        assertTrue(Dealer.wallets("1001") < before);
        // back on the dashboard, the subscriber's details give the recharge's date
        Dealer.ok("Family Plus HD is active on VC No. 01234567821.");
        d.type(R.id.enter_mobileno, "01234567821").click(R.id.goButton);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertEquals(today, ((android.widget.TextView) Dealer.dialog("Active [").findViewById(R.id.lastRecharge_value)).getText().toString());
    }

    /** A new pack with optional add-ons lists them on the Optional Add-On Channel screen, for the user to pick one. */
    @Test
    public void theOptionalAddOnsOfTheNewPackAreListed() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("02100000001").found("02100000001");
        d.click(R.id.btnUpgrade);
        assertTrue(TestBackend.await(() -> ((android.widget.Spinner) d.view(R.id.spinnerLangZone)).getCount() > 2));
        assertTrue(TestBackend.await(() -> pickedAndContinued(d, 2)));
        on(d, "Optional Add-On Channel");
        assertTrue(TestBackend.await(() -> d.view(R.id.channelBlock).isShown()
                && in.evrolor.start.Screen.text(d.view(R.id.channelBlock)).contains("Cartoon Time")));
    }

    /** A picked optional pack stays picked when its row's view is reused for the next row on a scroll. */
    @Test
    public void aPickedOptionalPackStaysPickedWhenItsRowIsReused() {
        in.evrolor.activity.BaseDashboardActivity a = (in.evrolor.activity.BaseDashboardActivity) Dealer.dashboard("9876543210", "1001").screen;
        java.util.ArrayList<in.evrolor.model.OfferPackageDetail> packs = new java.util.ArrayList<>();
        packs.add(new in.evrolor.model.OfferPackageDetail());
        packs.add(new in.evrolor.model.OfferPackageDetail());
        in.evrolor.component.OptionalAdapter rows = new in.evrolor.component.OptionalAdapter(a, packs, "S");
        android.widget.ListView list = new android.widget.ListView(a);
        a.index = -1;
        android.view.View row = rows.getView(0, null, list);
        a.index = 0; // a tap on the first row, which redraws the rows
        rows.getView(0, row, list);
        assertTrue(packs.get(0).isAlaCarteExists());
        rows.getView(1, row, list);
        assertTrue(packs.get(0).isAlaCarteExists());
        assertEquals(0, a.index);
    }

    /** A pack of code 501 for a row under scheme 719: the user ticks its box, then the row is drawn again as on a scroll. */
    private static in.evrolor.model.OfferPackageDetail tickedAndRedrawn(android.app.Activity a,
            java.util.function.Function<java.util.ArrayList<in.evrolor.model.OfferPackageDetail>, android.widget.BaseAdapter> adapter) {
        in.evrolor.model.OfferPackageDetail pack = new in.evrolor.model.OfferPackageDetail();
        pack.setOfferPackageName("Cartoon Time");
        pack.setSwPackageCodeZT(501);
        java.util.ArrayList<in.evrolor.model.OfferPackageDetail> packs = new java.util.ArrayList<>();
        packs.add(pack);
        android.widget.BaseAdapter rows = adapter.apply(packs);
        android.widget.ListView list = new android.widget.ListView(a);
        android.view.View row = rows.getView(0, null, list);
        row.findViewById(501).performClick();
        rows.getView(0, row, list);
        assertTrue(((android.widget.CheckBox) row.findViewById(501)).isChecked());
        return pack;
    }

    /** Under scheme 719 a paid add-on the user ticks stays ticked when its row is drawn again. */
    @Test
    public void aTickedPaidAddOnOfScheme719StaysTickedOnAScroll() {
        android.app.Activity a = Dealer.dashboard("9876543210", "1001").screen;
        assertTrue(tickedAndRedrawn(a, packs -> new in.evrolor.component.ChannelAdapterAddPaidOns(a, packs, null, "S", 0, 719)).isChecked());
        assertTrue(tickedAndRedrawn(a, packs -> new app.adapter.ChannelPackageAdapter(a, packs, null, "S", 0, 719)).isChecked());
    }

    /** Under scheme 719 without a virtual pack, a regional pack the user ticks stays ticked when its row is drawn again. */
    @Test
    public void aTickedRegionalPackOfScheme719StaysTickedOnAScroll() {
        android.app.Activity a = Dealer.dashboard("9876543210", "1001").screen;
        assertTrue(tickedAndRedrawn(a, packs -> new app.adapter.OfferPackageAdapter4(a, packs, 719, 0)).isChecked());
        assertTrue(tickedAndRedrawn(a, packs -> new in.evrolor.component.InstRegionalChannelAdapter(a, packs, 719, 0)).isChecked());
    }

    @Test
    public void aSubscriberWithoutAnHdBoxGetsTheLanguageZones() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("01234567826").found("01234567826");
        d.click(R.id.btnUpgrade);
        assertTrue(TestBackend.await(() -> ((android.widget.Spinner) d.view(R.id.spinnerLangZone)).getCount() > 1));
    }

    /** An annual pack's paid add-ons go on to the pack check, though the upgrade screen passes no price details. */
    @Test
    public void anAnnualPacksPaidAddOnsAreSubmitted() {
        Dealer d = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321").packChange("02100000001").found("02100000001");
        d.click(R.id.btnAnnual_pack);
        assertTrue(TestBackend.await(() -> ((android.widget.Spinner) d.view(R.id.spinnerLangZone)).getCount() > 2));
        assertTrue(TestBackend.await(() -> pickedAndContinued(d, 2)));
        on(d, "Optional Add-On Channel");
        android.widget.ListView optional = (android.widget.ListView) d.view(R.id.channelBlock);
        assertTrue(TestBackend.await(() -> optional.getAdapter() != null && optional.getAdapter().getCount() > 0));
        optional.performItemClick(optional.getAdapter().getView(0, null, optional), 0, 0); // an annual pack needs one
        d.click(R.id.btnSubmit);
        on(d, "HD Regional Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Regional Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Add-On Channels");
        d.click(R.id.btnSubmit);
        on(d, "Paid Add-On Pack(s)");
        d.click(R.id.btnSubmit);
        assertTrue(TestBackend.await(() -> !d.view(R.id.loadProgressBarBox).isShown()));
        assertFalse(refused());
    }
}
