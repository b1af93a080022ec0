/*
 * Screen that inflates the layout given by getLayoutId, sets the toolbar title to a default text,
 * hides the toolbar's layout, and then calls the base class's showSettingsFragment. Toolbar views
 * are found through _$_findCachedViewById, which keeps each view it finds in viewCache2 so later
 * lookups for the same id skip findViewById.
 */
package in.evrolor.fenlabex;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.ResourceIds;

import in.evrolor.activity.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MovieBookingSummeryScreen extends FenlaBexBaseActivity {

    /**
     * Maps a view id to the view found for it; null results are never stored.
     */
    public Map<Integer, View> viewCache2;

    public MovieBookingSummeryScreen() {
        this.viewCache2 = new LinkedHashMap<>();
    }

    /**
     * Bit 0 of mask swaps text for the default title, and marker is unused. onCreate passes null
     * with mask 1, so the default title always applies there.
     */
    public static void setToolbarContent$default(MovieBookingSummeryScreen movieBookingSummeryScreen, String text, int mask, Object marker) {
        if ((mask & 1) != 0) {
            text = "Movie Booking Summery";
        }
        movieBookingSummeryScreen.setToolbarContent(text);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any view lookup, since the cache fills from this layout.
        setContentView(getLayoutId());
        setToolbarContent$default(this, null, 1, null);

        super.showSettingsFragment();
    }

    public final void setToolbarContent(final String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        try {
            TextView toolbarTitle = (TextView) _$_findCachedViewById(ResourceIds.toolbarTitle);
            if (toolbarTitle != null) {
                toolbarTitle.setText(text);
            }
            LinearLayout toolbarLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.toolbarLayout);
            if (toolbarLayout != null) {
                toolbarLayout.setVisibility(View.GONE);
                return;
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.movie_booking_summery;
    }

    /**
     * On a cache miss this falls back to findViewById. A null result is not cached, so the next
     * call for that id searches again.
     */
    public View _$_findCachedViewById(final int i) {
        Map<Integer, View> viewCache2 = this.viewCache2;
        View view = viewCache2.get(Integer.valueOf(i));
        if (view == null) {
            final View findViewById = findViewById(i);
            if (findViewById != null) {
                viewCache2.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
