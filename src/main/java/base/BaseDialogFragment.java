package base;

import android.util.DisplayMetrics;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: sizes the dialog window relative to the screen and lets
 * subclasses drop their cached views.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Sizes the window: a value between 0 and 1 is that fraction of the screen's width or height,
     * any other value (MATCH_PARENT -1, WRAP_CONTENT -2, or pixels) is used as it is.
     */
    public void setDialogSize(float width, float height) {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setLayout(toPixels(width, metrics.widthPixels), toPixels(height, metrics.heightPixels));
    }

    private static int toPixels(float value, int screen) {
        return value > 0f && value <= 1f ? (int) (screen * value) : (int) value;
    }

    /** Drops the views cached by the subclass. */
    public void clearViewCache() {
    }
}
