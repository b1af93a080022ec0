package in.evrolor.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer finds a subscriber from the default dashboard and reads the account (behind the login). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs dealer 9876543210 in by RMN and OTP, then opens the default dashboard as IntroLoginActivity does. */
    static Activity dashboard() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile_no)).setText("9876543210");
        login.findViewById(R.id.submitButton_new).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog("OTP sent on your RMN")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog otp = dialog("Resend");
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp("9876543210"));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> login.isFinishing()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", "DL").putExtra("EntityId", "1001");
        return Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get();
    }

    /** Waits for a showing dialog whose text holds text; returns it. */
    static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Types a VC or RMN into the dashboard's search field and taps Go. */
    static void search(Activity dashboard, String vcOrRmn) {
        ((EditText) dashboard.findViewById(R.id.enter_mobileno)).setText(vcOrRmn);
        dashboard.findViewById(R.id.goButton).performClick();
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aVcOrAnRmnFindsTheSubscriberAndShowsTheAccount() {
        Activity dashboard = dashboard();
        search(dashboard, "01234567896");
        Dialog details = dialog("Active [DISH]");
        assertTrue("the details' rows scroll, each with its room", details.findViewById(R.id.name_value).getHeight() > 0 && details.findViewById(R.id.unused_cashback).getHeight() > 0);
        assertEquals("Ravi Kumar", shown(dashboard, R.id.txtname_value));
        assertEquals("12/01/2027", shown(dashboard, R.id.txtswitchoff_value));
        assertEquals("Rs. 199", shown(dashboard, R.id.txttr_value));
        details.findViewById(R.id.closeBtn).performClick();

        // an RMN with two connections: the app lists them and the dealer picks the second
        search(dashboard, "9822233344");
        ListView list = (ListView) dialog("01234567891").findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        dialog("STB0001234569");
        assertEquals("Mohan Das", shown(dashboard, R.id.txtname_value));
        assertEquals("01234567892", shown(dashboard, R.id.txtvc_value));
    }

    /** Fills the non-contactable subscriber's address dialog; the PIN code looks up the city. */
    static Dialog address(Activity dashboard, String vc, String mobile, String alternate, String pinCode) {
        search(dashboard, vc);
        assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.Edittext_PhoneNumber) != null));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.Edittext_PhoneNumber)).setText(mobile);
        ((EditText) form.findViewById(R.id.Edittext_AlterNativePhoneNumber)).setText(alternate);
        ((EditText) form.findViewById(R.id.Edittext_HouseNumber)).setText("Flat 3");
        ((EditText) form.findViewById(R.id.Edittext_PinCode)).setText(pinCode);
        return form;
    }

    @Test
    public void aNonContactableSubscribersAddressIsStoredAndTheOffersFollow() {
        Activity dashboard = dashboard();
        Dialog form = address(dashboard, "01234567895", "9833344455", "9840012345", "600004");
        EditText city = form.findViewById(R.id.Edittext_City);
        assertTrue(TestBackend.await(() -> city.getText().toString().equals("Chennai")));
        form.findViewById(R.id.btn_Submit).performClick();
        dialog("Offer for Lakshmi Iyer: Recharge 3 months, get 7 days free for Rs. 597");
        in.evrolor.start.Dealer.settle(1500); // the offers open once
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains("Recharge Offer")).count());
        com.google.gson.JsonObject sub = TestBackend.get().store().find("subscribers", "VCNO", "01234567895");
        assertEquals(0, sub.get("NonContactable").getAsInt());
        assertEquals("Flat 3", sub.get("Address1").getAsString());
        assertEquals("600004", sub.get("PinCode").getAsString());
    }

    /** Opens the RMN field of the account details dialog, types the new RMN and confirms it. */
    static void newRmn(Dialog details, String rmn) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        details.findViewById(R.id.Imagemobileupdate).performClick();
        ((EditText) details.findViewById(R.id.Edittext_MobileNumber)).setText(rmn);
        details.findViewById(R.id.ImageView_CorrectRTN).performClick();
    }

    static void ok(String text) {
        ((android.app.AlertDialog) dialog(text)).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anRmnChangedWithBothDishKeysIsStoredAndFindsTheSubscriber() {
        Activity dashboard = dashboard();
        search(dashboard, "01234567896");
        newRmn(dialog("Active [DISH]"), "9811100000");
        dialog("Subscriber is having the RMN").findViewById(R.id.ok_btn).performClick();
        Dialog keys = dialog("Resend Dish Key");
        ((EditText) keys.findViewById(R.id.edt_old_otp)).setText(TestBackend.get().lastOtp("9844455566"));
        ((EditText) keys.findViewById(R.id.edt_new_otp)).setText(TestBackend.get().lastOtp("9811100000"));
        keys.findViewById(R.id.otpSubmitButton_new).performClick();
        ok("RMN of VC No. 01234567896 is updated to 9811100000.");
        assertEquals("9811100000", TestBackend.get().store().find("subscribers", "VCNO", "01234567896").get("Mobileno").getAsString());

        search(dashboard, "9811100000");
        assertEquals("Ravi Kumar", ((TextView) dialog("9811100000").findViewById(R.id.name_value)).getText().toString());
    }

    @Test
    public void anRmnOfAnotherSubscriberOrAWrongDishKeyChangesNothing() {
        Activity dashboard = dashboard();
        search(dashboard, "01234567892");
        Dialog details = dialog("STB0001234569");
        newRmn(details, "9833344455");
        ok("is already the RMN of VC No. 01234567895");
        assertTrue(TestBackend.await(() -> details.findViewById(R.id.Edittext_MobileNumber).getVisibility() == android.view.View.GONE));
        newRmn(details, "9876500009");
        dialog("Please select Dish Key received mode").findViewById(R.id.mobile_rbt).performClick();
        Dialog keys = dialog("Resend Dish Key");
        ((EditText) keys.findViewById(R.id.edt_old_otp)).setText("1234");
        ((EditText) keys.findViewById(R.id.edt_new_otp)).setText(TestBackend.get().lastOtp("9876500009"));
        keys.findViewById(R.id.otpSubmitButton_new).performClick();
        dialog("Invalid Dish Key.");
        assertEquals("9822233344", TestBackend.get().store().find("subscribers", "VCNO", "01234567892").get("Mobileno").getAsString());
    }

    @Test
    public void theOffersFillTheAmountAndTheUpgradeAnswerIsStored() {
        Activity dashboard = dashboard();
        search(dashboard, "01234567892");
        dialog("STB0001234569").findViewById(R.id.closeBtn).performClick(); // closing the details loads the offers
        ListView offers = (ListView) dialog("Recharge Offer").findViewById(R.id.attendeesListView);
        offers.performItemClick(offers.getAdapter().getView(0, null, offers), 0, 0);
        assertEquals("597", shown(dashboard, R.id.edit_amount));
        dashboard.findViewById(R.id.textviewLTR).performClick(); // the long term offer of the subscriber's pack
        assertTrue(TestBackend.await(() -> shown(dashboard, R.id.textviewLTR).equals("Recharge Rs. 2268.60 for 12 Months of Family Basic and save Rs. 119.40 (5% off).")));

        dashboard.findViewById(R.id.upgradeoffer_text).performClick();
        dialog("Upgrade this box to a Smart HD box").findViewById(R.id.btnYes).performClick();
        dialog("STB0001234569");
        assertEquals(android.view.View.GONE, dashboard.findViewById(R.id.llUpgradeOffer).getVisibility());
        com.google.gson.JsonObject consent = TestBackend.get().store().find("upgradeConsents", "SMSID", "700003");
        assertEquals("1", consent.get("InterestedFlag").getAsString());
    }

    @Test
    public void eachSubscribersDetailsListItsOwnAddOns() {
        Activity dashboard = dashboard();
        search(dashboard, "01234567825");
        Dialog rahul = dialog("Rahul Mehta");
        assertTrue(Screen.text(rahul.getWindow().getDecorView()).contains("Kids Add-on-(RS.41.53 +18%GST)=RS.49"));
        rahul.findViewById(R.id.closeBtn).performClick();
        dialog("Recharge Offer");
        search(dashboard, "01234567896");
        assertTrue(!Screen.text(dialog("Ravi Kumar").getWindow().getDecorView()).contains("Kids Add-on"));
    }

    @Test
    public void aPackLessSubscribersDetailsShowAndAFreePackHasNoLongTermOffer() {
        Activity dashboard = dashboard();
        search(dashboard, "02129000002");
        dialog("STB2900054321").findViewById(R.id.closeBtn).performClick(); // its details, not a Java message
        search(dashboard, "01234567824"); // Free Dish, Rs. 0
        dialog("STB0001234524").findViewById(R.id.closeBtn).performClick();
        dashboard.findViewById(R.id.textviewLTR).performClick();
        in.evrolor.start.Dealer.settle(1500);
        assertEquals("Long term recharge offers", shown(dashboard, R.id.textviewLTR));
    }

    @Test
    public void customerDetailsFindsTheSubscriberAndListsThePacks() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.customer_details).performClick();
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.gobutton) != null));
        ((EditText) dashboard.findViewById(R.id.enter_mobileno)).setText("9822233344");
        dashboard.findViewById(R.id.gobutton).performClick();
        ListView list = (ListView) dialog("01234567891").findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(TestBackend.await(() -> shown(dashboard, R.id.terms_text).contains("Loyalty Discount of Rs.25.00")));
        assertEquals("Mohan Das", shown(dashboard, R.id.name_value));
        dashboard.findViewById(R.id.moreButton).performClick();
        android.view.ViewGroup packs = dashboard.findViewById(R.id.llOfferPackageList);
        int held = TestBackend.get().store().find("subscribers", "VCNO", "01234567891").getAsJsonArray("Packs").size();
        assertTrue(TestBackend.await(() -> packs.getChildCount() == held));
    }

    /** On My account, opens the STB search dialog and one of its two screens. */
    static void locator(Activity dashboard, int button) {
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.stb_search) != null));
        dashboard.findViewById(R.id.stb_search).performClick();
        dialog("STB locator").findViewById(button).performClick();
    }

    static void type(Activity a, int id, String text) {
        assertTrue(TestBackend.await(() -> a.findViewById(id) != null));
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void theLocatorShowsWhereABoxOrARangeOfBoxesIs() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.myaccount).performClick();
        locator(dashboard, R.id.btnStbLocator);
        type(dashboard, R.id.vcNoETxt, "STB0001234573");
        dashboard.findViewById(R.id.btnSearch).performClick();
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.companyNameTxt) != null));
        assertEquals("Ravi Kumar, Bengaluru", shown(dashboard, R.id.companyNameTxt));
        assertEquals("01234567896", shown(dashboard, R.id.vcNoTxt));

        dashboard.onBackPressed();
        dashboard.onBackPressed();
        locator(dashboard, R.id.btnStb);
        type(dashboard, R.id.txtquantity, "5");
        type(dashboard, R.id.txtStartVCNo, "STB0001234580");
        dashboard.findViewById(R.id.btnShow).performClick();
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.stbVCLocationDetailsListView) != null
                && ((ListView) dashboard.findViewById(R.id.stbVCLocationDetailsListView)).getAdapter() != null));
        android.widget.ListAdapter rows = ((ListView) dashboard.findViewById(R.id.stbVCLocationDetailsListView)).getAdapter();
        assertEquals(4, rows.getCount());
        assertEquals("North Zone Distributors", ((in.evrolor.model.BOGetSTBVCLocationDetailByItemNo) rows.getItem(3)).getCompanyName());
    }

    @Test
    public void aRangeWithoutBoxesSaysNoRecordFound() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.myaccount).performClick();
        locator(dashboard, R.id.btnStb);
        type(dashboard, R.id.txtquantity, "5");
        type(dashboard, R.id.txtStartVCNo, "STB0009999990");
        dashboard.findViewById(R.id.btnShow).performClick();
        assertTrue(TestBackend.await(() -> dashboard.findViewById(R.id.noDatalbl) != null && dashboard.findViewById(R.id.noDatalbl).isShown()));
    }

    @Test
    public void aWrongOrUnknownNumberGetsTheAppsMessage() {
        Activity dashboard = dashboard();
        dashboard.findViewById(R.id.btnOnlyforyouOffers).performClick();
        ok("Invalid VC No./Registered Mobile No.");
        search(dashboard, "12345");
        ((android.app.AlertDialog) dialog("Invalid VC No./Registered Mobile No.")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        search(dashboard, "09999999999");
        ((android.app.AlertDialog) dialog("Invalid VC No./Registered Mobile No.")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        search(dashboard, "9000000001");
        ((android.app.AlertDialog) dialog("Please enter proper VC No. or Mobile no.")).getButton(Dialog.BUTTON_POSITIVE).performClick();

        // the address of a non-contactable subscriber: a wrong alternate number, a PIN code not served
        Dialog form = address(dashboard, "01234567891", "9822233344", "12345", "400050");
        form.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Enter Proper Mobile Number", ((EditText) form.findViewById(R.id.Edittext_AlterNativePhoneNumber)).getError().toString());
        ((EditText) form.findViewById(R.id.Edittext_PinCode)).setText("600099");
        dialog("PIN code is not serviceable");
        assertEquals(1, TestBackend.get().store().find("subscribers", "VCNO", "01234567891").get("NonContactable").getAsInt());
    }

    /** An STB detail page recreated on rotation keeps its tab and details: the pairing tab still lists the pair. */
    @Test
    public void anStbDetailPageKeepsItsPairingWhenRecreated() {
        in.evrolor.model.MMTSTBVCParingInfo pair = new in.evrolor.model.MMTSTBVCParingInfo();
        pair.setStbNumber("STB0001234567");
        pair.setVcNumber("01234567821");
        in.evrolor.model.STBVCDetailByItemNo details = new in.evrolor.model.STBVCDetailByItemNo();
        details.setStbVCParingInfo(new java.util.ArrayList<>(java.util.List.of(pair)));
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, in.evrolor.activity.GenFragment.newInstance("Pairing", 1, details), "page").commitNow();
        host.recreate();
        androidx.fragment.app.Fragment page = host.get().getSupportFragmentManager().findFragmentByTag("page");
        assertTrue(Screen.text(page.getView()).contains("STB0001234567"));
    }
}
