// Stand-in for the image pinch-zoom overlay library the app used (served by no Maven registry):
// views marked with setup() can be zoomed; the activity hands every touch to handleTouchEvent()
// first. This stand-in shows the marked image full-screen in a Dialog when a second finger
// touches it, and tells the listener when the overlay opens and closes.
package overlay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ItemOverlay {

    /** Told when the overlay opens for a view and when it closes again. */
    public interface OverlayListener {
        void onStart(View view);

        void onEnd(View view);
    }

    private static final int ZOOMABLE_TAG = 0x7f0f0f0f;

    private final Activity activity;
    private OverlayListener listener;
    private Dialog dialog;

    public ItemOverlay(Activity activity) {
        this.activity = activity;
    }

    /** Marks the view as zoomable. */
    public static void setup(View view) {
        if (view != null) {
            view.setTag(ZOOMABLE_TAG, Boolean.TRUE);
        }
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the touch opened the overlay: a second finger going down while both
     * fingers are on a zoomable image.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (activity == null || event == null || dialog != null && dialog.isShowing()) {
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN || event.getPointerCount() != 2) {
            return false;
        }
        View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        View target = findZoomable(root, (int) event.getRawX(), (int) event.getRawY());
        if (!(target instanceof ImageView)) {
            return false;
        }
        Drawable drawable = ((ImageView) target).getDrawable();
        if (drawable == null || drawable.getConstantState() == null) {
            return false;
        }
        show(target, drawable.getConstantState().newDrawable());
        return true;
    }

    private void show(View source, Drawable drawable) {
        ImageView full = new ImageView(activity);
        full.setScaleType(ImageView.ScaleType.FIT_CENTER);
        full.setImageDrawable(drawable);
        full.setBackgroundColor(Color.BLACK);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        full.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onEnd(source);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onStart(source);
        }
    }

    private static View findZoomable(View view, int x, int y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return null;
        }
        if (Boolean.TRUE.equals(view.getTag(ZOOMABLE_TAG))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findZoomable(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
