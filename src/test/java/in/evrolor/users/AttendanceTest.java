package in.evrolor.users;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.TreeMap;

import in.evrolor.activity.MarkAttendanceOutActivity;
import in.evrolor.activity.R;
import in.evrolor.models.GetAttendanceResponse;
import in.evrolor.models.ISD.submit.BrandModel;
import in.evrolor.models.ISD.submit.CompetitionSale;
import in.evrolor.start.Dealer;
import in.evrolor.start.ShadowLocationServices;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activation dealer marks its attendance from the dashboard (a marked day refuses a second mark; a working day's OUT follows the day's sales) and sees the marked day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private static final String TODAY = LocalDate.now().toString();

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Marks attendance of the type at that place of the drop-down (1 Leave, 2 Working Day, 3 Weekly Off) by the button and waits for the toast. */
    private static Dealer mark(Dealer adl, int type, int button, String toast) {
        adl.click(R.id.markAttendanceView);
        ((Spinner) adl.view(R.id.spinnerAttendance)).setSelection(type);
        adl.click(button);
        if (type == 2) {
            Phone.takePhoto(adl.screen); // a working day's IN and OUT go with a photo, then the place
        }
        assertTrue(toast, TestBackend.await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        return adl;
    }

    @Test
    public void aWeeklyOffIsMarkedOnceAndShownInTheAttendance() {
        Dealer adl = mark(User.dashboard("9800019003").click(R.id.attendance_tv), 3, R.id.btnIn, "Attendance is marked successfully.");
        assertEquals("Weekly Off", Dealer.record("attendance", "UserID", "1903").get("Attendance").getAsString());
        mark(adl, 1, R.id.btnIn, "Attendance is already marked for " + TODAY + ".");
        adl.click(R.id.viewAttendanceView).shows(TODAY).shows("(Weekly Off)").tap("Submit").shows("(Weekly Off)");
    }

    @Test
    public void aWorkingDayIsMarkedInWithThePhotoAndPlaceAndOutAfterTheDaysSales() {
        Dealer adl = User.dashboard("9800019009");
        Phone.allowCamera(adl.screen);
        ShadowLocationServices.place(adl.screen);
        mark(adl.click(R.id.attendance_tv), 2, R.id.btnIn, "Attendance is marked successfully.");
        assertEquals("28.6139", Dealer.record("attendance", "UserID", "1909").get("Latitude").getAsString());
        ShadowLocationServices.place(adl.screen); // a later fix sends no second IN
        Activity dashboard = adl.screen;
        adl.click(R.id.markAttendanceView);
        ((Spinner) adl.view(R.id.spinnerAttendance)).setSelection(2);
        User.follow(adl.click(R.id.btnOut)).shows("Tata Play").shows("Airtel DTH").click(R.id.btn_next);
        assertEquals("Attendance is marked successfully.", String.valueOf(ShadowToast.getTextOfLatestToast()));
        User.follow(adl);
        Spinner brand = (Spinner) adl.view(R.id.spinnrBrand);
        assertTrue(TestBackend.await(() -> brand.getCount() == 2));
        brand.setSelection(1);
        TestBackend.await(() -> true);
        ((Spinner) adl.view(R.id.spinner_size)).setSelection(2);
        TestBackend.await(() -> true);
        adl.type(R.id.edittext_quantity, "3").click(R.id.btnSave).click(android.R.id.button1).click(R.id.btnSub);
        adl.shows("Sales are submitted successfully.");
        assertEquals("43 inch", Dealer.record("isdDailySales", "UserID", "1909").getAsJsonArray("CountofTVSold").get(0)
                .getAsJsonObject().getAsJsonArray("TVDetailslst").get(0).getAsJsonObject().get("TVSize").getAsString());
        adl.screen = dashboard; // the sales screens close on Ok
        mark(adl, 2, R.id.btnOut, "Attendance out is marked successfully.");
        String out = Dealer.record("attendance", "UserID", "1909").get("OutTime").getAsString();
        adl.click(R.id.viewAttendanceView).shows("Out Time : " + out);
    }

    /** The dashboard's attendance answer carries its ErrorMsg as text, as every other answer does, and is read with its rows. */
    @Test
    public void anAttendanceAnswerWithATextMessageIsRead() {
        GetAttendanceResponse answer = new Gson().fromJson("{\"ErrorCode\":0,\"ErrorMsg\":\"Success\",\"Data\":[{\"Name\":\"Asha\"}]}", GetAttendanceResponse.class);
        assertEquals("Success Asha", answer.getErrorMsg() + " " + answer.getData().get(0).getName());
    }

    /** The sales screen keeps the day's brands in a TreeMap keyed by BrandModel; a brand saved again after two others finds its entry. */
    @Test
    public void aBrandSavedAgainAfterOthersFindsItsEntry() {
        TreeMap<BrandModel, String> saved = new TreeMap<>();
        for (int id = 1; id <= 3; id++) {
            saved.put(brand(id, "Brand " + id), "sizes of " + id);
        }
        assertEquals("sizes of 1", saved.get(brand(1, "Brand 1")));
    }

    private static BrandModel brand(int id, String name) {
        BrandModel brand = new BrandModel();
        brand.setTVBranId(id);
        brand.setTVName(name);
        return brand;
    }

    @Test
    public void aQuantityTypedAndClearedIsLeftOutOfTheDaysSales() {
        TestBackend.get();
        Dealer out = new Dealer(Robolectric.buildActivity(MarkAttendanceOutActivity.class).setup().get()).shows("Airtel DTH");
        EditText tataPlay = (EditText) Dealer.nth(out.screen, R.id.editext_quantt, 0);
        tataPlay.setText("4");
        tataPlay.setText("");
        ((EditText) Dealer.nth(out.screen, R.id.editext_quantt, 1)).setText("2");
        out.click(R.id.btn_next);
        List<CompetitionSale> sales = (List<CompetitionSale>) shadowOf(out.screen).getNextStartedActivity().getSerializableExtra("mylist");
        assertEquals(1, sales.size());
        assertEquals("Airtel DTH 2", sales.get(0).getBrandName() + " " + sales.get(0).getDthSaleQty());
    }
}
