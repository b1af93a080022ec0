package in.evrolor.ott;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.OminiPackActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.WatchoOnePlanDetailsActivity;
import in.evrolor.start.Dealer;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watcho One, Watcho add-ons, vouchers and the referral QR, from the default dashboard (behind the login). */
@RunWith(RobolectricTestRunner.class)
public class OttTest {
    /** A dealer of ott.json whose wallet only these tests move. */
    private static final String DEALER_RMN = "9876500017";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs the dealer in by RMN and OTP, then opens the default dashboard as IntroLoginActivity does. */
    private static Activity dashboard() {
        return Dealer.dashboard(DEALER_RMN, "1017").screen;
    }

    /** Waits for a showing dialog whose text holds text; returns it. */
    private static Dialog dialog(String text) {
        boolean shown = TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        });
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(text + " / " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " / "
                + (last == null ? null : Screen.text(last.getWindow().getDecorView())), shown);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the OTP that the stand-in sent to the number (a used one is gone), as the customer reads it. */
    private static String otpFor(String rmn) {
        assertTrue(rmn, TestBackend.await(() -> TestBackend.get().lastOtp(rmn) != null));
        return TestBackend.get().lastOtp(rmn);
    }

    private static void ok(Dialog d) {
        d.findViewById(android.R.id.button1).performClick();
        TestBackend.await(() -> true);
    }

    /** Starts the screen of that type that the app asked for, with its extras. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        assertTrue(type.getName(), TestBackend.await(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null && type.getName().equals(next[0].getComponent().getClassName());
        }));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Taps what shows text, as a finger does: the nearest view that takes the tap. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** EPRS settings from the dashboard: the dealer's EPRS password validated, PIN 1717 set. */
    private static Activity withEprsPin(Activity dashboard) {
        new Dealer(dashboard).eprs("shop@1017", "1717").back();
        return dashboard;
    }

    /** Dashboard, Watcho One, the customer's RMN searched. */
    private static OminiPackActivity watchoOne(String rmn) {
        return watchoOne(dashboard(), rmn);
    }

    private static OminiPackActivity watchoOne(Activity dashboard, String rmn) {
        TextView watchoOne = dashboard.findViewById(R.id.ominiOffer);
        assertTrue(TestBackend.await(() -> watchoOne.isClickable() && watchoOne.getText().toString().equals("Watcho One")));
        watchoOne.performClick();
        OminiPackActivity omini = follow(dashboard, OminiPackActivity.class);
        new Dealer(omini).type(R.id.etRMN, rmn);
        omini.findViewById(R.id.actionSearch).performClick();
        return omini;
    }

    private static JsonObject customer(String rmn) {
        return Dealer.record("ottCustomers", "MobileNo", rmn);
    }

    @Test
    public void watchoOneRegistersANewCustomerAndShowsThePlans() throws InterruptedException {
        OminiPackActivity omini = watchoOne("9811122233");
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerPreRegistration) != null
                && omini.findViewById(R.id.containerPreRegistration).isShown()));
        assertEquals("Not Registered", ((TextView) omini.findViewById(R.id.tvWatchoStatus)).getText().toString());
        new Dealer(omini).type(R.id.etName, "Sunita Verma");
        new Dealer(omini).type(R.id.etDOB, "12/04/1985");
        omini.findViewById(R.id.radioFemale).performClick();
        omini.findViewById(R.id.actionRegister).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerOTP).isShown()));
        new Dealer(omini).type(R.id.etOTP, otpFor("9811122233"));
        omini.findViewById(R.id.actionValidate).performClick();

        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly") && shows(omini, "DTH Addon")));
        assertEquals("Registered", ((TextView) omini.findViewById(R.id.tvWatchoStatus)).getText().toString());
        JsonObject registered = customer("9811122233");
        assertEquals("Female", registered.get("Gender").getAsString());
        assertEquals("01234567890", registered.get("ExistingVCNO").getAsString());

        ((androidx.recyclerview.widget.RecyclerView) omini.findViewById(R.id.recyclerView)).scrollToPosition(1);
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Quarterly")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Watcho One Quarterly");
        WatchoOnePlanDetailsActivity plan = follow(omini, WatchoOnePlanDetailsActivity.class);
        plan.findViewById(R.id.actionPaperVoucher).performClick();
        new Dealer(plan).type(R.id.etPaperVoucherNo, "WP10002");
        new Dealer(plan).type(R.id.etPaperVoucherCode, "PC55502");
        plan.findViewById(R.id.actionVoucherValidate).performClick();
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.actionActivate).isShown()));
        plan.findViewById(R.id.actionActivate).performClick();
        ok(dialog("Do you want to activate the Watcho One Quarterly plan?"));
        dialog("Order ID: WO"); // the order is on the new customer, whose id is none of the shipped customers'
        assertNotEquals(customer("9822233344").get("OTTSMSID"), registered.get("OTTSMSID"));
        assertEquals(302, customer("9811122233").get("SubscriptionPlanID").getAsInt());
    }

    @Test
    public void aPlanIsActivatedWithAPaperVoucher() throws InterruptedException {
        OminiPackActivity omini = watchoOne("9822233344");
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Watcho One Monthly");
        WatchoOnePlanDetailsActivity plan = follow(omini, WatchoOnePlanDetailsActivity.class);
        plan.findViewById(R.id.actionPaperVoucher).performClick();
        new Dealer(plan).type(R.id.etPaperVoucherNo, "WP10001");
        new Dealer(plan).type(R.id.etPaperVoucherCode, "PC55501");
        plan.findViewById(R.id.actionVoucherValidate).performClick();
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.actionActivate).isShown()));
        plan.findViewById(R.id.actionActivate).performClick();
        ok(dialog("Do you want to activate the Watcho One Monthly plan?"));
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.containerOTP).isShown()));
        new Dealer(plan).type(R.id.etOTP, otpFor("9822233344"));
        plan.findViewById(R.id.actionValidate).performClick();

        dialog("Order ID: WO");
        JsonObject mohan = customer("9822233344");
        assertEquals(301, mohan.get("SubscriptionPlanID").getAsInt());
        assertEquals("Used", Dealer.record("ottVouchers", "VoucherNo", "WP10001").get("Status").getAsString());
    }

    @Test
    public void anEVoucherOfTheDealersStockIsSentToTheCustomer() throws InterruptedException {
        OminiPackActivity omini = watchoOne("9733300002");
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Watcho One Monthly");
        WatchoOnePlanDetailsActivity plan = follow(omini, WatchoOnePlanDetailsActivity.class);
        plan.findViewById(R.id.actionVoucherId).performClick();
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.actionShareWithCustomer).isShown()));
        assertEquals("EV20004", ((TextView) plan.findViewById(R.id.tvVoucherCode)).getText().toString());
        plan.findViewById(R.id.actionShareWithCustomer).performClick();
        ok(dialog("Do you want to share the Voucher details in SMS with subscriber?"));
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.containerOTP).isShown()));
        new Dealer(plan).type(R.id.etOTP, otpFor("9733300002"));
        plan.findViewById(R.id.actionValidate).performClick();

        dialog("Voucher EV20004 has been sent to 9733300002.");
        JsonObject voucher = Dealer.record("ottVouchers", "VoucherNo", "EV20004");
        assertEquals("Shared", voucher.get("Status").getAsString());
        assertEquals("9733300002", voucher.get("SharedTo").getAsString());
    }

    @Test
    public void aFlexiPlanWithTwoAppsIsActivatedWithAPaperVoucher() throws InterruptedException {
        OminiPackActivity omini = watchoOne("9733300003");
        assertTrue(TestBackend.await(() -> shows(omini, "Flexi Pack")));
        tap(omini.getWindow().getDecorView(), "Flexi Pack");
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho Flexi Monthly")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Watcho Flexi Monthly");
        Dialog apps = dialog("Choose any 2 Popular OTT apps");
        tap(apps.getWindow().getDecorView(), "Zee5");
        tap(apps.getWindow().getDecorView(), "SonyLIV");
        apps.findViewById(R.id.ivGoNext).performClick();
        in.evrolor.activity.WatchoFlexiPlanDetailsActivity plan = follow(omini, in.evrolor.activity.WatchoFlexiPlanDetailsActivity.class);
        assertEquals("Watcho and any 2 partner apps, 1 month: Zee5, SonyLIV",
                ((TextView) plan.findViewById(R.id.tvSubTitle)).getText().toString());
        plan.findViewById(R.id.actionPaperVoucher).performClick();
        new Dealer(plan).type(R.id.etPaperVoucherNo, "WP10004");
        new Dealer(plan).type(R.id.etPaperVoucherCode, "PC55504");
        plan.findViewById(R.id.actionVoucherValidate).performClick();
        assertTrue(TestBackend.await(() -> "WP10004".equals(((TextView) plan.findViewById(R.id.tvVoucherCode)).getText().toString())));
        Thread.sleep(2100); // the screen drops a tap within 2 s of the last one
        plan.findViewById(R.id.actionActivateWithEVoucher).performClick();
        ok(dialog("Do you want to activate the Watcho Flexi Monthly plan?"));
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.containerOTP).isShown()));
        new Dealer(plan).type(R.id.etOTP, otpFor("9733300003"));
        plan.findViewById(R.id.actionValidate).performClick();

        dialog("Request has been submitted successfully with order id: WO");
        assertEquals(401, customer("9733300003").get("SubscriptionPlanID").getAsInt());
        assertEquals("Used", Dealer.record("ottVouchers", "VoucherNo", "WP10004").get("Status").getAsString());
    }

    @Test
    public void aRenewalIsPaidFromTheDealersWalletAfterTheCustomersOtp() throws InterruptedException {
        OminiPackActivity omini = watchoOne(withEprsPin(dashboard()), "9733300001");
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly")));
        assertEquals("Recharge", ((TextView) omini.findViewById(R.id.tvJourney)).getText().toString());
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Save 25%");
        WatchoOnePlanDetailsActivity plan = follow(omini, WatchoOnePlanDetailsActivity.class);
        double before = Dealer.wallets("1017");
        plan.findViewById(R.id.actionChooseWallet).performClick();
        new Dealer(plan).type(R.id.etPin, "1717");
        plan.findViewById(R.id.withDishWallet).performClick();
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.containerOTP).isShown()));
        new Dealer(plan).type(R.id.etOTP, otpFor("9733300001"));
        plan.findViewById(R.id.actionValidate).performClick();
        ok(dialog("Do you want to activate the Watcho One Monthly plan, Rs. 149/- will be deducted?"));

        dialog("Order ID: WO");
        assertEquals(before - 149, Dealer.wallets("1017"), 0.001);
        assertEquals(301, customer("9733300001").get("SubscriptionPlanID").getAsInt());
    }

    @Test
    public void aWatchoAddOnWithTwoAppsIsAddedToTheDthBox() throws InterruptedException {
        OminiPackActivity omini = watchoOne(withEprsPin(dashboard()), "9822233344");
        assertTrue(TestBackend.await(() -> shows(omini, "DTH Addon")));
        tap(omini.getWindow().getDecorView(), "DTH Addon");
        assertTrue(TestBackend.await(() -> shows(omini, "Any 2 apps with Watcho")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Any 2 apps with Watcho");
        Dialog apps = dialog("Choose any 2 popular Ott Apps");
        tap(apps.getWindow().getDecorView(), "Zee5");
        tap(apps.getWindow().getDecorView(), "SonyLIV");
        apps.findViewById(R.id.closeiv).performClick();
        TestBackend.await(() -> true);
        tap(omini.getWindow().getDecorView(), "Continue");
        in.evrolor.activity.WatchoDthAddonDetailActivity addon = follow(omini, in.evrolor.activity.WatchoDthAddonDetailActivity.class);
        assertEquals("99", ((TextView) addon.findViewById(R.id.tvAmounActual)).getText().toString());
        double before = Dealer.wallets("1017");
        new Dealer(addon).type(R.id.etPin, "1717");
        addon.findViewById(R.id.withDishWallet).performClick();
        assertTrue(TestBackend.await(() -> addon.findViewById(R.id.containerOTP).isShown()));
        new Dealer(addon).type(R.id.etOTP, otpFor("9822233344"));
        addon.findViewById(R.id.actionValidate).performClick();

        dialog("Watcho Flexi Duo is added to VC No. 01234567891. Rs. 99 is debited from your wallet.");
        assertEquals(before - 99, Dealer.wallets("1017"), 0.001);
        JsonObject box = Dealer.record("subscribers", "VCNO", "01234567891");
        assertEquals("[\"501\"]", box.get("WatchoAddons").toString());
        assertEquals("[\"602\",\"603\"]", box.get("WatchoApps").toString());
    }

    /** My account, Watcho voucher, the voucher number verified. */
    private static Activity voucherScreen(String voucher) {
        Activity dashboard = withEprsPin(dashboard());
        dashboard.findViewById(R.id.myaccount).performClick();
        TestBackend.await(() -> true);
        dashboard.findViewById(R.id.btn_watcho_voucher).performClick();
        Activity screen = follow(dashboard, in.evrolor.activity.WatchoVoucherRecActivity.class);
        new Dealer(screen).type(R.id.vouchertxt, voucher);
        screen.findViewById(R.id.voucherverifybtn).performClick();
        return screen;
    }

    @Test
    public void aWatchoVoucherIsRedeemedFromTheDealersWallet() {
        Activity screen = voucherScreen("WV30001");
        assertTrue(TestBackend.await(() -> screen.findViewById(R.id.txtamt).isShown()));
        assertEquals("199", ((TextView) screen.findViewById(R.id.txtamt)).getText().toString());
        double before = Dealer.wallets("1017");
        new Dealer(screen).type(R.id.eprstxt, "1717");
        screen.findViewById(R.id.actionRecharge).performClick();
        ok(dialog("Are you sure voucher no is correct."));

        dialog("Your recharge has been completed. Transaction number is: TXN");
        assertEquals(before - 199, Dealer.wallets("1017"), 0.001);
        assertEquals("Used", Dealer.record("watchoVouchers", "VoucherNo", "WV30001").get("Status").getAsString());
        assertTrue(screen.findViewById(R.id.voucherverifybtn).isShown()); // the next voucher is verified first
    }

    @Test
    public void aUsedOrUnknownWatchoVoucherOrAWrongPinIsRefused() {
        Activity screen = voucherScreen("WV30003");
        ok(dialog("Voucher WV30003 is already used."));
        new Dealer(screen).type(R.id.vouchertxt, "WV99999");
        screen.findViewById(R.id.voucherverifybtn).performClick();
        ok(dialog("Invalid voucher number."));
        assertTrue(!screen.findViewById(R.id.txtamt).isShown());

        new Dealer(screen).type(R.id.vouchertxt, "WV30002");
        screen.findViewById(R.id.voucherverifybtn).performClick();
        assertTrue(TestBackend.await(() -> screen.findViewById(R.id.txtamt).isShown()));
        new Dealer(screen).type(R.id.eprstxt, "1111");
        screen.findViewById(R.id.actionRecharge).performClick();
        ok(dialog("Are you sure voucher no is correct."));
        assertEquals("Please Enter Valid PIN", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("New", Dealer.record("watchoVouchers", "VoucherNo", "WV30002").get("Status").getAsString());
    }

    @Test
    public void aWrongNumberOtpOrVoucherGetsTheAppsMessage() {
        OminiPackActivity omini = watchoOne("981112223");
        assertEquals("Enter valid RMN", ((EditText) omini.findViewById(R.id.etRMN)).getError().toString());

        new Dealer(omini).type(R.id.etRMN, "9700011122");
        omini.findViewById(R.id.actionSearch).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.actionRegister) != null));
        new Dealer(omini).type(R.id.etName, "Kiran Rao");
        new Dealer(omini).type(R.id.etDOB, "01/01/1990");
        omini.findViewById(R.id.radioMale).performClick();
        omini.findViewById(R.id.actionRegister).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerOTP).isShown()));
        new Dealer(omini).type(R.id.etOTP, "000000".equals(TestBackend.get().lastOtp("9700011122")) ? "111111" : "000000");
        omini.findViewById(R.id.actionValidate).performClick();
        ok(dialog("Invalid OTP. Please enter the correct OTP."));
        assertEquals(null, customer("9700011122"));
    }

    @Test
    public void theReferralQrCarriesTheDealersLinkAndIsShared() throws Exception {
        Activity dashboard = dashboard();
        View qrButton = dashboard.findViewById(R.id.btnWatchoQR);
        assertTrue(qrButton.isShown());
        qrButton.performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(TestBackend.await(() -> qr.isShowing() && qr.findViewById(R.id.qrConstraint).getWidth() > 0));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.idIVQrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(link, link.contains("referrervalue=ds-9876500017&"));

        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens asked for before the tap
        }
        qr.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
