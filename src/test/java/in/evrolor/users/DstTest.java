package in.evrolor.users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.start.Dealer;
import in.evrolor.faceverification.FaceVerificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A direct-sales user's location update: saved with the phone's GPS fix, or, by its flag, for a user with a picture, after face verification (which the face stand-in fails). */
@RunWith(RobolectricTestRunner.class)
public class DstTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLocationUpdateAsksForTheFaceAndSavesNothingWithoutIt() {
        Dealer dst = User.dashboard("9800019006").click(R.id.btnUpdateLocation);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                org.robolectric.Shadows.shadowOf(dst.screen).getNextStartedActivity().getAction());
        Phone.allowCamera(dst.screen);
        Phone.waitASecond(dst.screen);
        dst.click(R.id.btnUpdateLocation);
        in.evrolor.start.TestBackend.await(() -> org.robolectric.Shadows.shadowOf(dst.screen).peekNextStartedActivity() != null);
        User.follow(dst).shows("Face verification failed");
        assertEquals(FaceVerificationActivity.class, dst.screen.getClass());
        assertEquals(true, dst.screen.getIntent().getBooleanExtra("isBypass", false));
        assertNull(Dealer.record("coordinates", "UserID", "1906"));
    }

    @Test
    public void aUserWithoutPictureSavesItsLocation() {
        Dealer dst = User.dashboard("9800019008").click(R.id.btnUpdateLocation);
        Phone.allowCamera(dst.screen);
        Phone.waitASecond(dst.screen);
        in.evrolor.start.ShadowLocationServices.place(dst.screen);
        dst.click(R.id.btnUpdateLocation).shows("Location saved successfully.");
        assertEquals("28.6139", Dealer.record("coordinates", "UserID", "1908").get("Currentlat").getAsString());
    }
}
