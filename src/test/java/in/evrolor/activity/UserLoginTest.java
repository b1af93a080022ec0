package in.evrolor.activity;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.SessionManager;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;
import util.PrefKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer logs in by RMN and OTP (UserLoginActivity, behind the launcher's tamper check) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    private static final String RMN = "9812345678";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Waits for a showing dialog that says text; returns it. */
    private static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    private static UserLoginActivity login(String rmn) {
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_mobile_no)).setText(rmn);
        a.findViewById(R.id.submitButton_new).performClick();
        return a;
    }

    /** Confirms the "OTP sent" dialog, enters the code in the app's OTP dialog and submits it. */
    private static void enterOtp(java.util.function.UnaryOperator<String> typed) {
        ((androidx.appcompat.app.AlertDialog) dialog("OTP sent on your RMN")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog d = dialog("Resend");
        ((EditText) d.findViewById(R.id.edt_otp)).setText(typed.apply(TestBackend.get().lastOtp(RMN)));
        d.findViewById(R.id.otpSubmitButton_new).performClick();
    }

    @Test
    public void theRightOtpLogsInAndGoesOn() {
        UserLoginActivity a = login(RMN);
        enterOtp(otp -> otp);
        assertTrue(TestBackend.await(() -> shadowOf(a.getApplication()).peekNextStartedActivity() != null));
        assertEquals(IntroLoginActivity.class.getName(),
                shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
        SessionManager session = SessionManager.obtain(a);
        com.google.gson.JsonObject user = TestBackend.get().store().find("users", "RMN", RMN);
        assertEquals(user.get("UserID").getAsString(), session.getString(PrefKeys.userId()));
        assertEquals(user.get("Name").getAsString(), session.getString(PrefKeys.userName()));
    }

    @Test
    public void aSettingWithoutAValueLeavesTheOthersStored() throws Exception {
        com.google.gson.JsonArray config = TestBackend.get().store().list("appConfig");
        config.add(config.get(0));
        config.set(0, com.google.gson.JsonParser.parseString("{\"ConfigKey\":\"UNSET_SETTING\"}"));
        try {
            UserLoginActivity a = in.evrolor.start.Dealer.login(RMN);
            assertTrue(TestBackend.await(() -> SessionManager.obtain(a).getDecryptedString("SUPPORT_NUMBER") != null));
        } finally {
            TestBackend.get().reset(); // the later tests meet the stand-in's own settings
        }
    }

    @Test
    public void aWrongOtpOrAnUnknownNumberShowsTheAppsError() {
        UserLoginActivity a = login(RMN);
        enterOtp(otp -> otp.equals("000000") ? "111111" : "000000");
        ((android.app.AlertDialog) dialog("Invalid OTP. Please enter the correct OTP.")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        // the OTP dialog takes the right code after a wrong one
        Dialog otp = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.edt_otp) != null).findFirst().get();
        assertTrue(otp.findViewById(R.id.edt_otp).isEnabled() && otp.findViewById(R.id.otpSubmitButton_new).isEnabled());
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(RMN));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(a.getApplication()).peekNextStartedActivity() != null));
        shadowOf(a.getApplication()).getNextStartedActivity();

        login("9000000001");
        dialog("Mobile number is not registered. Please enter your registered mobile number.");
    }
}
