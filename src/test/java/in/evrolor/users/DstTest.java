package in.evrolor.users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A direct-sales user's location update: its flag asks for face verification first, which the face stand-in fails. */
@RunWith(RobolectricTestRunner.class)
public class DstTest {

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theLocationUpdateAsksForTheFaceAndSavesNothingWithoutIt() {
        User dst = User.dashboard("9800019006").click(R.id.btnUpdateLocation);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                org.robolectric.Shadows.shadowOf(dst.screen).getNextStartedActivity().getAction());
        Phone.allowCamera(dst.screen);
        Phone.waitASecond(dst.screen);
        dst.click(R.id.btnUpdateLocation);
        in.evrolor.start.TestBackend.await(() -> org.robolectric.Shadows.shadowOf(dst.screen).peekNextStartedActivity() != null);
        dst.follow().shows("Face verification failed");
        assertEquals(FaceVerificationActivity.class, dst.screen.getClass());
        assertEquals(true, dst.screen.getIntent().getBooleanExtra("isBypass", false));
        assertNull(User.record("coordinates", "UserID", "1906"));
    }
}
