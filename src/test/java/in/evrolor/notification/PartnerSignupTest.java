package in.evrolor.notification;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.GsbSignupBinding;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.gsb_data.ui.view.GSBOtpReadActivity;
import in.evrolor.gsb_data.ui.view.GSBSignupActivity;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A GSB or MLM partner signs up from the login screen: the stand-in registers it once the OTP sent to its number comes back. */
@RunWith(RobolectricTestRunner.class)
public class PartnerSignupTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static GSBSignupActivity signup(int link) {
        TestBackend.get();
        // the intro screen (stopped here by its tamper check) activates the published config before the login shows its links
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View signUp = login.findViewById(link);
        assertTrue(TestBackend.await(signUp::isShown));
        signUp.performClick();
        return Dealer.next(login, GSBSignupActivity.class);
    }

    private static GSBOtpReadActivity submit(GSBSignupActivity signup) {
        signup.findViewById(R.id.btn_submit).performClick();
        return Dealer.next(signup, GSBOtpReadActivity.class);
    }

    private static void verify(Activity otp) {
        Partner.otp(otp);
        otp.findViewById(R.id.verifyotp).performClick();
    }

    @Test
    public void aGsbPartnerIsRegisteredWithTheOtp() throws Exception {
        GSBSignupActivity signup = signup(R.id.signUp_text);
        Partner.form(signup);
        GSBOtpReadActivity otp = submit(signup);
        assertEquals(Partner.RMN, otp.getIntent().getStringExtra("mobileNo"));
        verify(otp);
        Dealer.dialog(otp.getString(R.string.gsb_reg_successfull));
        JsonObject row = TestBackend.get().store().find("partnerRequests", "RMN", Partner.RMN);
        assertEquals("Registered", row.get("Status").getAsString());
        assertEquals("GSB", row.get("UserType").getAsString());
        assertEquals("Ravi Partner", row.get("FirstName").getAsString());
        assertEquals("ravi@example.com", row.get("Email").getAsString());
        assertEquals("Flat 4", row.get("Address1").getAsString());
    }

    /** An MLM sign-up: a wrong OTP is refused, the right one registers it; the same number can't sign up again; a blank name or a short mobile number stops the form at its field. */
    @Test
    public void anMlmPartnerAndTheMistakesTheScreensCatch() throws Exception {
        GSBSignupActivity signup = signup(R.id.mlmsignUp_text);
        Partner.form(signup, "", "9876500032", "110020");
        signup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter name", String.valueOf(Partner.binding(signup).nameEditText.getError()));
        Partner.form(signup, "Meena Partner", "98765", "110020");
        signup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid mobile number", String.valueOf(Partner.binding(signup).referralEditText.getError()));
        GsbSignupBinding form = Partner.binding(signup);
        assertEquals("Mobile no./PIN code/City", form.referralEditText.getHint() + "/" + form.pinEditText.getHint() + "/" + form.cityEditText.getHint());
        Partner.form(signup, "Meena Partner", "9876500032", "110020");
        GSBOtpReadActivity otp = submit(signup);
        assertEquals("MLM", otp.getIntent().getStringExtra("userType"));
        ((in.aabhasjindal.otptextview.OtpTextView) otp.findViewById(R.id.otp_view)).setOTP("000000".equals(TestBackend.get().lastOtp("9876500032")) ? "111111" : "000000");
        otp.findViewById(R.id.verifyotp).performClick();
        Dealer.dialog("Invalid OTP. Please enter the correct OTP.");
        verify(otp);
        Dealer.dialog(otp.getString(R.string.gsb_reg_successfull));
        assertEquals("Registered", TestBackend.get().store().find("partnerRequests", "RMN", "9876500032").get("Status").getAsString());

        GSBSignupActivity again = signup(R.id.mlmsignUp_text);
        Partner.form(again, "Meena Partner", "9876500032", "110020");
        again.findViewById(R.id.btn_submit).performClick();
        Dealer.dialog("This mobile number is already registered.");
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
