package in.evrolor.users;

import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import in.evrolor.activity.R;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An activation dealer marks its attendance from the dashboard (a marked day refuses a second mark) and sees the marked day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private static final String TODAY = LocalDate.now().toString();

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Marks attendance of the type at that place of the drop-down (1 Leave, 3 Weekly Off) and waits for the toast. */
    private static User mark(User adl, int type, String toast) {
        adl.click(R.id.markAttendanceView);
        ((Spinner) adl.view(R.id.spinnerAttendance)).setSelection(type);
        adl.click(R.id.btnIn);
        assertTrue(toast, TestBackend.await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        return adl;
    }

    @Test
    public void aWeeklyOffIsMarkedOnceAndShownInTheAttendance() {
        User adl = mark(User.dashboard("9800019003").click(R.id.attendance_tv), 3, "Attendance is marked successfully.");
        assertEquals("Weekly Off", User.record("attendance", "UserID", "1903").get("Attendance").getAsString());
        mark(adl, 1, "Attendance is already marked for " + TODAY + ".");
        adl.click(R.id.viewAttendanceView).shows(TODAY).shows("(Weekly Off)");
    }

    @Test
    public void theOutOfAWorkingDayAsksForTheDaysSalesFirst() {
        User adl = User.dashboard("9800019003").click(R.id.attendance_tv).click(R.id.markAttendanceView);
        ((Spinner) adl.view(R.id.spinnerAttendance)).setSelection(2);
        adl.click(R.id.btnOut).follow().shows("Tata Play").shows("Airtel DTH").click(R.id.btn_next).follow();
        Spinner brand = (Spinner) adl.view(R.id.spinnrBrand);
        assertTrue(TestBackend.await(() -> brand.getCount() == 2));
        brand.setSelection(1);
        TestBackend.await(() -> true);
        ((Spinner) adl.view(R.id.spinner_size)).setSelection(2);
        TestBackend.await(() -> true);
        adl.type(R.id.edittext_quantity, "3").click(R.id.btnSave).click(android.R.id.button1).click(R.id.btnSub);
        adl.shows("Sales are submitted successfully.");
        assertEquals("43 inch", User.record("isdDailySales", "UserID", "1903").getAsJsonArray("CountofTVSold").get(0)
                .getAsJsonObject().getAsJsonArray("TVDetailslst").get(0).getAsJsonObject().get("TVSize").getAsString());
    }
}
