package in.evrolor.notification;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.UserLoginActivity;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user the stand-in marks for an update (IsActive 5) is sent from the login to ApplicationUpdate, which opens the published download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aUserWhoMustUpdateGetsThePublishedDownload() {
        UserLoginActivity login = Dealer.login("9876500021");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ApplicationUpdate.class.getName(), next.getComponent().getClassName());
        ApplicationUpdate update = Robolectric.buildActivity(ApplicationUpdate.class, next).setup().get();
        Dealer.ok("New updated version is available");
        assertTrue(TestBackend.await(update::isFinishing));
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://partner-portal.example/app/dealer-app-9.9.60.apk", download.getDataString());
    }
}
