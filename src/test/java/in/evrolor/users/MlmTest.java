package in.evrolor.users;

import android.app.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A Watcho partner sets its EPIN from the MLM dashboard for Secondary Recharge; opens its account details and lists its sales between two dates. */
@RunWith(RobolectricTestRunner.class)
public class MlmTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Picks a date in the date picker that the view opens, as the user does. */
    private static void pick(Dealer mlm, int view, LocalDate date) {
        mlm.click(view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        mlm.click(android.R.id.button1);
        assertFalse(picker.isShowing());
    }

    private static Dealer accountDetails() {
        Dealer mlm = User.dashboard("9800019007").shows("Watcho Corner").shows("8000.00");
        assertTrue(Phone.tapRow(mlm.screen.getWindow().getDecorView(), 2));
        return mlm.shows("Account Details");
    }

    @Test
    public void theEpinSetFromTheMlmDashboardOpensSecondaryRecharge() {
        Dealer mlm = User.dashboard("9800019007").shows("Watcho Corner");
        android.view.ViewGroup tiles = (android.view.ViewGroup) mlm.view(R.id.modulerv);
        assertTrue("the module tiles show whole", tiles.getChildAt(tiles.getChildCount() - 1).getBottom() <= tiles.getHeight());
        mlm.click(R.id.eprssetting);
        mlm.settings("pass@1907", "4455");
        assertTrue(Phone.tapRow(mlm.screen.getWindow().getDecorView(), 1));
        mlm.next(in.evrolor.activity.EPRSRechargeActivity.class);
    }

    @Test
    public void thePartnersSalesOfTheChosenDatesAreListed() {
        Dealer mlm = accountDetails();
        pick(mlm, R.id.startdatell, LocalDate.now().minusDays(7));
        pick(mlm, R.id.enddatell, LocalDate.now());
        mlm.shows("Asha Kulkarni").shows("Watcho One Quarterly").shows("9800019102");
        assertTrue("the start date row keeps its room", mlm.view(R.id.startdatell).getHeight() >= mlm.view(R.id.enddatell).getHeight());
        assertFalse(User.shown(mlm).contains("Sunita Rao"));
    }

    @Test
    public void daysWithoutSalesGetTheMessage() {
        Dealer mlm = accountDetails();
        pick(mlm, R.id.startdatell, LocalDate.now().minusDays(10));
        pick(mlm, R.id.enddatell, LocalDate.now().minusDays(10));
        mlm.shows("No transactions found for the selected dates.");
    }
}
