package in.evrolor.addon;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.VirtualPack.Activity.VirtualCheckoutActivity;
import in.evrolor.VirtualPack.Activity.VirtualPackActivity;
import in.evrolor.VirtualPack.Activity.VirtualPackAddonActivity;
import in.evrolor.VirtualPack.Activity.VirtualPackListActivity;
import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Virtual packs from My account: made through Add ons (list, pack, add-ons, checkout), or through Virtual pack, then renamed and deleted in the list. */
@RunWith(RobolectricTestRunner.class)
public class VirtualPackTest {
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Add ons' pack builder: a new pack of the first pack type, zone, state and pack, named Weekend Sports, on to its add-ons. */
    private static VirtualPackAddonActivity addOnsShown() {
        Dealer shop = Dealer.dashboard("9876500003", "1003");
        shop.click(R.id.myaccount);
        shop.click(R.id.add_ons);
        VirtualPackListActivity list = shop.next(VirtualPackListActivity.class);
        list.findViewById(R.id.floatingActionButton).performClick();
        VirtualPackActivity pack = Dealer.next(list, VirtualPackActivity.class);
        AdapterView<?> packages = pack.findViewById(R.id.SpinnerPackage);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) pack.findViewById(R.id.SpinnerState)).getCount() > 1));
        Dealer.settle(1500);
        Dealer.pick(pack, R.id.SpinnerPackageType, 1);
        Dealer.pick(pack, R.id.SpinnerLanguageZone, 1);
        Dealer.pick(pack, R.id.SpinnerState, 1);
        assertTrue(TestBackend.await(() -> packages.getCount() > 1));
        Dealer.settle(1000);
        Dealer.pick(pack, R.id.SpinnerPackage, 1);
        ((TextView) pack.findViewById(R.id.Edittext_PackageName)).setText("Weekend Sports");
        pack.findViewById(R.id.btn_Submit).performClick();

        VirtualPackAddonActivity addOns = Dealer.next(pack, VirtualPackAddonActivity.class);
        assertTrue(TestBackend.await(() -> Screen.text(addOns.getWindow().getDecorView()).contains("Sports Add-on")));
        return addOns;
    }

    @Test
    public void aPackMadeThroughAddOnsShowsInTheList() {
        VirtualPackAddonActivity addOns = addOnsShown();
        for (int i = 0; ; i++) {
            if (((TextView) Dealer.nth(addOns, R.id.tv_title, i)).getText().toString().equals("Sports Add-on")) {
                Dealer.nth(addOns, R.id.checkbox, i).performClick();
                break;
            }
        }
        Dealer.nth(addOns, R.id.btn_next, 0).performClick();
        TestBackend.await(() -> true);
        Dealer.nth(addOns, R.id.btn_next, 1).performClick();
        TestBackend.await(() -> true);
        Dealer.nth(addOns, R.id.btn_optimize, 2).performClick();

        VirtualCheckoutActivity checkout = Dealer.next(addOns, VirtualCheckoutActivity.class);
        assertTrue(TestBackend.await(() -> checkout.findViewById(R.id.btn_pay_submit).isEnabled()));
        assertTrue(Screen.text(checkout.findViewById(R.id.RecyclerView_packs)).contains("Sports Add-on"));
        checkout.findViewById(R.id.btn_pay_submit).performClick();
        android.app.Dialog saved = Dealer.dialog("Virtual pack Weekend Sports is saved.");
        saved.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(saved.isShowing()); // a tap beside it keeps it: only its OK leaves the checkout
        saved.findViewById(R.id.ok).performClick();

        VirtualPackListActivity after = Dealer.next(checkout, VirtualPackListActivity.class);
        RecyclerView rows = after.findViewById(R.id.recyview_virtual_pack);
        assertTrue(TestBackend.await(() -> Screen.text(rows).contains("Weekend Sports")));
        assertEquals("[101,201]", Dealer.record("virtualPacks", "PackName", "Weekend Sports").get("Packages").toString());
    }

    @Test
    public void aPackMadeInMyAccountIsRenamedAndDeletedInTheList() {
        Dealer shop = Dealer.dashboard("9876500003", "1003").eprs("shop@1003", "2468");
        shop.click(R.id.myaccount);
        shop.click(R.id.btnVirtualPack);
        Activity a = shop.screen;
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnZoneList)).getCount() > 1));
        Dealer.pick(a, R.id.spnPackTypeList, 1);
        Dealer.pick(a, R.id.spnZoneList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnstateList)).getCount() > 1));
        Dealer.pick(a, R.id.spnstateList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnAdvPackageDetails)).getCount() > 1));
        Dealer.pick(a, R.id.spnAdvPackageDetails, 1);
        AdapterView<?> addOns = a.findViewById(R.id.relatedAddonspinner);
        assertTrue(TestBackend.await(() -> addOns.getAdapter() != null && addOns.getCount() > 1));
        ((android.widget.SpinnerAdapter) addOns.getAdapter()).getDropDownView(1, null, addOns).performClick();
        shop.type(R.id.edtxt_pack_name, "Family Sports");
        shop.click(R.id.btnSave);
        assertTrue(TestBackend.await(() -> a.findViewById(R.id.btnContinue) != null));
        assertTrue(Screen.text(a.findViewById(R.id.mLinearLayout)).contains("Sports Add-on"));
        shop.click(R.id.btnContinue);
        Dealer.ok("Virtual Pack Successfully Created.");
        assertEquals("[101,201]", Dealer.record("virtualPacks", "PackName", "Family Sports").get("Packages").toString());

        a.onBackPressed();
        a.onBackPressed();
        TestBackend.await(() -> true);
        shop.click(R.id.btnVirtualPackList);
        ListView packs = a.findViewById(R.id.virtualPackList);
        assertTrue(TestBackend.await(() -> packs.getAdapter() != null && row(packs, "Family Sports") != null));
        row(packs, "Family Sports").findViewById(R.id.btnEdit).performClick();
        shop.type(R.id.txtPackName, "Family Sports Max");
        shop.click(R.id.btnSubmit);
        Dealer.ok("Virtual pack Family Sports is renamed to Family Sports Max.");

        shop.click(R.id.btnVirtualPackList);
        ListView renamed = a.findViewById(R.id.virtualPackList);
        assertTrue(TestBackend.await(() -> renamed.getAdapter() != null && row(renamed, "Family Sports Max") != null));
        row(renamed, "Family Sports Max").findViewById(R.id.btnDelete).performClick();
        Dealer.ok("Are you sure want to delete?");
        Dealer.ok("Virtual pack Family Sports Max is deleted.");
        assertNull(Dealer.record("virtualPacks", "PackName", "Family Sports Max"));
    }

    /** The add-on list's first row, "Select Add-on(s)", is its heading: a tap on it adds no pack. */
    @Test
    public void aTapOnTheAddOnHeadingAddsNoPack() throws Exception {
        Dealer shop = Dealer.dashboard("9876500003", "1003").eprs("shop@1003", "2468");
        shop.click(R.id.myaccount);
        shop.click(R.id.btnVirtualPack);
        Activity a = shop.screen;
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnZoneList)).getCount() > 1));
        Dealer.pick(a, R.id.spnPackTypeList, 1);
        Dealer.pick(a, R.id.spnZoneList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnstateList)).getCount() > 1));
        Dealer.pick(a, R.id.spnstateList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnAdvPackageDetails)).getCount() > 1));
        Dealer.pick(a, R.id.spnAdvPackageDetails, 1);
        AdapterView<?> addOns = a.findViewById(R.id.relatedAddonspinner);
        assertTrue(TestBackend.await(() -> addOns.getAdapter() != null && addOns.getCount() > 1));
        ((android.widget.SpinnerAdapter) addOns.getAdapter()).getDropDownView(0, null, addOns).performClick();
        ((android.widget.SpinnerAdapter) addOns.getAdapter()).getDropDownView(1, null, addOns).performClick();
        shop.type(R.id.edtxt_pack_name, "Kids Sports");
        shop.click(R.id.btnSave);
        assertTrue(TestBackend.await(() -> a.findViewById(R.id.btnContinue) != null));
        shop.click(R.id.btnContinue);
        try {
            Dealer.ok("Virtual Pack Successfully Created.");
            assertEquals("[101,201]", Dealer.record("virtualPacks", "PackName", "Kids Sports").get("Packages").toString());
        } finally {
            TestBackend.get().reset(); // the other tests meet the dealer's list without this pack
        }
    }

    /** My account's Virtual pack, as in the cases above: the first pack type, zone, state and pack, and the first add-on ticked. */
    private static Activity addOnPicked(Dealer shop) {
        shop.click(R.id.myaccount);
        shop.click(R.id.btnVirtualPack);
        Activity a = shop.screen;
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnZoneList)).getCount() > 1));
        Dealer.pick(a, R.id.spnPackTypeList, 1);
        Dealer.pick(a, R.id.spnZoneList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnstateList)).getCount() > 1));
        Dealer.pick(a, R.id.spnstateList, 1);
        assertTrue(TestBackend.await(() -> ((AdapterView<?>) a.findViewById(R.id.spnAdvPackageDetails)).getCount() > 1));
        Dealer.pick(a, R.id.spnAdvPackageDetails, 1);
        AdapterView<?> addOns = a.findViewById(R.id.relatedAddonspinner);
        assertTrue(TestBackend.await(() -> addOns.getAdapter() != null && addOns.getCount() > 1));
        ((android.widget.SpinnerAdapter) addOns.getAdapter()).getDropDownView(1, null, addOns).performClick();
        return a;
    }

    /** A pack named as one the dealer has already is refused by the server: the refusal shows, not a success. */
    @Test
    public void aPackNamedAsAnotherIsNotShownAsCreated() {
        Dealer shop = Dealer.dashboard("9876543210", "1001").eprs("shop@1001", "4321");
        Activity a = addOnPicked(shop);
        shop.type(R.id.edtxt_pack_name, "Cricket Family");
        shop.click(R.id.btnSave);
        assertTrue(TestBackend.await(() -> a.findViewById(R.id.btnContinue) != null));
        shop.click(R.id.btnContinue);
        Dealer.ok("Installation request has not saved.");
        assertEquals(1, Dealer.record("virtualPacks", "PackName", "Cricket Family").get("VirtualPackID").getAsInt());
    }

    /** An add-on the server no longer allows with the scheme when the pack is saved: its refusal shows, and no pack is made. */
    @Test
    public void aRefusedAddOnShowsTheServersMessageOnSave() throws Exception {
        Dealer shop = Dealer.dashboard("9876500003", "1003").eprs("shop@1003", "2468");
        addOnPicked(shop);
        shop.type(R.id.edtxt_pack_name, "Late Sports");
        try {
            for (com.google.gson.JsonElement e : TestBackend.get().store().list("schemeAddOns")) {
                e.getAsJsonObject().add("AddOns", new com.google.gson.JsonArray()); // withdrawn after the list was shown
            }
            shop.click(R.id.btnSave);
            Dealer.dialog("is not available with");
            assertNull(Dealer.record("virtualPacks", "PackName", "Late Sports"));
        } finally {
            TestBackend.get().reset();
        }
    }

    /** The Add's On tab: a pack's channel info that the server answers with an error status (no body) leaves the tab as it is, with no channel list. */
    @Test
    public void anAddOnsChannelInfoAnsweredWithAnErrorStatusLeavesTheTab() throws Exception {
        channelInfoAnsweredWithAnErrorStatus(0, "Sports Add-on", "201");
    }

    /** The Broadcaster Add's On tab, as the case above. */
    @Test
    public void aBroadcasterAddOnsChannelInfoAnsweredWithAnErrorStatusLeavesTheTab() throws Exception {
        channelInfoAnsweredWithAnErrorStatus(1, "Star Value Bouquet", "251");
    }

    /** The add-ons of addOnsShown; then, on tab `tab`, the info of the row `title`, whose pack's channels the stand-in then fails to read. */
    private static void channelInfoAnsweredWithAnErrorStatus(int tab, String title, String packageId) throws Exception {
        VirtualPackAddonActivity addOns = addOnsShown();
        if (tab == 1) {
            Dealer.nth(addOns, R.id.btn_next, 0).performClick();
        }
        assertTrue(TestBackend.await(() -> Screen.text(addOns.getWindow().getDecorView()).contains(title)));
        try {
            Dealer.record("packs", "PackageID", packageId).remove("Channels"); // the stand-in answers its channel request with status 400
            for (int i = 0; ; i++) {
                if (((TextView) Dealer.nth(addOns, R.id.tv_title, i)).getText().toString().equals(title)) {
                    Dealer.nth(addOns, R.id.imageView_info, i).performClick();
                    break;
                }
            }
            Dealer.settle(1500);
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                assertTrue(!d.isShowing() || d.findViewById(R.id.Imageview_Cancel) == null);
            }
            assertTrue(Screen.text(addOns.getWindow().getDecorView()).contains("Sports Add-on"));
        } finally {
            TestBackend.get().reset();
        }
    }

    /** The list's row for the pack of that name, as its adapter makes it. */
    private static android.view.View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((in.evrolor.model.VirtualPack) list.getAdapter().getItem(i)).getPackName())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }
}
