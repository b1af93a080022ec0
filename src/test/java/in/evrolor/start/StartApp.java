package in.evrolor.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric from its launcher activity, or from the activity that
 * -Dstart.activity names with the string extras of -Dstart.extras=key=value,key=value, and prints what the screen shows.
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
        Activity activity = launch(System.getProperty("start.activity", LAUNCHER), System.getProperty("start.extras", ""));
        System.out.println(Screen.describe(activity));
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(String activityClass, String extras) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityClass);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
