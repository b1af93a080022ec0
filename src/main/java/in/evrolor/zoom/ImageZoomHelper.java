package in.evrolor.zoom;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Zoom helper of the slider pages: a helper is made per activity, views are marked zoomable, and
 * listeners are told when a zoom of a view starts and ends.
 */
public class ImageZoomHelper {

    public interface OnZoomListener {
        void onImageZoomStarted(View view);

        void onImageZoomEnded(View view);
    }

    private static final Set<View> zoomableViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity activity;
    private final List<OnZoomListener> zoomListeners = new ArrayList<>();

    public ImageZoomHelper(Activity activity) {
        this.activity = activity;
    }

    public static void setViewZoomable(View view) {
        zoomableViews.add(view);
    }

    public void addOnZoomListener(OnZoomListener listener) {
        zoomListeners.add(listener);
    }
}
