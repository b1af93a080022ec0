package in.evrolor.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric from its launcher activity, or from the activity that
 * -Dstart.activity names with the string extras of -Dstart.extras=key=value,key=value, and prints what the screen shows;
 * where a check in the start stops the app, it prints the stop and the screen as it stands.
 * Unless -Dbackend.url names a server, the backend stand-in starts in this JVM and the app is pointed at it.
 * Its name does not end in Test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static final String LAUNCHER = "in.evrolor.activity.IntroLoginActivity";

    @Test
    public void start() throws Exception {
        if (System.getProperty("backend.url") == null) {
            TestBackend.get();
        }
        ActivityController<? extends Activity> controller = controller(System.getProperty("start.activity", LAUNCHER), System.getProperty("start.extras", ""));
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException stop) {
            Throwable cause = stop;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("start stopped: " + cause + "\n  at " + cause.getStackTrace()[0]);
        }
        System.out.println(Screen.describe(controller.get()));
    }

    public static Activity launch(String activityClass, String extras) throws ClassNotFoundException {
        Activity activity = controller(activityClass, extras).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> controller(String activityClass, String extras) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityClass);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        return Robolectric.buildActivity(type, intent);
    }
}
