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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.OminiPackActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.activity.WatchoOnePlanDetailsActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watcho One, Watcho add-ons, vouchers and the referral QR, from the default dashboard (behind the login). */
@RunWith(RobolectricTestRunner.class)
public class OttTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Logs dealer 9876543210 in by RMN and OTP, then opens the default dashboard as IntroLoginActivity does. */
    private static Activity dashboard() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile_no)).setText("9876543210");
        login.findViewById(R.id.submitButton_new).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog("OTP sent on your RMN")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog otp = dialog("Resend");
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp("9876543210"));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(login::isFinishing));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDashboardActivity.class)
                .putExtra("EntityType", "DL").putExtra("EntityId", "1001");
        return Robolectric.buildActivity(BaseDashboardActivity.class, intent).setup().get();
    }

    /** Waits for a showing dialog whose text holds text; returns it. */
    private static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    private static void ok(Dialog d) {
        ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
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

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Dashboard, Watcho One, the customer's RMN searched. */
    private static OminiPackActivity watchoOne(String rmn) {
        Activity dashboard = dashboard();
        TextView watchoOne = dashboard.findViewById(R.id.ominiOffer);
        assertTrue(TestBackend.await(() -> watchoOne.isClickable() && watchoOne.getText().toString().equals("Watcho One")));
        watchoOne.performClick();
        OminiPackActivity omini = follow(dashboard, OminiPackActivity.class);
        type(omini, R.id.etRMN, rmn);
        omini.findViewById(R.id.actionSearch).performClick();
        return omini;
    }

    private static JsonObject customer(String rmn) {
        return TestBackend.get().store().find("ottCustomers", "MobileNo", rmn);
    }

    @Test
    public void watchoOneRegistersANewCustomerAndShowsThePlans() {
        OminiPackActivity omini = watchoOne("9811122233");
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerPreRegistration) != null
                && omini.findViewById(R.id.containerPreRegistration).isShown()));
        assertEquals("Not Registered", ((TextView) omini.findViewById(R.id.tvWatchoStatus)).getText().toString());
        type(omini, R.id.etName, "Sunita Verma");
        type(omini, R.id.etDOB, "12/04/1985");
        omini.findViewById(R.id.radioFemale).performClick();
        omini.findViewById(R.id.actionRegister).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerOTP).isShown()));
        type(omini, R.id.etOTP, TestBackend.get().lastOtp("9811122233"));
        omini.findViewById(R.id.actionValidate).performClick();

        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly") && shows(omini, "DTH Addon")));
        assertEquals("Registered", ((TextView) omini.findViewById(R.id.tvWatchoStatus)).getText().toString());
        JsonObject registered = customer("9811122233");
        assertEquals("Female", registered.get("Gender").getAsString());
        assertEquals("01234567890", registered.get("ExistingVCNO").getAsString());
    }

    @Test
    public void aPlanIsActivatedWithAPaperVoucher() throws InterruptedException {
        OminiPackActivity omini = watchoOne("9822233344");
        assertTrue(TestBackend.await(() -> shows(omini, "Watcho One Monthly")));
        Thread.sleep(1100); // the list drops taps in its first second
        tap(omini.getWindow().getDecorView(), "Watcho One Monthly");
        WatchoOnePlanDetailsActivity plan = follow(omini, WatchoOnePlanDetailsActivity.class);
        plan.findViewById(R.id.actionPaperVoucher).performClick();
        type(plan, R.id.etPaperVoucherNo, "WP10001");
        type(plan, R.id.etPaperVoucherCode, "PC55501");
        plan.findViewById(R.id.actionVoucherValidate).performClick();
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.actionActivate).isShown()));
        plan.findViewById(R.id.actionActivate).performClick();
        ok(dialog("Do you want to activate the Watcho One Monthly plan?"));
        assertTrue(TestBackend.await(() -> plan.findViewById(R.id.containerOTP).isShown()));
        type(plan, R.id.etOTP, TestBackend.get().lastOtp("9822233344"));
        plan.findViewById(R.id.actionValidate).performClick();

        dialog("Order ID: WO");
        JsonObject mohan = customer("9822233344");
        assertEquals(301, mohan.get("SubscriptionPlanID").getAsInt());
        assertEquals("Used", TestBackend.get().store().find("ottVouchers", "VoucherNo", "WP10001").get("Status").getAsString());
    }

    @Test
    public void aWrongNumberOtpOrVoucherGetsTheAppsMessage() {
        OminiPackActivity omini = watchoOne("981112223");
        assertEquals("Enter valid RMN", ((EditText) omini.findViewById(R.id.etRMN)).getError().toString());

        type(omini, R.id.etRMN, "9700011122");
        omini.findViewById(R.id.actionSearch).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.actionRegister) != null));
        type(omini, R.id.etName, "Kiran Rao");
        type(omini, R.id.etDOB, "01/01/1990");
        omini.findViewById(R.id.radioMale).performClick();
        omini.findViewById(R.id.actionRegister).performClick();
        assertTrue(TestBackend.await(() -> omini.findViewById(R.id.containerOTP).isShown()));
        type(omini, R.id.etOTP, "000000".equals(TestBackend.get().lastOtp("9700011122")) ? "111111" : "000000");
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
        assertTrue(link, link.contains("referrervalue=ds-9876543210&"));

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
