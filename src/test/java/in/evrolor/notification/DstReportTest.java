package in.evrolor.notification;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.gsb_data.ui.view.DSTFollowupActivity;
import in.evrolor.gsb_data.ui.view.DSTListActivity;
import in.evrolor.gsb_data.ui.view.DstActivity;
import in.evrolor.start.Screen;
import in.evrolor.start.ShadowLocationServices;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A DST user's call reports (My account → DST): filled on DstActivity, stored by the stand-in, listed with their follow-ups (those due today). */
@RunWith(RobolectricTestRunner.class)
public class DstReportTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static DSTListActivity reports(BaseDashboardActivity a) {
        a.findViewById(R.id.btn_dst).performClick();
        return Dealer.next(a, DSTListActivity.class);
    }

    private static DstActivity form(BaseDashboardActivity a) {
        return form(a, true);
    }

    private static DstActivity form(BaseDashboardActivity a, boolean placed) {
        a.findViewById(R.id.myaccount).performClick();
        TestBackend.await(() -> a.findViewById(R.id.btn_dst) != null && a.findViewById(R.id.btn_dst).isShown());
        DSTListActivity list = reports(a);
        assertTrue(TestBackend.await(() -> list.findViewById(R.id.nodatatxt).isShown() || list.findViewById(R.id.dstlistrv).isShown()));
        if (placed) {
            ShadowLocationServices.place(a);
        }
        list.findViewById(R.id.dstregistrationClick).performClick();
        return Dealer.next(list, DstActivity.class);
    }

    private static void submit(DstActivity dst) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Partner.dcrBinding(dst).submitButton.performClick();
    }

    @Test
    public void aCallReportIsStoredAndListedWithItsFollowUp() throws Exception {
        BaseDashboardActivity a = Dealer.dashboard("9876500023");
        DstActivity dst = form(a);
        assertEquals("Customer name", String.valueOf(Partner.dcrBinding(dst).inputTenth.getHint()));
        Partner.dcr(dst);
        assertEquals("New Delhi", Partner.dcrBinding(dst).inputFirst.getText().toString());
        submit(dst);
        Dealer.ok("saved for Kiran Rao.");
        assertTrue(TestBackend.await(dst::isFinishing));
        JsonObject row = TestBackend.get().store().find("dcrEntries", "CustomerMobileNumber", "9811100077");
        assertEquals("Hot", row.get("LeadType").getAsString());
        assertEquals("Delhi", row.get("State").getAsString());

        DSTListActivity list = reports(a);
        assertTrue(TestBackend.await(() -> Screen.text(list.findViewById(R.id.dstlistrv)).contains("Kiran Rao")));
        assertTrue(list.findViewById(R.id.dstcard).getHeight() > 0);
        list.findViewById(R.id.followupsClick).performClick();
        DSTFollowupActivity later = Dealer.next(list, DSTFollowupActivity.class);
        assertTrue(TestBackend.await(() -> later.findViewById(R.id.nodatatxt).isShown()));
        row.addProperty("NextFollowUpDate", new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00", java.util.Locale.ROOT).format(new java.util.Date()));
        list.findViewById(R.id.followupsClick).performClick();
        DSTFollowupActivity followUps = Dealer.next(list, DSTFollowupActivity.class);
        assertTrue(TestBackend.await(() -> Screen.text(followUps.getWindow().getDecorView()).contains("Kiran Rao")));
    }

    /** The form stops a bad mobile number itself; an unknown pin code gets the stand-in's refusal: the place is cleared. */
    @Test
    public void aBadNumberOrPinCodeIsRefused() throws Exception {
        BaseDashboardActivity a = Dealer.dashboard("9876500023");
        int stored = TestBackend.get().store().list("dcrEntries").size();
        DstActivity dst = form(a);
        Partner.dcr(dst, "Kiran Rao", "1234567890");
        submit(dst);
        assertEquals(dst.getString(R.string.validrmn), String.valueOf(Partner.dcrBinding(dst).inputTwelfth.getError()));
        app.databinding.DstFormBinding b = Partner.dcrBinding(dst);
        b.inputEleventh.setText("999999");
        assertTrue(TestBackend.await(() -> b.inputEleventh.getText().length() == 0));
        assertEquals("Please Enter Valid Pincode", String.valueOf(b.inputEleventh.getError()));
        assertEquals("", b.inputFirst.getText().toString());
        assertEquals(stored, TestBackend.get().store().list("dcrEntries").size());
    }

    /** No fix is cached when the form opens: the fresh one that comes later goes with the report. */
    @Test
    public void aFixThatComesLaterIsStoredWithTheReport() throws Exception {
        BaseDashboardActivity a = Dealer.dashboard("9876500023");
        DstActivity dst = form(a, false);
        ShadowLocationServices.place(dst);
        Partner.dcr(dst, "Kiran Rao", "9811100081");
        submit(dst);
        Dealer.ok("saved for Kiran Rao.");
        JsonObject row = TestBackend.get().store().find("dcrEntries", "CustomerMobileNumber", "9811100081");
        assertEquals(28.6139, row.get("UserLatitude").getAsDouble(), 1e-6);
    }

    /** DTH with "Others" picked, then cable: the hidden free-text name is not asked for. */
    @Test
    public void aCableReportAfterAnOtherDthPickIsStored() throws Exception {
        BaseDashboardActivity a = Dealer.dashboard("9876500023");
        DstActivity dst = form(a);
        Partner.dcr(dst, "Kiran Rao", "9811100082");
        app.databinding.DstFormBinding b = Partner.dcrBinding(dst);
        dst.findViewById(R.id.rbDth).performClick();
        b.spinnerType.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        dst.findViewById(R.id.rbCable).performClick();
        b.inputFourth.setText("City Cable");
        submit(dst);
        Dealer.ok("saved for Kiran Rao.");
        assertEquals("Cable", TestBackend.get().store().find("dcrEntries", "CustomerMobileNumber", "9811100082").get("ServiceProvider").getAsString());
    }
}
