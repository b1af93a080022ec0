package in.evrolor.users;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.GoDirectStockTypeFragment;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An ISD user's dashboard: face attendance (the face stand-in finds no face) and a new installation for a tagged dealer. */
@RunWith(RobolectricTestRunner.class)
public class IsdTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void faceAttendanceFailsWithoutAFaceAndMarksNothing() {
        User isd = User.dashboard("9800019002");
        Phone.allowCamera(isd.screen);
        isd.click(R.id.lyMarkAttandance);
        isd.follow().shows("Face verification failed").shows("RETRY");
        assertEquals(FaceVerificationActivity.class, isd.screen.getClass());
        assertNull(User.record("attendance", "UserID", "1902"));
    }

    @Test
    public void aTaggedDealersInstallationOpens() {
        User isd = User.dashboard("9800019002");
        isd.click(R.id.lynewInstallation).shows("Balaji Dish Point").click(R.id.ds_row).shows("Installation");
        Fragment open = ((FragmentActivity) isd.screen).getSupportFragmentManager().findFragmentById(R.id.container_place_holder);
        assertTrue(open instanceof GoDirectStockTypeFragment);
        assertEquals("1912", open.getArguments().getString("DL_ID"));
    }
}
