package in.evrolor.zoom;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import overlay.ItemOverlay;

/**
 * Zoom helper of the slider pages: a helper is made per activity, views are marked zoomable and
 * listeners are kept. The zoom is the overlay library's (overlay.ItemOverlay): a marked view zooms
 * full-screen in an activity that hands its touches to an overlay, as BaseDashboardActivity does.
 */
public class ImageZoomHelper {

    public interface OnZoomListener {
        void onImageZoomStarted(View view);

        void onImageZoomEnded(View view);
    }

    private final Activity activity;
    private final List<OnZoomListener> zoomListeners = new ArrayList<>();

    public ImageZoomHelper(Activity activity) {
        this.activity = activity;
    }

    public static void setViewZoomable(View view) {
        ItemOverlay.setup(view);
    }

    public void addOnZoomListener(OnZoomListener listener) {
        zoomListeners.add(listener);
    }
}
