/*
 * Plain activity that marks its window secure on creation, keeping its content out of screenshots
 * and off non-secure displays. It intercepts the back key, while all other keys go to the default
 * handling.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

public class SlideoutActivity extends Activity  {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        throw null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // BACK BUTTON
            case KeyEvent.KEYCODE_BACK:
                throw null;
        }
        return super.onKeyDown(keyCode, event);
    }
}
