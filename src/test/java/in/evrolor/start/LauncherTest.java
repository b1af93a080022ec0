package in.evrolor.start;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.evrolor.activity.IntroLoginActivity;
import in.evrolor.activity.MyApplicationLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher: the Application is MyApplicationLib, the launcher is IntroLoginActivity, and its
 * start runs the tamper check, whose signature check stops the app here (this host's package carries no signing
 * certificate), as it stays in force.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** The Application starts Koin; each test's Application is new, so Koin is stopped after each test. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAppStartsFromItsLauncherAndItsSignatureCheckStopsItHere() {
        TestBackend.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationLib);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(IntroLoginActivity.class.getName(), launcher.activityInfo.name);

        RuntimeException stop = assertThrows(RuntimeException.class, () -> StartApp.launch(launcher.activityInfo.name, ""));

        boolean signatureCheck = false;
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                signatureCheck |= frame.getClassName().equals("app.util.SignatureVerifier");
            }
        }
        assertTrue(String.valueOf(stop), signatureCheck);
    }
}
