package in.evrolor.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

import java.io.ByteArrayInputStream;

import app.api.AuthInterceptor;
import app.session.PreferenceReader;
import app.util.SessionManager;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.IntroLoginActivity;
import in.evrolor.activity.MLMDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.TestBackend;
import in.evrolor.start.WayIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer logs in by OTP and gets the default dashboard with the stand-in's answers; each kind of user gets its own dashboard; logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static final String RMN = "9876543210";

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Dialog dialog(String text) {
        assertTrue(text, TestBackend.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Screen.text(d.getWindow().getDecorView()).contains(text);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Logs the dealer in by RMN and OTP, then starts the dashboard as IntroLoginActivity's "Go inside" does (behind the tamper check). */
    private static BaseDashboardActivity dashboard() {
        return (BaseDashboardActivity) dashboard(RMN);
    }

    private static Activity dashboard(String rmn) {
        SessionManager.obtain(RuntimeEnvironment.getApplication()).clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens an earlier dashboard asked for
        }
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        WayIn.device(login);
        ((EditText) login.findViewById(R.id.edit_mobile_no)).setText(rmn);
        login.findViewById(R.id.submitButton_new).performClick();
        ((androidx.appcompat.app.AlertDialog) dialog("OTP sent on your RMN")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog otp = dialog("Resend");
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(TestBackend.get().lastOtp(rmn));
        otp.findViewById(R.id.otpSubmitButton_new).performClick();
        assertTrue(TestBackend.await(() -> shadowOf(login.getApplication()).peekNextStartedActivity() != null));
        assertEquals(IntroLoginActivity.class.getName(), shadowOf(login.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new PreferenceReader().hasActiveSession(login));
        // GetAppData's values (the user's role among them) arrive while the login goes on.
        assertTrue(TestBackend.await(() -> SessionManager.obtain(login).getDecryptedString("SESSION_TIMEOUT_MINUTES") != null));
        WayIn.dashboard(login);
        Intent next = shadowOf(login).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void shows(Activity a, String text) {
        assertTrue(text, TestBackend.await(() -> Screen.text(a.findViewById(android.R.id.content)).contains(text)));
    }

    @Test
    public void eachKindOfUserGetsItsOwnDashboard() {
        assertTrue(dashboard("9800005101").findViewById(R.id.ImageButton_fos_request).isShown());
        assertTrue(dashboard("9800005102").findViewById(R.id.lyMarkAttandance).isShown());
        shows(dashboard("9800005103"), "Zing");
        assertTrue(dashboard("9800005104").findViewById(R.id.ivSearchHotel).isShown());
        shows(dashboard("9800005105"), "Dealer Name: Sharma Electronics(DL)");
        assertTrue(dashboard("9800005106").findViewById(R.id.btnUpdateLocation).isShown());
        Activity mlm = dashboard("9800005107");
        assertEquals(MLMDashboardActivity.class, mlm.getClass());
        shows(mlm, "Watcho Partner Store");
    }

    @Test
    public void aDealerLogsInAndSeesTheDefaultDashboard() {
        BaseDashboardActivity a = dashboard();
        double balance = 0;
        for (com.google.gson.JsonElement w : TestBackend.get().store().find("dealers", "RMN", RMN).getAsJsonArray("Wallets")) {
            balance += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        String shown = String.format(java.util.Locale.ROOT, "%.2f", balance);
        assertTrue(shown, TestBackend.await(() -> shown.contentEquals(((TextView) a.findViewById(R.id.current_balance_value)).getText())));
        assertTrue(a.findViewById(R.id.pack_change).isShown());
        assertTrue(a.findViewById(R.id.enter_mobileno).isShown());
        dialog("How many new connections did you sell this week?");
    }

    @Test
    public void aDealerAnswersTheWeeklySurveyWithTheOptionChosen() throws Exception {
        dashboard();
        Dialog survey = dialog("How many new connections did you sell this week?");
        androidx.recyclerview.widget.RecyclerView options = survey.findViewById(R.id.rvquestionoption);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 2000);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) survey.findViewById(R.id.otherstxt)).setText("3 this week");
        survey.findViewById(R.id.btn_ques_submit).performClick();
        com.google.gson.JsonArray answers = TestBackend.get().store().list("surveyAnswers");
        try {
            assertTrue(TestBackend.await(() -> !survey.isShowing()));
            assertEquals("312", answers.get(0).getAsJsonObject().get("EntityQuestionnaireOptionID").getAsString());
            assertEquals("3 this week", answers.get(0).getAsJsonObject().get("AnswerText").getAsString());
        } finally {
            TestBackend.get().reset(); // the other tests meet the survey unanswered
        }
    }

    /** An unregistered dealer's EasyPay offer waits for the answer, and No leaves the dealer unregistered. */
    @Test
    public void aDealerWhoDeclinesEasyPayStaysUnregistered() {
        BaseDashboardActivity a = (BaseDashboardActivity) dashboard("9821000021");
        assertTrue(TestBackend.await(() -> {
            androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EasyPayDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        }));
        Dialog offer = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("EasyPayDialog")).getDialog();
        offer.findViewById(R.id.btnno).performClick();
        assertTrue(TestBackend.await(() -> !offer.isShowing()));
        assertNull(TestBackend.get().store().find("entityRegistrations", "EntityID", "1021"));
    }

    @Test
    public void logoutEndsTheSessionAndGoesBackToTheStart() {
        BaseDashboardActivity a = dashboard();
        dialog("How many new connections did you sell this week?");
        a.findViewById(R.id.btnLogout).performClick();
        ((android.app.AlertDialog) dialog("Are you sure to logout?")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestBackend.await(a::isFinishing));
        assertEquals(IntroLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new PreferenceReader().hasActiveSession(a));
    }

    /** A call the server rejects comes back as that rejection, its body readable, when the token cannot be renewed (the stand-in serves no renewal). */
    @Test
    public void aRejectedCallWhoseTokenIsNotRenewedReadsAsTheRejection() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                        .body(ResponseBody.create(null, -1, Okio.buffer(Okio.source(new ByteArrayInputStream("Token expired".getBytes()))))).build())
                .build();
        try (Response rejected = client.newCall(new Request.Builder().url(TestBackend.get().baseUrl()).build()).execute()) {
            assertEquals("401 Token expired", rejected.code() + " " + rejected.body().string());
        }
    }
}
